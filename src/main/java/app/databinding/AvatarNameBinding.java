/*
 * Holds the avatar image view and name text view of one review row, plus the user item they show;
 * implementations bind that item through setUser(). The superclass is told of no observed local
 * fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import app.product.view.ReviewRow;

public abstract class AvatarNameBinding extends androidx.databinding.ViewDataBinding {
    public ReviewRow.ProductReviewListProductItem user;
    public final SimpleDraweeView avatar;
    public final TextView nameText;

    public AvatarNameBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, SimpleDraweeView avatar, TextView nameText) {
        super(bindingComponent, root, 0);
        this.avatar = avatar;
        this.nameText = nameText;
    }

    public abstract void setUser(ReviewRow.ProductReviewListProductItem user);
}
