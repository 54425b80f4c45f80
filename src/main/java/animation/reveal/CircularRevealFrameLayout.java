/*
 * Frame layout that takes on the CircularRevealWidget contract: reveal info, an overlay drawable
 * and a scrim color as properties, plus the two hooks. It can therefore be passed wherever a
 * CircularRevealWidget is expected, such as createRevealAnimator.
 */
package animation.reveal;

import android.graphics.drawable.Drawable;
import android.widget.FrameLayout;

public class CircularRevealFrameLayout extends FrameLayout implements CircularRevealWidget {

    @Override
    public final void a() {
        throw null;
    }

    @Override
    public final void b() {
        throw null;
    }

    @Override
    public void setRevealInfo(RevealInfo revealInfo) {
        throw null;
    }

    @Override
    public RevealInfo getRevealInfo() {
        throw null;
    }

    @Override
    public void setCircularRevealOverlayDrawable(Drawable drawable) {
        throw null;
    }

    public Drawable getCircularRevealOverlayDrawable() {
        throw null;
    }

    @Override
    public void setCircularRevealScrimColor(int scrimColor) {
        throw null;
    }

    @Override
    public int getCircularRevealScrimColor() {
        throw null;
    }

    /**
     * Protected, so only subclasses or classes in this package create instances.
     */
    protected CircularRevealFrameLayout() {
        super(null);
    }

}
