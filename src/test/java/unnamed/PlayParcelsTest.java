/*
 * Checks the creators of the parcelable types. Each value is written and read back; the read must
 * consume exactly the written bytes, and the copy must write them out again identically, with
 * fields both set and null. The second test builds parcels by hand with the object header writer.
 * It shows that unknown field ids are skipped, that a field's recorded size decides where the next
 * header starts, and that a size ending inside a field makes reading fail.
 */
package unnamed;

import static org.junit.Assert.*;

import android.accounts.Account;
import android.net.Uri;
import android.os.*;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.clearcut.LogEventParcelable;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.*;
import com.google.android.gms.playlog.internal.PlayLoggerContext;
import com.google.android.gms.signin.internal.*;

import java.util.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlayParcelsTest {
    private final Account account = new Account("a@b.c", "com.google");

    /** Writes, reads back to the end, and checks that the copy writes the same bytes. */
    private static <T extends Parcelable> T roundTrip(T value, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        T copy = creator.createFromParcel(parcel);
        // The read must stop exactly at the end of the data; a creator that left bytes unread or
        // read past them fails here.
        assertEquals(parcel.dataSize(), parcel.dataPosition());
        Parcel again = Parcel.obtain();
        copy.writeToParcel(again, 0);
        // Matching marshalled bytes shows that every field survived, including those the asserts
        // below do not look at.
        assertArrayEquals(parcel.marshall(), again.marshall());
        return copy;
    }

    @Test
    public void creatorsReadBackWhatTheyWrite() {
        SignInRequest request = roundTrip(new SignInRequest(1, new ResolveAccountRequest(account)), SignInRequest.CREATOR);
        assertEquals(account, request.a_4.account);
        SignInResponse response = roundTrip(new SignInResponse(1, new ConnectionResult(4), new ResolveAccountResponse(account)), SignInResponse.CREATOR);
        assertEquals(account, response.a_5.account);

        LogEventParcelable event = roundTrip(new LogEventParcelable(1, new PlayLoggerContext("p"), new byte[]{1, 2, 3}, new int[]{7, 8}), LogEventParcelable.CREATOR);
        assertArrayEquals(new int[]{7, 8}, event.a_6);
        // A null context, payload and int array must come back as null, not as empty values.
        event = roundTrip(new LogEventParcelable(1, null, null, null), LogEventParcelable.CREATOR);
        assertNull(event.a_6);

        GoogleSignInAccount signIn = roundTrip(new GoogleSignInAccount(3, "id", "b", "c", "d", Uri.parse("u:p"),
                "e", 99L, "f", new ArrayList<>(Arrays.asList(new Scope("email"))), "g", "h"), GoogleSignInAccount.CREATOR);
        assertEquals("u:p", signIn.a_7.toString());
        assertEquals("email", signIn.a_9.get(0).uri);

        IBinder binder = new Binder();
        Bundle extras = new Bundle();
        extras.putString("k", "v");
        // Parcel.marshall refuses parcels that hold binders, so this request is written and read
        // by hand instead of through roundTrip.
        Parcel parcel = Parcel.obtain();
        new GetServiceRequest(1, 2, 3, "pkg", binder, new Scope[]{new Scope("s")}, extras, account, 9L).writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        GetServiceRequest copy = GetServiceRequest.CREATOR.createFromParcel(parcel);
        assertEquals(Arrays.asList(1, 2, 3, "pkg", 9L), Arrays.asList(copy.a_3, copy.b, copy.c, copy.a_4, copy.a_8));
        assertSame(binder, copy.a_9);
        assertEquals("s", copy.a_6[0].uri);
        assertEquals("v", copy.a_7.getString("k"));
        assertEquals(account, copy.a_5);
    }

    @Test
    public void skipsUnknownFieldsAndRejectsAnOverread() {
        Parcel parcel = Parcel.obtain();
        // Fields 40 and 41 are unknown to SignInRequest and must be skipped by their sizes on
        // either side of field 1.
        int start = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeString(parcel, 40, "from a newer writer");
        ParcelWriter.writeInt(parcel, 1, 7);
        ParcelWriter.writeLong(parcel, 41, 5L);
        ParcelWriter.finishObjectHeader(parcel, start);
        parcel.setDataPosition(0);
        SignInRequest request = SignInRequest.CREATOR.createFromParcel(parcel);
        assertEquals(7, request.a);
        // Only field 1 was known, so the nested request stays null.
        assertNull(request.a_4);

        parcel = Parcel.obtain();
        start = ParcelWriter.beginObjectHeader(parcel, 20293);
        parcel.writeInt((8 << 16) | 1); // an int field recorded with 8 bytes, whose last 4 would skip field 2 if read as a header
        parcel.writeInt(7);
        // field is the first byte after the 4-byte slot written next, and that slot lies within
        // field 1's recorded 8 bytes.
        int field = parcel.dataPosition() + 4;
        parcel.writeInt(0);
        ParcelWriter.writeParcelable(parcel, 2, new ResolveAccountRequest(account), 0);
        int end = parcel.dataPosition();
        parcel.setDataPosition(field - 4);
        // Fills the slot with a field 3 header whose size runs from field to end, so a reader that
        // misread field 1 would skip field 2 entirely.
        parcel.writeInt(((end - field) << 16) | 3);
        parcel.setDataPosition(end);
        ParcelWriter.finishObjectHeader(parcel, start);
        parcel.setDataPosition(0);
        request = SignInRequest.CREATOR.createFromParcel(parcel);
        assertEquals(7, request.a);
        assertEquals(account, request.a_4.account);

        parcel = Parcel.obtain();
        new SignInResponse(1, new ConnectionResult(4), null).writeToParcel(parcel, 0);
        // Position 4 holds the object's recorded size, after its 4-byte header; the content is
        // dataSize minus those 8 bytes, so taking 4 more makes the size end 4 bytes short.
        parcel.setDataPosition(4);
        parcel.writeInt(parcel.dataSize() - 8 - 4); // the recorded size now ends inside the last field
        parcel.setDataPosition(0);
        Parcel shortened = parcel;
        assertThrows(ParcelReader.ParcelReadException.class, () -> SignInResponse.CREATOR.createFromParcel(shortened));
    }
}
