/*
 * Checks the query string SignalsCollector builds: v is the version, p the package, t the touches
 * joined by semicolons, and in the optional extra argument. Touches recorded while a task holds
 * AsyncRunner still come out later in the order they were recorded.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.MotionEvent;

import com.google.android.gms.ads.internal.zzv;

import java.util.concurrent.CountDownLatch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SignalsCollectorTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void touchesWaitForTheDelegateAndAreReplayedInOrder() {
        final CountDownLatch hold = new CountDownLatch(1);
        // The task blocks on the latch until countDown below, and both touches are recorded while
        // it waits.
        AsyncRunner.execute(() -> {
            try {
                hold.await();
            } catch (InterruptedException e) {
            }
        });
        SignalsCollector collector = new SignalsCollector(new zzv(app, "12.3", false));
        collector.recordTouch(1, 2, 3);
        // ACTION_UP (action 1) at 4,5 is reported as 1,4,5, the same form as recordTouch(1, 2, 3).
        collector.recordTouch(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 4, 5, 0));
        hold.countDown();
        String pkg = app.getPackageName();
        assertEquals("v=12.3&p=" + pkg + "&t=1,2,3;1,4,5", collector.getSignals(app));
        collector.recordTouch(7, 8, 9);
        // A later touch is appended after the earlier ones, and the extra argument adds &in=sig.
        assertEquals("v=12.3&p=" + pkg + "&t=1,2,3;1,4,5;7,8,9&in=sig", collector.getSignals(app, "sig"));
    }

    @Test
    public void withoutDelegateSignalsAreEmpty() {
        // A null version gives "" from both getSignals overloads, whatever touches were recorded.
        SignalsCollector collector = new SignalsCollector(new zzv(app, null, false));
        collector.recordTouch(1, 2, 3);
        assertEquals("", collector.getSignals(app));
        assertEquals("", collector.getSignals(app, "sig"));
    }
}
