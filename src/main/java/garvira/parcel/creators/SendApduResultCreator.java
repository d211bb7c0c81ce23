/*
 * Turns a Parcel back into a SendApduResult through the class's Parcel constructor, and answers
 * newArray with a SendApduResult array of the asked size, each entry null.
 */
package garvira.parcel.creators;

import android.os.Parcel;
import android.os.Parcelable;

import com.unionpay.tsmservice.result.SendApduResult;

public final class SendApduResultCreator
  implements Parcelable.Creator<SendApduResult>
{
  public final SendApduResult createFromParcel(Parcel paramParcel)
  {
    return new SendApduResult(paramParcel);
  }

  public final SendApduResult[] newArray(int paramInt)
  {
    return new SendApduResult[paramInt];
  }
}
