package com.ixtatia.mm.android;

/**
 * OscarExecutorService is used similar to {@link java.util.concurrent.ExecutorService} to execute
 * a {@link Runnable}.
 */
public interface OscarExecutorService {
    /**
     * Executes the given command at some time in the future.
     *
     * @param command to be executed
     */
    void execute(final Runnable command);
}
