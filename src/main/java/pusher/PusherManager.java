/*
 * Gives static access to the shared client and records notification openings.
 * scheduleTrackingOpening stores the last push id in the client's database. It then queues an
 * opening record, holding the push id and the time in GMT+09:00, through the content provider.
 * Finally it schedules a unique one-time work request that needs a connected network. getClient
 * throws when no client has been set, so instance must be assigned before either method that uses
 * the client. checkPlayServices stands apart as a Google Play services availability check.
 */
package pusher;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.os.Bundle;

import app.util.PusherDatabase;

import com.solvania.pusher.PusherTrackingNotificationOpeningTask;
import com.solvania.pusher.data.PusherProvider;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkRequest;
import androidx.work.Constraints;
import androidx.work.ContentUriTriggers;
import androidx.work.impl.WorkManagerImpl;

import androidx.work.impl.WorkContinuationImpl;

import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import jp.telrelia.app.TelreliaApplication;

import org.json.JSONObject;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.GoogleApiAvailabilityLight;

import store.NotificationOpeningRecord;
import store.NotificationUris;

import timber.log.Timber;

import tracking.TrackingStore;

public final class PusherManager {
    /**
     * Not assigned in this class, so getClient fails until some caller sets it.
     */
    public static PusherClient instance;

    /**
     * Returns true only for result code 0, the success code; any other code is logged as a warning
     * and gives false.
     */
    public static boolean checkPlayServices(Context context) {
        int resultCode = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context, GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE);
        if (resultCode != 0) {
            Timber.w("Google Play Service is not available. result code" + resultCode);
            return false;
        }

        return true;
    }

    /**
     * Runs under the class lock. A null client raises NullPointerException with a message instead
     * of returning null.
     */
    public static synchronized PusherClient getClient() {
        PusherClient client = PusherManager.instance;
        if (client == null) {
            throw new NullPointerException("pusherClient == null, Pusher is not initialized.");
        }

        return client;
    }

    /**
     * The last_push_id write comes before any check. A bundle without push_id stores null, and a
     * non-numeric push_id is still stored before the method returns on the parse failure. Only an
     * integer push_id goes on to queue a record and schedule work.
     */
    public static void scheduleTrackingOpening(Bundle data) {
        PusherClient client = PusherManager.getClient();
        String pushId = data.getString("push_id");
        PusherDatabase database = client.database;
        ContentValues values = database.newContentValues();
        values.put("last_push_id", pushId);
        ((TelreliaApplication) database.context).getContentResolver()
                .insert(ContentUris.withAppendedId(database.getContentUri(), 1L), values);
        if (data.containsKey("push_id")) {
            int parsedPushId;
            try {
                // For example, "42" parses to 42, while "abc" or a value outside int range throws
                // and ends the method.
                parsedPushId = Integer.parseInt(data.getString("push_id"));
            } catch (NumberFormatException e) {
                Timber.e(e, "push_id cannot parse from extras: %s", data);
                return;
            }

            // Fields are read in GMT+09:00, so the date string shows time in that zone whatever
            // the device zone is.
            Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+09:00"));
            String date;
            if (calendar == null) {
                date = "";
            } else {
                // yyyyMMddHHmmss
                String month = String.format("%1$02d", Integer.valueOf(calendar.get(Calendar.MONTH) + 1));
                String day = String.format("%1$02d", Integer.valueOf(calendar.get(Calendar.DAY_OF_MONTH)));
                String hour = String.format("%1$02d", Integer.valueOf(calendar.get(Calendar.HOUR_OF_DAY)));
                String minute = String.format("%1$02d", Integer.valueOf(calendar.get(Calendar.MINUTE)));
                String second = String.format("%1$02d", Integer.valueOf(calendar.get(Calendar.SECOND)));
                // MONTH is zero-based, hence the +1 above. Each part is zero-padded to two digits,
                // so month index 2, day 5 and hour 7 become 03, 05 and 07, while the year is
                // appended as is.
                date = new StringBuilder().append(calendar.get(Calendar.YEAR)).append(month).append(day)
                        .append(hour).append(minute).append(second).toString();
            }

            // These are epoch milliseconds, unaffected by the zone, and become the record's
            // created_at.
            long timeInMillis = calendar.getTimeInMillis();
            HashMap<String, Object> map = new HashMap<>(2);
            map.put("push_id", parsedPushId);
            map.put("date", date);
            NotificationOpeningRecord record = new NotificationOpeningRecord();
            // Yields a JSON object with push_id as a number and date as a string. HashMap gives no
            // guarantee about key order.
            record.content = JSONObjectInstrumentation.toString(new JSONObject(map));
            record.createdAt = timeInMillis;
            TrackingStore tracking = client.tracking;
            ContentValues queueValues = new ContentValues();
            queueValues.put("content", record.content);
            queueValues.put("created_at", Long.valueOf(record.createdAt));
            Context context = (Context) tracking.context;
            ContentResolver contentResolver = context.getContentResolver();
            // The row goes into the open-notification queue table under the authority
            // PusherProvider derives from this context.
            String authority = PusherProvider.getAuthority(context);
            contentResolver.insert(NotificationUris.OPEN_NOTIFICATION_QUEUES.getUri(authority), queueValues);

            // run once a network connection is available
            NetworkType notRequired = NetworkType.NOT_REQUIRED;
            // The effective constraints are the last values set: a connected network, a 60000 ms
            // trigger content update delay and an empty trigger set.
            ContentUriTriggers triggers = new ContentUriTriggers();
            NetworkType connected = NetworkType.CONNECTED;
            long delayMillis = TimeUnit.SECONDS.toMillis(60L);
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
            OneTimeWorkRequest.Builder builder = new OneTimeWorkRequest.Builder(PusherTrackingNotificationOpeningTask.class);
            builder.addTag("PusherTrackingNotificationOpeningTask");
            builder.setConstraints(constraints);
            OneTimeWorkRequest request = builder.build();
            WorkManagerImpl workManager = WorkManagerImpl.getInstance(client.application);
            // REPLACE means a newer opening cancels the still-pending request under this name and
            // enqueues a fresh one. Rows already inserted into the queue table are not removed by
            // this.
            ExistingWorkPolicy policy = ExistingWorkPolicy.REPLACE;
            List requests = Collections.singletonList(request);
            new WorkContinuationImpl(workManager, "PusherTrackingNotificationOpeningTask", policy, requests, null).enqueue();
            Timber.d("schedule tracking notification opening task");
        }
    }
}
