package unnamed;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.Looper;
import android.view.Display;
import android.view.Surface;
import android.view.WindowManager;

/** Provides current device orientation. */
@AdsComponent
public final class DeviceOrientationTracker implements SensorEventListener {

  /** Handler whose looper is quit when tracking stops. */
    public Handler handler;

   /**
    * Notified after each accepted sensor event, once the new matrix is stored and visible to
    * copyRotationMatrix.
    */
   public interface OrientationCallback {

    void onRotationChanged();

  }

  public final SensorManager sensorManager;
    public OrientationCallback callback;
   private final Display display;
  private final float[] vectorRotationMatrix;
  private final float[] remappedMatrix;
  // for accessing state of this class
  private final Object lock;

  private float[] rotationMatrix;

  /**
   * Only fetches system services and allocates scratch buffers; no sensor listener is registered
   * here.
   */
  public DeviceOrientationTracker(Context context) {
    sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    final WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    this.display = windowManager.getDefaultDisplay();
    vectorRotationMatrix = new float[9];
    remappedMatrix = new float[9];
    lock = new Object();
  }

    /**
     * Converts the rotation vector to a 3x3 matrix, remaps it for the display rotation, transposes
     * it, and then publishes it.
     */
    @Override
  public final void onSensorChanged(SensorEvent event) {
    final float[] vals = event.values;
    // Events whose first three values are all zero are ignored.
    if (vals[0] == 0 && vals[1] == 0 && vals[2] == 0) {
      return;
    }
    SensorManager.getRotationMatrixFromVector(vectorRotationMatrix, vals);

    // remap the matrix based on current device/activity rotation
    switch (display.getRotation()) {
      // ROTATION_0 and any other value keep the matrix unchanged.
      default:
        System.arraycopy(vectorRotationMatrix, 0, remappedMatrix, 0, 9);
        break;
      case Surface.ROTATION_90:
        SensorManager.remapCoordinateSystem(vectorRotationMatrix, SensorManager.AXIS_Y,
            SensorManager.AXIS_MINUS_X, remappedMatrix);
        break;
      case Surface.ROTATION_180:
        SensorManager.remapCoordinateSystem(vectorRotationMatrix, SensorManager.AXIS_MINUS_X,
            SensorManager.AXIS_MINUS_Y, remappedMatrix);
        break;
      case Surface.ROTATION_270:
        SensorManager.remapCoordinateSystem(vectorRotationMatrix, SensorManager.AXIS_MINUS_Y,
            SensorManager.AXIS_X, remappedMatrix);
        break;
    }

    // Transpose the matrix to get appropriate rotation
    swapElements(1, 3);
    swapElements(2, 6);
    swapElements(5, 7);

    // Readers only see rotationMatrix, so only its allocation and this final copy are done under
    // the lock.
    synchronized (lock) {
      // Allocated lazily, so copyRotationMatrix returns false until the first accepted event.
      if (rotationMatrix == null) {
        rotationMatrix = new float[9];
      }
      System.arraycopy(remappedMatrix, 0, rotationMatrix, 0, 9);
    }
    if (callback != null) {
      callback.onRotationChanged();
    }
  }

  /** Swaps two elements of the remapped matrix. */
  private void swapElements(int a, int b) {
    // The 3x3 matrix is stored row-major, so the swaps (1,3), (2,6) and (5,7) transpose it.
    float t = remappedMatrix[a];
    remappedMatrix[a] = remappedMatrix[b];
    remappedMatrix[b] = t;
  }

  /** Stops orientation tracking. */
  public final void stop() {
    // A null handler means tracking is not active, so repeated calls do nothing.
    if (handler != null) {
      sensorManager.unregisterListener(this);
      // Quitting is posted so that it runs on the handler's thread, where Looper.myLooper()
      // returns that handler's looper.
      handler.post(
          new Runnable() {
            @Override
            public final void run() {
              Looper.myLooper().quit();
            }
          });
      handler = null;
    }
  }

  /**
   * Copies rotationMatrix.length (9) floats, so matrixCopy needs at least 9 slots. Before the
   * first event it returns false and leaves matrixCopy untouched.
   */
  public final boolean copyRotationMatrix(float[] matrixCopy) {
    synchronized (lock) {
      if (rotationMatrix == null) {
        return false;
      }
      System.arraycopy(rotationMatrix, 0, matrixCopy, 0, rotationMatrix.length);
      return true;
    }
  }

  @Override
  public final void onAccuracyChanged(Sensor sensor, int accuracy) {
    // No-op.
  }
}
