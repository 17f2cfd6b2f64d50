/*
 * Tests the signal tasks by pointing each task's reflective method at a static method of this
 * class, then checking what fillSignals writes into one shared AFMASignals message. The static
 * field result feeds those targets, and a null result makes one throw. Method.invoke wraps that in
 * InvocationTargetException, and fill reports whether fillSignals let it out. Static fields named
 * cached… are cleared before each test so that a value from an earlier test is not reused.
 */
package unnamed;

import static org.junit.Assert.*;

import android.content.Context;
import android.provider.Settings;

import com.google.ads.afma.nano.Google3NanoAfmaSignals.AFMASignals;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.concurrent.Executors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SignalTaskTest {
    static Object result;
    private final Context app = RuntimeEnvironment.getApplication();
    private final AFMASignals s = new AFMASignals();
    private final SignalContext sc = context(null);

    /**
     * Target for tasks whose method takes a Context, which fill selects when ctx is true; it
     * throws when result is null, so a null result stands for a failing method.
     */
    public static Object one(Context c) {
        if (result == null) throw new IllegalStateException();
        return result;
    }

    /**
     * Target for tasks called with ctx false. It delegates to one, so it fails the same way.
     */
    public static Object none() {
        return one(null);
    }

    /**
     * Returns result even when it is null, so a task receives a null return instead of an
     * exception.
     */
    public static Object any(Context c) {
        return result;
    }

    private SignalContext context(AdvertisingIdClient client) {
        return new SignalContext(app, Executors.newSingleThreadExecutor(), new byte[16], new SignalCrypto(), new SignalMetrics(), client);
    }

    /**
     * Returns false only when an InvocationTargetException escapes fillSignals. Any other
     * exception propagates and fails the test.
     */
    private boolean fill(SignalTask task, boolean ctx, Object value) throws Exception {
        result = value;
        task.method = ctx ? getClass().getMethod("one", Context.class) : getClass().getMethod("none");
        try {
            task.fillSignals();
            return true;
        } catch (InvocationTargetException e) {
            return false;
        }
    }

    @Before
    public void clearStaticCaches() throws Exception {
        // Static fields keep their values between tests in the same class loader, so any cache
        // left filled would hide the result set by the next test.
        for (Class<?> c : new Class<?>[]{CertSignalTask.class, CpuSignalTask.class, IntSignalTask.class, JbkSignalTask.class,
                OsVersionSignalTask.class, TimezoneSignalTask.class, VcdSignalTask.class, VnmSignalTask.class}) {
            for (Field f : c.getDeclaredFields()) {
                if (f.getName().startsWith("cached")) {
                    // getDeclaredFields also returns private fields, and those need setAccessible
                    // before set. The null receiver works here only because these fields are
                    // static.
                    f.setAccessible(true);
                    f.set(null, null);
                }
            }
        }
    }

    @Test
    public void hiddenNamesResolveNothing() throws Exception {
        // With these names, call resolves no method and leaves method null.
        OsVersionSignalTask task = new OsVersionSignalTask(sc, "eA", "eQ", s, 1);
        task.call();
        assertNull(task.method);
    }

    @Test
    public void tasksWriteTheirMethodsResults() throws Exception {
        // The int pair splits: 2 goes to btsSignal and 87 to btlSignal.
        assertTrue(fill(new BatterySignalTask(sc, "", "", s, 1), true, new int[]{2, 87}));
        fill(new CertSignalTask(sc, "", "", s, 1), true, "cert");
        // The bytes -5 and -1 (0xFB, 0xFF) become "-_8=", using the URL-safe alphabet where
        // standard Base64 would give "+/8=".
        fill(new IntSignalTask(sc, "", "", s, 1), true, ByteBuffer.wrap(new byte[]{-5, -1}));
        fill(new VnmSignalTask(sc, "", "", s, 1), true, "1.2");
        fill(new VcdSignalTask(sc, "", "", s, 1), true, 12L);
        fill(new OrientationSignalTask(sc, "", "", s, 1), true, 2);
        fill(new ScreenSizeSignalTask(sc, "", "", s, 1), true, Arrays.asList(720L, 1280L));
        fill(new CpuSignalTask(sc, "", "", s, 1), false, 4L);
        fill(new JbkSignalTask(sc, "", "", s, 1), false, 1L);
        fill(new OsVersionSignalTask(sc, "", "", s, 1), false, "15");
        fill(new TimezoneSignalTask(sc, "", "", s, 1), false, 60L);
        // Built with 2000 and returning 5000, the task gives evtTime 5000, uptSignal 3000 (5000 −
        // 2000) and usgSignal 2000.
        fill(new UptimeSignalTask(sc, "", "", s, 2000L, 1), false, 5000L);
        assertArrayEquals(new String[]{"Y2VydA==", "-_8=", "1.2", "15"}, new String[]{s.cerSignal, s.intSignal, s.vnmSignal, s.osVersion});
        assertArrayEquals(new long[]{2, 87, 12, 2, 720, 1280, 4, 1, 60, 5000, 3000, 2000}, new long[]{s.btsSignal, s.btlSignal,
                s.vcdSignal, s.ornSignal, s.uwSignal, s.uhSignal, s.cpuSignal, s.jbkSignal, s.utzSignal, s.evtTime, s.uptSignal, s.usgSignal});
    }

    @Test
    public void failingMethodsLeaveDefaults() throws Exception {
        // These presets must survive the failing Cpu and Uptime calls below.
        s.cpuSignal = 7;
        s.evtTime = 9;
        // Battery lets the wrapped exception escape, so fill returns false.
        assertFalse(fill(new BatterySignalTask(sc, "", "", s, 1), true, null));
        fill(new CertSignalTask(sc, "", "", s, 1), true, null);
        fill(new IntSignalTask(sc, "", "", s, 1), true, null);
        fill(new VnmSignalTask(sc, "", "", s, 1), true, null);
        fill(new VcdSignalTask(sc, "", "", s, 1), true, null);
        fill(new OrientationSignalTask(sc, "", "", s, 1), true, null);
        fill(new OsVersionSignalTask(sc, "", "", s, 1), false, null);
        fill(new CpuSignalTask(sc, "", "", s, 1), false, null);
        assertFalse(fill(new UptimeSignalTask(sc, "", "", s, 2000L, 1), false, null));
        // A one-element list is too short for both width and height. fillSignals returns normally,
        // but uwSignal and uhSignal become -1.
        assertTrue(fill(new ScreenSizeSignalTask(sc, "", "", s, 1), true, Arrays.asList(720L)));
        // Failed string signals fall back to "E" and failed long signals to -1, while cpuSignal
        // and evtTime keep their presets.
        assertArrayEquals(new String[]{"E", "E", "E", "E"}, new String[]{s.cerSignal, s.intSignal, s.vnmSignal, s.osVersion});
        assertArrayEquals(new long[]{-1, -1, -1, -1, -1, -1, 7, 9}, new long[]{s.btsSignal, s.btlSignal, s.vcdSignal, s.ornSignal,
                s.uwSignal, s.uhSignal, s.cpuSignal, s.evtTime});
        // Through any, the method returns null without throwing, and Cert still writes "E". A
        // later non-null result on the same task overwrites it.
        CertSignalTask cert = new CertSignalTask(sc, "", "", s, 1);
        cert.method = getClass().getMethod("any", Context.class);
        result = null;
        cert.fillSignals();
        assertEquals("E", s.cerSignal);
        result = "cert";
        cert.fillSignals();
        assertEquals("Y2VydA==", s.cerSignal);
    }

    @Test
    public void advertisingIdComesFromTheClientOrTheMethod() throws Exception {
        // No advertising_id setting exists yet, so the client cannot supply an id. fill still
        // returns true and didSignal stays null.
        AdvertisingIdSignalTask task = new AdvertisingIdSignalTask(context(new AdvertisingIdClient(app)), "", "", s, 1);
        assertTrue(fill(task, true, null));
        assertNull(s.didSignal);
        // Once the setting exists, the id comes from the client even though the method returns
        // null. didSignal is then a derived 64-hex-digit value rather than "abc",
        // limit_ad_tracking 1 sets didOptOut, and didSignalType is 5.
        Settings.Secure.putString(app.getContentResolver(), "advertising_id", "abc");
        Settings.Secure.putInt(app.getContentResolver(), "limit_ad_tracking", 1);
        fill(task, true, null);
        assertEquals("ba7816bf8f01cfea414140de5dae2223b00361a396177a9cb410ff61f20015ad", s.didSignal);
        assertTrue(s.didOptOut);
        assertEquals(5, s.didSignalType);
        // Without a client, the method's string is written unchanged.
        fill(new AdvertisingIdSignalTask(sc, "", "", s, 1), true, "raw-id");
        assertEquals("raw-id", s.didSignal);
    }
}
