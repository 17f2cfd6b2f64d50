package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONException;

/**
 * One process-wide instance over a single SharedPreferences file, with reads serialized by
 * prefsLock.
 */
public final class SignInAccountStore {
    private static final Lock instanceLock = new ReentrantLock();
    private static SignInAccountStore instance;
    private final Lock prefsLock = new ReentrantLock();
    private final SharedPreferences prefs;

    private SignInAccountStore(Context context) {
        this.prefs = context.getSharedPreferences("com.google.android.gms.signin", 0);
    }

    public static SignInAccountStore getInstance(Context context) {
        Preconditions.checkNotNull(context);
        instanceLock.lock();
        try {
            if (instance == null) {
                // Built from the application context, so the singleton does not keep the caller's
                // context.
                instance = new SignInAccountStore(context.getApplicationContext());
            }
            SignInAccountStore signInAccountStore = instance;
            return signInAccountStore;
        } finally {
            instanceLock.unlock();
        }
    }

    /**
     * Returns null when the key is absent.
     */
    public final String getStoredValue(String str) {
        this.prefsLock.lock();
        try {
            String string = this.prefs.getString(str, null);
            return string;
        } finally {
            this.prefsLock.unlock();
        }
    }

    /**
     * The key is "googleSignInAccount:" followed by the id. Returns null for an empty id, a
     * missing entry, or stored text that fails to parse.
     */
    public final GoogleSignInAccount getSavedAccount(String str) {
        GoogleSignInAccount googleSignInAccount = null;
        if (!TextUtils.isEmpty(str)) {
            String storedValue = getStoredValue("googleSignInAccount" + ":" + str);
            if (storedValue != null) {
                try {
                    googleSignInAccount = GoogleSignInAccount.a(storedValue);
                } catch (JSONException e) {
                }
            }
        }
        return googleSignInAccount;
    }
}
