/*
 * Holds the header of a routing response: a list of extension strings, a language, a status and a
 * version. Each field is mapped to a JSON key through Jackson annotations.
 */
package com.ixtatia.mbrangeassistkit.routing.model.response;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class DaiVBHeader{

	@JsonIgnore
	@JsonProperty("extensions")
	private List<String> extensions;

	@JsonIgnore
	@JsonProperty("language")
	private String language;

	@JsonIgnore
	@JsonProperty("status")
	private Status status;

	@JsonIgnore
	@JsonProperty("version")
	private String version;

	public List<String> getExtensions(){
		return extensions;
	}

	public String getLanguage(){
		return language;
	}

	public String getVersion(){
		return version;
	}

	public void setExtensions(List<String> extensions) {
		this.extensions = extensions;
	}

	public void setLanguage(String language) {
		this.language = language;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	/**
	 * Prints extensions, language and version, each in single quotes. The list shows in
	 * List.toString form, for example [a, b].
	 */
	@Override
 	public String toString(){
		return 
			"DaiVBHeader{" + 
			"extensions = '" + extensions + '\'' + 
			",language = '" + language + '\'' + 
			",version = '" + version + '\'' + 
			"}";
		}
}
