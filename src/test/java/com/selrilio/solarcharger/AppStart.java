package com.selrilio.solarcharger;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start command (README): starts the manifest's launcher activity under Robolectric, with the
 * promo stand-in running, and follows the screens the app opens by itself, printing each screen's
 * name and saving a picture of it under target/screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    private final File dir = new File(System.getProperty("screens.dir"));
    private int shown;

    @Test
    public void start() throws Exception {
        promo.PromoServer.start();
        Application app = RuntimeEnvironment.getApplication();
        Deque<Intent> pending = new ArrayDeque<>();
        pending.add(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        dir.mkdirs();
        ActivityController<? extends Activity> front = null;
        while (!pending.isEmpty()) {
            Intent intent = pending.poll();
            // The screen below a new one is paused and stopped, as Android does.
            if (front != null && !front.get().isFinishing()) {
                front.pause().stop();
            }
            front = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
            pending.addAll(opened(app));
            show(front.get());
        }
    }

    /** Waits up to 5 s (the app's own delays run on threads) for the screens the front one opens, oldest first. */
    private List<Intent> opened(Application app) throws Exception {
        List<Intent> intents = new ArrayList<>();
        long end = System.currentTimeMillis() + 5000;
        while (intents.isEmpty() && System.currentTimeMillis() < end) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            for (Intent intent; (intent = shadowOf(app).getNextStartedActivity()) != null; ) {
                if (intent.getComponent() != null) {
                    intents.add(0, intent);
                }
            }
        }
        return intents;
    }

    private void show(Activity activity) throws Exception {
        picture(activity.getLocalClassName(), activity.getWindow().getDecorView());
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            picture(activity.getLocalClassName() + "-dialog", dialog.getWindow().getDecorView());
        }
    }

    private void picture(String name, View view) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File file = new File(dir, String.format("%02d-%s.png", ++shown, name));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen: " + name + " -> " + file);
    }
}
