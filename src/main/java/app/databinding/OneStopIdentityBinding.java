/*
 * Binds a form screen's views to a SearchFormViewModel with Android data binding. Each LiveData
 * the view model exposes is registered under a local field id, and a change to it sets one bit in
 * mDirtyFlags and asks for a rebind. executeBindings then takes and clears those bits, re-reads
 * only the LiveData whose bit (or the setSettings or invalidateAll bit) is set, and pushes the
 * values into the inputs, error labels, check boxes, identity labels and submit button. In the
 * other direction, the inner watcher and listener classes copy what the user types or checks back
 * into the view model's MutableLiveData. Until setSettings supplies a view model, every bound
 * value resolves to null or false. The included step header binding is invalidated, given the
 * lifecycle owner and executed together with this binding.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import ui.binding.CheckedChangeListener;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import jp.telrelia.app.model.onestop.OneStopMyNumberCardIdentity;
import app.mapper.RxUtils;
import app.onestop3.SearchFormViewModel;
import ui.VisibilityAdapter;
import jp.telrelia.app.R;

public final class OneStopIdentityBinding extends SettingsFormBinding {

    /**
     * Holds the single include entry. Its value 27 is the total number of view slots, the same
     * count the public constructor passes to mapBindings.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view resource ids to slots 18 to 26 of the array mapBindings fills, so views that are
     * found only by id land at fixed indexes the private constructor can cast.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * Read-only labels from slots 2 to 4. They show the full name, address and display birthday of
     * the identity read in executeBindings, and no listener writes from them back into the view
     * model.
     */
    public final TextView fullNameText;
    public final TextView addressText;
    public final TextView birthdayText;

    /**
     * Pending-change bits. Bit n, of value 1 << n, belongs to local field id n for ids 0 to 21.
     * 4194304 (bit 22) comes from setSettings and 8388608 (bit 23) from invalidateAll. Every write
     * and the snapshot in executeBindings happen under synchronized(this), and zero means there is
     * nothing to bind.
     */
    public long mDirtyFlags;
    // The view model setSettings was last given (the base class keeps it as mSettings too).
    private SearchFormViewModel settings;

    /**
     * Inverse listeners, created once per binding. They are attached to the views only in a pass
     * that carries the invalidateAll bit, and each copies one view's current state into one
     * MutableLiveData of the view model.
     */
    public final FullNameWatcher fullNameWatcher;
    public final AddressWatcher addressWatcher;
    public final BirthdayWatcher birthdayWatcher;
    public final PhoneWatcher phoneWatcher;
    public final EmailWatcher emailWatcher;
    public final FirstCheckedListener firstCheckedListener;
    public final SecondCheckedListener secondCheckedListener;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(27);
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297001, 18);
        sViewsWithIds.put(2131297002, 19);
        sViewsWithIds.put(2131296995, 20);
        sViewsWithIds.put(2131296860, 21);
        sViewsWithIds.put(2131297183, 22);
        sViewsWithIds.put(2131296709, 23);
        sViewsWithIds.put(2131296445, 24);
        sViewsWithIds.put(2131296710, 25);
        sViewsWithIds.put(2131296446, 26);
        // The included view_onestop_step_header sits inside slot 1 (the LinearLayout), and its
        // binding is stored at index 17, which the constructor hands to the base class as the step
        // header.
        sIncludes.setIncludes(1, new String[]{"view_onestop_step_header"}, new int[]{17}, new int[]{R.layout.view_onestop_step_header});
    }

    /**
     * Receives the array mapBindings built. The base class gets the edit texts, error labels,
     * check boxes, submit button and header from slots 5 to 17 plus slot 22, and the three labels
     * declared here take slots 2 to 4.
     */
    private OneStopIdentityBinding(DataBindingComponent bindingComponent, View root, Object[] objArr) {
        super(bindingComponent, root, (EditText) objArr[5], (EditText) objArr[6], (TextView) objArr[7], (TextView) objArr[8],
                (EditText) objArr[9], (EditText) objArr[10], (EditText) objArr[11], (TextView) objArr[12],
                (TextView) objArr[13], (Button) objArr[16], (CheckBox) objArr[14], (CheckBox) objArr[15],
                (TextView) objArr[22], (ImageSetBinding2) objArr[17]);
        // The listener objects have to exist before the first executeBindings pass, because that
        // pass attaches them to the inputs and check boxes.
        this.fullNameWatcher = new FullNameWatcher();
        this.addressWatcher = new AddressWatcher();
        this.birthdayWatcher = new BirthdayWatcher();
        this.phoneWatcher = new PhoneWatcher();
        this.emailWatcher = new EmailWatcher();
        this.firstCheckedListener = new FirstCheckedListener();
        this.secondCheckedListener = new SecondCheckedListener();
        // invalidateAll at the end of the constructor overwrites this with the single bit 8388608
        // before any pass reads it.
        this.mDirtyFlags = -1;
        TextView textView = (TextView) objArr[24];
        TextView textView2 = (TextView) objArr[26];
        ImageView imageView = (ImageView) objArr[23];
        ImageView imageView2 = (ImageView) objArr[25];
        TextView textView3 = (TextView) objArr[21];
        TextView textView4 = (TextView) objArr[20];
        View view2 = (View) objArr[18];
        View view3 = (View) objArr[19];
        // Clears the layout tags on each bound view now that each one is held in a field or passed
        // to the base class.
        this.fullNameInput.setTag(null);
        this.addressInput.setTag(null);
        ((ScrollView) objArr[0]).setTag(null);
        ((LinearLayout) objArr[1]).setTag(null);
        this.fullNameText = (TextView) objArr[2];
        this.fullNameText.setTag(null);
        this.addressText = (TextView) objArr[3];
        this.addressText.setTag(null);
        this.birthdayText = (TextView) objArr[4];
        this.birthdayText.setTag(null);
        this.lastNameErrorView.setTag(null);
        this.firstNameErrorView.setTag(null);
        this.birthdayInput.setTag(null);
        this.phoneInput.setTag(null);
        this.emailInput.setTag(null);
        this.postalCodeErrorView.setTag(null);
        this.phoneErrorView.setTag(null);
        this.submitButton.setTag(null);
        this.katakanaCheckBox.setTag(null);
        this.numberCheckBox.setTag(null);
        // Registers the included header as a child binding, so its bindings are tracked together
        // with this one's.
        if (this.stepHeader != null) {
            setContainedBinding(this.stepHeader);
        }
        // Tags the root view with this binding so the binding can be found again from the view.
        setRootTag(root);
        // Marks everything dirty and schedules the first full pass, which fills every view and
        // attaches the two-way listeners.
        invalidateAll();
    }

    /**
     * mapBindings walks root and fills all 27 slots using the include and id tables above; the
     * private constructor then casts each slot to its view type.
     */
    public OneStopIdentityBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }

    /**
     * Called when an object registered under localFieldId changes. Ids 0 to 21 each stand for one
     * LiveData of the view model, except id 4, which is the step header binding. The matching
     * handler sets bit 1 << localFieldId and returns true, which makes the framework request a
     * rebind. Example: a change to phoneNumber, registered as id 7, sets bit 128, and the next
     * pass refreshes phoneInput's text because that view's mask 12583040 contains 128. An unknown
     * id returns false.
     */
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        boolean result;
        switch (localFieldId) {
            case 0:
                result = onChangeSettingsFirstNameIcon((LiveData) obj, fieldId);
                break;
            case 1:
                result = onChangeSettingsIsLastNameValid((LiveData) obj, fieldId);
                break;
            case 2:
                result = onChangeSettingsIsKatakanaEnabled((LiveData) obj, fieldId);
                break;
            case 3:
                result = onChangeSettingsIsPhoneValid((LiveData) obj, fieldId);
                break;
            case 4:
                result = onChangeStepHeader((ImageSetBinding2) obj, fieldId);
                break;
            case 5:
                result = onChangeSettingsLastNameIcon((LiveData) obj, fieldId);
                break;
            case 6:
                result = onChangeSettingsFirstNameError((LiveData) obj, fieldId);
                break;
            case 7:
                result = onChangeSettingsPhoneNumber((LiveData) obj, fieldId);
                break;
            case 8:
                result = onChangeSettingsEmailIcon((LiveData) obj, fieldId);
                break;
            case 9:
                result = onChangeSettingsPostalCodeIcon((LiveData) obj, fieldId);
                break;
            case 10:
                result = onChangeSettingsPostalCodeError((LiveData) obj, fieldId);
                break;
            case 11:
                result = onChangeSettingsPhoneIcon((LiveData) obj, fieldId);
                break;
            case 12:
                result = onChangeSettingsIsNumberEnabled((LiveData) obj, fieldId);
                break;
            case 13:
                result = onChangeSettingsSubmitEnabled((LiveData) obj, fieldId);
                break;
            case 14:
                result = onChangeSettingsLastNameError((LiveData) obj, fieldId);
                break;
            case 15:
                result = onChangeSettingsFirstName((LiveData) obj, fieldId);
                break;
            case 16:
                result = onChangeSettingsIsPostalCodeValid((LiveData) obj, fieldId);
                break;
            case 17:
                result = onChangeSettingsIsFirstNameValid((LiveData) obj, fieldId);
                break;
            case 18:
                result = onChangeSettingsEmail((LiveData) obj, fieldId);
                break;
            case 19:
                result = onChangeSettingsPostalCode((LiveData) obj, fieldId);
                break;
            case 20:
                result = onChangeSettingsPhoneError((LiveData) obj, fieldId);
                break;
            case 21:
                result = onChangeSettingsLastName((LiveData) obj, fieldId);
                break;
            default:
                result = false;
                break;
        }
        return result;
    }

    /**
     * Every handler below follows the same rule. Only fieldId 0 marks the bit, here 1 for local id
     * 0, and any other fieldId leaves the flags unchanged and returns false, so no rebind is
     * requested.
     */
    private boolean onChangeSettingsFirstNameIcon(LiveData<Drawable> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeSettingsIsLastNameValid(LiveData<Boolean> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeSettingsIsKatakanaEnabled(LiveData<Boolean> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeSettingsIsPhoneValid(LiveData<Boolean> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    /**
     * The header's bit 16 is the only bit that the outer check in executeBindings (mask 16777199)
     * leaves out, so a change that only touches the header reads no view model data.
     */
    private boolean onChangeStepHeader(ImageSetBinding2 imageSetBinding2, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    private boolean onChangeSettingsLastNameIcon(LiveData<Drawable> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        return true;
    }

    private boolean onChangeSettingsFirstNameError(LiveData<String> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        return true;
    }

    private boolean onChangeSettingsPhoneNumber(LiveData<String> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 128;
        }
        return true;
    }

    private boolean onChangeSettingsEmailIcon(LiveData<Drawable> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 256;
        }
        return true;
    }

    private boolean onChangeSettingsPostalCodeIcon(LiveData<Drawable> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 512;
        }
        return true;
    }

    private boolean onChangeSettingsPostalCodeError(LiveData<String> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1024;
        }
        return true;
    }

    private boolean onChangeSettingsPhoneIcon(LiveData<Drawable> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2048;
        }
        return true;
    }

    private boolean onChangeSettingsIsNumberEnabled(LiveData<Boolean> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4096;
        }
        return true;
    }

    /**
     * Bit 8192 drives both the submit button's alpha and its enabled state in executeBindings.
     */
    private boolean onChangeSettingsSubmitEnabled(LiveData<Boolean> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8192;
        }
        return true;
    }

    private boolean onChangeSettingsLastNameError(LiveData<String> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16384;
        }
        return true;
    }

    /**
     * Bit 32768 is the one that AddressWatcher's writes to firstName set, so typing into
     * addressInput leads to a pass that writes the same text back.
     */
    private boolean onChangeSettingsFirstName(LiveData<String> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32768;
        }
        return true;
    }

    private boolean onChangeSettingsIsPostalCodeValid(LiveData<Boolean> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 65536;
        }
        return true;
    }

    private boolean onChangeSettingsIsFirstNameValid(LiveData<Boolean> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 131072;
        }
        return true;
    }

    private boolean onChangeSettingsEmail(LiveData<String> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 262144;
        }
        return true;
    }

    private boolean onChangeSettingsPostalCode(LiveData<String> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 524288;
        }
        return true;
    }

    private boolean onChangeSettingsPhoneError(LiveData<String> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1048576;
        }
        return true;
    }

    /**
     * Bit 2097152 is 1 << 21, the highest per-field bit; bits 22 and 23 above it are reserved for
     * setSettings and invalidateAll.
     */
    private boolean onChangeSettingsLastName(LiveData<String> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2097152;
        }
        return true;
    }

    /**
     * Copies fullNameInput's current text into the view model's lastName, the same LiveData
     * executeBindings reads to fill that input, so the two stay in step. It does nothing while no
     * view model is set or while its lastName is null.
     */
    private final class FullNameWatcher implements InverseBindingListener {
        @Override public final void onChange() {
            String value = fullNameInput.getText().toString();
            SearchFormViewModel viewModel = settings;
            if (viewModel != null) {
                MutableLiveData<String> liveData = viewModel.lastName;
                if (liveData != null) {
                    // LiveData.setValue has to run on the main thread, and it notifies observers
                    // right away. Once lastName is registered as local field 21, this sets bit
                    // 2097152 and schedules a rebind that writes the same text back into
                    // fullNameInput.
                    liveData.setValue(value);
                }
            }
        }
    }

    /**
     * Copies addressInput's text into the view model's firstName (local field 15), which
     * executeBindings also uses as addressInput's text. It skips the write when there is no view
     * model or no LiveData.
     */
    private final class AddressWatcher implements InverseBindingListener {
        @Override public final void onChange() {
            String value = addressInput.getText().toString();
            SearchFormViewModel viewModel = settings;
            if (viewModel != null) {
                MutableLiveData<String> liveData = viewModel.firstName;
                if (liveData != null) {
                    liveData.setValue(value);
                }
            }
        }
    }

    /**
     * Copies birthdayInput's text into the view model's postalCode (local field 19), the LiveData
     * that executeBindings reads back into birthdayInput.
     */
    private final class BirthdayWatcher implements InverseBindingListener {
        @Override public final void onChange() {
            String value = birthdayInput.getText().toString();
            SearchFormViewModel viewModel = settings;
            if (viewModel != null) {
                MutableLiveData<String> liveData = viewModel.postalCode;
                if (liveData != null) {
                    liveData.setValue(value);
                }
            }
        }
    }

    /**
     * Copies phoneInput's text into phoneNumber (local field 7), the LiveData that executeBindings
     * reads back into phoneInput.
     */
    private final class PhoneWatcher implements InverseBindingListener {
        @Override public final void onChange() {
            String value = phoneInput.getText().toString();
            SearchFormViewModel viewModel = settings;
            if (viewModel != null) {
                MutableLiveData<String> liveData = viewModel.phoneNumber;
                if (liveData != null) {
                    liveData.setValue(value);
                }
            }
        }
    }

    /**
     * Copies emailInput's text into email (local field 18), the LiveData that executeBindings
     * reads back into emailInput.
     */
    private final class EmailWatcher implements InverseBindingListener {
        @Override public final void onChange() {
            String value = emailInput.getText().toString();
            SearchFormViewModel viewModel = settings;
            if (viewModel != null) {
                MutableLiveData<String> liveData = viewModel.email;
                if (liveData != null) {
                    liveData.setValue(value);
                }
            }
        }
    }

    /**
     * Writes katakanaCheckBox's checked state, autoboxed, into isKatakanaEnabled (local field 2).
     * executeBindings reads that value back through safeUnbox to set the same box.
     */
    private final class FirstCheckedListener implements InverseBindingListener {
        @Override public final void onChange() {
            boolean checked = katakanaCheckBox.isChecked();
            SearchFormViewModel viewModel = settings;
            if (viewModel != null) {
                MutableLiveData<Boolean> liveData = viewModel.isKatakanaEnabled;
                if (liveData != null) {
                    liveData.setValue(checked);
                }
            }
        }
    }

    /**
     * Writes numberCheckBox's checked state into isNumberEnabled (local field 12). That LiveData
     * also drives the box's checked state in executeBindings.
     */
    private final class SecondCheckedListener implements InverseBindingListener {
        @Override public final void onChange() {
            boolean checked = numberCheckBox.isChecked();
            SearchFormViewModel viewModel = settings;
            if (viewModel != null) {
                MutableLiveData<Boolean> liveData = viewModel.isNumberEnabled;
                if (liveData != null) {
                    liveData.setValue(checked);
                }
            }
        }
    }

    /**
     * Forwards the owner to the included header after the base class has it, so the header's
     * LiveData observation follows the same lifecycle as this binding's.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        this.stepHeader.setLifecycleOwner(owner);
    }

    /**
     * Stores the view model both in the local field that the watchers and executeBindings read and
     * in the base class field. It then sets bit 4194304, which every mask in executeBindings
     * includes, so the next pass re-reads and re-registers each LiveData against the new view
     * model. It does not set the invalidateAll bit, so the listeners are not attached again.
     */
    @Override
    public void setSettings(SearchFormViewModel settings) {
        this.settings = settings;
        this.mSettings = settings;
        synchronized (this) {
            this.mDirtyFlags |= 4194304;
        }
        notifyPropertyChanged(105);
        requestRebind();
    }

    /**
     * Reports pending work if any dirty bit is set here or if the included header still has
     * bindings to run. The lock guards only the read of the flags.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.stepHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Replaces all pending bits with 8388608. Every mask in executeBindings includes this bit, so
     * one pass refreshes every view; the text watchers and check box listeners are attached only
     * on this bit. The header is invalidated as well, and a rebind is scheduled.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8388608L;
        }
        this.stepHeader.invalidateAll();
        requestRebind();
    }

    /**
     * Runs on each rebind. For every value it tests a mask made of that field's own bit plus
     * 12582912 (bits 22 and 23). For example, 12583040 = 12582912 + 128 re-reads phoneNumber when
     * local field 7 changed, when a new view model was set, or when everything was invalidated. A
     * value that is not re-read stays null or false, but it is applied only under the same mask,
     * so views whose bits are clear keep what they already show.
     */
    public void executeBindings() {
        long dirtyFlags;
        String settingsPhoneError;
        String settingsLastName;
        Drawable settingsLastNameIcon;
        String settingsEmail;
        boolean settingsIsPostalCodeValid;
        boolean settingsIsNumberEnabled;
        boolean settingsIsKatakanaEnabled;
        String settingsFullName;
        Drawable settingsPostalCodeIcon;
        Drawable settingsFirstNameIcon;
        boolean settingsIsPhoneValid;
        boolean settingsIsLastNameValid;
        boolean settingsIsFirstNameValid;
        String settingsPostalCodeError;
        Drawable settingsPhoneIcon;
        Drawable settingsEmailIcon;
        String settingsFirstName;
        String settingsPhoneNumber;
        String settingsFirstNameError;
        String settingsAddress;
        String settingsLastNameError;
        String settingsPostalCode;
        String settingsBirthday;
        float alphaValue = 0.0f;
        boolean isSubmitEnabled = false;
        // Takes the snapshot and clears it under the same lock the change handlers use. A change
        // that arrives while the views are being updated then sets a fresh bit for the next pass
        // instead of being wiped out by this one.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Read once into a local, so one pass uses a single view model throughout. It may be null,
        // in which case every LiveData below resolves to null and the views are cleared.
        SearchFormViewModel settings = this.settings;
        // 16777199 covers every bit from 0 to 23 except 16. A pass caused only by the step header
        // therefore skips all view model reads, and since no view mask below contains 16, it
        // updates only the header.
        if ((16777199 & dirtyFlags) != 0) {
            if ((dirtyFlags & 12582913) != 0) {
                LiveData<Drawable> settingsFirstNameIconLiveData = settings != null ? settings.firstNameIcon : null;
                // Registering under id 0 routes later changes of this LiveData to case 0 of
                // onFieldChange. Passing null when there is no view model drops the earlier
                // registration for that id.
                updateLiveDataRegistration(0, settingsFirstNameIconLiveData);
                settingsFirstNameIcon = settingsFirstNameIconLiveData != null ? settingsFirstNameIconLiveData.getValue() : null;
            } else {
                settingsFirstNameIcon = null;
            }
            if ((dirtyFlags & 12582914) != 0) {
                LiveData<Boolean> settingsIsLastNameValidLiveData = settings != null ? settings.isLastNameValid : null;
                updateLiveDataRegistration(1, settingsIsLastNameValidLiveData);
                // safeUnbox turns a null Boolean into false, so an unset or missing LiveData
                // yields false instead of throwing during unboxing.
                settingsIsLastNameValid = ViewDataBinding.safeUnbox(settingsIsLastNameValidLiveData != null ? settingsIsLastNameValidLiveData.getValue() : null);
            } else {
                settingsIsLastNameValid = false;
            }
            if ((dirtyFlags & 12582916) != 0) {
                LiveData<Boolean> settingsIsKatakanaEnabledLiveData = settings != null ? settings.isKatakanaEnabled : null;
                updateLiveDataRegistration(2, settingsIsKatakanaEnabledLiveData);
                settingsIsKatakanaEnabled = ViewDataBinding.safeUnbox(settingsIsKatakanaEnabledLiveData != null ? settingsIsKatakanaEnabledLiveData.getValue() : null);
            } else {
                settingsIsKatakanaEnabled = false;
            }
            if ((dirtyFlags & 12582920) != 0) {
                LiveData<Boolean> settingsIsPhoneValidLiveData = settings != null ? settings.isPhoneValid : null;
                updateLiveDataRegistration(3, settingsIsPhoneValidLiveData);
                settingsIsPhoneValid = ViewDataBinding.safeUnbox(settingsIsPhoneValidLiveData != null ? settingsIsPhoneValidLiveData.getValue() : null);
            } else {
                settingsIsPhoneValid = false;
            }
            if ((dirtyFlags & 12582944) != 0) {
                LiveData<Drawable> settingsLastNameIconLiveData = settings != null ? settings.lastNameIcon : null;
                updateLiveDataRegistration(5, settingsLastNameIconLiveData);
                settingsLastNameIcon = settingsLastNameIconLiveData != null ? settingsLastNameIconLiveData.getValue() : null;
            } else {
                settingsLastNameIcon = null;
            }
            if ((dirtyFlags & 12582976) != 0) {
                LiveData<String> settingsFirstNameErrorLiveData = settings != null ? settings.firstNameError : null;
                updateLiveDataRegistration(6, settingsFirstNameErrorLiveData);
                settingsFirstNameError = settingsFirstNameErrorLiveData != null ? settingsFirstNameErrorLiveData.getValue() : null;
            } else {
                settingsFirstNameError = null;
            }
            if ((dirtyFlags & 12583040) != 0) {
                LiveData<String> settingsPhoneNumberLiveData = settings != null ? settings.phoneNumber : null;
                updateLiveDataRegistration(7, settingsPhoneNumberLiveData);
                settingsPhoneNumber = settingsPhoneNumberLiveData != null ? settingsPhoneNumberLiveData.getValue() : null;
            } else {
                settingsPhoneNumber = null;
            }
            if ((dirtyFlags & 12583168) != 0) {
                LiveData<Drawable> settingsEmailIconLiveData = settings != null ? settings.emailIcon : null;
                updateLiveDataRegistration(8, settingsEmailIconLiveData);
                settingsEmailIcon = settingsEmailIconLiveData != null ? settingsEmailIconLiveData.getValue() : null;
            } else {
                settingsEmailIcon = null;
            }
            if ((dirtyFlags & 12583424) != 0) {
                LiveData<Drawable> settingsPostalCodeIconLiveData = settings != null ? settings.postalCodeIcon : null;
                updateLiveDataRegistration(9, settingsPostalCodeIconLiveData);
                settingsPostalCodeIcon = settingsPostalCodeIconLiveData != null ? settingsPostalCodeIconLiveData.getValue() : null;
            } else {
                settingsPostalCodeIcon = null;
            }
            if ((dirtyFlags & 12583936) != 0) {
                LiveData<String> settingsPostalCodeErrorLiveData = settings != null ? settings.postalCodeError : null;
                updateLiveDataRegistration(10, settingsPostalCodeErrorLiveData);
                settingsPostalCodeError = settingsPostalCodeErrorLiveData != null ? settingsPostalCodeErrorLiveData.getValue() : null;
            } else {
                settingsPostalCodeError = null;
            }
            if ((dirtyFlags & 12584960) != 0) {
                LiveData<Drawable> settingsPhoneIconLiveData = settings != null ? settings.phoneIcon : null;
                updateLiveDataRegistration(11, settingsPhoneIconLiveData);
                settingsPhoneIcon = settingsPhoneIconLiveData != null ? settingsPhoneIconLiveData.getValue() : null;
            } else {
                settingsPhoneIcon = null;
            }
            if ((dirtyFlags & 12587008) != 0) {
                LiveData<Boolean> settingsIsNumberEnabledLiveData = settings != null ? settings.isNumberEnabled : null;
                updateLiveDataRegistration(12, settingsIsNumberEnabledLiveData);
                settingsIsNumberEnabled = ViewDataBinding.safeUnbox(settingsIsNumberEnabledLiveData != null ? settingsIsNumberEnabledLiveData.getValue() : null);
            } else {
                settingsIsNumberEnabled = false;
            }
            if ((dirtyFlags & 12591104) != 0) {
                LiveData<Boolean> settingsSubmitEnabledLiveData = settings != null ? settings.submitEnabled : null;
                updateLiveDataRegistration(13, settingsSubmitEnabledLiveData);
                // Derives the enabled state and the alpha together. True gives alpha 1.0; false or
                // null gives 0.2, so a disabled button stays faintly visible.
                boolean isSubmitEnabled2 = ViewDataBinding.safeUnbox(settingsSubmitEnabledLiveData != null ? settingsSubmitEnabledLiveData.getValue() : null);
                if ((dirtyFlags & 12591104) != 0) {
                    dirtyFlags |= isSubmitEnabled2 ? 33554432 : 16777216;
                }
                isSubmitEnabled = isSubmitEnabled2;
                alphaValue = isSubmitEnabled2 ? 1.0f : 0.2f;
            }
            if ((dirtyFlags & 12599296) != 0) {
                LiveData<String> settingsLastNameErrorLiveData = settings != null ? settings.lastNameError : null;
                updateLiveDataRegistration(14, settingsLastNameErrorLiveData);
                settingsLastNameError = settingsLastNameErrorLiveData != null ? settingsLastNameErrorLiveData.getValue() : null;
            } else {
                settingsLastNameError = null;
            }
            if ((dirtyFlags & 12615680) != 0) {
                LiveData<String> settingsFirstNameLiveData = settings != null ? settings.firstName : null;
                updateLiveDataRegistration(15, settingsFirstNameLiveData);
                settingsFirstName = settingsFirstNameLiveData != null ? settingsFirstNameLiveData.getValue() : null;
            } else {
                settingsFirstName = null;
            }
            if ((dirtyFlags & 12648448) != 0) {
                LiveData<Boolean> settingsIsPostalCodeValidLiveData = settings != null ? settings.isPostalCodeValid : null;
                updateLiveDataRegistration(16, settingsIsPostalCodeValidLiveData);
                settingsIsPostalCodeValid = ViewDataBinding.safeUnbox(settingsIsPostalCodeValidLiveData != null ? settingsIsPostalCodeValidLiveData.getValue() : null);
            } else {
                settingsIsPostalCodeValid = false;
            }
            if ((dirtyFlags & 12713984) != 0) {
                LiveData<Boolean> settingsIsFirstNameValidLiveData = settings != null ? settings.isFirstNameValid : null;
                updateLiveDataRegistration(17, settingsIsFirstNameValidLiveData);
                settingsIsFirstNameValid = ViewDataBinding.safeUnbox(settingsIsFirstNameValidLiveData != null ? settingsIsFirstNameValidLiveData.getValue() : null);
            } else {
                settingsIsFirstNameValid = false;
            }
            if ((dirtyFlags & 12845056) != 0) {
                LiveData<String> settingsEmailLiveData = settings != null ? settings.email : null;
                updateLiveDataRegistration(18, settingsEmailLiveData);
                settingsEmail = settingsEmailLiveData != null ? settingsEmailLiveData.getValue() : null;
            } else {
                settingsEmail = null;
            }
            if ((dirtyFlags & 12582912) != 0) {
                // The identity is taken from the app store's current value, and no local field id
                // is registered for it here. It is re-read only when bit 22 or 23 is set, that is
                // on setSettings or invalidateAll.
                OneStopMyNumberCardIdentity identity = settings != null ? (OneStopMyNumberCardIdentity) RxUtils.currentValue(settings.appStore.myNumberIdentity()) : null;
                // A null identity, or a null view model, leaves all three texts null, which clears
                // the three labels.
                if (identity != null) {
                    settingsAddress = identity.getAddress();
                    settingsBirthday = identity.getDisplayBirthday();
                    settingsFullName = identity.getFullName();
                } else {
                    settingsFullName = null;
                    settingsAddress = null;
                    settingsBirthday = null;
                }
            } else {
                settingsFullName = null;
                settingsAddress = null;
                settingsBirthday = null;
            }
            if ((dirtyFlags & 13107200) != 0) {
                LiveData<String> settingsPostalCodeLiveData = settings != null ? settings.postalCode : null;
                updateLiveDataRegistration(19, settingsPostalCodeLiveData);
                settingsPostalCode = settingsPostalCodeLiveData != null ? settingsPostalCodeLiveData.getValue() : null;
            } else {
                settingsPostalCode = null;
            }
            if ((dirtyFlags & 13631488) != 0) {
                LiveData<String> settingsPhoneErrorLiveData = settings != null ? settings.phoneError : null;
                updateLiveDataRegistration(20, settingsPhoneErrorLiveData);
                settingsPhoneError = settingsPhoneErrorLiveData != null ? settingsPhoneErrorLiveData.getValue() : null;
            } else {
                settingsPhoneError = null;
            }
            if ((dirtyFlags & 14680064) != 0) {
                LiveData<String> settingsLastNameLiveData = settings != null ? settings.lastName : null;
                updateLiveDataRegistration(21, settingsLastNameLiveData);
                String settingsLastNameValue = settingsLastNameLiveData != null ? settingsLastNameLiveData.getValue() : null;
                settingsLastName = settingsLastNameValue;
            } else {
                settingsLastName = null;
            }
        } else {
            // Only the header bit (16) was dirty, so every value is set to a default. None of the
            // view updates below will run on this pass.
            settingsFullName = null;
            settingsLastName = null;
            settingsBirthday = null;
            settingsPhoneError = null;
            settingsFirstNameIcon = null;
            settingsLastNameIcon = null;
            settingsFirstNameError = null;
            settingsPhoneNumber = null;
            settingsEmailIcon = null;
            settingsPostalCodeIcon = null;
            settingsPostalCodeError = null;
            settingsPhoneIcon = null;
            settingsIsNumberEnabled = false;
            settingsLastNameError = null;
            settingsFirstName = null;
            settingsAddress = null;
            settingsPostalCode = null;
            settingsIsPostalCodeValid = false;
            settingsIsFirstNameValid = false;
            settingsEmail = null;
            settingsIsKatakanaEnabled = false;
            settingsIsLastNameValid = false;
            settingsIsPhoneValid = false;
        }
        if ((dirtyFlags & 12582944) != 0) {
            // fullNameInput takes its background drawable from lastNameIcon and its text from
            // lastName, which is the LiveData FullNameWatcher writes back to.
            this.fullNameInput.setBackground(settingsLastNameIcon);
        }
        if ((dirtyFlags & 14680064) != 0) {
            TextViewBindingAdapter.setText(this.fullNameInput, settingsLastName);
        }
        // Only set by invalidateAll(): attach the two-way listeners once.
        if ((dirtyFlags & 8388608) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.fullNameInput, this.fullNameWatcher);
            TextViewBindingAdapter.setTextWatcher(this.addressInput, this.addressWatcher);
            TextViewBindingAdapter.setTextWatcher(this.birthdayInput, this.birthdayWatcher);
            TextViewBindingAdapter.setTextWatcher(this.phoneInput, this.phoneWatcher);
            TextViewBindingAdapter.setTextWatcher(this.emailInput, this.emailWatcher);
            CompoundButton katakanaButton = this.katakanaCheckBox;
            InverseBindingListener katakanaCallback = this.firstCheckedListener;
            // A non-null callback is wrapped in CheckedChangeListener, so toggling the box runs
            // the inverse listener; a null callback would clear any listener on the box.
            if (katakanaCallback == null) {
                katakanaButton.setOnCheckedChangeListener(null);
            } else {
                katakanaButton.setOnCheckedChangeListener(new CheckedChangeListener(katakanaCallback));
            }
            CompoundButton numberButton = this.numberCheckBox;
            InverseBindingListener numberCallback = this.secondCheckedListener;
            if (numberCallback == null) {
                numberButton.setOnCheckedChangeListener(null);
            } else {
                numberButton.setOnCheckedChangeListener(new CheckedChangeListener(numberCallback));
            }
        }
        // addressInput takes its background from firstNameIcon and its text from firstName, the
        // pair AddressWatcher writes back to.
        if ((dirtyFlags & 12582913) != 0) {
            this.addressInput.setBackground(settingsFirstNameIcon);
        }
        if ((dirtyFlags & 12615680) != 0) {
            TextViewBindingAdapter.setText(this.addressInput, settingsFirstName);
        }
        // The three identity labels share one mask, so they are always refreshed together, from
        // the same identity or all set to null.
        if ((dirtyFlags & 12582912) != 0) {
            TextViewBindingAdapter.setText(this.fullNameText, settingsFullName);
            TextViewBindingAdapter.setText(this.addressText, settingsAddress);
            TextViewBindingAdapter.setText(this.birthdayText, settingsBirthday);
        }
        if ((dirtyFlags & 12582914) != 0) {
            // Each error label gets its visibility from its is...Valid value and its text from its
            // error string under separate masks, so a validity change alone does not set the
            // message again.
            VisibilityAdapter.setVisible(this.lastNameErrorView, settingsIsLastNameValid);
        }
        if ((dirtyFlags & 12599296) != 0) {
            TextViewBindingAdapter.setText(this.lastNameErrorView, settingsLastNameError);
        }
        if ((dirtyFlags & 12713984) != 0) {
            VisibilityAdapter.setVisible(this.firstNameErrorView, settingsIsFirstNameValid);
        }
        if ((dirtyFlags & 12582976) != 0) {
            TextViewBindingAdapter.setText(this.firstNameErrorView, settingsFirstNameError);
        }
        if ((dirtyFlags & 12583424) != 0) {
            // birthdayInput shows postalCodeIcon as its background and postalCode as its text, the
            // LiveData BirthdayWatcher writes back to.
            this.birthdayInput.setBackground(settingsPostalCodeIcon);
        }
        if ((dirtyFlags & 13107200) != 0) {
            TextViewBindingAdapter.setText(this.birthdayInput, settingsPostalCode);
        }
        if ((dirtyFlags & 12584960) != 0) {
            // phoneInput and emailInput each pair an icon background with the text their own
            // watcher writes back.
            this.phoneInput.setBackground(settingsPhoneIcon);
        }
        if ((dirtyFlags & 12583040) != 0) {
            TextViewBindingAdapter.setText(this.phoneInput, settingsPhoneNumber);
        }
        if ((dirtyFlags & 12583168) != 0) {
            this.emailInput.setBackground(settingsEmailIcon);
        }
        if ((dirtyFlags & 12845056) != 0) {
            TextViewBindingAdapter.setText(this.emailInput, settingsEmail);
        }
        if ((dirtyFlags & 12648448) != 0) {
            VisibilityAdapter.setVisible(this.postalCodeErrorView, settingsIsPostalCodeValid);
        }
        if ((dirtyFlags & 12583936) != 0) {
            TextViewBindingAdapter.setText(this.postalCodeErrorView, settingsPostalCodeError);
        }
        if ((dirtyFlags & 12582920) != 0) {
            VisibilityAdapter.setVisible(this.phoneErrorView, settingsIsPhoneValid);
        }
        if ((dirtyFlags & 13631488) != 0) {
            TextViewBindingAdapter.setText(this.phoneErrorView, settingsPhoneError);
        }
        if ((dirtyFlags & 12591104) != 0) {
            // setAlpha needs API 11, so older devices skip the fade but still get setEnabled
            // below.
            if (ViewDataBinding.SDK_INT >= 11) {
                this.submitButton.setAlpha(alphaValue);
            }
            // The enabled state comes from the same submitEnabled value as the alpha, so the two
            // always change together.
            this.submitButton.setEnabled(isSubmitEnabled);
        }
        // The check box states come from the view model; each box also has the
        // CheckedChangeListener attached in the invalidateAll pass, which runs its inverse
        // listener when the box is toggled.
        if ((dirtyFlags & 12582916) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.katakanaCheckBox, settingsIsKatakanaEnabled);
        }
        if ((dirtyFlags & 12587008) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.numberCheckBox, settingsIsNumberEnabled);
        }
        // Runs the included header's pending bindings last, on every pass, including passes where
        // only the header's bit was set.
        executeBindingsOn(this.stepHeader);
    }
}
