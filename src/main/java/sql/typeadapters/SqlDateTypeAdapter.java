/*
 * Gson adapter that reads and writes java.sql.Date as text in the "MMM d, yyyy" pattern. The
 * factory supplies a new adapter only for that exact type. Each adapter serialises access to its
 * own SimpleDateFormat.
 */
package sql.typeadapters;

import java.io.IOException;
import java.sql.Date;
import java.text.ParseException;
import java.text.SimpleDateFormat;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import com.google.gson.JsonSyntaxException;

public final class SqlDateTypeAdapter extends TypeAdapter<Date> {
  public static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
    @Override public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
      // Returning null tells Gson that this factory does not handle the type, so Gson moves on to
      // the next factory. The identity comparison with Date.class matches no subclass.
      return typeToken.a == Date.class ? (TypeAdapter<T>) new SqlDateTypeAdapter() : null;
    }
  };

  /**
   * Created with the JVM default locale, so month names are parsed and written in that locale.
   */
  public final SimpleDateFormat dateFormat = new SimpleDateFormat("MMM d, yyyy");

  @Override public Date read(JsonReader reader) throws IOException {
    // SimpleDateFormat keeps mutable parse and format state, so both directions lock on the
    // adapter instance.
    synchronized (this) {
      if (reader.peek() == JsonToken.NULL) {
        reader.c0();
        return null;
      }
      try {
        String s = reader.g0();
        java.util.Date utilDate = dateFormat.parse(s);
        // The parsed instant's milliseconds are copied into a java.sql.Date. Text that does not
        // match the pattern becomes a JsonSyntaxException.
        return new Date(utilDate.getTime());
      } catch (ParseException e) {
        throw new JsonSyntaxException(e);
      }
    }
  }

  @Override public void write(JsonWriter writer, Date date) throws IOException {
    synchronized (this) {
      // A null date is passed on as null instead of being formatted.
      writer.W(date == null ? null : dateFormat.format(date));
    }
  }
}
