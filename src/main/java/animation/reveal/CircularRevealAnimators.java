/*
 * Builds one AnimatorSet that moves a CircularRevealWidget to a new reveal circle. An
 * ObjectAnimator drives the widget's own reveal state toward the target circle, while the platform
 * circular reveal clips the view from the widget's current radius to the target radius. Both
 * animators run together.
 */
package animation.reveal;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewAnimationUtils;

public final class CircularRevealAnimators {

    public static AnimatorSet createRevealAnimator(
            CircularRevealWidget view, float centerX, float centerY, final float radius) {
        // With a single end value, ObjectAnimator starts from the property's current value and
        // ends at a RevealInfo built from the target center and radius.
        Animator objectAnimator = ObjectAnimator.ofObject(
                view,
                CircularRevealWidget.b_2.a,
                CircularRevealWidget.a_2.b,
                new CircularRevealWidget.RevealInfo(centerX, centerY, radius));
        // The current reveal info supplies the starting radius for the platform reveal, so it must
        // be set on the widget before this call.
        CircularRevealWidget.RevealInfo info = view.getRevealInfo();
        if (info == null) {
            throw new IllegalStateException("Caller must set a non-null RevealInfo before calling this.");
        }
        // The center is truncated to whole pixels, e.g. 10.7 becomes 10; the radii stay as floats.
        Animator animator = ViewAnimationUtils.createCircularReveal(
                (View) view,
                (int) centerX,
                (int) centerY,
                info.radius,
                radius);
        AnimatorSet animatorSet = new AnimatorSet();
        // Playing both together gives them one shared start, so the clip and the widget's stored
        // state change in step.
        animatorSet.playTogether(objectAnimator, animator);
        return animatorSet;
    }
}
