// Written for the Pusher SDK, whose tracking store is not in the tree: removes a sent
// notification-opening record from its queue in PusherProvider.
package tracking;

import android.content.ContentUris;
import android.content.Context;

import com.solvania.pusher.data.PusherProvider;

import store.NotificationOpeningRecord;
import store.NotificationUris;

public final class TrackingStore {
    public final Object context;

    public TrackingStore(Context context) {
        this.context = context;
    }

    public void delete(NotificationOpeningRecord record) {
        Context context = (Context) this.context;
        context.getContentResolver().delete(ContentUris.withAppendedId(
                NotificationUris.OPEN_NOTIFICATION_QUEUES.getUri(PusherProvider.getAuthority(context)), record.id), null, null);
    }
}
