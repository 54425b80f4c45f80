package app.pusher;

import android.os.Handler;

import java.util.concurrent.Executor;

/**
 * Executor that posts to a Handler.
 */
public final class HandlerExecutor implements Executor {
    public Handler handler;

    @Override
    public final void execute(Runnable command) {
        // handler must be set first; a null handler throws NullPointerException here.
        handler.post(command);
    }
}
