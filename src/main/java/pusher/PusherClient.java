/*
 * Sets up the push client in one pass. It saves the service name and API key in shared
 * preferences, prepares logging and the local databases, and makes sure a device UUID row exists.
 * It then builds the token request parameters, with the UUID encrypted under a key derived from
 * the API key, and schedules the token work. The preferences, database and tracking store built
 * here live in fields that PusherManager reads through the client, so initialize must run before
 * any of that. Two one-time work requests share one unique name, and registration is chained to
 * run after fetching.
 */
package pusher;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Base64;

import app.pusher.ApiRequest;
import app.util.PusherDatabase;

import com.solvania.pusher.FetchTokenService;
import com.solvania.pusher.RegisterTokenService;

import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkRequest;
import androidx.work.Constraints;
import androidx.work.ContentUriTriggers;
import androidx.work.impl.WorkContinuationImpl;
import androidx.work.impl.WorkManagerImpl;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import jp.telrelia.app.TelreliaApplication;

import store.DatabaseHelper;

import tracking.TrackingStore;

import timber.log.Timber;

public final class PusherClient {
    public static PusherClient instance;
    /**
     * Set by initialize and null until then, as are tracking, tokenRequest and preferences.
     */
    public PusherDatabase database;
    public TrackingStore tracking;
    public ApiRequest tokenRequest;
    public PusherPreferences preferences;
    /**
     * Serves as the Context for the preferences, the databases and WorkManager.
     */
    public final TelreliaApplication application;

    public PusherClient(TelreliaApplication application) {
        super();
        this.application = application;
    }

    /**
     * Calling this again overwrites the stored name and key, puts new objects in the fields and
     * restarts the token work chain. apply writes to disk asynchronously but updates the in-memory
     * values at once, so the getString calls below already see the new name and key.
     */
    public final void initialize(String serviceName, String apiKey) {
        Context context = application;
        // Double-checked locking: the outer check skips the lock once the singleton exists, and
        // the inner check stops two threads that both saw null from each creating one.
        if (PusherPreferences.instance == null) {
            synchronized (PusherPreferences.class) {
                if (PusherPreferences.instance == null) {
                    PusherPreferences created = new PusherPreferences();
                    // Mode 0 is Context.MODE_PRIVATE.
                    created.preferences = context.getSharedPreferences("Pusher", 0);
                    PusherPreferences.instance = created;
                }
            }
        }

        (preferences = PusherPreferences.instance).preferences.edit()
                .putString("serviceName", serviceName)
                .putString("apiKey", apiKey)
                .apply();

        // ApplicationInfo.FLAG_DEBUGGABLE
        boolean debuggable = (application.getApplicationInfo().flags & 2) == 2;
        // Removing every tree first keeps repeated calls from planting duplicate trees. In a
        // non-debuggable build no tree is planted here, so Timber calls log nothing unless other
        // code plants one.
        Timber.uprootAll();

        if (debuggable) {
            Timber.plant(new Timber.DebugTree());
        }

        // Opening a writable database and closing it at once makes SQLiteOpenHelper run its create
        // or upgrade step now.
        SQLiteOpenHelper helper = new DatabaseHelper(application);
        helper.getWritableDatabase();
        helper.close();
        PusherDatabase createdDatabase = this.database = new PusherDatabase(application);
        tracking = new TrackingStore(application);
        // The UUID row is written only when none is found, so later calls keep the existing value.
        if (createdDatabase.getUuid() == null) {
            String newUuid = UUID.randomUUID().toString();
            PusherDatabase current = this.database;
            // The values are inserted through the content resolver at row id 1.
            ContentValues values = current.newContentValues();
            values.put("uuid", newUuid);
            // The time zone does not change getTimeInMillis, which is milliseconds since the
            // epoch, so the stored number is the same in any zone.
            values.put("created_at",
                    Long.valueOf(Calendar.getInstance(TimeZone.getTimeZone("GMT+09:00")).getTimeInMillis()));
            ((TelreliaApplication) current.context).getContentResolver()
                    .insert(ContentUris.withAppendedId(current.getContentUri(), 1L), values);
        }

        ApiRequest request = tokenRequest = new ApiRequest();
        HashMap<String, Object> params = new HashMap<>(4);
        params.put("service", preferences.preferences.getString("serviceName", null));
        params.put("api_key", preferences.preferences.getString("apiKey", null));
        PusherDatabase current = this.database;
        // If the stored key is null, getBytes throws, the catch below logs it and uuid is sent as
        // null; a null UUID ends in the same catch.
        String storedApiKey = preferences.preferences.getString("apiKey", null);
        String uuid = current.getUuid();
        String encryptedUuid;
        try {
            // AES-GCM with a key derived from the API key; output is IV followed by ciphertext
            byte[] key = MessageDigest.getInstance("SHA-256").digest(storedApiKey.getBytes());
            // 12 bytes is the GCM nonce length. A fresh random nonce on each call makes the output
            // differ every time, even for the same UUID.
            byte[] iv = new byte[12];
            new SecureRandom().nextBytes(iv);
            byte[] plain = uuid.getBytes(StandardCharsets.UTF_8);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            // A 128-bit tag means doFinal appends 16 tag bytes to the ciphertext.
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new GCMParameterSpec(128, iv));
            byte[] encrypted = cipher.doFinal(plain);
            // For a 36-character UUID, 36 plaintext bytes give 52 bytes from doFinal, and the
            // buffer holds 12 + 52 = 64 bytes, which Base64 turns into 88 characters. A reader
            // must take the first 12 decoded bytes as the nonce.
            ByteBuffer buffer = ByteBuffer.allocate(12 + encrypted.length);
            buffer.put(iv);
            buffer.put(encrypted);
            // URL_SAFE swaps + and / for - and _, NO_WRAP leaves out line breaks, and padding is
            // kept.
            encryptedUuid = Base64.encodeToString(buffer.array(), Base64.URL_SAFE | Base64.NO_WRAP);
        } catch (Exception e) {
            Timber.e(e, "Unable to encrypt");
            encryptedUuid = null;
        }

