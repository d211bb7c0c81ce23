/*
 * Turns a Parcel back into a GetSeAppListResult through the class's Parcel constructor, and
 * allocates a GetSeAppListResult array of the requested length, all entries null, for newArray.
 */
package garvira.parcel.creators;

import android.os.Parcel;
import android.os.Parcelable;

import com.unionpay.tsmservice.result.GetSeAppListResult;

public final class GetSeAppListResultCreator
  implements Parcelable.Creator<GetSeAppListResult>
{
  public final GetSeAppListResult createFromParcel(Parcel paramParcel)
  {
    return new GetSeAppListResult(paramParcel);
  }

  public final GetSeAppListResult[] newArray(int paramInt)
  {
    return new GetSeAppListResult[paramInt];
  }
}
