package com.solvania.pusher;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import android.content.Context;
import android.text.TextUtils;

import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.google.firebase.messaging.FirebaseMessaging;

import e5.p_2;

import java.util.HashMap;

import pusher.Logger;
import pusher.PusherManager;

public class FetchTokenService extends Worker {

    public FetchTokenService(Context appContext, WorkerParameters params) {
        super(appContext, params);
    }

    @Override
    public final ListenableWorker.a_2 h() {
        Logger.info("start fetching token task");
        // Without play services no token is requested and the same result as the failure path is
        // returned.
        if (!PusherManager.checkPlayServices(a)) {
            Logger.warn("play services are unavailable");
            return new ListenableWorker.a_2.a_3();
        }
        String token;
        try {
            com.google.firebase.messaging.a_2 store = FirebaseMessaging.l;
            FirebaseMessaging messaging;
            // Taking the instance is done under the class lock.
            synchronized (FirebaseMessaging.class) {
                messaging = FirebaseMessaging.getInstance(t4.e_2.c());
            }
            // Takes the token task from the instance id when present, otherwise fetches it on the messaging executor.
            W4.a_2 instanceId = messaging.b;
            Task tokenTask;
            if (instanceId != null) {
                tokenTask = instanceId.b();
            } else {
                TaskCompletionSource completion = new TaskCompletionSource<>();
                p_2 fetch = new p_2(messaging, completion);
                messaging.g.execute(fetch);
                tokenTask = completion.a;
            }
            // Any exception from Tasks.a or the fetch setup is caught below and logged, and the
            // worker returns a_3.
            token = (String) Tasks.a(tokenTask);
        } catch (Exception e) {
            Logger.error(e, "error in fetch token");
            return new ListenableWorker.a_2.a_3();
        }
        Logger.info("token fetched");
        // An empty or null token returns b_2, which differs from the a_3 returned on errors.
        if (TextUtils.isEmpty(token)) {
            Logger.warn("token is empty");
            return new ListenableWorker.a_2.b_2();
        }
        HashMap<String, Object> map = new HashMap<>();
        // Consumers of this worker's output must read the token under the key "token".
        map.put("token", token);
        androidx.work.b_2 output = new androidx.work.b_2(map);
        androidx.work.b_2.b(output);
        return new ListenableWorker.a_2.c_2(output);
    }
}
