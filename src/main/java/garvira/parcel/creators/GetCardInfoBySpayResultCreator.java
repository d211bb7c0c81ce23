/*
 * Reads GetCardInfoBySpayResult objects back out of a Parcel through that class's Parcel
 * constructor, where the field order is kept, and creates GetCardInfoBySpayResult arrays of the
 * asked length, all slots null.
 */
package garvira.parcel.creators;

import android.os.Parcel;
import android.os.Parcelable;

import com.unionpay.tsmservice.result.GetCardInfoBySpayResult;

public final class GetCardInfoBySpayResultCreator
  implements Parcelable.Creator<GetCardInfoBySpayResult>
{
  public final GetCardInfoBySpayResult createFromParcel(Parcel paramParcel)
  {
    return new GetCardInfoBySpayResult(paramParcel);
  }

  public final GetCardInfoBySpayResult[] newArray(int paramInt)
  {
    return new GetCardInfoBySpayResult[paramInt];
  }
}
