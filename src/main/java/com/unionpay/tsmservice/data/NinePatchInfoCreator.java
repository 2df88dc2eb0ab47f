/*
 * Parcelable creator for NinePatchInfo: createFromParcel builds an object through the
 * NinePatchInfo(Parcel) constructor and newArray allocates a typed array, each untyped interface
 * method delegating to its typed helper.
 */
package com.unionpay.tsmservice.data;

import android.os.Parcel;
import android.os.Parcelable;

final class NinePatchInfoCreator
  implements Parcelable.Creator
{
  @Override
  public final Object createFromParcel(Parcel parcel)
  {
    return parseNinePatchInfo(parcel);
  }

  @Override
  public final Object[] newArray(int size)
  {
    return allocNinePatchInfoArray(size);
  }

  public final NinePatchInfo[] allocNinePatchInfoArray(int size)
  {
    return new NinePatchInfo[size];
  }

  public final NinePatchInfo parseNinePatchInfo(Parcel parcel)
  {
    return new NinePatchInfo(parcel);
  }
}
