/*
 * Parcelable creator for SeAppDetail: createFromParcel builds an object through the
 * SeAppDetail(Parcel) constructor and newArray allocates a typed array, each untyped interface
 * method delegating to its typed helper.
 */
package com.unionpay.tsmservice.data;

import android.os.Parcel;
import android.os.Parcelable;

final class SeAppDetailCreator
  implements Parcelable.Creator
{
  @Override
  public final Object createFromParcel(Parcel parcel)
  {
    return parseSeAppDetail(parcel);
  }

  @Override
  public final Object[] newArray(int size)
  {
    return allocSeAppDetailArray(size);
  }

  public final SeAppDetail[] allocSeAppDetailArray(int size)
  {
    return new SeAppDetail[size];
  }

  public final SeAppDetail parseSeAppDetail(Parcel parcel)
  {
    return new SeAppDetail(parcel);
  }
}
