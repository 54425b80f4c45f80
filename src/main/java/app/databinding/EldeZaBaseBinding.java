/*
 * Abstract base for a form binding. It exposes the form's text inputs, radio group, spinner,
 * submit button, scroll and layout containers, and an included footer binding. It holds three
 * bound variables, a view model, an auth type and a listener, whose setters subclasses implement.
 * inflate() builds the concrete binding from its layout resource through DataBindingUtil.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.Spinner;

import app.passwordreset.EldeZaFragment.ReissueErrorMessages;
import app.passwordreset.EldeZaViewModel;
import jp.telrelia.app.model.password.reissue.EldeZaAuthType;

public abstract class EldeZaBaseBinding extends androidx.databinding.ViewDataBinding {
   public static final int DEFAULT_FLAGS = 0;
   public ReissueErrorMessages authTypeListener;
   public EldeZaAuthType authType;
   public final RadioGroup authRadioGroup;
   public final Button submitButton;
   public final ScrollView scrollView;
   public final LinearLayout formLayout;
   public final LinearLayout footerLayout;
   public final EditText emailInput;
   /**
    * Included binding for the footer layout; ButtonLayoutBinding is one FooterBinding subclass.
    */
   public final FooterBinding includedBinding;
   public final EditText passwordInput;
   public final Spinner countrySpinner;
   public final EditText codeInput;
   public final EditText confirmInput;
   public final EditText newPasswordInput;
   public EldeZaViewModel viewModel;

   public EldeZaBaseBinding(androidx.databinding.DataBindingComponent component, View root, RadioGroup authRadioGroup, Button submitButton, EditText emailInput, FooterBinding includedBinding, ScrollView scrollView, EditText passwordInput, LinearLayout formLayout, Spinner countrySpinner, EditText codeInput, EditText confirmInput, EditText newPasswordInput, LinearLayout footerLayout) {
      // Reserves two local field slots for observed values.
      super(component, root, 2);
      this.authRadioGroup = authRadioGroup;
      this.submitButton = submitButton;
      this.emailInput = emailInput;
      this.includedBinding = includedBinding;
      this.scrollView = scrollView;
      this.passwordInput = passwordInput;
      this.formLayout = formLayout;
      this.countrySpinner = countrySpinner;
      this.codeInput = codeInput;
      this.confirmInput = confirmInput;
      this.newPasswordInput = newPasswordInput;
      this.footerLayout = footerLayout;
   }

   /**
    * Returns the same Spinner as countrySpinner; there is no separate view behind this getter.
    */
   public Spinner getSecretSpinner() { return countrySpinner; }

   /**
    * DataBindingUtil.inflate() inflates the layout, attaches it to root only when attachToRoot is
    * true, and returns the generated binding, which is assigned to this base type.
    */
   public static EldeZaBaseBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
      return androidx.databinding.DataBindingUtil.inflate(inflater, jp.telrelia.app.R.layout.fragment_password_reissue, root, attachToRoot);
   }

   public abstract void setAuthTypeListener(ReissueErrorMessages authTypeListener);

   public abstract void setAuthType(EldeZaAuthType authType);

   public abstract void setViewModel(EldeZaViewModel viewModel);
}
