package com.peltelin.driver.stub;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the TTS engine: it makes no sound. It "speaks" voice data for as long as 16 kHz,
 * 16-bit mono audio of that size lasts, on the main looper, then runs the done action.
 */
public final class TtsEngine {
    private static final TtsEngine INSTANCE = new TtsEngine();

    private final Handler main = new Handler(Looper.getMainLooper());
    private Runnable speaking;

    private TtsEngine() {
    }

    public static TtsEngine getInstance() {
        return INSTANCE;
    }

    /** Stops what speaks, then speaks {@code voiceData}; {@code done} runs when it has been said. */
    public synchronized void speak(byte[] voiceData, Runnable done) {
        stop();
        speaking = () -> {
            synchronized (this) {
                speaking = null;
            }
            done.run();
        };
        main.postDelayed(speaking, durationMs(voiceData));
    }

    public synchronized void stop() {
        if (speaking != null) main.removeCallbacks(speaking);
        speaking = null;
    }

    public static long durationMs(byte[] voiceData) {
        return voiceData.length / 32L;
    }
}
