/*
 * Detects at class load whether java.sql.Date exists, and only then exposes the three SQL type
 * adapter factories. Otherwise all three fields stay null, so callers should check SQL_AVAILABLE
 * or null before registering them.
 */
package sql.typeadapters;

import com.google.gson.TypeAdapterFactory;

public final class SqlTypeAdapters {
  public static final boolean SQL_AVAILABLE;
  public static TypeAdapterFactory DATE_FACTORY;
  public static TypeAdapterFactory TIME_FACTORY;
  public static TypeAdapterFactory TIMESTAMP_FACTORY;

  static {
    boolean sqlAvailable;
    try {
      // Loading succeeds only when the runtime ships the java.sql classes; a
      // ClassNotFoundException selects the null branch.
      Class.forName("java.sql.Date");
      sqlAvailable = true;
    } catch (ClassNotFoundException e) {
      sqlAvailable = false;
    }
    SQL_AVAILABLE = sqlAvailable;
    if (SQL_AVAILABLE) {
      DATE_FACTORY = SqlDateTypeAdapter.FACTORY;
      TIME_FACTORY = SqlTimeTypeAdapter.FACTORY;
      TIMESTAMP_FACTORY = SqlTimestampTypeAdapter.FACTORY;
    } else {
      DATE_FACTORY = null;
      TIME_FACTORY = null;
      TIMESTAMP_FACTORY = null;
    }
  }

}
