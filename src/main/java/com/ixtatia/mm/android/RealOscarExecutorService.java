/*
 * Runs each command passed to execute by submitting it to the injected ScheduledExecutorService.
 * The returned Future is discarded, so the command cannot be cancelled or awaited from here.
 */
package com.ixtatia.mm.android;

import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;

public class RealOscarExecutorService implements OscarExecutorService {

    private final ScheduledExecutorService executor;

    public RealOscarExecutorService(ScheduledExecutorService executor) {
        this.executor = executor;
    }

    @Override
    public void execute(Runnable command) {
        //noinspection unused - will never cancel the command
        Future<?> ignored = executor.submit(command);
    }
}
