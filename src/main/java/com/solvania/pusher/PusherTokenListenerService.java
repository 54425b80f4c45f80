package com.solvania.pusher;

import com.google.firebase.messaging.FirebaseMessagingService;

import work.f_2;
import work.l_2;

import e1.g_2;
import e1.k_2;

import java.util.Collections;
import java.util.List;

import pusher.Logger;

public class PusherTokenListenerService extends FirebaseMessagingService {
    /**
     * Failures are logged and not rethrown, so a failed schedule leaves no retry behind.
     */
    @Override
    public final void e(String token) {
        Object[] args = new Object[0];
        Logger.instance.log(args);
        try {
            l_2 tokenRequest = RegisterTokenService.buildTokenRequest(token);
            k_2 workManager = k_2.a(this);
            // REPLACE means the newest token supersedes a pending request that has not run yet.
            f_2 policy = f_2.REPLACE;
            List list = Collections.singletonList(tokenRequest);
            // Enqueues the request as unique work, replacing any pending one.
            new g_2(workManager, "TOKEN_WORKER_ID", policy, list, null).b();
            Logger.info("scheduled sending token task");
        } catch (Exception e) {
            Logger.error(e, "error in scheduling");
        }
    }
}
