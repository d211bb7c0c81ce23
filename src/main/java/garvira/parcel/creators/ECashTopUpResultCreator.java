/*
 * Turns a Parcel back into an ECashTopUpResult by calling its Parcel constructor, and gives
 * newArray an ECashTopUpResult array of the requested size, every slot null.
 */
package garvira.parcel.creators;

import android.os.Parcel;
import android.os.Parcelable;

import com.unionpay.tsmservice.result.ECashTopUpResult;

public final class ECashTopUpResultCreator
  implements Parcelable.Creator<ECashTopUpResult>
{
  public final ECashTopUpResult createFromParcel(Parcel paramParcel)
  {
    return new ECashTopUpResult(paramParcel);
  }

  public final ECashTopUpResult[] newArray(int paramInt)
  {
    return new ECashTopUpResult[paramInt];
  }
}
