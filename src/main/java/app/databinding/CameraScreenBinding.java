/*
 * Holds the views of a camera screen layout, including a nested ToolbarBinding3 and a CameraView.
 * Binding the WithholdingSlipViewModel is left to a subclass through the abstract setStatus().
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.camera.view.CameraView;

import app.data.WithholdingSlipViewModel;

public abstract class CameraScreenBinding
  extends androidx.databinding.ViewDataBinding
{
  public final CameraView cameraView;
  public final TextView footerView;
  public final TextView hintView;
  public final TextView labelView;
  /**
   * Only subclasses write this field; this class never reads it.
   */
  public WithholdingSlipViewModel mStatus;
  public final ToolbarBinding3 statusView;
  public final TextView timerView;
  public final TextView valueView;
  
  public CameraScreenBinding(androidx.databinding.DataBindingComponent paramDataBindingComponent, View paramView, TextView paramTextView1, TextView paramTextView2, ToolbarBinding3 paramToolbarBinding3, CameraView paramCameraView, TextView paramTextView3, TextView paramTextView4, TextView paramTextView5)
  {
    // The base class sizes its observed-field slots from this count of 9.
    super(paramDataBindingComponent, paramView, 9);
    // Parameters do not follow field order. The first two text views become label and value, and
    // the third to fifth become hint, footer and timer.
    this.labelView = paramTextView1;
    this.valueView = paramTextView2;
    this.statusView = paramToolbarBinding3;
    this.cameraView = paramCameraView;
    this.hintView = paramTextView3;
    this.footerView = paramTextView4;
    this.timerView = paramTextView5;
  }
  
  public abstract void setStatus(WithholdingSlipViewModel paramWithholdingSlipViewModel);

  /* The views under the names the layout's binding (InfoPanelBinding) gives them. */
  public ToolbarBinding3 getToolBar() { return statusView; }
  public TextView getHeaderText() { return hintView; }
  public TextView getStatusControl0() { return labelView; }
  public TextView getStatusControl1() { return valueView; }
  public TextView getBonusControl1() { return footerView; }
  public TextView getConfirmButton() { return timerView; }

}
