// Written for the Pusher SDK, whose storage classes are not in the tree: one row of the
// notification-opening queue.
package store;

public final class NotificationOpeningRecord {
    public long id;
    public String content;
    public long createdAt;
}
