/*
 * Reads a GetSeIdResult from a Parcel by passing it to the class's Parcel constructor, and creates
 * GetSeIdResult arrays of the asked size with only null slots.
 */
package garvira.parcel.creators;

import android.os.Parcel;
import android.os.Parcelable;

import com.unionpay.tsmservice.result.GetSeIdResult;

public final class GetSeIdResultCreator
  implements Parcelable.Creator<GetSeIdResult>
{
  public final GetSeIdResult createFromParcel(Parcel paramParcel)
  {
    return new GetSeIdResult(paramParcel);
  }

  public final GetSeIdResult[] newArray(int paramInt)
  {
    return new GetSeIdResult[paramInt];
  }
}
