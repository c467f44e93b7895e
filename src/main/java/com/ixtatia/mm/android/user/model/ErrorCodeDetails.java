/*
 * Jackson-bound holder for the optional "details" object of an error body; Lombok adds accessors
 * and the empty constructor the mapper needs.
 */
package com.ixtatia.mm.android.user.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@JsonIgnoreProperties(ignoreUnknown = true)
public class ErrorCodeDetails
{
    /**
     * Package-private so BaseErrorResponse reads it directly; keys absent from the JSON leave 0
     * and false.
     */
    @JsonProperty( "lockedForSeconds" )
    int lockedForSeconds;

    @JsonProperty( "alreadyBlocked" )
    boolean alreadyBlocked;

    public ErrorCodeDetails( int lockedForSeconds, boolean alreadyBlocked )
    {
        this.lockedForSeconds = lockedForSeconds;
        this.alreadyBlocked = alreadyBlocked;
    }
}
