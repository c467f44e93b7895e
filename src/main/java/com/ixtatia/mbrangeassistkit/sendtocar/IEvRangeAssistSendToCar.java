/*
 * Callback fired when a send-to-car attempt ends, carrying no result.
 */
package com.ixtatia.mbrangeassistkit.sendtocar;

public interface IEvRangeAssistSendToCar {
    void sendToCarRequested();
}
