/*
 * Holds a recording's base file and its bytes, and derives the video and log paths from the base
 * path by suffix.
 */
package com.didi.safety.onesdk.camera;

import java.io.File;

public class RecordOutput {
    private byte[] data;
    private File file;

    public RecordOutput(File file, byte[] data) {
        this.file = file;
        this.data = data;
    }

    public File getVideoFile() {
        String absolutePath = file.getAbsolutePath();
        // The suffix match is case-sensitive: "rec" becomes "rec.mp4", "rec.mp4" is kept, and
        // "REC.MP4" becomes "REC.MP4.mp4".
        if (absolutePath.endsWith(".mp4")) {
            return new File(file.getAbsoluteFile().toString());
        } else {
            return new File(file.getAbsoluteFile() + ".mp4");
        }
    }

    public File getLogFile() {
        String absolutePath = file.getAbsolutePath();
        // The same rule applies with ".log", so a base of "a.mp4" gives "a.mp4.log".
        if (absolutePath.endsWith(".log")) {
            return new File(file.getAbsoluteFile().toString());
        } else {
            return new File(file.getAbsoluteFile() + ".log");
        }
    }

    public byte[] getData() {
        // Returns the held array itself, not a copy.
        return data;
    }
}
