/*
 * Abstract binding for a personal-details form. The constructor stores thirteen views and an
 * included ImageSetBinding2, then points a second group of final fields at those same objects. No
 * alias holds a view of its own; for example, searchButton and submitButton are one Button, and
 * noticeText and titleText are one TextView. getSettings returns whatever mSettings currently
 * holds.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import app.onestop3.SearchFormViewModel;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class SettingsFormBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE = 0;
    public final EditText lastNameKanaEdit;
    public final EditText firstNameKanaEdit;
    public final EditText phoneEdit;
    public final TextView titleText;
    public final Button submitButton;
    public final TextView phoneError;
    public final EditText firstNameEdit;
    public final EditText lastNameEdit;
    public final TextView firstNameError;
    public final TextView lastNameError;
    public final CheckBox katakanaCheck;
    /**
     * The included layout's binding, held as an object rather than a single view.
     */
    public final ImageSetBinding2 imageSet;
    public SearchFormViewModel mSettings;
    public final TextView postalCodeError;
    public final CheckBox numberCheck;
    // The same views under the names the one-stop input screen (OneStopInputFragment) and its binding
    // (OneStopIdentityBinding) use: the reading's two fields, the phone number's three parts, their errors.
    public final ImageSetBinding2 header, stepHeader;
    public final TextView noticeText, lastNameErrorView, firstNameErrorView, postalCodeErrorView, phoneErrorView;
    public final Button searchButton;
    public final EditText lastNameInputText, firstNameInputText, postalCodeInput, phoneNumberInput, emailInput;
    public final EditText fullNameInput, addressInput, birthdayInput, phoneInput;
    public final CheckBox katakanaCheckBox, numberCheckBox;

    public SettingsFormBinding(DataBindingComponent bindingComponent, View root,
            EditText lastNameEdit,
            EditText firstNameEdit,
            TextView lastNameError,
            TextView firstNameError,
            EditText phoneEdit,
            EditText lastNameKanaEdit, EditText firstNameKanaEdit,
            TextView phoneError, TextView postalCodeError,
            Button submitButton,
            CheckBox katakanaCheck,
            CheckBox numberCheck, TextView titleText,
            ImageSetBinding2 imageSet)
    {
        // 22 is the observable-slot count given to the base class, so a subclass's
        // updateLiveDataRegistration ids must lie in 0 to 21.
        super(bindingComponent, root, 22);
        this.lastNameEdit = lastNameEdit;
        this.firstNameEdit = firstNameEdit;
        this.lastNameError = lastNameError;
        this.firstNameError = firstNameError;
        this.phoneEdit = phoneEdit;
        this.lastNameKanaEdit = lastNameKanaEdit;
        this.firstNameKanaEdit = firstNameKanaEdit;
        this.phoneError = phoneError;
        this.postalCodeError = postalCodeError;
        this.submitButton = submitButton;
        this.katakanaCheck = katakanaCheck;
        this.numberCheck = numberCheck;
        this.titleText = titleText;
        this.imageSet = imageSet;
        // Chained assignment: header and stepHeader both end up as imageSet.
        this.header = this.stepHeader = imageSet;
        this.noticeText = titleText;
        this.searchButton = submitButton;
        // lastNameInputText and fullNameInput are lastNameEdit, and firstNameInputText and
        // addressInput are firstNameEdit, so a change made through one name shows under the
        // others.
        this.lastNameInputText = this.fullNameInput = lastNameEdit;
        this.firstNameInputText = this.addressInput = firstNameEdit;
        // postalCodeInput and birthdayInput are phoneEdit, phoneNumberInput and phoneInput are
        // lastNameKanaEdit, and emailInput is firstNameKanaEdit.
        this.postalCodeInput = this.birthdayInput = phoneEdit;
        this.phoneNumberInput = this.phoneInput = lastNameKanaEdit;
        this.emailInput = firstNameKanaEdit;
        this.lastNameErrorView = lastNameError;
        this.firstNameErrorView = firstNameError;
        // postalCodeErrorView is the phoneError view, and phoneErrorView is the postalCodeError
        // view.
        this.postalCodeErrorView = phoneError;
        this.phoneErrorView = postalCodeError;
        this.katakanaCheckBox = katakanaCheck;
        this.numberCheckBox = numberCheck;
    }

    public abstract void setSettings(SearchFormViewModel settings);

    /**
     * Returns mSettings as is. Because setSettings is abstract here, it stays null until a
     * subclass or direct write assigns it.
     */
    public SearchFormViewModel getSettings() {
        return mSettings;
    }

}
