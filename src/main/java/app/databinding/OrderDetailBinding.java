/*
 * Holds the views of the fragment_onestop_password layout and one MeltaRenViewItem; the static
 * inflate() creates it through DataBindingUtil. The constructor stores each of its seventeen views
 * in a primary field, and all but supportPinArea and rootLayout a second time in an alias field,
 * so both names refer to the same view object. The superclass is told of one observed local field.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.meltaren.MeltaRenViewItem;

public abstract class OrderDetailBinding extends androidx.databinding.ViewDataBinding {
    public static final int NONE;
    /**
     * Set through the abstract setItem(); nothing in this class reads it.
     */
    public MeltaRenViewItem item;
    public final CheckBox agreeCheck;
    public final View supportPinArea;
    public final ConstraintLayout rootLayout;
    public final EditText supportPinInput;
    public final View electronicCertificatePinArea;
    public final TextView electronicCertificatePinError;
    public final ImageButton electronicCertificatePinToggle;
    public final TextView supportPinError;
    public final Button submitButton;
    public final TextView titleText;
    public final TextView descriptionText;
    public final TextView noticeText;
    public final TextView linkText;
    public final TextView helpText;
    public final EditText electronicCertificatePinInput;
    public final ImageButton electronicCertificatePinClear;
    /**
     * Same object as stepHeader.
     */
    public final ImageSetBinding2 itemContent;
    // The same views under the names the PIN step's binding (OnestopFormBinding) and MeltaRenFragment use. That
    // binding tells what each is: the 4th argument is the signing password (supportPinInput above), the 15th the
    // support PIN (electronicCertificatePinInput above), whose digits the 11th to 14th show one a box; the 7th and
    // 16th are their eye toggles. The 8th, which nothing binds, is the link to the PIN's page.
    public final CheckBox agree;
    /**
     * The alias names cross over: electronicCertificatePinEdit is supportPinInput and supportPin
     * is electronicCertificatePinInput, so match fields by constructor position, not by name.
     */
    public final EditText electronicCertificatePinEdit, supportPin;
    public final View electronicCertificatePinEditLine;
    /**
     * These reuse titleText, descriptionText, noticeText, linkText and helpText as
     * notCorrespond1Text to notCorrespond4Text and notCorrespondTop, supportPinError as
     * pinHelpLink, and electronicCertificatePinError as electronicCertificatePinErrorMes.
     */
    public final TextView electronicCertificatePinErrorMes, pinHelpLink, notCorrespond1Text, notCorrespond2Text,
            notCorrespond3Text, notCorrespond4Text, notCorrespondTop;
    /**
     * electronicCertificatePinHelp is electronicCertificatePinToggle and supportPinHelp is
     * electronicCertificatePinClear.
     */
    public final ImageButton electronicCertificatePinHelp, supportPinHelp;
    /**
     * next is submitButton, and agree is agreeCheck.
     */
    public final Button next;
    public final ImageSetBinding2 stepHeader;

    static {
        NONE = 0;
    }

    public OrderDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, CheckBox agreeCheck, View supportPinArea,
            ConstraintLayout rootLayout, EditText supportPinInput, View electronicCertificatePinArea,
            TextView electronicCertificatePinError, ImageButton electronicCertificatePinToggle,
            TextView supportPinError, Button submitButton, TextView titleText, TextView descriptionText,
            TextView noticeText, TextView linkText, TextView helpText, EditText electronicCertificatePinInput,
            ImageButton electronicCertificatePinClear, ImageSetBinding2 itemContent) {
        super(bindingComponent, root, 1);
        this.agreeCheck = agreeCheck;
        this.supportPinArea = supportPinArea;
        this.rootLayout = rootLayout;
        this.supportPinInput = supportPinInput;
        this.electronicCertificatePinArea = electronicCertificatePinArea;
        this.electronicCertificatePinError = electronicCertificatePinError;
        this.electronicCertificatePinToggle = electronicCertificatePinToggle;
        this.supportPinError = supportPinError;
        this.submitButton = submitButton;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.noticeText = noticeText;
        this.linkText = linkText;
        this.helpText = helpText;
        this.electronicCertificatePinInput = electronicCertificatePinInput;
        this.electronicCertificatePinClear = electronicCertificatePinClear;
        this.itemContent = itemContent;
        // Every final field must be assigned exactly once here, so a new view parameter needs its
        // primary assignment and, if it gets one, its alias assignment.
        this.agree = agreeCheck;
        this.electronicCertificatePinEdit = supportPinInput;
        this.electronicCertificatePinEditLine = electronicCertificatePinArea;
        this.electronicCertificatePinErrorMes = electronicCertificatePinError;
        this.electronicCertificatePinHelp = electronicCertificatePinToggle;
        this.pinHelpLink = supportPinError;
        this.next = submitButton;
        this.notCorrespond1Text = titleText;
        this.notCorrespond2Text = descriptionText;
        this.notCorrespond3Text = noticeText;
        this.notCorrespond4Text = linkText;
        this.notCorrespondTop = helpText;
        this.supportPin = electronicCertificatePinInput;
        this.supportPinHelp = electronicCertificatePinClear;
        this.stepHeader = itemContent;
    }

    public abstract void setItem(MeltaRenViewItem item);

    public static OrderDetailBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil picks the binding class for this layout; the result is cast to
        // OrderDetailBinding through the generic return type.
        return androidx.databinding.DataBindingUtil.inflate(inflater, jp.telrelia.app.R.layout.fragment_onestop_password, root, attachToRoot);
    }
}
