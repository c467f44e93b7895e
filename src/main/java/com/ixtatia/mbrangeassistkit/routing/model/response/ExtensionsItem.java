/*
 * Describes one named, versioned extension of a routing response whose content arrives as a single
 * string. Jackson fills it through the setters or the annotated fields, and callers read it back
 * through the getters.
 */
package com.ixtatia.mbrangeassistkit.routing.model.response;

import com.fasterxml.jackson.annotation.JsonProperty;

public class ExtensionsItem {

    /**
     * Kept as a String, so this class neither interprets nor checks what the content holds.
     */
    @JsonProperty("content")
    private String content;

    @JsonProperty("extensionName")
    private String extensionName;

    @JsonProperty("version")
    private String version;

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

    /**
     * The output runs name, version, then content, which is not the field order above.
     */
    @Override
    public String toString() {
        return
                "ExtensionsItem{" +
                        "extensionName = '" + extensionName + '\'' +
                        ",version = '" + version + '\'' +
                        ",content = '" + content + '\'' +
                        "}";
    }

}
