/*
 * Animator listener that calls the widget's a hook when an animation starts and its b hook when it
 * ends.
 */
package animation.reveal;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class RevealAnimatorListener extends AnimatorListenerAdapter {
    /**
     * Widget whose hooks are called, fixed at construction.
     */
    public final CircularRevealWidget view;

    public RevealAnimatorListener(CircularRevealWidget view) {
        this.view = view;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        this.view.a();
        throw null;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        this.view.b();
        throw null;
    }
}
