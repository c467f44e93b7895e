package com.ixtatia.mbrangeassistkit.routing.model.request;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * This class provides the various Extensions support of PreRouting service
 */
public class Extensions {

    /**
     * List of customized offerings which you want to use in your extension/package.
     */
    @JsonProperty("content")
    private String content;

    /**
     * Name of the DAI PreRouting extension
     */
    @JsonProperty("extensionName")
    private String extensionName;

    /**
     * Version of the extension/package
     */
    @JsonProperty("version")
    private String version;

    /**
     * content is a single string rather than a list, and any structure inside it is left to the
     * caller. Unlike DaiVBHeader, which carries extensions as plain strings, this type holds a
     * name and version for each extension.
     */
    public String getContent() {
        return content;
    }

    public String getExtensionName() {
        return extensionName;
    }

    public String getVersion() {
        return version;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setExtensionName(String extensionName) {
        this.extensionName = extensionName;
    }

    public void setVersion(String version) {
        this.version = version;
    }


}
