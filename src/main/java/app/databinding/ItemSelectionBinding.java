/*
 * Agreement row with a container, a CheckBox and an action button. The checked state comes from a
 * MutableLiveData<Boolean> returned by the ConfirmItem.NextButton listener. executeBindings()
 * observes it as slot 0 and sets the checkbox, the button's enabled state and the button's alpha
 * from it. Taps on all three views go through ClickListener ids 1 to 3 into
 * _internalCallbackOnClick(), which calls the ConfirmFragment model. Dirty bits: 1 is the LiveData
 * value, 2 the listener, 4 the model, 8 a full rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.onestop2.LoadingState;
import app.callback.ClickListener;
import app.onestop.apply.OneStopLoadingFragment;
import app.onestop.confirm.ConfirmFragment;
import app.onestop.confirm.ConfirmItem;

public final class ItemSelectionBinding extends CheckableItemBinding implements ClickListener.ClickHandler {
    public static final SparseIntArray sViewsWithIds;

    static {
        // Passed to mapBindings so views found through it fill binding slots 4 and 5 next to the
        // tagged views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296576, 4);
        sViewsWithIds.put(2131296727, 5);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll() then narrows it to the full-rebind bit 0x8.
     */
    public long mDirtyFlags = -1;
    public final ClickListener mCallback3;
    public final ClickListener mCallback1;
    public final ClickListener mCallback2;

    public ItemSelectionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root and returns six slots. The private constructor then casts
        // slots 0 to 3 to the root ConstraintLayout, container, checkbox and button.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ItemSelectionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 is the button, slot 2 the checkbox and slot 1 the container, in the order the
        // base constructor takes them.
        super(root, (Button) bindings[3], (CheckBox) bindings[2], (LinearLayout) bindings[1], bindingComponent);
        // The tags the layout carried for mapBindings are cleared once the views are matched.
        this.container.setTag(null);
        this.checkBox.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.actionButton.setTag(null);
        // Records this binding on the root view so it can be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback3 = new ClickListener(this, 3);
        // Each ClickListener passes its id back to _internalCallbackOnClick(): 1 for the
        // container, 2 for the checkbox, 3 for the button. All three exist before invalidateAll(),
        // so the first pass never attaches null.
        mCallback1 = new ClickListener(this, 1);
        mCallback2 = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 8 is the full rebind. It lies inside the 0xb mask, so the first pass also reads
            // the LiveData and attaches the listeners.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setListener(ConfirmItem.NextButton Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 2 is inside the 0xb mask, so a new listener makes the next pass fetch and
            // register its LiveData.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(60);
        requestRebind();
    }

    /**
     * The model is read only in handleClick, so its bit 0x4 is outside the 0xb mask in executeBindings() and
     * changing it repaints nothing.
     */
    @Override
    public final void setModel(ConfirmFragment Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(75);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the LiveData registered in executeBindings(). No other slot is ever
                // registered, so any other id returns false.
                return onChangeCheckKey((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCheckKey(androidx.lifecycle.MutableLiveData CheckKey, int fieldId) {
        // Only fieldId 0 marks bit 1, which makes the next pass reread the checked value.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.onestop.confirm.ConfirmItem.NextButton listener = mListener;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> checkKey = null;
        java.lang.Boolean checkKeyGet = null;
        float actionButtonAlphaProductDetail = 0.0f;
        boolean checkKeyGet_ = false;

        // Mask 0xb is bits 1, 2 and 8. After setModel() alone the flags are 4, and 4 & 0xb = 0, so
        // nothing is repainted. After setListener() they are 2, and 2 & 0xb = 2, so everything
        // below reruns.
        if ((dirtyFlags & 0xbL) != 0) {

                if (listener != null) {
                    // With no listener, checkKey stays null and the row shows as unchecked.
                    checkKey = listener.getCheckBoxIsChecked();
                }
                // Registering slot 0 here is what routes later value changes to
                // onChangeCheckKey().
                updateLiveDataRegistration(0, checkKey);

                if (checkKey != null) {
                    checkKeyGet = checkKey.getValue();
                }

                // safeUnbox turns null into false, so a missing listener or an unset value
                // disables the button at alpha 0.2.
                checkKeyGet_ = androidx.databinding.ViewDataBinding.safeUnbox(checkKeyGet);
                if((dirtyFlags & 0xbL) != 0) {
                    if(checkKeyGet_) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                // Example: checked gives alpha 1.0, unchecked gives 0.2. The same boolean drives
                // setEnabled() below, so the button is faded exactly when it is disabled.
                actionButtonAlphaProductDetail = ((checkKeyGet_) ? (1.0f) : (0.2f));
        }
        // first bind: attach the click listeners
        if ((dirtyFlags & 0x8L) != 0) {
            this.container.setOnClickListener(mCallback1);
            this.checkBox.setOnClickListener(mCallback2);
            this.actionButton.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, checkKeyGet_);
            this.actionButton.setEnabled(checkKeyGet_);
            // setAlpha is applied only on SDK 11 and above.
            if(androidx.databinding.ViewDataBinding.SDK_INT >= 11) {

                    this.actionButton.setAlpha(actionButtonAlphaProductDetail);
            }
        }
    }

    // 1: container, 2: check box, 3: action button
    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        // The container and the check box both toggle the agreement. The action button resets the
        // host view model's session timeout first, then pushes the loading screen only when the activity is a
        // HostActivity, so the reset happens even when nothing is pushed. Every case does nothing
        // without a model.
        switch (sourceId) {
            case 1: {
                app.onestop.confirm.ConfirmFragment mmModel = mModel;
                boolean mModelJavaLangObjectNull = false;

                mModelJavaLangObjectNull = (mmModel != (null));
                if (mModelJavaLangObjectNull) {

                    mmModel.toggleAgreement();
                }
                break;
            }
            case 2: {
                app.onestop.confirm.ConfirmFragment mmModel = mModel;
                boolean mModelJavaLangObjectNull = false;

                mModelJavaLangObjectNull = (mmModel != (null));
                if (mModelJavaLangObjectNull) {

                    mmModel.toggleAgreement();
                }
                break;
            }
            case 3: {
                app.onestop.confirm.ConfirmFragment mmModel = mModel;
                boolean mModelJavaLangObjectNull = false;

                mModelJavaLangObjectNull = (mmModel != (null));
                if (mModelJavaLangObjectNull) {

                    mmModel.hostViewModel.getValue().refreshSessionTimeout();
                    OneStopLoadingFragment loadingFragment = new OneStopLoadingFragment();
                    androidx.fragment.app.FragmentActivity activity = mmModel.getActivity();
                    LoadingState hostActivity;
                    // Only an activity implementing LoadingState receives the loading screen. A
                    // null activity fails instanceof and is skipped.
                    if (activity instanceof LoadingState) {
                        hostActivity = (LoadingState) activity;
                    } else {
                        hostActivity = null;
                    }
                    if (hostActivity != null) {
                        hostActivity.showScreen(loadingFragment);
                    }
                }
                break;
            }
        }
    }
}
