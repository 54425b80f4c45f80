/*
 * Declares the binding contract for a card layout: the CardView handle plus settable checked and
 * contribution-type variables, which concrete subclasses store and rebind.
 */
package app.databinding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.atokara.SettingsFragment;
import app.functions.ListenerBinder;

public abstract class CardBinding extends ViewDataBinding {
    public static final int ZERO;
    public Boolean checked;
    public SettingsFragment cardStatus;
    public final CardView cardView;

    static {
        ZERO = 0;
    }

    public CardBinding(DataBindingComponent component, View view, CardView card) {
        // No observable local fields are registered, so data reaches the card only through the two
        // abstract setters.
        super(component, view, 0);
        this.cardView = card;
    }

    public abstract void setChecked(Boolean checked);

    public abstract void setContributionType(ListenerBinder contributionType);
}
