/*
 * Background worker that drains the beacon queue held in the app's content provider. It reads
 * every queued row, sends them all in one request, and deletes them unless the failure is
 * retryable. It then recounts the queue to choose its result: it reports a reschedule if rows
 * remain and finish otherwise.
 */
package com.solvania.pusher;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.solvania.pusher.data.PusherProvider;

import java.util.ArrayList;

import pusher.Logger;
import pusher.PusherManager;
import app.pusher.ApiRequest;
import u1.BeaconRecord;
import u1.NotificationUris;

public class PusherTrackingBeaconTask extends Worker {
    public PusherTrackingBeaconTask(Context appContext, WorkerParameters params) {
        super(appContext, params);
    }

    @Override
    public final ListenableWorker.a_2 h() {
        Logger.info("start tracking beacon");
        ApiRequest apiRequest = PusherManager.getClient().apiRequest;
        Context context = a;
        ContentResolver contentResolver = context.getContentResolver();
        String authority = PusherProvider.getAuthority(context);
        ArrayList<BeaconRecord> records = new ArrayList<>();
        Cursor cursor = null;
        // Every column must exist, since getColumnIndexOrThrow throws IllegalArgumentException
        // otherwise. The finally block closes the cursor even if reading throws.
        try {
            cursor = contentResolver.query(NotificationUris.BEACON_QUEUES.getUri(authority), null, null, null, null);
            // A null cursor is treated like an empty queue.
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    int idIndex = cursor.getColumnIndexOrThrow("_id");
                    int contentIndex = cursor.getColumnIndexOrThrow("content");
                    int createdAtIndex = cursor.getColumnIndexOrThrow("created_at");
                    BeaconRecord record = new BeaconRecord();
                    if (idIndex >= 0) {
                        record.id = cursor.getLong(idIndex);
                    }
                    if (contentIndex >= 0) {
                        record.content = cursor.getString(contentIndex);
                    }
                    if (createdAtIndex >= 0) {
                        cursor.getLong(contentIndex);
                    }
                    records.add(record);
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        boolean requestFailed = false;
        try {
            // All rows go out in a single call, even when the list is empty. Only ApiException is
            // caught, so any other exception leaves h() before any row is deleted.
            apiRequest.sendBeacons(records);
        } catch (ApiException e) {
            Logger.error(e, "error in sending beacon");
            ApiException.ErrorInfo errorInfo = e.errorInfo;
            Integer statusCode = errorInfo.statusCode;
            // A status code listed as non-retryable counts as done, so those rows are dropped
            // rather than sent again.
            if (errorInfo.nonRetryableCodes.contains(statusCode)) {
                Logger.warn("request is cannot retryable. try to delete it.");
            } else {
                requestFailed = true;
            }
        }
        // Sent or non-retryable beacons are removed from the queue.
        if (!requestFailed) {
            for (BeaconRecord record : records) {
                // Rows with a negative id are skipped and stay in the queue.
                if (record.id < 0L) {
                    Logger.warn("beacon is not managed value");
                    continue;
                }
                String recordAuthority = PusherProvider.getAuthority(context);
                Uri uri = ContentUris.withAppendedId(NotificationUris.BEACON_QUEUES.getUri(recordAuthority), record.id);
                context.getContentResolver().delete(uri, null, null);
            }
        }
        int count;
        Cursor countCursor = null;
        try {
            ContentResolver countResolver = context.getContentResolver();
            String countAuthority = PusherProvider.getAuthority(context);
            countCursor = countResolver.query(NotificationUris.BEACON_QUEUES.getUri(countAuthority), null, null, null, null);
            count = countCursor != null ? countCursor.getCount() : 0;
        } finally {
            if (countCursor != null) {
                countCursor.close();
            }
        }
        // Example: with three queued rows and a retryable error, all three stay, count is 3, and
        // b_2 is returned. With a non-retryable error, all three are deleted, count is 0, and c_2
        // is returned.
        if (count > 0) {
            Logger.info("reschedule tracking beacon");
            return new ListenableWorker.a_2.b_2();
        } else {
            Logger.info("finish tracking beacon");
            return new ListenableWorker.a_2.c_2();
        }
    }
}
