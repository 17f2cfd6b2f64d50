package unnamed;

import android.os.IInterface;

/**
 * An object handed across the {@link AdSignalSource} interface; see {@link RemoteRefUtil}.
 */
public interface RemoteRef extends IInterface {
}
