/*
 * Recreates OpenChannelResult objects from a Parcel by handing the parcel to their constructor,
 * which does the reading, and allocates OpenChannelResult arrays of the given length with all
 * slots null.
 */
package garvira.parcel.creators;

import android.os.Parcel;
import android.os.Parcelable;

import com.unionpay.tsmservice.result.OpenChannelResult;

public final class OpenChannelResultCreator
  implements Parcelable.Creator<OpenChannelResult>
{
  public final OpenChannelResult createFromParcel(Parcel paramParcel)
  {
    return new OpenChannelResult(paramParcel);
  }

  public final OpenChannelResult[] newArray(int paramInt)
  {
    return new OpenChannelResult[paramInt];
  }
}
