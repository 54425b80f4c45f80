package app.databinding;

import android.view.View;

import r0.g_2;

/**
 * Base with no views or models of its own. TitleCardBinding keeps its own view field.
 */
public abstract class SimpleBinding3 extends g_2 {
    public SimpleBinding3(Object obj, View view, int i) {
        super(obj, view, i);
    }
}
