/*
 * Runs a task over and over on one background thread, waiting on a shared lock between runs for up
 * to waitMillis. Once the loop has started, wake cuts the wait short and triggers an earlier run,
 * and pausing skips the task while the loop keeps waiting. Stop ends the current thread and clears
 * it, so a later start creates a fresh one.
 */
package com.didi.nav.sdk.driver.upload;

import android.os.Process;

/**
 * Runs a task repeatedly on a background thread, waiting between runs.
 */
public class UploadEngine {

    private static final String TAG = "UploadEngine";
    private Runnable task;
    private boolean running = false;

    private boolean stopped;
    private LoopThread loopThread;

    /**
     * The loop reads this value before every wait, so setWaitMillis takes effect from the next
     * wait on.
     */
    private long waitMillis = DEFAULT_WAIT_MS;
    private static final int DEFAULT_WAIT_MS = 3000;

    private final Object lock = new Object();
    private boolean paused;

    UploadEngine(Runnable task) {
        this.task = task;
    }

    /**
     * Clears the stopped and running flags.
     */
    void reset() {
        stopped = false;
        running = false;
    }

    boolean isStopped() {
        return stopped;
    }

    boolean isRunning() {
        return running;
    }

    void setPaused(boolean paused) {
        this.paused = paused;
    }

    /**
     * Clears paused before starting, so a paused engine resumes; if a loop thread already exists,
     * no second one is made.
     */
    void start() {
        running = true;
        paused = false;
        startThread();
    }

    void wake() {
        // Reads the field into a local so the null check and the call use the same thread even if
        // stop clears the field in between.
        LoopThread thread = loopThread;
        if (thread != null) {
            thread.signal();
        }
    }

    private synchronized void startThread() {
        if (loopThread == null) {
            loopThread = new LoopThread();
            loopThread.start();
        }
    }

    /**
     * Stop the engine
     */
    void stop() {
        stopped = true;
        running = false;
        // Terminating sets done and notifies the lock, so a waiting loop wakes at once and exits
        // at its next check.
        LoopThread thread = loopThread;
        if (thread != null) {
            thread.terminate();
        }
        loopThread = null;
    }

    void setWaitMillis(long waitMillis) {
        this.waitMillis = waitMillis;
    }

    class LoopThread extends Thread {

        private boolean done = false;

        public LoopThread() {
            super("UploadLoopEngineThread");
        }

        @Override
        public void run() {
            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);

            while (!done) {
                // A thread that has been replaced, for example by stop followed by start, exits
                // here without running the task again.
                if (loopThread != this) {
                    return;
                }
                if (!paused && task != null) {
                    task.run();
                }
                try {
                    synchronized (lock) {
                        // Returns on timeout or on signal, and either way the loop runs the task
                        // again; with waitMillis 3000, a wake after 1000 ms runs the task then and
                        // starts a new 3000 ms wait.
                        lock.wait(waitMillis);
                    }
                } catch (InterruptedException e) {
                    // An interrupt is only printed and the loop keeps going.
                    e.printStackTrace();
                }
            }
        }

        /**
         * Wakes the loop if it is waiting.
         */
        void signal() {
            synchronized (lock) {
                lock.notify();
            }
        }

        void terminate() {
            done = true;
            signal();
        }
    }
}
