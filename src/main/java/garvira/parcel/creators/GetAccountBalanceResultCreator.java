/*
 * Unmarshals GetAccountBalanceResult values from a Parcel by delegating to the class's Parcel
 * constructor, and hands newArray a GetAccountBalanceResult array of the asked length in which
 * each slot is null.
 */
package garvira.parcel.creators;

import android.os.Parcel;
import android.os.Parcelable;

import com.unionpay.tsmservice.result.GetAccountBalanceResult;

public final class GetAccountBalanceResultCreator
  implements Parcelable.Creator<GetAccountBalanceResult>
{
  public final GetAccountBalanceResult createFromParcel(Parcel paramParcel)
  {
    return new GetAccountBalanceResult(paramParcel);
  }

  public final GetAccountBalanceResult[] newArray(int paramInt)
  {
    return new GetAccountBalanceResult[paramInt];
  }
}
