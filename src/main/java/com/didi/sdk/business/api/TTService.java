/*
 * One shared instance keeps at most one playing task and a priority queue of waiting ones. playTts
 * queues a task and starts the queue's head when idle. The engine's finish callback and cancelTts
 * both clear the playing task and start the next. All state is guarded by the instance lock, which
 * playTts, cancelTts and finished take, and playNext only runs inside them.
 */
package com.didi.sdk.business.api;

import com.peltelin.driver.stub.TtsEngine;

import java.util.PriorityQueue;

/**
 * Plays voice data through the TTS engine, one task at a time: a task waits while another plays,
 * and the waiting ones play by priority.
 */
public final class TTService {
    private static final String TAG = "TTService";
    private static final TTService INSTANCE = new TTService();

    /**
     * Higher priority comes first, then the lower id, so equal priorities play in arrival order.
     * Example: while another task plays, waiting ids 1 (LOW), 2 (HIGH) and 3 (HIGH) play as 2, 3,
     * 1.
     */
    private final PriorityQueue<Task> waiting = new PriorityQueue<>((a, b) ->
            a.priority != b.priority ? b.priority - a.priority : a.id - b.id);
    /**
     * Null while idle; a non-null value means the engine is busy with that task.
     */
    private Task playing;
    /**
     * Incremented before use, so the first id is 1.
     */
    private int lastId;

    private TTService() {
    }

    public static TTService getInstance() {
        return INSTANCE;
    }

    /** Queues the voice data and returns the task's id. */
    public synchronized int playTts(byte[] voiceData, @TTServiceProvider.Priority int priority,
                                    TTServiceProvider.Listener listener, String msgId, String extInfo) {
        Task task = new Task(++lastId, voiceData, priority, listener);
        Logger.getInstance().info(TAG, "tts task " + task.id + " for message " + msgId + " (" + extInfo + ")");
        waiting.add(task);
        // Playback only starts when idle, so a new task waits even if it outranks the one playing.
        if (playing == null) playNext();
        return task.id;
    }

    /** Stops the task if it plays, or drops it if it waits; an unknown id does nothing. */
    public synchronized void cancelTts(int taskId) {
        Task task = playing;
        if (task != null && task.id == taskId) {
            // After the stop, playing no longer points at this task, so a finish callback for it
            // is ignored by the check in finished.
            TtsEngine.getInstance().stop();
            playing = null;
            task.listener.onCancel(taskId);
            playNext();
            return;
        }
        for (Task t : waiting) {
            if (t.id == taskId) {
                // Returning right after the removal keeps the loop from going on over a changed
                // queue.
                waiting.remove(t);
                t.listener.onCancel(taskId);
                return;
            }
        }
    }

    /**
     * Only called while holding the instance lock, from playTts, cancelTts or finished.
     */
    private void playNext() {
        Task task = waiting.poll();
        // An empty queue sets playing to null, which marks the service idle.
        playing = task;
        if (task == null) return;
        task.listener.onStart(task.id);
        TtsEngine.getInstance().speak(task.voiceData, () -> finished(task));
    }

    private synchronized void finished(Task task) {
        // Ignores completions of a task that was cancelled or has already been replaced.
        if (playing != task) return;
        playing = null;
        task.listener.onComplete(task.id);
        playNext();
    }

    private static final class Task {
        final int id;
        final byte[] voiceData;
        final int priority;
        final TTServiceProvider.Listener listener;

        Task(int id, byte[] voiceData, int priority, TTServiceProvider.Listener listener) {
            this.id = id;
            this.voiceData = voiceData;
            this.priority = priority;
            this.listener = listener;
        }
    }
}
