/*
 * Parcelable creator for SeAppListItem: createFromParcel builds an object through the
 * SeAppListItem(Parcel) constructor and newArray allocates a typed array, each untyped interface
 * method delegating to its typed helper.
 */
package com.unionpay.tsmservice.data;

import android.os.Parcel;
import android.os.Parcelable;

final class SeAppListItemCreator
  implements Parcelable.Creator
{
  @Override
  public final Object createFromParcel(Parcel parcel)
  {
    return parseSeAppListItem(parcel);
  }

  @Override
  public final Object[] newArray(int size)
  {
    return allocSeAppListItemArray(size);
  }

  public final SeAppListItem[] allocSeAppListItemArray(int size)
  {
    return new SeAppListItem[size];
  }

  public final SeAppListItem parseSeAppListItem(Parcel parcel)
  {
    return new SeAppListItem(parcel);
  }
}
