/*
 * Resolves a reflected Method off the calling thread. The constructor submits a task to the
 * context's executor that decrypts the class and method names with the context's crypto and key
 * bytes, loads the class and looks up the public method with the given parameter types. A one-shot
 * latch marks completion, and awaitMethod returns the published method at once or blocks up to two
 * seconds for it.
 */
package unnamed;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Decrypts a class and method name and resolves the method on a background
 * executor; {@link #awaitMethod()} waits up to two seconds for the result.
 */
public class MethodLoader {
    protected static final String logTag = MethodLoader.class.getSimpleName();
    private final int attempts = 2;
    private final String className;
    private volatile Method method = null;
    /**
     * Counted down exactly once per loader, whether the lookup succeeds, fails with a listed
     * exception or throws anything else, so a failed lookup never leaves callers waiting for the
     * full timeout.
     */
    private CountDownLatch loadedLatch = new CountDownLatch(1);
    private final String methodName;
    private final SignalContext signalContext;
    private List<Class> paramTypes;

    public MethodLoader(final SignalContext signalContext, final String className, final String methodName, final List<Class> types) {
        this.signalContext = signalContext;
        this.className = className;
        this.methodName = methodName;
        // Copied so later changes to the caller's list cannot affect the lookup running on the
        // executor.
        paramTypes = new ArrayList<>(types);
        this.signalContext.executor.submit(new Runnable() {
            @Override
            public final void run() {
                try {
                    // Decryption or loading failures of the listed kinds are swallowed, leaving
                    // method null, and awaitMethod then returns null.
                    Class loadedClass = signalContext.classLoader.loadClass(decrypt(signalContext.encryptedNames, className));
                    if (loadedClass != null) {
                        method = loadedClass.getMethod(decrypt(signalContext.encryptedNames, methodName),
                                paramTypes.toArray(new Class[paramTypes.size()]));
                    }
                } catch (CryptoException | UnsupportedEncodingException | ClassNotFoundException | NoSuchMethodException | NullPointerException e) {
                } catch (Throwable t) {
                    // Any other throwable still releases the waiters before propagating out of the
                    // task.
                    loadedLatch.countDown();
                    throw t;
                }
                loadedLatch.countDown();
            }
        });
    }

    private String decrypt(byte[] encrypted, String encoded) throws CryptoException, UnsupportedEncodingException {
        return new String(signalContext.crypto.decrypt(encrypted, encoded), "UTF-8");
    }

    public final Method awaitMethod() {
        Method result = null;
        // Fast path: once the background task has set the volatile field, no latch wait is needed.
        if (method != null) {
            return method;
        }
        try {
            // A timeout yields null; an interrupt during the wait is swallowed and also yields
            // null.
            if (!this.loadedLatch.await(2, TimeUnit.SECONDS)) {
                return null;
            }
            result = this.method;
        } catch (InterruptedException e) {
        }
        return result;
    }
}
