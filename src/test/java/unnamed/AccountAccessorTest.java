/*
 * Checks the account accessor's binder stub. asInterface returns null for null and the stub itself
 * for its own binder. For a binder without a local interface it returns a proxy, whose calls are
 * marshalled and passed to the stub's onTransact.
 */
package unnamed;

import static org.junit.Assert.*;

import android.accounts.Account;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AccountAccessorTest {
    private Account account = new Account("a@b.c", "com.google");
    private final AccountAccessor.AccountAccessorStub local = new AccountAccessor.AccountAccessorStub() {
        @Override
        public Account getAccount() {
            return account;
        }
    };

    @Test
    public void localInProcessProxyAcrossBinder() throws RemoteException {
        assertNull(AccountAccessor.AccountAccessorStub.asInterface(null));
        assertSame(local, AccountAccessor.AccountAccessorStub.asInterface(local));
        // This plain Binder has no attached interface, so asInterface must build a proxy, and each
        // call goes through a transaction.
        IBinder remote = new Binder() { // no local interface: as from another process
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
                return local.onTransact(code, data, reply, flags);
            }
        };
        AccountAccessor proxy = AccountAccessor.AccountAccessorStub.asInterface(remote);
        assertNotSame(local, proxy);
        assertEquals(account, proxy.getAccount());
        // After the account is cleared, the proxy's next call returns null, so every call reads
        // the current value through the stub.
        account = null;
        assertNull(proxy.getAccount());
    }
}
