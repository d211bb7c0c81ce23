/*
 * Rebuilds a GetAccountInfoResult from a Parcel by handing the parcel to the class's own
 * constructor, and returns null-filled GetAccountInfoResult arrays of the requested size for
 * newArray.
 */
package garvira.parcel.creators;

import android.os.Parcel;
import android.os.Parcelable;

import com.unionpay.tsmservice.result.GetAccountInfoResult;

public final class GetAccountInfoResultCreator
  implements Parcelable.Creator<GetAccountInfoResult>
{
  public final GetAccountInfoResult createFromParcel(Parcel paramParcel)
  {
    return new GetAccountInfoResult(paramParcel);
  }

  public final GetAccountInfoResult[] newArray(int paramInt)
  {
    return new GetAccountInfoResult[paramInt];
  }
}
