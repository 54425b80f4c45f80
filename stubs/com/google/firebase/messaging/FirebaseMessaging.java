// Stand-in for Firebase Cloud Messaging, which is not served: hands the app a registration token
// made on this device (kept in the app's preferences so it stays the same across starts) through
// a completed Play services Task, as the real getToken() does once the token is fetched. The
// application context is taken from the Pusher client, which TelreliaApplication sets up at start.
package com.google.firebase.messaging;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

import pusher.PusherManager;

public final class FirebaseMessaging {
    private static FirebaseMessaging instance;
    private final Context context;

    private FirebaseMessaging(Context context) {
        this.context = context;
    }

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging(PusherManager.getClient().application);
        }
        return instance;
    }

    public Task<String> getToken() {
        SharedPreferences preferences = context.getSharedPreferences("firebase_messaging_standin", Context.MODE_PRIVATE);
        String token = preferences.getString("token", null);
        if (token == null) {
            token = "standin-" + UUID.randomUUID();
            preferences.edit().putString("token", token).apply();
        }
        return Tasks.forResult(token);
    }
}
