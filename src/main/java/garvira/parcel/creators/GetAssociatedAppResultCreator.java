/*
 * Turns parcel data back into GetAssociatedAppResult objects by calling the class's Parcel
 * constructor, and answers newArray with a GetAssociatedAppResult array of the requested size
 * whose slots are all null.
 */
package garvira.parcel.creators;

import android.os.Parcel;
import android.os.Parcelable;

import com.unionpay.tsmservice.result.GetAssociatedAppResult;

public final class GetAssociatedAppResultCreator
  implements Parcelable.Creator<GetAssociatedAppResult>
{
  public final GetAssociatedAppResult createFromParcel(Parcel paramParcel)
  {
    return new GetAssociatedAppResult(paramParcel);
  }

  public final GetAssociatedAppResult[] newArray(int paramInt)
  {
    return new GetAssociatedAppResult[paramInt];
  }
}
