/*
 * Runs device-token registration as a WorkManager job: buildTokenRequest packs the token under the
 * key "token" into the input data of a one-time request tagged with TAG and gated by
 * buildConstraints, and doWork reads that same key back. doWork fails at once when Play services
 * are unavailable or the token is missing, posts the token through the shared PusherManager
 * client, and maps an ApiException2 to Failure or Retry by its status code. Only after a
 * successful post is the token written through the content resolver.
 */
package com.solvania.pusher;

import app.pusher.ApiRequest;
import app.util.PusherDatabase;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.text.TextUtils;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import timber.log.Timber;
import pusher.PusherManager;

import androidx.work.ContentUriTriggers;
import androidx.work.Constraints;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import jp.telrelia.app.TelreliaApplication;

public class RegisterTokenService extends Worker {

    private static final String TAG = "RegisterTokenService";

    public RegisterTokenService(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
    }

    // Requires a connected network, with a content update delay of 180 seconds.
    public static Constraints buildConstraints() {
        // The network type is set twice; the later call with CONNECTED wins, so the NOT_REQUIRED
        // value does not last.
        NetworkType defaultNetworkType = NetworkType.NOT_REQUIRED;
        ContentUriTriggers contentUriTriggers = new ContentUriTriggers();
        NetworkType requiredNetworkType = NetworkType.CONNECTED;
        long triggerContentUpdateDelay = TimeUnit.SECONDS.toMillis(180L);
        Constraints constraints = new Constraints();
        constraints.setRequiredNetworkType(defaultNetworkType);
        constraints.setTriggerContentUpdateDelay(-1L);
        constraints.setTriggerMaxContentDelay(-1L);
        new ContentUriTriggers();
        constraints.setRequiresCharging(false);
        constraints.setRequiresDeviceIdle(false);
        constraints.setRequiredNetworkType(requiredNetworkType);
        constraints.setRequiresBatteryNotLow(false);
        constraints.setRequiresStorageNotLow(false);
        // The triggers passed here are empty, so no content URI change starts this work.
        constraints.setContentUriTriggers(contentUriTriggers);
        constraints.setTriggerContentUpdateDelay(triggerContentUpdateDelay);
        constraints.setTriggerMaxContentDelay(-1L);
        return constraints;
    }

    public static OneTimeWorkRequest buildTokenRequest(String token) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", token);
        Data data = new Data(map);
        Data.toByteArrayInternal(data);
        OneTimeWorkRequest.Builder builder = new OneTimeWorkRequest.Builder(RegisterTokenService.class);
        // The tag lets callers find or cancel these requests as a group.
        builder.addTag(TAG);
        Constraints constraints = buildConstraints();
        builder.setConstraints(constraints);
        builder.setInputData(data);
        return builder.build();
    }

    @Override
    public final ListenableWorker.Result doWork() {
        Timber.d("start sending token task");

        // Missing Play services yields Failure rather than Retry, so WorkManager does not run this
        // request again.
        if (!PusherManager.checkPlayServices(getApplicationContext())) {
            Timber.w("play services are unavailable");
            return new ListenableWorker.Result.Failure();

        }

        Object tokenValue = getInputData().getKeyValueMap().get("token");
        // A value that is absent or not a String becomes null and, like an empty string, ends the
        // work as Failure.
        String deviceToken = tokenValue instanceof String ? (String) tokenValue : null;
        if (TextUtils.isEmpty(deviceToken)) {
            Timber.w("token is empty");
            return new ListenableWorker.Result.Failure();

        }


        ApiRequest apiRequest = PusherManager.getClient().tokenRequest;
        try {
            apiRequest.postToken(deviceToken).send();
        } catch (ApiException2 e) {
            Timber.e(e, "error in post token");
            ApiException2.ErrorInfo errorInfo = e.errorInfo;
            // Status 400, 401, 403 or 404 fails permanently; any other code, including the -1 from
            // the message-only and wrapping constructors, asks WorkManager to run the work again
            // later.
            if (errorInfo.nonRetryableCodes.contains(errorInfo.statusCode)) {
                Timber.w("error is cannot retryable. marked as failure.");
                return new ListenableWorker.Result.Failure();

            }
            Timber.d("reschedule sending token task");
            return new ListenableWorker.Result.Retry();
        }

        PusherDatabase pusherDatabase = PusherManager.getClient().database;
        // The token is stored only after the post succeeded, under the column device_token, at the
        // content URI with id 1 appended.
        ContentValues values = pusherDatabase.newContentValues();
        values.put("device_token", deviceToken);
        // The cast requires the database's context to be TelreliaApplication; any other context
        // throws ClassCastException.
        Context context = pusherDatabase.context;
        ((TelreliaApplication) context).getContentResolver().insert(ContentUris.withAppendedId(pusherDatabase.getContentUri(), 1), values);

        return new ListenableWorker.Result.Success();
    }

}
