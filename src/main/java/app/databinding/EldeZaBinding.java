/*
 * Binds the password reissue screen: a reload-error include, a scroll view holding the form, six
 * labels filled from a ReissueErrorMessages object, and two sections switched by EldeZaAuthType.
 * Setters store a variable, OR its dirty bit and request a rebind. The view model's error LiveData
 * and the included footer report changes through onFieldChange. executeBindings() takes a snapshot
 * of the bits, clears them, computes values only for the dirty groups and then applies them,
 * showing either the reload view or the scroll view depending on the error flag. The included
 * binding is invalidated and executed together with this one, and is also checked for pending
 * work.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import ui.binding.BindingAdapters;

import jp.telrelia.app.model.password.reissue.EldeZaAuthType;

import app.passwordreset.EldeZaFragment.ReissueErrorMessages;
import app.passwordreset.EldeZaViewModel;
import jp.telrelia.app.R;

/**
 * Binds the password reissue screen. Bits in dirtyFlags: 0x1 is the view model's errorMessage
 * value, 0x2 the footer, 0x4 authTypeListener, 0x8 authType and 0x10 viewModel. 0x20 is set only
 * by invalidateAll(). The starting value of -1 sets every bit, so the first executeBindings() runs every block.
 */
public final class EldeZaBinding extends EldeZaBaseBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;
    /**
     * Maps the ids of views without binding expressions to slots 11 to 20.
     */
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags = -1L;

    static {
        // Slot 10 of the 21 bindings holds the included "view_error_with_reload_button" layout
        // under root slot 0. The size must match the 21 passed to mapBindings().
        includes = new androidx.databinding.ViewDataBinding.IncludedLayouts(
                        21);
        includes.setIncludes(
                        0,
                        new String[] {"view_error_with_reload_button"},
                        new int[] {10},
                        new int[] {R.layout.view_error_with_reload_button});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296604, 11);
        sViewsWithIds.put(2131296370, 12);
        sViewsWithIds.put(2131297238, 13);
        sViewsWithIds.put(2131297130, 14);
        sViewsWithIds.put(2131297234, 15);
        sViewsWithIds.put(2131297235, 16);
        sViewsWithIds.put(2131297236, 17);
        sViewsWithIds.put(2131297131, 18);
        sViewsWithIds.put(2131297128, 19);
        sViewsWithIds.put(2131296418, 20);
    }
    /**
     * Each of the six labels is filled from ReissueErrorMessages in executeBindings() and is
     * hidden when its string is null.
     */
    public final TextView errorTitle;
    public final TextView errorMessage;
    public final TextView errorCode;
    public final TextView stepLabel;
    public final TextView stepDescription;
    public final TextView stepHint;
    /** The telephone section (slot 5, shown for Telephone) and the secret-question section (slot 7, shown for Secret). */
    public final LinearLayout stepSetting;
    public final LinearLayout stepComfirm;

    public EldeZaBinding(androidx.databinding.DataBindingComponent component, View view) {
        // 21 is the size of the bindings array. Slots 0 to 10 are tagged or included views, and
        // slots 11 to 20 come from sViewsWithIds.
        this(component, view, androidx.databinding.ViewDataBinding.mapBindings(component, view, 21, includes, sViewsWithIds));
    }

    private EldeZaBinding(androidx.databinding.DataBindingComponent component, View view, Object[] bindings) {
        super(component,
                        view,
                        (RadioGroup) bindings[12],
                        (Button) bindings[20],
                        (EditText) bindings[11],
                        (FooterBinding) bindings[10],
                        (ScrollView) bindings[1],
                        (EditText) bindings[19],
                        (LinearLayout) bindings[7],
                        (Spinner) bindings[18],
                        (EditText) bindings[15],
                        (EditText) bindings[16],
                        (EditText) bindings[17],
                        (LinearLayout) bindings[5]);
        // These bound views are only type-checked here.
        RadioButton secondAuthTypeButton = (RadioButton) bindings[14];
        RadioButton firstAuthTypeButton = (RadioButton) bindings[13];
        // The included binding is only wired back when present. D(), executeBindings(), hasPendingBindings() and invalidateAll() call it
        // without a check.
        if (this.includedBinding != null) {
            setContainedBinding(this.includedBinding);
        }
        ((FrameLayout) bindings[0]).setTag(null);
        this.errorTitle = (TextView) bindings[2];
        this.errorTitle.setTag(null);
        this.errorMessage = (TextView) bindings[3];
        this.errorMessage.setTag(null);
        this.errorCode = (TextView) bindings[4];
        this.errorCode.setTag(null);
        this.stepLabel = (TextView) bindings[6];
        this.stepLabel.setTag(null);
        this.stepDescription = (TextView) bindings[8];
        this.stepDescription.setTag(null);
        this.stepHint = (TextView) bindings[9];
        this.stepHint.setTag(null);
        this.stepSetting = (LinearLayout) bindings[5];
        this.stepComfirm = (LinearLayout) bindings[7];
        this.scrollView.setTag(null);
        this.stepComfirm.setTag(null);
        this.stepSetting.setTag(null);
        this.setRootTag(view);
        // invalidateAll() runs last, so every final view field is assigned before the full-refresh bit is set.
        this.invalidateAll();
    }

    /**
     * Only fieldId 0, a change of the LiveData's value, sets bit 0x1 and returns true. Any other
     * field id returns false, so ViewDataBinding requests no rebind for it.
     */
    private boolean onChangeViewModelErrorMessage(androidx.lifecycle.MutableLiveData errorMessage, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            this.dirtyFlags |= 1L;
        }
        return true;
    }

    /**
     * The included footer follows the same rule, with field 0 setting 0x2. No mask in
     * executeBindings() includes 0x2, so this change only causes a pass that reruns the include.
     */
    private boolean onChangeFooter(FooterBinding footer, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            this.dirtyFlags |= 2L;
        }
        return true;
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner owner) {
        // The owner is forwarded so the included binding uses the same lifecycle owner as this
        // one.
        super.setLifecycleOwner(owner);
        this.includedBinding.setLifecycleOwner(owner);
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Local field 0 is the errorMessage observable registered through updateLiveDataRegistration(0, ...) in executeBindings(). Local
        // field 1 is the footer.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelErrorMessage((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1:
                return onChangeFooter((FooterBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public final void setAuthTypeListener(ReissueErrorMessages errorMessages) {
        // Bit 0x4 marks the six label texts for recomputation.
        this.authTypeListener = errorMessages;
        synchronized(this) {
            this.dirtyFlags |= 4;
        }
        this.notifyPropertyChanged(20);
        requestRebind();
    }

    @Override
    public final void setAuthType(EldeZaAuthType authType) {
        // Bit 0x8 makes the next pass recheck which section is shown.
        this.authType = authType;
        synchronized(this) {
            this.dirtyFlags |= 8;
        }
        this.notifyPropertyChanged(70);
        requestRebind();
    }

    @Override
    public final void setViewModel(EldeZaViewModel viewModel) {
        // Bit 0x10 repeats the LiveData lookup, so the errorMessage of a new view model is
        // observed under local field 0.
        this.viewModel = viewModel;
        synchronized(this) {
            this.dirtyFlags |= 0x10;
        }
        this.notifyPropertyChanged(105);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // These defaults are used only when a group is not dirty. Each is applied only under the
        // same mask that computes it.
        String caption = null;
        String text = null;
        String hint = null;
        String message = null;
        String title = null;
        String label = null;
        boolean captionIsNull = false;
        boolean textIsNull = false;
        boolean hintIsNull = false;
        boolean messageIsNull = false;
        boolean titleIsNull = false;
        boolean labelIsNull = false;
        EldeZaAuthType authType = this.authType;
        boolean hasError = false;
        boolean noError = false;
        ReissueErrorMessages errorMessages = this.authTypeListener;
        EldeZaViewModel viewModel = this.viewModel;
        boolean notTelephone = false;
        boolean notSecret = false;
        // 0x24 is setAuthTypeListener's bit plus the full refresh. If errorMessages is null, every
        // string stays null and all six labels are hidden.
        if ((dirtyFlags & 0x24) != 0) {
            if (errorMessages != null) {
                caption = errorMessages.getSecretQuestion();
                text = errorMessages.getMessage();
                hint = errorMessages.getAuthType();
                message = errorMessages.getEmail();
                title = errorMessages.getSecretAnswer();
                label = errorMessages.getTel();
            }
            captionIsNull = caption == null;
            textIsNull = text == null;
            hintIsNull = hint == null;
            messageIsNull = message == null;
            titleIsNull = title == null;
            labelIsNull = label == null;
        }
        // If authType is null, both flags are true and both sections are hidden. Telephone shows
        // only stepSetting, and Secret shows only stepComfirm.
        if ((dirtyFlags & 0x28) != 0) {
            notTelephone = authType != EldeZaAuthType.Telephone;
            notSecret = authType != EldeZaAuthType.Secret;
        }
        // 0x31 covers the LiveData value, the view model and the full refresh. A null LiveData
        // passed to updateLiveDataRegistration removes the observer on slot 0. safeUnbox turns a
        // null value into false. So with no view model or no value, noError is true: the reload
        // view is gone and the scroll view is shown.
        if ((dirtyFlags & 0x31) != 0) {
            androidx.lifecycle.MutableLiveData<Boolean> errorState = viewModel != null ? viewModel.getErrorMessage() : null;
            this.updateLiveDataRegistration(0, errorState);
            boolean errorValue = androidx.databinding.ViewDataBinding.safeUnbox(errorState != null ? errorState.getValue() : null);
            hasError = errorValue;
            noError = !errorValue;
        }
        // hasError and noError are opposites, so exactly one of the include root and the scroll
        // view is gone.
        if ((dirtyFlags & 0x31) != 0) {
            BindingAdapters.setGone(this.includedBinding.getRoot(), noError);
            BindingAdapters.setGone(this.scrollView, hasError);
        }
        // The mapping is: errorTitle shows getMessage, errorMessage shows getEmail, errorCode
        // shows getAuthType, stepLabel shows getTel, stepDescription shows getSecretQuestion and
        // stepHint shows getSecretAnswer.
        if ((dirtyFlags & 0x24) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.errorTitle, text);
            BindingAdapters.setGone(this.errorTitle, textIsNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.errorMessage, message);
            BindingAdapters.setGone(this.errorMessage, messageIsNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.errorCode, hint);
            BindingAdapters.setGone(this.errorCode, hintIsNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.stepLabel, label);
            BindingAdapters.setGone(this.stepLabel, labelIsNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.stepDescription, caption);
            BindingAdapters.setGone(this.stepDescription, captionIsNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.stepHint, title);
            BindingAdapters.setGone(this.stepHint, titleIsNull);
        }
        if ((dirtyFlags & 0x28) != 0) {
            BindingAdapters.setGone(this.stepComfirm, notSecret);
            BindingAdapters.setGone(this.stepSetting, notTelephone);
        }
        // The include's pending bindings run on every pass, even when none of this binding's bits
        // was set.
        executeBindingsOn(this.includedBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // If the include has pending work, this binding reports pending too, even with its own
        // flags at 0.
        if (includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // This replaces the flags rather than ORing them. 0x20 is in every mask that executeBindings()
            // tests, so the next pass redoes all blocks.
            dirtyFlags = 32;
        }
        // The include is invalidated as well, so a full refresh also reaches the reload view.
        this.includedBinding.invalidateAll();
        requestRebind();
    }
}
