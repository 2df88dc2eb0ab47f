/*
 * Parcelable creator for VirtualCardInfo: createFromParcel builds an object through the
 * VirtualCardInfo(Parcel) constructor and newArray allocates a typed array, each untyped interface
 * method delegating to its typed helper.
 */
package com.unionpay.tsmservice.data;

import android.os.Parcel;
import android.os.Parcelable;

final class VirtualCardInfoCreator
  implements Parcelable.Creator
{
  @Override
  public final Object createFromParcel(Parcel parcel)
  {
    return parseVirtualCardInfo(parcel);
  }

  @Override
  public final Object[] newArray(int size)
  {
    return allocVirtualCardInfoArray(size);
  }

  public final VirtualCardInfo[] allocVirtualCardInfoArray(int size)
  {
    return new VirtualCardInfo[size];
  }

  public final VirtualCardInfo parseVirtualCardInfo(Parcel parcel)
  {
    return new VirtualCardInfo(parcel);
  }
}
