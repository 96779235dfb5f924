package com.bribetra.dot.capture;

/**
 * A task runner.
 */
public interface TaskRunner {

    /**
     * Executes the given task.
     */
    void execute(Runnable task);

}
