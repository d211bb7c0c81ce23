/*
 * Recreates GetSMSAuthCodeResult instances from a Parcel by calling their Parcel constructor,
 * which reads the fields, and supplies GetSMSAuthCodeResult arrays of the given size that start
 * out all null.
 */
package garvira.parcel.creators;

import android.os.Parcel;
import android.os.Parcelable;

import com.unionpay.tsmservice.result.GetSMSAuthCodeResult;

public final class GetSMSAuthCodeResultCreator
  implements Parcelable.Creator<GetSMSAuthCodeResult>
{
  public final GetSMSAuthCodeResult createFromParcel(Parcel paramParcel)
  {
    return new GetSMSAuthCodeResult(paramParcel);
  }

  public final GetSMSAuthCodeResult[] newArray(int paramInt)
  {
    return new GetSMSAuthCodeResult[paramInt];
  }
}
