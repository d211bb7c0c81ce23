/*
 * Recreates GetAppListResult instances from a Parcel through the class's Parcel constructor, and
 * supplies newArray with a GetAppListResult array of the given length whose entries are all null.
 */
package garvira.parcel.creators;

import android.os.Parcel;
import android.os.Parcelable;

import com.unionpay.tsmservice.result.GetAppListResult;

public final class GetAppListResultCreator
  implements Parcelable.Creator<GetAppListResult>
{
  public final GetAppListResult createFromParcel(Parcel paramParcel)
  {
    return new GetAppListResult(paramParcel);
  }

  public final GetAppListResult[] newArray(int paramInt)
  {
    return new GetAppListResult[paramInt];
  }
}
