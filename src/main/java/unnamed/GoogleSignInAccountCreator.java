/*
 * Reads and writes GoogleSignInAccount objects in a field-tagged parcel format. writeToParcel
 * emits an object header, twelve fields numbered 1 to 12, and then closes the header.
 * createFromParcel walks the field headers until it reaches the recorded end position and passes
 * the values to the constructor in id order. Fields that are missing keep their defaults of 0 or
 * null. The ids are the only link between the writer and the reader, so both must use the same id
 * for each value.
 */
package unnamed;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;

public final class GoogleSignInAccountCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // end marks where this object's fields stop; the loop reads field headers until the
        // position reaches it.
        int end = ParcelReader.validateObjectHeader(parcel);
        int i = 0;
        String str = null;
        String str2 = null;
        String str3 = null;
        String str4 = null;
        Uri uri = null;
        String str5 = null;
        long j = 0;
        String str6 = null;
        ArrayList<Scope> scopes = null;
        String str7 = null;
        String str8 = null;
        // Each branch must leave the position at the next field header, or every later field would
        // be misread.
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // the low 16 bits hold the field id
            switch (0xFFFF & header) {
                case 1:
                    i = ParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    str = ParcelReader.createString(parcel, header);
                    break;
                case 3:
                    str2 = ParcelReader.createString(parcel, header);
                    break;
                case 4:
                    str3 = ParcelReader.createString(parcel, header);
                    break;
                case 5:
                    str4 = ParcelReader.createString(parcel, header);
                    break;
                case 6:
                    uri = ParcelReader.createParcelable(parcel, header, Uri.CREATOR);
                    break;
                case 7:
                    str5 = ParcelReader.createString(parcel, header);
                    break;
                case 8:
                    j = ParcelReader.readLong(parcel, header);
                    break;
                case 9:
                    str6 = ParcelReader.createString(parcel, header);
                    break;
                case 10:
                    scopes = ParcelReader.createTypedList(parcel, header, Scope.CREATOR);
                    break;
                case 11:
                    str7 = ParcelReader.createString(parcel, header);
                    break;
                case 12:
                    str8 = ParcelReader.createString(parcel, header);
                    break;
                // Unknown ids are skipped rather than rejected, so a parcel carrying extra fields
                // still reads.
                default:
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Stopping anywhere but exactly at end means a field ran past the object's bounds, which
        // is reported as an error instead of returning a partial account.
        if (parcel.dataPosition() == end) {
            return new GoogleSignInAccount(i, str, str2, str3, str4, uri, str5, j, str6, scopes, str7, str8);
        }
        throw new ParcelReader.ParcelReadException("Overread allowed size end=" + end, parcel);
    }

    @Override
    public final Object[] newArray(int size) {
        // Parcelable.Creator needs this to build arrays whose element type is GoogleSignInAccount.
        return new GoogleSignInAccount[size];
    }

    public static void writeToParcel(GoogleSignInAccount googleSignInAccount, Parcel parcel, int flags) {
        // The returned position must be handed to finishObjectHeader, which writes the object's
        // size there, so the two calls must be paired.
        int header = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeInt(parcel, 1, googleSignInAccount.a_5);
        ParcelWriter.writeString(parcel, 2, googleSignInAccount.a_6);
        ParcelWriter.writeString(parcel, 3, googleSignInAccount.b);
        ParcelWriter.writeString(parcel, 4, googleSignInAccount.c);
        ParcelWriter.writeString(parcel, 5, googleSignInAccount.d);
        // The flags are passed on to the nested Uri.
        ParcelWriter.writeParcelable(parcel, 6, googleSignInAccount.a_7, flags);
        ParcelWriter.writeString(parcel, 7, googleSignInAccount.e);
        ParcelWriter.writeLong(parcel, 8, googleSignInAccount.a_8);
        ParcelWriter.writeString(parcel, 9, googleSignInAccount.f);
        ParcelWriter.writeTypedList(parcel, 10, googleSignInAccount.a_9);
        ParcelWriter.writeString(parcel, 11, googleSignInAccount.g);
        ParcelWriter.writeString(parcel, 12, googleSignInAccount.h);
        // Must come last: it records the size of everything written since beginObjectHeader, which
        // is what the reader turns into end.
        ParcelWriter.finishObjectHeader(parcel, header);
    }
}
