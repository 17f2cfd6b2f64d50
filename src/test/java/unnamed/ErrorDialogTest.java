/*
 * Tests the error dialog fragment and the dialog redirect click handler on a bare activity. The
 * fragment shows the dialog it was given and passes the dialog's cancel on to the listener. The
 * redirect starts its intent for a result and dismisses the dialog only when that start succeeds.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class ErrorDialogTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void fragmentShowsDialogAndPassesOnCancel() {
        AlertDialog dialog = new AlertDialog.Builder(activity).setMessage("error").create();
        int[] cancels = {0};
        // The listener counts through a one-element array because a lambda cannot assign a local
        // variable.
        ErrorDialogFragment.newInstance(dialog, d -> cancels[0]++).show(activity.getFragmentManager(), "error");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog.isShowing());
        dialog.cancel();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, cancels[0]);
    }

    @Test
    public void redirectStartsItsIntentForResultAndClosesTheDialog() {
        AlertDialog dialog = new AlertDialog.Builder(activity).setMessage("error").show();
        Intent intent = new Intent("unnamed.test.SETTINGS");
        DialogRedirect.create(activity, intent).onClick(dialog, DialogInterface.BUTTON_POSITIVE);
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        // The redirect uses request code 2 and starts the very intent object it was given.
        assertEquals(2, started.requestCode);
        assertSame(intent, started.intent);
        assertFalse(dialog.isShowing());

        // With activity checking on, the unresolvable action makes the start fail; the dialog then
        // stays showing, so the redirect does not dismiss when the start fails.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        dialog.show();
        DialogRedirect.create(activity, intent).onClick(dialog, DialogInterface.BUTTON_POSITIVE);
        assertTrue(dialog.isShowing());
    }
}
