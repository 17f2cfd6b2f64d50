/*
 * Defines a Binder interface with a single call, getAccount, and the stub and proxy that carry it
 * between processes. asInterface turns an IBinder into an AccountAccessor: it returns the local
 * object when the binder lives in this process and wraps it in a proxy otherwise. The proxy writes
 * the descriptor token, sends transaction code 2 and reads a presence flag followed by an Account.
 * The stub's onTransact checks the same token, calls the subclass's getAccount and replies in that
 * same layout. The descriptor string and code 2 must match on both sides, or calls fail the
 * interface check or fall through to the default handler.
 */
package unnamed;

import android.accounts.Account;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface AccountAccessor extends IInterface {
    public Account getAccount() throws RemoteException;

    public abstract class AccountAccessorStub extends Binder implements AccountAccessor {
        public AccountAccessorStub() {
            // Registering the descriptor here is what lets queryLocalInterface in asInterface find
            // this object when caller and stub share a process.
            attachInterface(this, "com.google.android.gms.common.internal.IAccountAccessor");
        }

        public static AccountAccessor asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface iin = binder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
            // Any binder without a local AccountAccessor under this descriptor, including a remote
            // one, is wrapped in a proxy.
            if (iin == null || !(iin instanceof AccountAccessor)) {
                return new AccountAccessorProxy(binder);
            }
            return (AccountAccessor) iin;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION:
                    // Answers the framework's descriptor query, which needs no interface token.
                    reply.writeString("com.google.android.gms.common.internal.IAccountAccessor");
                    return true;
                case 2:
                    data.enforceInterface("com.google.android.gms.common.internal.IAccountAccessor");
                    Account result = getAccount();
                    reply.writeNoException();
                    // The reply holds an int flag, 1 followed by the Account or 0 for null, and
                    // the proxy reads it back in exactly this order.
                    if (result != null) {
                        reply.writeInt(1);
                        result.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        static final class AccountAccessorProxy implements AccountAccessor {
            private IBinder remote;

            AccountAccessorProxy(IBinder binder) {
                remote = binder;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public Account getAccount() throws RemoteException {
                Account result;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.google.android.gms.common.internal.IAccountAccessor");
                    remote.transact(2, data, reply, 0);
                    // Rethrows any exception the remote side wrote in place of writeNoException,
                    // so it has to run before the flag is read.
                    reply.readException();
                    if (reply.readInt() != 0) {
                        result = Account.CREATOR.createFromParcel(reply);
                    } else {
                        result = null;
                    }
                    return result;
                } finally {
                    // Runs even when transact or readException throws, so both pooled parcels are
                    // always returned.
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
