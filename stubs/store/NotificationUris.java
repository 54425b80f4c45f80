// Written for the Pusher SDK, whose storage classes are not in the tree: the tables that
// PusherProvider serves (the settings row, the beacon queue, the notification-opening queue) and
// their content URIs under the provider's authority.
package store;

import android.net.Uri;

public enum NotificationUris {
    PUSHER("pusher", 1),
    BEACON_QUEUES("beacon_queues", 3),
    OPEN_NOTIFICATION_QUEUES("open_notification_queues", 5);

    public final String tableName;
    public final int listId;
    public final int dataId;
    public final String allMimeType;
    public final String singleMimeType;

    NotificationUris(String tableName, int listId) {
        this.tableName = tableName;
        this.listId = listId;
        this.dataId = listId + 1;
        this.allMimeType = "vnd.android.cursor.dir/vnd.pusher." + tableName;
        this.singleMimeType = "vnd.android.cursor.item/vnd.pusher." + tableName;
    }

    public Uri getUri(String authority) {
        return new Uri.Builder().scheme("content").authority(authority).appendPath(tableName).build();
    }
}
