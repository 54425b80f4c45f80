/*
 * Background worker that drains the queue of notification-opening records. Each row is sent on its
 * own and removed through TrackingStore once it is sent or rejected with a non-retryable code. A
 * recount of the queue afterwards picks the result: retry while rows remain, success once the
 * queue is empty.
 */
package com.solvania.pusher;

import tracking.TrackingStore;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;

import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.solvania.pusher.data.PusherProvider;

import java.util.ArrayList;

import timber.log.Timber;
import pusher.PusherManager;
import app.pusher.ApiRequest;
import store.NotificationOpeningRecord;
import store.NotificationUris;

public class PusherTrackingNotificationOpeningTask extends Worker {
    public PusherTrackingNotificationOpeningTask(Context appContext, WorkerParameters params) {
        super(appContext, params);
    }

    @Override
    public final ListenableWorker.Result doWork() {
        Timber.i("start tracking notification opening task");
        ApiRequest apiRequest = PusherManager.getClient().tokenRequest;
        Context context = getApplicationContext();
        TrackingStore trackingStore = new TrackingStore(context);
        ContentResolver contentResolver = context.getContentResolver();
        String authority = PusherProvider.getAuthority(context);
        ArrayList<NotificationOpeningRecord> records = new ArrayList<>();
        Cursor cursor = null;
        // All three columns must exist, since getColumnIndexOrThrow throws
        // IllegalArgumentException otherwise. The cursor is closed in the finally block even when
        // reading throws, and a null cursor leaves the list empty.
        try {
            cursor = contentResolver.query(NotificationUris.OPEN_NOTIFICATION_QUEUES.getUri(authority), null, null, null, null);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    int idIndex = cursor.getColumnIndexOrThrow("_id");
                    int contentIndex = cursor.getColumnIndexOrThrow("content");
                    int createdAtIndex = cursor.getColumnIndexOrThrow("created_at");
                    NotificationOpeningRecord record = new NotificationOpeningRecord();
                    if (idIndex >= 0) {
                        record.id = cursor.getLong(idIndex);
                    }
                    if (contentIndex >= 0) {
                        record.content = cursor.getString(contentIndex);
                    }
                    if (createdAtIndex >= 0) {
                        record.createdAt = cursor.getLong(createdAtIndex);
                    }
                    records.add(record);
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // Records are sent one at a time, so one caught failure does not stop the rest. A
        // retryable failure leaves that row queued for a later run.
        for (NotificationOpeningRecord record : records) {
            try {
                apiRequest.sendNotificationOpening(record);
                trackingStore.delete(record);
            } catch (ApiException2 e) {
                Timber.e(e, "error in sending opening");
                ApiException2.ErrorInfo errorInfo = e.errorInfo;
                Integer statusCode = errorInfo.statusCode;
                // Only ApiException2 is caught here; any other exception leaves doWork() with the
                // remaining records unsent.
                if (errorInfo.nonRetryableCodes.contains(statusCode)) {
                    Timber.w("id %d is cannot retryable. try to delete it.", record.id);
                    trackingStore.delete(record);
                }
            }
        }
        // The recount uses the store's own context, which must be a Context or the cast throws
        // ClassCastException.
        Context storeContext = (Context) trackingStore.context;
        int count;
        Cursor countCursor = null;
        try {
            ContentResolver countResolver = storeContext.getContentResolver();
            String countAuthority = PusherProvider.getAuthority(storeContext);
            countCursor = countResolver.query(NotificationUris.OPEN_NOTIFICATION_QUEUES.getUri(countAuthority), null, null, null, null);
            count = countCursor != null ? countCursor.getCount() : 0;
        } finally {
            if (countCursor != null) {
                countCursor.close();
            }
        }
        // Example: with two rows, where the first is sent and the second fails with a retryable
        // code, one row remains, so count is 1 and a retry is returned.
        if (count > 0) {
            Timber.i("reschedule sending opening");
            return new ListenableWorker.Result.Retry();
        } else {
            Timber.i("finish sending opening");
            return new ListenableWorker.Result.Success();
        }
    }
}
