package com.solvania.pusher;

import com.google.android.gms.tasks.Tasks;

import android.content.Context;
import android.text.TextUtils;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.google.firebase.messaging.FirebaseMessaging;

import java.util.HashMap;

import timber.log.Timber;
import pusher.PusherManager;

public class FetchTokenService extends Worker {

    public FetchTokenService(Context appContext, WorkerParameters params) {
        super(appContext, params);
    }

    @Override
    public final ListenableWorker.Result doWork() {
        Timber.i("start fetching token task");
        // Without play services no token is requested and the same result as the failure path is
        // returned.
        if (!PusherManager.checkPlayServices(getApplicationContext())) {
            Timber.w("play services are unavailable");
            return new ListenableWorker.Result.Failure();
        }
        String token;
        try {
            // Any exception from Tasks.await or the fetch setup is caught below and logged, and the
            // worker returns a failure.
            token = Tasks.await(FirebaseMessaging.getInstance().getToken());
        } catch (Exception e) {
            Timber.e(e, "error in fetch token");
            return new ListenableWorker.Result.Failure();
        }
        Timber.i("token fetched");
        // An empty or null token returns a retry, which differs from the failure returned on errors.
        if (TextUtils.isEmpty(token)) {
            Timber.w("token is empty");
            return new ListenableWorker.Result.Retry();
        }
        HashMap<String, Object> map = new HashMap<>();
        // Consumers of this worker's output must read the token under the key "token".
        map.put("token", token);
        Data output = new Data(map);
        Data.toByteArrayInternal(output);
        return new ListenableWorker.Result.Success(output);
    }
}
