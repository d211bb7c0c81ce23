/*
 * Creates GetPubKeyResult objects from a Parcel through the class's Parcel constructor, and
 * returns a GetPubKeyResult array of the requested length with null in each slot.
 */
package garvira.parcel.creators;

import android.os.Parcel;
import android.os.Parcelable;

import com.unionpay.tsmservice.result.GetPubKeyResult;

public final class GetPubKeyResultCreator
  implements Parcelable.Creator<GetPubKeyResult>
{
  public final GetPubKeyResult createFromParcel(Parcel paramParcel)
  {
    return new GetPubKeyResult(paramParcel);
  }

  public final GetPubKeyResult[] newArray(int paramInt)
  {
    return new GetPubKeyResult[paramInt];
  }
}
