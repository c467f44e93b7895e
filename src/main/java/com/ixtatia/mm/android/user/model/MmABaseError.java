/*
 * Jackson model of an error body: a code, a message and optional details, with unknown JSON keys
 * ignored and Lombok supplying accessors and the no-argument constructor.
 */
package com.ixtatia.mm.android.user.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@JsonIgnoreProperties(ignoreUnknown = true)
public class MmABaseError
{
    /**
     * Constants are matched by name against the JSON "code" value under Jackson's default enum
     * handling, so renaming one changes which responses map to it.
     */
    public enum ErrorCode
    {
        UNKNOWN,
        IDTOKEN_EXPIRED,
        IDTOKEN_MISSING,
        IDTOKEN_REVOKED,
        PIN_ALREADY_EXSISTS,
        PIN_INVALID,
        PIN_TOO_MANY_INVALID_ATTEMPTS,
        PIN_NOT_SET,
        USER_NOT_ALLOWED_TO_TRIGGER_CAR_COMMAND,
        VEHICLE_NOT_FOUND,
        USR_COMMUNICATION_FAILED
    }

    @JsonProperty( "code" )
    ErrorCode code;
    @JsonProperty( "message" )
    String message;
    @JsonProperty( "details" )
    ErrorCodeDetails details;

    public MmABaseError( ErrorCode code, String message, ErrorCodeDetails details )
    {
        this.code = code;
        this.message = message;
        this.details = details;
    }
}
