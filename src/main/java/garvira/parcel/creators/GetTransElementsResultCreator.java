/*
 * Restores GetTransElementsResult objects from a Parcel through their Parcel constructor, where
 * the read order lives, and answers newArray with a GetTransElementsResult array of the given
 * length, every slot null.
 */
package garvira.parcel.creators;

import android.os.Parcel;
import android.os.Parcelable;

import com.unionpay.tsmservice.result.GetTransElementsResult;

public final class GetTransElementsResultCreator
  implements Parcelable.Creator<GetTransElementsResult>
{
  public final GetTransElementsResult createFromParcel(Parcel paramParcel)
  {
    return new GetTransElementsResult(paramParcel);
  }

  public final GetTransElementsResult[] newArray(int paramInt)
  {
    return new GetTransElementsResult[paramInt];
  }
}
