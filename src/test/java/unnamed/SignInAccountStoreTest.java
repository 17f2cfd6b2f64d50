/*
 * Checks that the account store reads an account saved in the sign-in shared preferences under the
 * key for its id, and gives null for an empty id, an id with no entry, and an entry that is not
 * JSON.
 */
package unnamed;

import static org.junit.Assert.*;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SignInAccountStoreTest {
    @Test
    public void readsAccountSavedUnderItsId() throws Exception {
        ConnectionManagerTest.clearSingleton(SignInAccountStore.class);
        Application app = RuntimeEnvironment.getApplication();
        // commit() writes synchronously, so both entries exist before the store is created below.
        app.getSharedPreferences("com.google.android.gms.signin", 0).edit()
                .putString("googleSignInAccount:42", "{\"a_6\":\"42\",\"c\":\"a@b.c\",\"a_9\":[\"email\"]}")
                .putString("googleSignInAccount:7", "not json").commit();
        SignInAccountStore store = SignInAccountStore.getInstance(app);
        assertEquals("a@b.c", store.getSavedAccount("42").c);
        assertNull(store.getSavedAccount(""));
        assertNull(store.getSavedAccount("9"));
        // The entry under 7 exists but cannot be parsed, and the store returns null instead of
        // throwing.
        assertNull(store.getSavedAccount("7"));
    }
}
