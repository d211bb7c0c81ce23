/*
 * Creates GetAppDetailResult objects from a Parcel via the class's Parcel constructor, which does
 * all the reading, and allocates GetAppDetailResult arrays of any requested size with null slots.
 */
package garvira.parcel.creators;

import android.os.Parcel;
import android.os.Parcelable;

import com.unionpay.tsmservice.result.GetAppDetailResult;

public final class GetAppDetailResultCreator
  implements Parcelable.Creator<GetAppDetailResult>
{
  public final GetAppDetailResult createFromParcel(Parcel paramParcel)
  {
    return new GetAppDetailResult(paramParcel);
  }

  public final GetAppDetailResult[] newArray(int paramInt)
  {
    return new GetAppDetailResult[paramInt];
  }
}
