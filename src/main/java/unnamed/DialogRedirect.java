/*
 * Click listener that launches an activity for result, with request code 2, from an Activity or a
 * SupportFragment and then dismisses the dialog. Subclasses only supply redirect; onClick handles
 * dismissal and the case where no activity matches the intent.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

public abstract class DialogRedirect implements DialogInterface.OnClickListener {

    public static DialogRedirect create(final Activity activity, final Intent intent) {
        return new DialogRedirect() {
            @Override
            public final void redirect() {
                // Results come back to this activity's onActivityResult with request code 2.
                activity.startActivityForResult(intent, 2);
            }
        };
    }

    public static DialogRedirect create(final SupportFragment fragment, final Intent intent) {
        return new DialogRedirect() {
            @Override
            @TargetApi(Build.VERSION_CODES.HONEYCOMB)
            public final void redirect() {
                fragment.startActivityForResult(intent, 2);
            }
        };
    }

    public abstract void redirect();

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            redirect();
            // Dismissal happens only after redirect returns, so if no activity matches the intent,
            // the dialog stays open and the error is just logged.
            dialog.dismiss();
        } catch (ActivityNotFoundException e) {
            Log.e("DialogRedirect", "Can't redirect to app settings for Google Play services");
        }
    }
}
