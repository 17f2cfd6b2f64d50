package unnamed;

import android.accounts.Account;

import com.google.android.gms.common.api.Scope;

import java.util.Set;

/**
 * The account, scopes and name a client is built with.
 */
public final class ClientSettings {
    public final Account account;
    public final Set<Scope> scopes;
    public final String clientName;

    public ClientSettings(Account account, Set<Scope> scopes, String clientName) {
        this.account = account;
        this.scopes = scopes;
        this.clientName = clientName;
    }
}
