/*
 * Restores ExchangeKeyResult objects from a Parcel through their Parcel constructor, which defines
 * the field order, and allocates null-filled ExchangeKeyResult arrays of the requested size for
 * newArray.
 */
package garvira.parcel.creators;

import android.os.Parcel;
import android.os.Parcelable;

import com.unionpay.tsmservice.result.ExchangeKeyResult;

public final class ExchangeKeyResultCreator
  implements Parcelable.Creator<ExchangeKeyResult>
{
  public final ExchangeKeyResult createFromParcel(Parcel paramParcel)
  {
    return new ExchangeKeyResult(paramParcel);
  }

  public final ExchangeKeyResult[] newArray(int paramInt)
  {
    return new ExchangeKeyResult[paramInt];
  }
}
