/*
 * Recreates CheckSSamsungPayResult instances from a Parcel through the class's Parcel constructor,
 * so the read order is set there, and builds arrays of null CheckSSamsungPayResult slots.
 */
package garvira.parcel.creators;

import android.os.Parcel;
import android.os.Parcelable;

import com.unionpay.tsmservice.result.CheckSSamsungPayResult;

public final class CheckSSamsungPayResultCreator
  implements Parcelable.Creator<CheckSSamsungPayResult>
{
  public final CheckSSamsungPayResult createFromParcel(Parcel paramParcel)
  {
    return new CheckSSamsungPayResult(paramParcel);
  }

  public final CheckSSamsungPayResult[] newArray(int paramInt)
  {
    return new CheckSSamsungPayResult[paramInt];
  }
}
