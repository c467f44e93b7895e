/*
 * Wraps an HTTP error body as a Throwable holding a decoded MmABaseError. The constructor injects
 * objectMapper through the application component before parsing, which needs it, so that order
 * must stay.
 */
package com.ixtatia.mm.android.user.model;

import com.ixtatia.mm.android.OscarApplication;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;

import javax.inject.Inject;

import org.pmw.tinylog.Logger;

import retrofit.mime.TypedInput;

public class BaseErrorResponse extends Throwable
{

    @Inject
    ObjectMapper objectMapper;

    private MmABaseError error;

    private String message;

    public BaseErrorResponse( TypedInput typedinput, String s )
    {
        OscarApplication.getInstance().getOscarComponent().inject( this );
        parseResponse( typedinput, s );
    }

    private void parseResponse( TypedInput input, String msg )
    {
        try
        {
            error = objectMapper.readValue( input.in(), MmABaseError.class );
            message = error.getMessage();
            // A body that parses but has no code becomes UNKNOWN with the caller's message, while
            // the parsed message saved just above stays: {"message":"x"} with msg "y" gives
            // getMessage "y" and getParsedMessage "x".
            if ( error.getCode() == null )
            {
                error.setCode( MmABaseError.ErrorCode.UNKNOWN );
                error.setMessage( msg );
            }
        }
        catch (final IOException e)
        {
            // Unreadable body: details are null and the message field stays null, so
            // getLockedForSeconds gives 0, isAlreadyBlocked gives false and getParsedMessage gives
            // null.
            error = new MmABaseError( MmABaseError.ErrorCode.UNKNOWN, msg, null );
            Logger.debug( "Cannot parse RetrofitError to BaseErrorResponseParser" );
        }
    }

    public MmABaseError.ErrorCode getCode()
    {
        return error.getCode();
    }

    public int getLockedForSeconds()
    {
        return ( error.getDetails() != null ) ? error.getDetails().lockedForSeconds : 0;
    }

    public Boolean isAlreadyBlocked() {
        return error.getDetails() != null && error.getDetails().alreadyBlocked;
    }

    public String getParsedMessage() {
        return message;
    }

    @Override
    public String getMessage() {
        return error.getMessage();
    }
}
