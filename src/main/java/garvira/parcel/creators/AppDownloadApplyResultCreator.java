/*
 * Rebuilds AppDownloadApplyResult objects from an Android Parcel by passing the parcel to that
 * class's own Parcel constructor, and creates typed arrays whose slots all start null.
 */
package garvira.parcel.creators;

import android.os.Parcel;
import android.os.Parcelable;

import com.unionpay.tsmservice.result.AppDownloadApplyResult;

public final class AppDownloadApplyResultCreator
  implements Parcelable.Creator<AppDownloadApplyResult>
{
  public final AppDownloadApplyResult createFromParcel(Parcel paramParcel)
  {
    return new AppDownloadApplyResult(paramParcel);
  }

  public final AppDownloadApplyResult[] newArray(int paramInt)
  {
    return new AppDownloadApplyResult[paramInt];
  }
}
