/*
 * Holds direct references to the views of a badge layout so callers can reach them without
 * lookups: two ImageBadgeView badges, an icon, a divider and the enclosing ConstraintLayout.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.nikartm.support.ImageBadgeView;

public abstract class BadgeBinding extends ViewDataBinding {
    public final ImageBadgeView firstBadge;
    public final ConstraintLayout badgeLayout;
    public final AppCompatImageView iconView;
    public final ImageBadgeView secondBadge;
    public final View dividerView;

    public BadgeBinding(DataBindingComponent component, View view, ImageBadgeView firstBadge, ConstraintLayout badgeLayout, AppCompatImageView iconView, ImageBadgeView secondBadge, View dividerView) {
        // Zero local fields means this binding observes nothing and only stores the views it is
        // given.
        super(component, view, 0);
        this.firstBadge = firstBadge;
        this.badgeLayout = badgeLayout;
        this.iconView = iconView;
        this.secondBadge = secondBadge;
        this.dividerView = dividerView;
    }
}
