/*
 * Reads an EncryptDataResult out of a Parcel using the class's Parcel constructor, and answers
 * newArray with an EncryptDataResult array of the given length holding only nulls.
 */
package garvira.parcel.creators;

import android.os.Parcel;
import android.os.Parcelable;

import com.unionpay.tsmservice.result.EncryptDataResult;

public final class EncryptDataResultCreator
  implements Parcelable.Creator<EncryptDataResult>
{
  public final EncryptDataResult createFromParcel(Parcel paramParcel)
  {
    return new EncryptDataResult(paramParcel);
  }

  public final EncryptDataResult[] newArray(int paramInt)
  {
    return new EncryptDataResult[paramInt];
  }
}
