/*
 * Holds one store per process that looks up saved sign-in accounts in a private shared-preferences
 * file. getInstance creates that instance under a static lock, bound to the application context.
 * getSavedAccount builds a key from a fixed prefix and the id and reads the string under the
 * instance's own lock. It then parses that string into a GoogleSignInAccount.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONException;

public final class SignInAccountStore {
    private static final Lock instanceLock = new ReentrantLock();
    private static SignInAccountStore instance;
    private final Lock prefsLock = new ReentrantLock();
    private final SharedPreferences prefs;

    private SignInAccountStore(Context context) {
        this.prefs = context.getSharedPreferences("com.google.android.gms.signin", Context.MODE_PRIVATE);
    }

    public static SignInAccountStore getInstance(Context context) {
        Preconditions.checkNotNull(context);
        instanceLock.lock();
        try {
            if (instance == null) {
                // The application context is kept so that the singleton does not hold an Activity;
                // contexts passed by later callers are ignored.
                instance = new SignInAccountStore(context.getApplicationContext());
            }
            return instance;
        } finally {
            instanceLock.unlock();
        }
    }

    public final String getStoredValue(String key) {
        this.prefsLock.lock();
        try {
            return this.prefs.getString(key, null);
        } finally {
            this.prefsLock.unlock();
        }
    }

    public final GoogleSignInAccount getSavedAccount(String id) {
        GoogleSignInAccount googleSignInAccount = null;
        // A null or empty id returns null without any lookup.
        if (!TextUtils.isEmpty(id)) {
            // For id "42" the key is "googleSignInAccount:42".
            String storedValue = getStoredValue("googleSignInAccount" + ":" + id);
            if (storedValue != null) {
                try {
                    // A string that fails JSON parsing yields null, just like a missing entry.
                    googleSignInAccount = GoogleSignInAccount.a(storedValue);
                } catch (JSONException e) {
                }
            }
        }
        return googleSignInAccount;
    }
}
