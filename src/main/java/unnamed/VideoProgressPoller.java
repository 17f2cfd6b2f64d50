/*
 * Polls a video controller's playback position every 250 ms on the UI handler and reports each new
 * position as a timeupdate event in seconds, until stopped is set.
 */
package unnamed;

import com.google.android.gms.ads.internal.overlay.zzk;

/**
 * can be used to periodically read current playback position in video
 */
@AdsComponent
public final class VideoProgressPoller implements Runnable {
  private zzk videoController;
  public boolean stopped;

  public VideoProgressPoller(zzk videoController) {
    this.videoController = videoController;
    stopped = false;
  }

  @Override
  public final void run() {
    if (!stopped) {
      if (videoController.a_8 != null) {
        long position = videoController.a_8.getCurrentPosition();
        // Only a changed, positive position is reported; for example 1500 ms is sent as "1.5".
        if (videoController.a != position && position > 0L) {
          if (videoController.a_4()) {
            videoController.a_7.removeView(videoController.a_9);
          }
          // position is reported in seconds
          float seconds = position / 1000.0F;
          videoController.a("timeupdate", "time", String.valueOf(seconds));
          videoController.a = position;
        }
      }
      // Reposts itself even while no player is attached, so polling only ends once stopped is
      // true.
      schedule();
    }
  }

  public final void schedule() {
    UiHandler.handler.postDelayed(this, 250L);
  }
}
