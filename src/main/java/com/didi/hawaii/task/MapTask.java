/*
 * Adds nothing to FutureTask: run it on any executor, and get then returns the callable's value or
 * throws ExecutionException.
 */
package com.didi.hawaii.task;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

/**
 * A map request run as a cancellable task; cancel(true) interrupts it while it runs.
 */
public class MapTask<V> extends FutureTask<V> {

    public MapTask(Callable<V> callable) {
        super(callable);
    }
}
