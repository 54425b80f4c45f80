// Written for the Pusher SDK, whose settings store is not in the tree: row 1 of the "pusher" table
// in PusherProvider holds the device's uuid, device token and last push id.
package app.util;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.solvania.pusher.data.PusherProvider;

import store.NotificationUris;

public final class PusherDatabase {
    public final Context context;

    public PusherDatabase(Context context) {
        this.context = context;
    }

    public ContentValues newContentValues() {
        return new ContentValues();
    }

    public Uri getContentUri() {
        return NotificationUris.PUSHER.getUri(PusherProvider.getAuthority(context));
    }

    public String getUuid() {
        return read("uuid");
    }

    private String read(String column) {
        try (Cursor cursor = context.getContentResolver().query(ContentUris.withAppendedId(getContentUri(), 1L),
                new String[]{column}, null, null, null)) {
            return cursor != null && cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }
}
