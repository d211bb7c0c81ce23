/*
 * Restores a GetCardInfoResult from a Parcel by delegating to the class's Parcel constructor, and
 * allocates GetCardInfoResult arrays of the given size for newArray with every element null.
 */
package garvira.parcel.creators;

import android.os.Parcel;
import android.os.Parcelable;

import com.unionpay.tsmservice.result.GetCardInfoResult;

public final class GetCardInfoResultCreator
  implements Parcelable.Creator<GetCardInfoResult>
{
  public final GetCardInfoResult createFromParcel(Parcel paramParcel)
  {
    return new GetCardInfoResult(paramParcel);
  }

  public final GetCardInfoResult[] newArray(int paramInt)
  {
    return new GetCardInfoResult[paramInt];
  }
}
