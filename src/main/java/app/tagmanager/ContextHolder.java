/*
 * Wraps a context by keeping only its application context, so both fields refer to the same
 * application-level object and the given context itself is not retained.
 */
package app.tagmanager;

import android.content.Context;

import app.util.Preconditions;

public final class ContextHolder {
    public final Context applicationContext;
    public final Context context;

    public ContextHolder(Context context) {
        Preconditions.checkNotNull(context);
        Context applicationContext = context.getApplicationContext();
        Preconditions.checkNotNull(applicationContext, "Application context can't be null");
        this.applicationContext = applicationContext;
        this.context = this.applicationContext;
    }
}
