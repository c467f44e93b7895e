/*
 * Unchecked exception that carries only a message, so callers need not declare it.
 */
package com.ixtatia.mbevcorekit.emsp.exception;

public class EvCoreRuntimeException extends RuntimeException {

     public EvCoreRuntimeException(String message){
         super(message);
     }
}
