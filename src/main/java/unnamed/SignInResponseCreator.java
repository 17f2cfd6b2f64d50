/*
 * Writes and reads SignInResponse objects in the same field-header parcel format as the request
 * creator. Id 1 is an int, id 2 a ConnectionResult and id 3 a ResolveAccountResponse. Reading
 * loops over headers until the object's end, fills whichever fields appear and skips unknown ids.
 * It builds the response only if the position stops exactly at the end.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.ResolveAccountResponse;
import com.google.android.gms.signin.internal.SignInResponse;

public final class SignInResponseCreator implements Parcelable.Creator {
    public static void writeToParcel(SignInResponse signInResponse, Parcel parcel, int flags) {
        int headerPosition = ParcelWriter.beginObjectHeader(parcel, 20293);
        // Ids must match the cases in createFromParcel. a_4 is read back as the ConnectionResult
        // and a_5 as the ResolveAccountResponse, in that constructor order.
        ParcelWriter.writeInt(parcel, 1, signInResponse.a);
        ParcelWriter.writeParcelable(parcel, 2, signInResponse.a_4, flags);
        ParcelWriter.writeParcelable(parcel, 3, signInResponse.a_5, flags);
        ParcelWriter.finishObjectHeader(parcel, headerPosition);
    }

    @Override
    public final Object[] newArray(int size) {
        return new SignInResponse[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        ConnectionResult connectionResult = null;
        // Fields not present stay null or 0. For example, a parcel holding only id 1 yields a
        // response with both objects null.
        int end = ParcelReader.validateObjectHeader(parcel);
        int i = 0;
        ResolveAccountResponse resolveAccountResponse = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch (0xFFFF & header) {
                case 1:
                    i = ParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    connectionResult = ParcelReader.createParcelable(parcel, header, ConnectionResult.CREATOR);
                    break;
                case 3:
                    resolveAccountResponse = ParcelReader.createParcelable(parcel, header, ResolveAccountResponse.CREATOR);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        if (parcel.dataPosition() == end) {
            return new SignInResponse(i, connectionResult, resolveAccountResponse);
        }
        // Reached when a field's read ran past end instead of stopping on it.
        throw new ParcelReader.ParcelReadException("Overread allowed size end=" + end, parcel);
    }
}
