/*
 * Nests an AppDetail and an AppStatus in one Parcelable, so an app and its status travel together
 * as one list entry.
 */
package com.unionpay.tsmservice.data;

import android.os.Parcel;
import android.os.Parcelable;

/** One entry of the secure element's app list: the app and its status. */
public class SeAppListItem implements Parcelable {
    public static final Parcelable.Creator CREATOR = new SeAppListItemCreator();

    private AppDetail appDetail;
    private AppStatus appStatus;

    SeAppListItem(Parcel in) {
        // writeParcelable stores each nested object's class name first, and the class loader lets
        // that name resolve to the right CREATOR. AppDetail must be read before AppStatus.
        appDetail = in.readParcelable(AppDetail.class.getClassLoader());
        appStatus = in.readParcelable(AppStatus.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeParcelable(appDetail, flags);
        out.writeParcelable(appStatus, flags);
    }
}
