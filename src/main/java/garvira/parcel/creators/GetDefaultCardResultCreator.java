/*
 * Rebuilds GetDefaultCardResult objects from a Parcel using the class's own Parcel constructor, so
 * reading happens there, and answers newArray with null-filled GetDefaultCardResult arrays of the
 * asked size.
 */
package garvira.parcel.creators;

import android.os.Parcel;
import android.os.Parcelable;

import com.unionpay.tsmservice.result.GetDefaultCardResult;

public final class GetDefaultCardResultCreator
  implements Parcelable.Creator<GetDefaultCardResult>
{
  public final GetDefaultCardResult createFromParcel(Parcel paramParcel)
  {
    return new GetDefaultCardResult(paramParcel);
  }

  public final GetDefaultCardResult[] newArray(int paramInt)
  {
    return new GetDefaultCardResult[paramInt];
  }
}
