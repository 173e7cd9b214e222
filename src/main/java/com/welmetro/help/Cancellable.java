package com.welmetro.help;

/**
 * Something that can be asked to stop its work.
 */
public interface Cancellable {
    /**
     * @return True if the task was successfully cancelled.
     * False if the task was already cancelled or
     * hard to cancel.
     */
    public boolean cancel();
}
