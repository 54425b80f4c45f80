/*
 * Dialog click listener with the same behaviour as the other cancel listener: cancels the held
 * JsResult, or does nothing when it is null.
 */
package app.messaging;

import android.content.DialogInterface;
import android.webkit.JsResult;

public final class JsResultCancelOnClickListener implements DialogInterface.OnClickListener {

    public final JsResult result;

    public JsResultCancelOnClickListener(JsResult result) {
        super();
        this.result = result;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        final JsResult it = this.result;
        if (it != null) {
            it.cancel();
        }
    }
}
