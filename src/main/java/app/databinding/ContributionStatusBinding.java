/*
 * Abstract base for a status row made of an icon, a title, a progress bar and a status text, plus
 * the variables a subclass binds into them. StatusCardBinding implements it. It registers no local
 * fields, so only the setters of an implementation start a rebind.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.functions.DeductionSummary;
import app.functions.ListenerBinder;
import app.functions.ProgressItem;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ContributionStatusBinding extends ViewDataBinding {

    public ProgressItem progress;
    public DeductionSummary task;
    public Boolean loading;
    public String title;
    public Drawable icon;
    public DeductionSummary.ReturnTaskState action;
    public final ImageView imageView;
    public final TextView titleView;
    public final ProgressBar progressBar;
    public final TextView statusView;

    public ContributionStatusBinding(DataBindingComponent _bindingComponent, View _root,
            ImageView imageView, TextView titleView, ProgressBar progressBar, TextView statusView) {
        super(_bindingComponent, _root, 0);
        this.imageView = imageView;
        this.titleView = titleView;
        this.progressBar = progressBar;
        this.statusView = statusView;
    }

    public abstract void setTaskState(DeductionSummary.ReturnTaskState item);

    public abstract void setIcon(Drawable item);

    public abstract void setEnabled(Boolean item);

    public abstract void setProgress(ProgressItem item);

    /**
     * Takes any ListenerBinder although the task field is a DeductionSummary, so each
     * implementation must convert; StatusCardBinding casts and throws ClassCastException for
     * another type.
     */
    public abstract void setTask(ListenerBinder item);

    public abstract void setLabel(String item);
}
