/*
 * Starts an activity for a result and delivers that result to a callback instead of the caller's
 * onActivityResult. Each launcher attaches, or reuses, a headless fragment tagged TAG in the host
 * activity. It uses the androidx RouterFragmentCompat for a FragmentActivity and the platform
 * RouterFragment for other activities. launch forwards the intent to that fragment, which picks
 * the request code and routes the result back.
 */
package com.kf.universal.base.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

public class ActivityLauncher {
    private static final String TAG = "ActivityLauncher";

    private Context context;

    private RouterFragment     routerFragment;

    private RouterFragmentCompat routerFragmentCompat;

    public interface ResultCallback {
        void onResult(int resultCode, Intent data);
    }

    /**
     * The androidx Fragment.getActivity returns a FragmentActivity, so this takes the androidx
     * path; it returns null if the fragment is not attached to an activity.
     */
    public static ActivityLauncher of(Fragment fragment) {
        return of(fragment.getActivity());
    }

    public static ActivityLauncher of(FragmentActivity activity) {
        return new ActivityLauncher(activity);
    }

    /**
     * Overloads resolve by static type, so a FragmentActivity held in an Activity reference gets
     * the platform fragment here.
     */
    public static ActivityLauncher of(Activity activity) {
        return new ActivityLauncher(activity);
    }

    private ActivityLauncher(FragmentActivity activity) {
        context = activity;
        routerFragmentCompat = getOrCreateFragmentCompat(activity);
    }

    private ActivityLauncher(Activity activity) {
        context = activity;
        routerFragment = getOrCreateFragment(activity);
    }

    private RouterFragmentCompat getOrCreateFragmentCompat(FragmentActivity activity) {
        RouterFragmentCompat routerFragmentCompat = findFragmentCompat(activity);
        if (routerFragmentCompat == null) {
            routerFragmentCompat = RouterFragmentCompat.newInstance();
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            // commitAllowingStateLoss lets the add go through even after state has been saved.
            // executePendingTransactions attaches the fragment at once, so a launch straight after
            // construction finds it added and a second launcher finds it by tag.
            fragmentManager.beginTransaction().add(routerFragmentCompat, TAG).commitAllowingStateLoss();
            fragmentManager.executePendingTransactions();
        }
        return routerFragmentCompat;
    }

    private RouterFragmentCompat findFragmentCompat(FragmentActivity activity) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        // The cast assumes that whatever sits under TAG in this manager is a RouterFragmentCompat.
        return (RouterFragmentCompat) fragmentManager.findFragmentByTag(TAG);
    }

    private RouterFragment getOrCreateFragment(Activity activity) {
        RouterFragment routerFragment = findFragment(activity);
        if (routerFragment == null) {
            routerFragment = RouterFragment.newInstance();
            // The platform and support fragment managers are separate, so reusing the same TAG in
            // both does not clash.
            android.app.FragmentManager fragmentManager = activity.getFragmentManager();
            fragmentManager.beginTransaction().add(routerFragment, TAG).commitAllowingStateLoss();
            fragmentManager.executePendingTransactions();
        }
        return routerFragment;
    }

    private RouterFragment findFragment(Activity activity) {
        android.app.FragmentManager fragmentManager = activity.getFragmentManager();
        return (RouterFragment) fragmentManager.findFragmentByTag(TAG);
    }

    public void launch(Class<?> clazz, ResultCallback callback) {
        launch(new Intent(context, clazz), callback);
    }

    public void launch(Intent intent, ResultCallback callback) {
        // The compat fragment is checked first; each constructor sets only one of the two fields.
        if (routerFragmentCompat != null) {
            routerFragmentCompat.launch(intent, callback);
        } else if (routerFragment != null){
            routerFragment.launch(intent, callback);
        } else {
            throw new RuntimeException("please do init first!");
        }
    }
}
