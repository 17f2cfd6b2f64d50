/*
 * Drives VideoProgressPoller on Robolectric's paused main looper, using a zzk whose event sender
 * records into events and whose VideoView reports the position field. The poller ticks every 250
 * ms and sends timeupdate, in seconds, only when the position has changed. The first change also
 * removes the placeholder a_9 from its container. Setting stopped ends the ticks and leaves no
 * callback posted on UiHandler.handler.
 */
package unnamed;

import static org.junit.Assert.*;
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.VideoView;

import com.google.android.gms.ads.internal.overlay.zzk;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class VideoProgressPollerTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private final List<String> events = new ArrayList<>();
    /**
     * Position in milliseconds reported by the fake VideoView. The test changes it between looper
     * advances.
     */
    private int position;

    @Test
    public void changedPositionsAreReportedEvery250msUntilStopped() {
        zzk video = new zzk() {
            @Override
            public void a(String event, String name, String value) {
                events.add(event + " " + name + "=" + value);
            }
        };
        video.a_7 = new FrameLayout(app);
        video.a_9 = new View(app);
        video.a_7.addView(video.a_9);
        video.a_8 = new VideoView(app) {
            @Override
            public int getCurrentPosition() {
                return position;
            }
        };
        ShadowLooper main = shadowOf(getMainLooper());
        VideoProgressPoller poller = new VideoProgressPoller(video);
        poller.schedule();
        // The tick at 250 ms sees position 0, which is unchanged, so nothing is sent.
        main.idleFor(Duration.ofMillis(250));
        assertTrue(events.isEmpty());
        position = 1500;
        // After 249 more ms, the second tick is still 1 ms away.
        main.idleFor(Duration.ofMillis(249));
        assertTrue(events.isEmpty());
        // The tick at 500 ms sees 1500, sends time=1.5 and detaches the placeholder.
        main.idleFor(Duration.ofMillis(1));
        assertNull(video.a_9.getParent());
        // The tick at 750 ms sees 1500 again, so it sends no event.
        main.idleFor(Duration.ofMillis(250));
        position = 2250;
        main.idleFor(Duration.ofMillis(250));
        // 1500 ms and 2250 ms appear as 1.5 and 2.25 seconds.
        assertEquals(List.of("timeupdate time=1.5", "timeupdate time=2.25"), events);
        // After stopped is set, a full second of ticks sends nothing, even with the position at
        // 3000.
        poller.stopped = true;
        position = 3000;
        main.idleFor(Duration.ofSeconds(1));
        assertEquals(2, events.size());
        assertFalse(UiHandler.handler.hasCallbacks(poller));
    }
}
