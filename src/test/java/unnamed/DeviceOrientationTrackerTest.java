/*
 * Feeds rotation vector events straight to the orientation tracker and checks the rotation matrix
 * it copies out, its callback count and the effect of display rotation. The second test checks
 * that stop unregisters the sensor listener and ends the tracker's looper thread, and that a
 * second stop does not throw.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.Surface;
import android.view.WindowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

@RunWith(RobolectricTestRunner.class)
public class DeviceOrientationTrackerTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private final DeviceOrientationTracker tracker = new DeviceOrientationTracker(app);
    private final Sensor sensor = ShadowSensor.newInstance(Sensor.TYPE_ROTATION_VECTOR);
    private int changes;

    /**
     * Builds a rotation vector event from the given values and hands it to the tracker without the
     * sensor manager.
     */
    private void send(float... values) {
        tracker.onSensorChanged(SensorEventBuilder.newBuilder(sensor, values).build());
    }

    @Test
    public void rotationVectorBecomesRemappedTransposedMatrix() {
        tracker.callback = () -> changes++;
        float[] m = new float[9];
        assertFalse(tracker.copyRotationMatrix(m));
        send(0f, 0f, 0f);
        assertFalse(tracker.copyRotationMatrix(m));
        assertEquals(0, changes);
        // With x = y = 0 and z = w = √0.5, the vector is a 90° turn about z, R = [0,−1,0; 1,0,0;
        // 0,0,1]. The copied matrix is its transpose, [0,1,0; −1,0,0; 0,0,1].
        float h = (float) Math.sqrt(0.5);
        send(0f, 0f, h, h);
        assertTrue(tracker.copyRotationMatrix(m));
        assertArrayEquals(new float[]{0, 1, 0, -1, 0, 0, 0, 0, 1}, m, 1e-6f);
        // With the display at 90°, the same vector is remapped into the identity matrix.
        shadowOf(((WindowManager) app.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay()).setRotation(Surface.ROTATION_90);
        send(0f, 0f, h, h);
        assertTrue(tracker.copyRotationMatrix(m));
        assertArrayEquals(new float[]{1, 0, 0, 0, 1, 0, 0, 0, 1}, m, 1e-6f);
        // Only the two events that produced a matrix fired the callback.
        assertEquals(2, changes);
    }

    @Test
    public void stopUnregistersAndQuitsTheLooper() throws Exception {
        HandlerThread thread = new HandlerThread("orientation");
        thread.start();
        tracker.handler = new Handler(thread.getLooper());
        tracker.sensorManager.registerListener(tracker, sensor, 0, tracker.handler);
        // stop must quit the handler's looper so the thread can end within the join timeout.
        tracker.stop();
        thread.join(5000);
        assertFalse(thread.isAlive());
        assertFalse(shadowOf(tracker.sensorManager).hasListener(tracker));
        tracker.stop();
    }
}
