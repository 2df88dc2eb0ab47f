/*
 * Answers process and task questions through the system ActivityManager, tells whether an Activity
 * can no longer be used, and pins a Resources font scale to 1.0. The methods are static and
 * independent of each other. The two ActivityManager queries get the manager from the DriverApp
 * application context, not from the caller.
 */
package com.peltelin.driver.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;

import com.didi.sdk.business.api.LogService;
import com.peltelin.driver.app.DriverApp;

import java.util.List;

public final class ActivityUtils {

    private ActivityUtils() {
    }

    /**
     * 判断{@code activityName}对应的Activity是否已经在前台。
     *
     * @param activityName
     * @return
     */
    public static boolean isTopActivity(String activityName) {
        // Null or empty names report false without querying the ActivityManager.
        if (TextUtils.isEmpty(activityName)) {
            return false;
        }

        ActivityManager manager = (ActivityManager) DriverApp.getInstance()
                .getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        String realActivity = null;

        try {
            if (manager != null) {
                // Only the most recent task is requested. An empty list makes get(0) throw, and
                // the catch below turns that into false.
                List<ActivityManager.RunningTaskInfo> runningTasks = manager.getRunningTasks(1);
                ActivityManager.RunningTaskInfo task = runningTasks.get(0);
                realActivity = task.topActivity.getClassName();
            }

            // With a null manager, realActivity stays null and this returns false. A match needs
            // the fully qualified class name that getClassName returns.
            return activityName.equals(realActivity);
        } catch (Exception e) {
            LogService.getInstance().log("isActivityVisible exception");
        }
        return false;
    }

    /**
     * 判断当前app是否已经处于前台。
     *
     * @return
     */
    public static boolean isAppInForeground() {
        Context context = DriverApp.getInstance().getApplicationContext();
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context
                .ACTIVITY_SERVICE);
        if (activityManager != null) {
            List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = activityManager
                    .getRunningAppProcesses();
            if (runningAppProcesses == null) {
                return false;
            }
            String packageName = context.getPackageName();
            for (ActivityManager.RunningAppProcessInfo appProcess : runningAppProcesses) {
                // A process counts only if its name equals the package name exactly and its
                // importance is foreground. A null manager or a null process list gives false.
                if (appProcess.processName.equals(packageName) && appProcess.importance
                        == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * @return true if the activity is dead or finishing
     */
    public static boolean isActivityDead(Activity activity) {
        // isDestroyed is called only on API 17 and later, where it exists. Older versions check
        // only for null and finishing.
        return null == activity || activity.isFinishing()
                || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed());
    }

    /**
     * 将字体缩放恒定为1.0f，忽略系统字体放大；异常时原样返回。
     */
    public static Resources resetFontScale(Resources resources) {
        if (resources == null) {
            return resources;
        }
        try {
            Configuration configuration = resources.getConfiguration();
            // The Configuration is changed in place and pushed back, so a system scale of 1.3
            // becomes 1.0. A scale already at 1.0 skips the update.
            if (configuration != null && configuration.fontScale != 1.0f) {
                configuration.fontScale = 1.0f;
                resources.updateConfiguration(configuration, resources.getDisplayMetrics());
            }
        } catch (Exception e) {
            // do nothing
        }
        return resources;
    }
}
