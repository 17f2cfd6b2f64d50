/*
 * An ImageButton that remembers the visibility last set through the public setter, separately from
 * visibility changes made internally.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

public class VisibilityImageButton extends ImageButton {

    /**
     * Starts as the visibility after construction, so a value set by XML attributes is kept.
     */
    private int userSetVisibility;

    public VisibilityImageButton(Context context) {
        this(context, null);
    }

    public VisibilityImageButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VisibilityImageButton(Context ctx, AttributeSet attrs, int defStyle) {
        super(ctx, attrs, defStyle);
        userSetVisibility = getVisibility();
    }


    @Override
    public void setVisibility(int visibility) {
        setVisibilityInternal(visibility, true);
    }

    /**
     * Package code calls this with fromUser false to hide or show the button without losing what
     * the caller asked for, which getUserSetVisibility still returns.
     */
    final void setVisibilityInternal(int visibility, boolean fromUser) {
        super.setVisibility(visibility);

        if (fromUser) {
            userSetVisibility = visibility;
        }
    }

    public final int getUserSetVisibility() {
        return userSetVisibility;
    }

}
