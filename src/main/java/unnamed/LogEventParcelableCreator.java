/*
 * Reads and writes LogEventParcelable objects in a field-tagged parcel format: an int as id 1, a
 * nested PlayLoggerContext as id 2, and optional byte and int arrays as ids 3 and 4. The writer
 * leaves out ids 3 and 4 when the arrays are null. The reader gives null both for a missing array
 * field and for one recorded with size 0. Unknown ids are skipped, and reading past the object's
 * end raises an error.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.clearcut.LogEventParcelable;
import com.google.android.gms.playlog.internal.PlayLoggerContext;

public final class LogEventParcelableCreator implements Parcelable.Creator {
    public static void writeToParcel(LogEventParcelable logEventParcelable, Parcel parcel, int flags) {
        int header = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeInt(parcel, 1, logEventParcelable.a);
        ParcelWriter.writeParcelable(parcel, 2, logEventParcelable.a_4, flags);
        byte[] bytes = logEventParcelable.a_5;
        if (bytes != null) {
            // Each array gets its own sized header under its field id, so the reader can learn its
            // length and jump past it.
            int fieldHeader = ParcelWriter.beginObjectHeader(parcel, 3);
            parcel.writeByteArray(bytes);
            ParcelWriter.finishObjectHeader(parcel, fieldHeader);
        }
        int[] ints = logEventParcelable.a_6;
        if (ints != null) {
            int fieldHeader = ParcelWriter.beginObjectHeader(parcel, 4);
            parcel.writeIntArray(ints);
            ParcelWriter.finishObjectHeader(parcel, fieldHeader);
        }
        ParcelWriter.finishObjectHeader(parcel, header);
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int[] ints = null;
        int end = ParcelReader.validateObjectHeader(parcel);
        byte[] bytes = null;
        PlayLoggerContext playLoggerContext = null;
        int i = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // the low 16 bits hold the field id
            switch (0xFFFF & header) {
                case 1:
                    i = ParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    playLoggerContext = ParcelReader.createParcelable(parcel, header, PlayLoggerContext.CREATOR);
                    break;
                case 3: {
                    // size is the byte length of this field's payload; saving the start position
                    // lets the reader land exactly after the field, however far createByteArray
                    // moved.
                    int size = ParcelReader.readSize(parcel, header);
                    int dataPosition = parcel.dataPosition();
                    // With size 0 the position already sits past the field, so it is left alone
                    // and the array stays null.
                    if (size == 0) {
                        bytes = null;
                    } else {
                        bytes = parcel.createByteArray();
                        parcel.setDataPosition(size + dataPosition);
                    }
                    break;
                }
                case 4: {
                    int size = ParcelReader.readSize(parcel, header);
                    int dataPosition = parcel.dataPosition();
                    if (size == 0) {
                        ints = null;
                    } else {
                        ints = parcel.createIntArray();
                        parcel.setDataPosition(size + dataPosition);
                    }
                    break;
                }
                default:
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Finishing exactly at end is required; any overrun raises an error instead of building a
        // partial object.
        if (parcel.dataPosition() == end) {
            return new LogEventParcelable(i, playLoggerContext, bytes, ints);
        }
        throw new ParcelReader.ParcelReadException("Overread allowed size end=" + end, parcel);
    }

    @Override
    public final Object[] newArray(int size) {
        return new LogEventParcelable[size];
    }
}
