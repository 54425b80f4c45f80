/*
 * Reacts to a new messaging token by scheduling its registration as unique work named
 * TOKEN_WORKER_ID. Failures while scheduling are logged and swallowed rather than rethrown.
 */
package com.solvania.pusher;

import com.google.firebase.messaging.FirebaseMessagingService;

import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;

import androidx.work.impl.WorkContinuationImpl;
import androidx.work.impl.WorkManagerImpl;

import java.util.Collections;
import java.util.List;

import pusher.Logger;

public class PusherTokenListenerService extends FirebaseMessagingService {
    @Override
    public final void e(String token) {
        // The log call gets an empty argument array, so it carries no token value.
        Object[] args = new Object[0];
        Logger.instance.log(args);
        try {
            OneTimeWorkRequest tokenRequest = RegisterTokenService.buildTokenRequest(token);
            WorkManagerImpl workManager = WorkManagerImpl.a(this);
            ExistingWorkPolicy policy = ExistingWorkPolicy.REPLACE;
            List list = Collections.singletonList(tokenRequest);
            // Enqueues the request as unique work, replacing any pending one.
            new WorkContinuationImpl(workManager, "TOKEN_WORKER_ID", policy, list, null).b();
            Logger.info("scheduled sending token task");
        } catch (Exception e) {
            Logger.error(e, "error in scheduling");
        }
    }
}
