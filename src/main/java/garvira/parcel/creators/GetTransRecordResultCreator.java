/*
 * Rebuilds GetTransRecordResult instances from a Parcel through the class's own Parcel
 * constructor, and creates GetTransRecordResult arrays of the requested size for newArray in which
 * every element is null.
 */
package garvira.parcel.creators;

import android.os.Parcel;
import android.os.Parcelable;

import com.unionpay.tsmservice.result.GetTransRecordResult;

public final class GetTransRecordResultCreator
  implements Parcelable.Creator<GetTransRecordResult>
{
  public final GetTransRecordResult createFromParcel(Parcel paramParcel)
  {
    return new GetTransRecordResult(paramParcel);
  }

  public final GetTransRecordResult[] newArray(int paramInt)
  {
    return new GetTransRecordResult[paramInt];
  }
}
