/*
 * Parcelable creator for AppStatus: createFromParcel builds an object through the
 * AppStatus(Parcel) constructor and newArray allocates a typed array, each untyped interface
 * method delegating to its typed helper.
 */
package com.unionpay.tsmservice.data;

import android.os.Parcel;
import android.os.Parcelable;

final class AppStatusCreator
  implements Parcelable.Creator
{
  @Override
  public final Object createFromParcel(Parcel parcel)
  {
    return parseAppStatus(parcel);
  }

  @Override
  public final Object[] newArray(int size)
  {
    return allocAppStatusArray(size);
  }

  public final AppStatus[] allocAppStatusArray(int size)
  {
    return new AppStatus[size];
  }

  public final AppStatus parseAppStatus(Parcel parcel)
  {
    return new AppStatus(parcel);
  }
}
