/*
 * Parcelable creator that writes and reads GetServiceRequest as a framed object of numbered
 * fields. writeToParcel opens a header, writes fields 1 to 9 each tagged with its id and closes
 * the header. createFromParcel reads tagged fields until the end position given by the header,
 * assigns each by id in any order and skips ids it does not know. The field ids and their types
 * must match on both sides; absent fields keep the defaults set before the loop.
 */
package unnamed;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.GetServiceRequest;

public final class GetServiceRequestCreator implements Parcelable.Creator {

    public GetServiceRequestCreator() {
    }

    public static void writeToParcel(GetServiceRequest instance, Parcel out, int parcelFlags) {
        // beginObjectHeader returns a position that finishObjectHeader needs once all fields are
        // written; the two calls must bracket every field.
        int startPos = ParcelWriter.beginObjectHeader(out, 20293);
        ParcelWriter.writeInt(out, 1, instance.a_3);
        ParcelWriter.writeInt(out, 2, instance.b);
        ParcelWriter.writeInt(out, 3, instance.c);
        ParcelWriter.writeString(out, 4, instance.a_4);
        ParcelWriter.writeIBinder(out, 5, instance.a_9);
        // Fields 6 and 8 pass parcelFlags on to the nested Scope array and Account.
        ParcelWriter.writeTypedArray(out, 6, instance.a_6, parcelFlags);
        ParcelWriter.writeBundle(out, 7, instance.a_7);
        ParcelWriter.writeParcelable(out, 8, instance.a_5, parcelFlags);
        ParcelWriter.writeLong(out, 9, instance.a_8);
        ParcelWriter.finishObjectHeader(out, startPos);
    }

    @Override
    public final Object[] newArray(int size) {
        return new GetServiceRequest[size];
    }

    @Override
    public final Object createFromParcel(Parcel in) {
        // Defaults for fields missing from the parcel: zero for numbers and null for objects.
        int version = 0;
        int i = 0;
        Account account = null;
        long j = 0;
        Bundle extraArgs = null;
        Scope[] scopes = null;
        IBinder iBinder = null;
        String str = null;
        int type = 0;
        int id = 0;
        int endPos = ParcelReader.validateObjectHeader(in);
        while (in.dataPosition() < endPos) {
            int header = in.readInt();
            // The low 16 bits of each header are the field id; the reader is passed the full
            // header so it can find that field's size.
            switch (0xFFFF & header) {
                case 1:
                    id = ParcelReader.readInt(in, header);
                    break;
                case 2:
                    version = ParcelReader.readInt(in, header);
                    break;
                case 3:
                    i = ParcelReader.readInt(in, header);
                    break;
                case 4:
                    str = ParcelReader.createString(in, header);
                    break;
                case 5:
                    iBinder = ParcelReader.readIBinder(in, header);
                    break;
                case 6:
                    scopes = ParcelReader.createTypedArray(in, header, Scope.CREATOR);
                    break;
                case 7:
                    extraArgs = ParcelReader.createBundle(in, header);
                    break;
                case 8:
                    account = ParcelReader.createParcelable(in, header, Account.CREATOR);
                    break;
                case 9:
                    j = ParcelReader.readLong(in, header);
                    break;
                default:
                    // Skipping unknown ids lets a parcel with extra fields still be read.
                    ParcelReader.skipUnknownField(in, header);
                    break;
            }
        }
        // The fields must end exactly at the header's end position; reading past it throws instead
        // of building a request.
        if (in.dataPosition() == endPos) {
            // Arguments follow the order of ids 1 to 9, the same order writeToParcel uses.
            return new GetServiceRequest(id, version, i, str, iBinder, scopes, extraArgs, account, j);
        }
        throw new ParcelReader.ParcelReadException("Overread allowed size end=" + endPos, in);
    }
}
