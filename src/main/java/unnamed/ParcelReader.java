/*
 * Reads fields from a parcel laid out as a header word, an optional size int, then the data, the
 * layout ParcelWriter writes. The caller reads each header word and passes it to the typed reader
 * for that field. The reader takes the size, reads the value and then jumps to the recorded end,
 * so the parcel is left at the next header even if the value took fewer bytes than recorded.
 * Fields with ids the caller does not know are passed over with skipUnknownField.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Reads the field-header format that ParcelWriter writes. Each reader takes the field's header
 * word, already read by the caller, and leaves the position just past the field's recorded size.
 */
public final class ParcelReader {
    /**
     * The size from the header's high 16 bits, or from the next int when they are 0xFFFF.
     */
    public static int readSize(Parcel parcel, int header) {
        // All high 16 bits set means the true size follows as an int. For example, header
        // 0xFFFF0001 reads the next int as the size of field 1, which lets sizes too large for 16
        // bits be carried.
        if ((header & 0xFFFF0000) == 0xFFFF0000) {
            return parcel.readInt();
        }
        // The unsigned shift keeps the size non-negative: header 0x00040007 gives size 4 for field
        // id 7.
        return header >>> 16;
    }

    public static void skipUnknownField(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        // Jumping by the recorded size passes over the data without reading it, so it works for
        // any field type.
        parcel.setDataPosition(parcel.dataPosition() + size);
    }

    /**
     * Reads the object header (id 20293) and returns the position just past the object's data.
     */
    public static int validateObjectHeader(Parcel parcel) {
        int header = parcel.readInt();
        int size = readSize(parcel, header);
        // The size is read before the id is checked, so when this throws, the position already
        // lies past the header and any size int.
        if ((header & 0xFFFF) != 20293) {
            throw new ParcelReadException("Expected object header. Got 0x" + Integer.toHexString(header), parcel);
        }
        // The end is counted from the position after the header and any size int, where the
        // object's fields begin.
        return parcel.dataPosition() + size;
    }

    public static int readInt(Parcel parcel, int header) {
        // The end is computed after readSize returns, because an extended size moves the position
        // past its own int first. Adding the size to the position taken before that call would
        // land 4 bytes short.
        int end = readSize(parcel, header) + parcel.dataPosition();
        int value = parcel.readInt();
        parcel.setDataPosition(end);
        return value;
    }

    public static long readLong(Parcel parcel, int header) {
        int end = readSize(parcel, header) + parcel.dataPosition();
        long value = parcel.readLong();
        parcel.setDataPosition(end);
        return value;
    }

    public static String createString(Parcel parcel, int header) {
        int end = readSize(parcel, header) + parcel.dataPosition();
        String value = parcel.readString();
        parcel.setDataPosition(end);
        return value;
    }

    public static IBinder readIBinder(Parcel parcel, int header) {
        int end = readSize(parcel, header) + parcel.dataPosition();
        IBinder value = parcel.readStrongBinder();
        parcel.setDataPosition(end);
        return value;
    }

    public static Bundle createBundle(Parcel parcel, int header) {
        int end = readSize(parcel, header) + parcel.dataPosition();
        Bundle value = parcel.readBundle();
        parcel.setDataPosition(end);
        return value;
    }

    public static <T extends Parcelable> T createParcelable(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        int end = readSize(parcel, header) + parcel.dataPosition();
        T value = creator.createFromParcel(parcel);
        parcel.setDataPosition(end);
        return value;
    }

    public static <T> T[] createTypedArray(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        int end = readSize(parcel, header) + parcel.dataPosition();
        T[] value = parcel.createTypedArray(creator);
        parcel.setDataPosition(end);
        return value;
    }

    public static <T> ArrayList<T> createTypedList(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        int end = readSize(parcel, header) + parcel.dataPosition();
        ArrayList<T> value = parcel.createTypedArrayList(creator);
        parcel.setDataPosition(end);
        return value;
    }

    public static class ParcelReadException extends RuntimeException {
        public ParcelReadException(String message, Parcel parcel) {
            // The position and data size are added to the message to show how far reading got.
            super(message + " Parcel: pos=" + parcel.dataPosition() + " size=" + parcel.dataSize());
        }
    }
}
