/*
 * Writes and reads SignInRequest objects in a parcel format where each field has its own header,
 * with the field id in the low 16 bits. writeToParcel and createFromParcel must use the same ids:
 * 1 for the int and 2 for the ResolveAccountRequest.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.ResolveAccountRequest;
import com.google.android.gms.signin.internal.SignInRequest;

public final class SignInRequestCreator implements Parcelable.Creator {
    public static void writeToParcel(SignInRequest signInRequest, Parcel parcel, int flags) {
        // The returned position must be passed to finishObjectHeader after the last field is
        // written, which closes the object.
        int headerPosition = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeInt(parcel, 1, signInRequest.a);
        ParcelWriter.writeParcelable(parcel, 2, signInRequest.a_4, flags);
        ParcelWriter.finishObjectHeader(parcel, headerPosition);
    }

    @Override
    public final Object[] newArray(int size) {
        return new SignInRequest[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // end marks where this object's data stops. Fields absent from the parcel keep their
        // defaults of 0 and null.
        int end = ParcelReader.validateObjectHeader(parcel);
        int i = 0;
        ResolveAccountRequest resolveAccountRequest = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Masking keeps only the field id. An unknown id is skipped, so a parcel carrying
            // extra fields still reads.
            switch (0xFFFF & header) {
                case 1:
                    i = ParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    resolveAccountRequest = ParcelReader.createParcelable(parcel, header, ResolveAccountRequest.CREATOR);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Landing past end means a read ran beyond the object's declared size. That is reported as
        // an error instead of returning partial data.
        if (parcel.dataPosition() == end) {
            return new SignInRequest(i, resolveAccountRequest);
        }
        throw new ParcelReader.ParcelReadException("Overread allowed size end=" + end, parcel);
    }
}
