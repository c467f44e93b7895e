/*
 * Converts between JSON text and objects with Jackson, building a new ObjectMapper on each call;
 * fromJsonToList reads a JSON array into the given array type and returns it as a list.
 */
package com.ixtatia.mm.android.util

import com.fasterxml.jackson.databind.ObjectMapper

class JsonConverter<T> {

    fun fromJson(jsonString: String, clazz: Class<T>): T {
        val mapper = ObjectMapper()
        return mapper.readValue(jsonString, clazz)
    }

    fun toJson(ob: Any): String {
        val mapper = ObjectMapper()
        return mapper.writeValueAsString(ob)
    }

    fun fromJsonToList(jsonString: String, clazz: Class<Array<T>>): List<T> {
        val mapper = ObjectMapper()
        val result = mapper.readValue(jsonString, clazz)
        return result.toList()
    }
}
