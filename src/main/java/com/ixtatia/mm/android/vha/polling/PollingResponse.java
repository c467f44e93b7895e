/*
 * Bundles the outcome of one command-state poll: a status, the command that was polled and, when
 * one arrived, the command response.
 */
package com.ixtatia.mm.android.vha.polling;

import android.support.annotation.Nullable;

import com.ixtatia.mm.android.vha.data.command.VehicleCommand;
import com.ixtatia.mm.android.vha.data.json.VehicleCommandResponse;

public class PollingResponse {

    public enum PollingResponseStatus {

        SUCCESS, FAILED, NETWORK_ERROR
    }

    private VehicleCommandResponse response;

    private PollingResponseStatus status;

    private VehicleCommand command;

    /**
     * Leaves response null, so isSuccess returns false for such an instance even when status is
     * SUCCESS.
     */
    public PollingResponse(PollingResponseStatus status, VehicleCommand command) {
        this.status = status;
        this.command = command;
    }

    public PollingResponse(PollingResponseStatus status, VehicleCommandResponse response, VehicleCommand command) {
        this.response = response;
        this.status = status;
        this.command = command;
    }

    /**
     * Needs both a SUCCESS status and a response; a SUCCESS built without a response counts as not
     * successful.
     */
    public boolean isSuccess() {
        return status == PollingResponseStatus.SUCCESS && response != null;

    }

    public VehicleCommand getCommand() {
        return command;
    }

    @Nullable
    public VehicleCommandResponse getResponse() {
        return response;
    }

    public PollingResponseStatus getStatus() {
        return status;
    }
}
