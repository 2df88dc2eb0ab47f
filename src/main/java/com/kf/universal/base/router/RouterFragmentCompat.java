/*
 * androidx counterpart of RouterFragment for FragmentActivity hosts. It starts activities for
 * ActivityLauncher, stores each callback under a random request code, and hands the result to that
 * callback when it comes back. setRetainInstance keeps the pending map across configuration
 * changes.
 */
package com.kf.universal.base.router;

import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;

import androidx.fragment.app.Fragment;

import java.util.Random;

public class RouterFragmentCompat extends Fragment {

    private SparseArray<ActivityLauncher.ResultCallback> pendingCallbacks = new SparseArray<>();

    private Random random = new Random();

    public static RouterFragmentCompat newInstance() {
        return new RouterFragmentCompat();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
    }

    public void launch(Intent intent, ActivityLauncher.ResultCallback callback) {
        int requestCode = generateRequestCode();
        pendingCallbacks.put(requestCode, callback);
        startActivityForResult(intent, requestCode);
    }

    private int generateRequestCode() {
        int code;
        int i = 0;
        do {
            // androidx fragments require request codes in the lower 16 bits, and nextInt(65535)
            // yields 0 to 65534. A pending code is redrawn up to ten times; the tenth draw is kept
            // even if it is taken, and put then replaces that callback.
            code = random.nextInt((1 << 16) - 1);
            i++;
        } while (pendingCallbacks.indexOfKey(code) >= 0 && i < 10);
        return code;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ActivityLauncher.ResultCallback callback = pendingCallbacks.get(requestCode);
        // Removing the entry first means a callback fires at most once, and results for unknown
        // codes do nothing.
        pendingCallbacks.remove(requestCode);
        if (callback != null) {
            callback.onResult(resultCode, data);
        }
    }
}
