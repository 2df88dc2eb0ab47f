/*
 * Parcelable creator for UpdateInfo: createFromParcel builds an object through the
 * UpdateInfo(Parcel) constructor and newArray allocates a typed array, each untyped interface
 * method delegating to its typed helper.
 */
package com.unionpay.tsmservice.data;

import android.os.Parcel;
import android.os.Parcelable;

final class UpdateInfoCreator
  implements Parcelable.Creator
{
  @Override
  public final Object createFromParcel(Parcel parcel)
  {
    return parseUpdateInfo(parcel);
  }

  @Override
  public final Object[] newArray(int size)
  {
    return allocUpdateInfoArray(size);
  }

  public final UpdateInfo[] allocUpdateInfoArray(int size)
  {
    return new UpdateInfo[size];
  }

  public final UpdateInfo parseUpdateInfo(Parcel parcel)
  {
    return new UpdateInfo(parcel);
  }
}
