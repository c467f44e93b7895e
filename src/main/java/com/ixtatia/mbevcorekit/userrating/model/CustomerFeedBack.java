/*
 * Carries a rating and a comment count that Jackson reads from JSON, ignoring unknown fields. Both
 * are primitive ints, so a field missing from the JSON stays 0 and cannot be told apart from a
 * real zero.
 */
package com.ixtatia.mbevcorekit.userrating.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CustomerFeedBack implements Serializable {

    @JsonProperty("rating")
    private int rating;
    @JsonProperty("numberOfComments")
    private int numberOfComments;
    private static final String TAG = CustomerFeedBack.class.getSimpleName();

    /**
     * @return The rating
     */
    public int getRating() {
        return rating;
    }

    /**
     * @return The numberOfComments
     */
    public int getNumberOfComments() {
        return numberOfComments;
    }

    /**
     * @param rating The rating
     */
    public void setRating(int rating) {
        this.rating = rating;
    }

    /**
     * @param numberOfComments The numberOfComments
     */
    public void setNumberOfComments(int numberOfComments) {
        this.numberOfComments = numberOfComments;
    }
}
