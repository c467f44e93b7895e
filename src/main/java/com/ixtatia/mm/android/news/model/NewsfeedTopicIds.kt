/*
 * Wraps the topic id list stored under JSON key "subscribedTopics"; unknown keys are ignored and
 * the list stays null until set.
 */
package com.ixtatia.mm.android.news.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
class NewsfeedTopicIds{

    @JsonProperty("subscribedTopics")
    private var topicIds: List<String>? = null

    fun getTopicIds(): List<String>? {
        return topicIds
    }

    fun setTopicIds(topicIds: List<String>?) {
        this.topicIds = topicIds
    }

    /**
     * No args constructor for use in serialization
     *
     */
    constructor() {}

    /**
     * Delegates to the no-arg constructor, then keeps the caller's list reference.
     */
    constructor(topicIds: List<String>) : this() {
        this.topicIds = topicIds
    }

}
