package unnamed;

import android.os.Binder;
import android.os.IBinder;

/**
 * Wraps an object in a {@link RemoteRef} and gets it back, within one process.
 */
public final class RemoteRefUtil {
    public static RemoteRef wrap(Object value) {
        return new Ref(value);
    }

    public static Object unwrap(RemoteRef ref) {
        return ((Ref) ref.asBinder()).value;
    }

    private static final class Ref extends Binder implements RemoteRef {
        private final Object value;

        Ref(Object value) {
            this.value = value;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
