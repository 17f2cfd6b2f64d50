package unnamed;

import android.content.Context;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;

/**
 * What the signal tasks share: the context their methods take, the executor and class loader
 * that resolve the hidden methods, the timing metrics and the advertising id client.
 */
public final class SignalContext {
    public final SignalMetrics metrics;
    public final ExecutorService executor;
    public final ClassLoader classLoader;
    public final byte[] encryptedNames;
    public final SignalCrypto crypto;
    private final Context context;
    private final AdvertisingIdClient adIdClient;
    /**
     * One loader per class and method name pair, created on first use and reused.
     */
    private final Map<String, MethodLoader> loaders = new HashMap<>();

    public SignalContext(Context context, ExecutorService executor, byte[] encryptedNames, SignalCrypto crypto,
            SignalMetrics metrics, AdvertisingIdClient adIdClient) {
        this.context = context;
        this.executor = executor;
        this.classLoader = context.getClassLoader();
        this.encryptedNames = encryptedNames;
        this.crypto = crypto;
        this.metrics = metrics;
        this.adIdClient = adIdClient;
    }

    /**
     * The resolved method, taking the Context that getArgs() holds, or null if it cannot be found.
     */
    public Method findMethod(String className, String methodName) {
        String key = className + " " + methodName;
        MethodLoader loader;
        synchronized (loaders) {
            loader = loaders.get(key);
            if (loader == null) {
                loader = new MethodLoader(this, className, methodName, Collections.<Class>singletonList(Context.class));
                loaders.put(key, loader);
            }
        }
        return loader.awaitMethod();
    }

    public Object[] getArgs() {
        return new Object[]{context};
    }

    public boolean useAdIdClient() {
        return adIdClient != null;
    }

    public AdvertisingIdClient getAdIdClient() {
        return adIdClient;
    }
}
