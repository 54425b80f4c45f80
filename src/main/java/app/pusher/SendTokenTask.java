/*
 * Runs one POST from a RequestBundle on the calling thread, blocking for up to the request
 * timeouts. When the bundle has a registration, it posts a follow-up to the callback executor. On
 * success the follow-up stores the registration's token as device_token at row 1 of the database's
 * content URI, through the application's content resolver. On failure the follow-up does nothing
 * further.
 */
package app.pusher;

import app.util.PusherDatabase;

import android.content.ContentUris;
import android.content.ContentValues;

import com.solvania.pusher.ApiException2;

import jp.telrelia.app.TelreliaApplication;
import pusher.PusherRef;

/** Sends the request and stores the device token when it succeeds. */
public final class SendTokenTask implements Runnable {
    public final RequestBundle<PostRequest> bundle;

    public SendTokenTask(RequestBundle<PostRequest> bundle) {
        this.bundle = bundle;
    }

    @Override
    public final void run() {
        RequestBundle<PostRequest> bundle = this.bundle;
        HandlerExecutor callbackExecutor = bundle.callbackExecutor;
        final PusherRef registration = bundle.registration;
        try {
            // Any ApiException2 skips the success branch and lands in the catch below.
            ApiResponse response = bundle.request.send();
            // With no registration, both success and failure end here with nothing posted.
            if (registration != null) {
                callbackExecutor.execute(
                        new Runnable() {
                            @Override
                            public final void run() {
                                // Runs on the handler's thread and reads the same final
                                // registration that was checked above.
                                PusherRef ref = bundle.registration;
                                PusherDatabase database = ref.pusher.database;
                                ContentValues values = database.newContentValues();
                                // Example: a content URI ending in /tokens becomes /tokens/1, so
                                // the insert always targets id 1. The cast fails unless the
                                // database's context is the TelreliaApplication.
                                values.put("device_token", ref.token);
                                ((TelreliaApplication) database.context).getContentResolver()
                                        .insert(ContentUris.withAppendedId(database.getContentUri(), 1L), values);
                            }
                        });
            }
        }
        catch (ApiException2 e) {
            if (registration != null) {
                callbackExecutor.execute(
                    new Runnable() {
                        @Override
                        public final void run() {
                            // Failures are not handled beyond this check.
                            bundle.registration.getClass();
                        }
                    });
            }
        }
    }
}
