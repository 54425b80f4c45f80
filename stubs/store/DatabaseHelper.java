// Written for the Pusher SDK, whose storage classes are not in the tree: the SQLite database
// behind PusherProvider, one table per NotificationUris entry.
package store;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class DatabaseHelper extends SQLiteOpenHelper {

    public DatabaseHelper(Context context) {
        super(context, "pusher.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + NotificationUris.PUSHER.tableName + " (_id INTEGER PRIMARY KEY, uuid TEXT,"
                + " device_token TEXT, last_push_id TEXT, created_at INTEGER)");
        db.execSQL("CREATE TABLE " + NotificationUris.BEACON_QUEUES.tableName
                + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, content TEXT, created_at INTEGER)");
        db.execSQL("CREATE TABLE " + NotificationUris.OPEN_NOTIFICATION_QUEUES.tableName
                + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, content TEXT, created_at INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
