/*
 * Carries a PIN that Jackson writes as a single "pin" field; Lombok adds accessors, equals and the
 * empty constructor used when reading it back.
 */
package com.ixtatia.mm.android.user.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@JsonIgnoreProperties(ignoreUnknown = true)
public class PinWrapper implements Serializable
{
    @JsonProperty( "pin" )
    private String pin;

    public PinWrapper( String pin )
    {
        this.pin = pin;
    }
}
