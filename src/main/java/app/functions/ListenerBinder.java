/*
 * Callback contract that adds a ReturnTaskState setter to SignListener.
 */
package app.functions;

import app.callbacks5.SignListener;

public interface ListenerBinder extends SignListener
{

   public abstract void setListener(DeductionSummary.ReturnTaskState state);

}
