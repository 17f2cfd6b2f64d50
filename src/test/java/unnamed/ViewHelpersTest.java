/*
 * Checks ViewElevationHelper.applyElevationStates: the view keeps the given elevation when
 * enabled, drops to 0 when enabled and collapsible but not collapsed, and drops to 0 in the one
 * disabled state tested. setBoundsOutline installs the bounds outline provider. Also checks that
 * VisibilityImageButton keeps the visibility set by the user apart from visibility set internally.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewOutlineProvider;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ViewHelpersTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private final View view = new View(app);

    /**
     * Sets the state on the animator directly, then runs the main looper for a second so that the
     * elevation animation finishes before the value is read.
     */
    private float elevationIn(int... state) {
        view.getStateListAnimator().setState(state);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return view.getElevation();
    }

    @Test
    public void elevationFollowsCollapsibleAndCollapsedStates() {
        int enabled = android.R.attr.state_enabled, collapsible = R.attr.state_collapsible, collapsed = R.attr.state_collapsed;
        ViewElevationHelper.applyElevationStates(view, 8f);
        // jumpDrawablesToCurrentState also jumps the state-list animator, so elevation is 8 at
        // once, without running the looper.
        view.refreshDrawableState();
        view.jumpDrawablesToCurrentState();
        assertEquals(8f, view.getElevation(), 0f);
        assertEquals(8f, elevationIn(enabled), 0f);
        assertEquals(0f, elevationIn(enabled, collapsible), 0f);
        assertEquals(8f, elevationIn(enabled, collapsible, collapsed), 0f);
        assertEquals(0f, elevationIn(collapsible, collapsed), 0f);
        ViewElevationHelper.setBoundsOutline(view);
        assertSame(ViewOutlineProvider.BOUNDS, view.getOutlineProvider());
    }

    @Test
    public void visibilityImageButtonKeepsWhatTheUserSet() {
        VisibilityImageButton button = new VisibilityImageButton(app);
        button.setVisibility(View.GONE);
        // The visible state changes to VISIBLE, while getUserSetVisibility still returns the GONE
        // from setVisibility.
        button.setVisibilityInternal(View.VISIBLE, false);
        assertEquals(View.VISIBLE, button.getVisibility());
        assertEquals(View.GONE, button.getUserSetVisibility());
    }
}
