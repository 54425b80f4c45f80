/*
 * Abstract binding for a recommendation cell. It holds an avatar image, a content layout, title
 * and subtitle texts, and an included icon-row binding. It also holds a cell item and a handler,
 * which subclasses store via setPresenter and setItemModel. The super call reserves one observable
 * local field slot for subclasses to watch.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;

import recommend.RecommendItemHandler;
import recommend.RecommendViewItem;

public abstract class ListItemBaseBinding extends androidx.databinding.ViewDataBinding {

    public static final int NO_ID = 0;

    public final SimpleDraweeView mAvatarView;

    public RecommendItemHandler mItemModel;

    public final IconRowBinding mButtonHolder;

    public final ConstraintLayout mContentLayout;

    public RecommendViewItem.RecommendCellViewItem mPresenter;

    public final TextView mSubtitleView;

    public final TextView mTitleView;

    public ListItemBaseBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, SimpleDraweeView avatar, ConstraintLayout contentLayout,
                                  TextView title, TextView subtitle, IconRowBinding buttonHolder) {
        super(bindingComponent, root, 1);
        this.mAvatarView = avatar;
        this.mContentLayout = contentLayout;
        this.mTitleView = title;
        this.mSubtitleView = subtitle;
        this.mButtonHolder = buttonHolder;
    }

    public abstract void setPresenter(RecommendViewItem.RecommendCellViewItem item);

    public abstract void setItemModel(RecommendItemHandler model);

}
