/*
 * Binds a one-stop step screen: a title, a subtitle that acts as a button, a content block and a
 * progress bar that swap on a ready flag, and an included header fed the step's label item. Each
 * setter stores its value, ORs its dirty bit under the object lock, notifies the property id and
 * requests a rebind. executeBindings() snapshots and clears the bits, updates only the views whose
 * masks match, then runs the header binding. A subtitle click calls onReady() on the stored detail
 * fragment.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import ui.binding.BindingAdapters;
import app.callback.ClickListener;
import app.onestop.cardscan.BaseCardScanFragment;
import app.onestop.cardscan.ReadyCallback;
import app.onestop2.IntResourceLabel;
import jp.telrelia.app.R;

public final class OneStopStepBindingImpl extends TitleDetailBinding implements ClickListener.ClickHandler {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);

    static {
        // Slot 1 of the layout includes the step header; mapBindings stores its binding at index
        // 5.
        sIncludes.setIncludes(1, new String[]{"view_onestop_step_header"}, new int[]{5}, new int[]{R.layout.view_onestop_step_header});
    }

    /**
     * The constructor's invalidateAll() call replaces this all-ones start with 0x10. Bits: 0x1 detail, 0x2
     * flag, 0x4 title, 0x8 item, 0x10 full rebind.
     */
    public long mDirtyFlags = -1L;

    public final LinearLayout mboundView1;

    public final ImageSetBinding2 headerBinding;

    public final ClickListener mcallback6;

    public final ProgressBar mboundView4;

    public OneStopStepBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Six binding slots and no id table, so only tagged views and the include are collected.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, null));

    }

    private OneStopStepBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indexes 2 and 3 are the title and subtitle text views handed to the superclass.
        super(bindingComponent, root, (TextView) bindings[2], (TextView) bindings[3]);
        // The binding tags are cleared once the views are mapped; the same is done for each bound
        // view below.
        titleView.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        mboundView1 = (LinearLayout) bindings[1];
        mboundView1.setTag(null);
        headerBinding = (ImageSetBinding2) bindings[5];
        // setContainedBinding() runs only when the include was found in the layout.
        if (headerBinding != null) {
            setContainedBinding(headerBinding);
        }
        mboundView4 = (ProgressBar) bindings[4];
        mboundView4.setTag(null);
        subtitleView.setTag(null);
        setRootTag(root);
        // listeners
        mcallback6 = new ClickListener(this, 1);
        // Called last, after every field is set, because invalidateAll() touches headerBinding and
        // sets 0x10 so the first executeBindings() writes every view.
        invalidateAll();
    }

    /**
     * True if this binding has any pending bindings that need to be executed.
     *
     * @return True if this binding has pending bindings.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // A pending header also makes this binding pending.
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void setTitle(String title) {
        this.mTitle = title;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(27);
        requestRebind();
    }

    @Override
    public final void setFlag() {
        // Takes no value: this setter only switches the flag on, and every call marks 0x2 again.
        this.mFlag = true;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(33);
        requestRebind();
    }

    @Override
    public final void setDetail(BaseCardScanFragment detail) {
        this.mDetail = detail;
        synchronized (this) {
            // No mask in executeBindings() reads 0x1. The detail is read only when a click happens.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(75);
        requestRebind();
    }

    @Override
    public final void setItem(IntResourceLabel item) {
        this.mItem = item;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(95);
        requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        // The detail fragment is used through its ReadyCallback side; before setDetail() is
        // called, or after it is given null, a click does nothing.
        ReadyCallback callback = this.mDetail;
        if (callback != null) {
            callback.onReady();
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        boolean flag = this.mFlag;
        String title = this.mTitle;
        IntResourceLabel mItem = this.mItem;
        // 0x12 is the flag bit 0x2 plus the full-rebind bit 0x10.
        long flagFlags = dirtyFlags & 0x12L;
        // read flag ? false : true
        boolean notFlag = flagFlags != 0L ? !flag : false;
        // 0x18 is the item bit 0x8 plus 0x10.
        long itemFlags = dirtyFlags & 0x18L;

        // 0x14: the title bit 0x4 or a full rebind.
        if ((dirtyFlags & 0x14L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title);
        }
        if (flagFlags != 0L) {
            // mboundView1 and the progress bar are opposites: flag true (the step is ready) shows
            // the content and hides the bar.
            BindingAdapters.setVisible(this.mboundView1, notFlag);
            BindingAdapters.setVisible(this.mboundView4, flag);
        }
        if (itemFlags != 0L) {
            // Hands the label item to the header binding as its model.
            this.headerBinding.setModel(mItem);
        }
        // mcallback6 is final and never changes, so it is attached only on a full rebind.
        if ((dirtyFlags & 0x10L) != 0L) {
            this.subtitleView.setOnClickListener(mcallback6);
        }
        executeBindingsOn(headerBinding);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces, not ORs, the bits; 0x10 matches every mask in executeBindings(), so all
            // views are rewritten.
            mDirtyFlags = 0x10L;
        }
        headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
