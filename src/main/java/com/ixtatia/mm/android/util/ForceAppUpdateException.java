/*
 * IOException subtype whose only behaviour is passing its message to the superclass.
 */
package com.ixtatia.mm.android.util;

import java.io.IOException;

public class ForceAppUpdateException extends IOException {
    public ForceAppUpdateException(String message){
        super(message);
    }
}
