package app.meltaren;

import android.view.KeyEvent;
import android.view.View;

public final class DpadKeyListener implements View.OnKeyListener {
    // Consumes the D-pad direction keys, including the diagonal ones.
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Returning true consumes key codes 19–22 and 268–271; 23, the center key, and all others
        // pass through.
        return ((19 <= keyCode) && (keyCode < 23)) || ((268 <= keyCode) && (keyCode < 272));
    }
}
