/*
 * Headless platform fragment that starts activities for ActivityLauncher and maps each random
 * request code to its callback until the result comes back. Retaining the instance keeps the
 * pending map across configuration changes.
 */
package com.kf.universal.base.router;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;

import java.util.Random;

public class RouterFragment extends Fragment {

    private SparseArray<ActivityLauncher.ResultCallback> pendingCallbacks = new SparseArray<>();

    private Random random = new Random();

    public static RouterFragment newInstance() {
        return new RouterFragment();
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
            // nextInt(65535) gives 0 to 65534, which fits in 16 bits. A code that is already
            // pending is redrawn, up to ten draws. After that the last draw is used as is, and put
            // replaces the callback stored under it.
            code = random.nextInt((1 << 16) - 1);
            i++;
        } while (pendingCallbacks.indexOfKey(code) >= 0 && i < 10);
        return code;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ActivityLauncher.ResultCallback callback = pendingCallbacks.get(requestCode);
        // The entry is removed before the call, so each callback runs at most once, and result
        // codes with no entry are ignored.
        pendingCallbacks.remove(requestCode);
        if (callback != null) {
            callback.onResult(resultCode, data);
        }
    }
}