        // This is null when encryption failed.
        params.put("uuid", encryptedUuid);
        params.put("secret", "2");
        request.params = params;
        HashMap<String, Object> registerParams = new HashMap<>(2);
        registerParams.put("service", preferences.preferences.getString("serviceName", null));
        registerParams.put("api_key", preferences.preferences.getString("apiKey", null));

        // fetch the token once a network connection is available
        NetworkType notRequired = NetworkType.NOT_REQUIRED;
        // Later setters overwrite earlier ones. The request ends up needing a connected network,
        // with no charging, idle, battery or storage requirement, a 180000 ms trigger content
        // update delay and an empty trigger set.
        ContentUriTriggers triggers = new ContentUriTriggers();
        NetworkType connected = NetworkType.CONNECTED;
        long delayMillis = TimeUnit.SECONDS.toMillis(180L);
        Constraints constraints = new Constraints();
        constraints.setRequiredNetworkType(notRequired);
        constraints.setTriggerContentUpdateDelay(-1L);
        constraints.setTriggerMaxContentDelay(-1L);
        new ContentUriTriggers();
        constraints.setRequiresCharging(false);
        constraints.setRequiresDeviceIdle(false);
        constraints.setRequiredNetworkType(connected);
        constraints.setRequiresBatteryNotLow(false);
        constraints.setRequiresStorageNotLow(false);
        constraints.setContentUriTriggers(triggers);
        constraints.setTriggerContentUpdateDelay(delayMillis);
        constraints.setTriggerMaxContentDelay(-1L);
        OneTimeWorkRequest.Builder fetchBuilder = new OneTimeWorkRequest.Builder(FetchTokenService.class);
        fetchBuilder.addTag("FetchTokenService");
        fetchBuilder.setConstraints(constraints);
        OneTimeWorkRequest fetchRequest = fetchBuilder.build();
        // Unlike the fetch request, the register request takes its constraints from
        // RegisterTokenService.buildConstraints.
        OneTimeWorkRequest.Builder registerBuilder = new OneTimeWorkRequest.Builder(RegisterTokenService.class);
        registerBuilder.addTag("RegisterTokenService");
        Constraints registerConstraints = RegisterTokenService.buildConstraints();
        registerBuilder.setConstraints(registerConstraints);
        OneTimeWorkRequest registerRequest = registerBuilder.build();
        WorkManagerImpl workManager = WorkManagerImpl.getInstance(application);
        // REPLACE cancels any unfinished work already queued under TOKEN_WORKER_ID, so each
        // initialize starts the chain afresh.
        ExistingWorkPolicy policy = ExistingWorkPolicy.REPLACE;
        List fetchRequests = Collections.singletonList(fetchRequest);
        if (fetchRequests.isEmpty()) {
            throw new IllegalArgumentException("beginUniqueWork needs at least one OneTimeWorkRequest.");
        }

        // This continuation and the one below mirror beginUniqueWork(...).then(...). The child
        // uses the same name with KEEP and lists the fetch continuation as its parent, so
        // registration starts only after fetching succeeds.
        WorkContinuationImpl fetchContinuation = new WorkContinuationImpl(workManager, "TOKEN_WORKER_ID", policy, fetchRequests, null);
        // singletonList always holds one element, so the chained continuation is the one enqueued,
        // and enqueuing it also enqueues its parent.
        List registerRequests = Collections.singletonList(registerRequest);
        (!registerRequests.isEmpty()
                ? new WorkContinuationImpl(workManager, "TOKEN_WORKER_ID", ExistingWorkPolicy.KEEP, registerRequests,
                        Collections.singletonList(fetchContinuation))
                : fetchContinuation).enqueue();
    }
}
