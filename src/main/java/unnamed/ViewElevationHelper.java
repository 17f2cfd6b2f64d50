/*
 * Sets up how a view casts its shadow, using outlines and state list animators. It can make the
 * view's bounds its outline, or apply a stateListAnimator named in XML or a style. It can also
 * build an animator that switches elevation according to the collapsible and collapsed state
 * flags.
 */
package unnamed;

import android.animation.AnimatorInflater;
import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * Helper for a view's outline, state list animator and elevation states.
 */
public final class ViewElevationHelper {

    private static final int[] STATE_LIST_ANIMATOR_ATTRS = new int[]{
            android.R.attr.stateListAnimator
    };

    public static void setBoundsOutline(View view) {
        view.setOutlineProvider(ViewOutlineProvider.BOUNDS);
    }

    /**
     * Sets an animator only when the attribute has a value, so a view without one keeps its
     * current animator. The typed array is recycled in finally even if inflation throws.
     */
    public static void loadStateListAnimator(View view, AttributeSet attrs, int defStyleAttr) {
        Context context = view.getContext();
        TypedArray typedArray = context.obtainStyledAttributes(
                attrs, STATE_LIST_ANIMATOR_ATTRS, 0, defStyleAttr);
        try {
            if (typedArray.hasValue(0)) {
                StateListAnimator sla = AnimatorInflater.loadStateListAnimator(context,
                        typedArray.getResourceId(0, 0));
                view.setStateListAnimator(sla);
            }
        } finally {
            typedArray.recycle();
        }
    }

    /**
     * States are tried in the order added and the first match wins; a negative id means that state
     * must be absent. Enabled, collapsible and collapsed gives elevation, while enabled and
     * collapsible but not collapsed gives 0. Enabled but not collapsible gives elevation. Anything
     * else, such as a disabled view, falls to the empty set and gives 0, so that catch-all must
     * stay last or it would match every state.
     */
    public static void applyElevationStates(View view, float elevation) {
        StateListAnimator sla = new StateListAnimator();

        sla.addState(new int[]{android.R.attr.state_enabled, R.attr.state_collapsible,
                R.attr.state_collapsed},
                ObjectAnimator.ofFloat(view, "elevation", elevation));
        sla.addState(new int[]{android.R.attr.state_enabled, R.attr.state_collapsible,
                -R.attr.state_collapsed},
                ObjectAnimator.ofFloat(view, "elevation", 0f));
        sla.addState(new int[]{android.R.attr.state_enabled, -R.attr.state_collapsible},
                ObjectAnimator.ofFloat(view, "elevation", elevation));
        sla.addState(new int[]{}, ObjectAnimator.ofFloat(view, "elevation", 0));

        view.setStateListAnimator(sla);
    }
}
