/*
 * Maps database cursor rows to a list of AutoValue_TransportContext, each built from a backend
 * name, an optional Base64 payload and a priority. Two static helpers append to a StringBuilder.
 */
package backend.cursor;

import android.database.Cursor;
import android.util.Base64;

import com.google.android.datatransport.Priority;

import com.google.android.datatransport.runtime.AutoValue_TransportContext;

import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;

import java.util.ArrayList;
import java.util.List;

import jp.co.nri.en.ap.model.BackendItem;

public final class BackendCursorMapper implements SQLiteEventStore.a_2 {

    /**
     * Returns the builder's whole contents, not just the appended part: builder "x" with "a" and
     * "b" gives "xab".
     */
    public static String appendTwo(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }

    public static String appendItemName(BackendItem item, StringBuilder parts, String suffix) {
        parts.append(item.getItemName());
        parts.append(suffix);
        return parts.toString();
    }

    @Override
    public Object apply(Object o) {
        Cursor cursor = (Cursor) o;
        List<AutoValue_TransportContext> out = new ArrayList<>();
        while (cursor.moveToNext()) {
            String name = cursor.getString(1);
            // A null name in column 1 aborts the whole mapping with NullPointerException.
            if (name == null) {
                throw new NullPointerException("Null backendName");
            }
            Priority priority = Q2.a_2.b(cursor.getInt(2));
            String blob = cursor.getString(3);
            // A null column 3 gives a null payload; malformed Base64 throws
            // IllegalArgumentException.
            byte[] payload = blob == null ? null : Base64.decode(blob, Base64.DEFAULT);
            out.add(new AutoValue_TransportContext(name, payload, priority));
        }
        return out;
    }
}
