/*
 * Parcelable creator for AppDetail: createFromParcel builds an object through the
 * AppDetail(Parcel) constructor and newArray allocates a typed array, each untyped interface
 * method delegating to its typed helper.
 */
package com.unionpay.tsmservice.data;

import android.os.Parcel;
import android.os.Parcelable;

final class AppDetailCreator
  implements Parcelable.Creator
{
  @Override
  public final Object createFromParcel(Parcel parcel)
  {
    return parseAppDetail(parcel);
  }

  @Override
  public final Object[] newArray(int size)
  {
    return allocAppDetailArray(size);
  }

  public final AppDetail[] allocAppDetailArray(int size)
  {
    return new AppDetail[size];
  }

  public final AppDetail parseAppDetail(Parcel parcel)
  {
    return new AppDetail(parcel);
  }
}
