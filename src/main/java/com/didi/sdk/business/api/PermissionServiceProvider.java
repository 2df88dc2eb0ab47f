/*
 * These are contracts only. A Permission bundles the permission strings to request with a
 * description, scene, request code, checker class and flags. RequestCallback gets the same
 * Permission back when it is granted or denied, and the nested Camera, Calendar, SdCard and
 * PhoneInfo interfaces each hand out one Permission per situation.
 */
package com.didi.sdk.business.api;

/** The permission service's API: a descriptor per permission and scene, and the result callback. */
public interface PermissionServiceProvider {

    interface Permission {
        /**
         * The permission strings one request covers; PermissionTracker joins them with commas in
         * its report.
         */
        String[] getString();

        String getDesc();

        boolean checkOnPageStarted();

        /**
         * Sent as the scene parameter of every permission event PermissionTracker reports.
         */
        int getScene();

        boolean isCompulsive();

        int getRequestCode();

        Class<?> getCheckerClz();
    }

    interface RequestCallback {
        void onGranted(Permission permission);

        void onDenied(Permission permission);
    }

    interface CameraPermission {
        Permission getOnH5TakePic();

        Permission getOnFaceVerify();

        Permission getOnScanCode();
    }

    interface CalendarPermission {
        Permission getDefault();
    }

    interface SdCardPermission {
        Permission getOnH5TakePic();

        Permission getOnScanQrCode();
    }

    interface PhoneInfoPermission {
        Permission getOnH5Take();
    }
}
