/*
 * Creates InitResult objects from a Parcel through the class's Parcel constructor, and gives
 * newArray an InitResult array of the requested size filled with nulls.
 */
package garvira.parcel.creators;

import android.os.Parcel;
import android.os.Parcelable;

import com.unionpay.tsmservice.result.InitResult;

public final class InitResultCreator
  implements Parcelable.Creator<InitResult>
{
  public final InitResult createFromParcel(Parcel paramParcel)
  {
    return new InitResult(paramParcel);
  }

  public final InitResult[] newArray(int paramInt)
  {
    return new InitResult[paramInt];
  }
}
