/*
 * Gson adapter that reads and writes java.sql.Time as text in a 12-hour "hh:mm:ss a" pattern. The
 * factory supplies a new adapter only for that exact type. Each adapter locks around its own
 * SimpleDateFormat, which keeps mutable state.
 */
package sql.typeadapters;

import java.io.IOException;
import java.sql.Time;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import com.google.gson.JsonSyntaxException;

public final class SqlTimeTypeAdapter extends TypeAdapter<Time> {
  public static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
    @Override public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
      // Null for every other type lets Gson try its next factory; the identity check matches no
      // subclass.
      return typeToken.a == Time.class ? (TypeAdapter<T>) new SqlTimeTypeAdapter() : null;
    }
  };

  /**
   * 12-hour clock with an AM/PM marker: "01:30:00 PM" parses to 13:30. The date part comes from
   * the format's default, the epoch day, and the marker text follows the default locale.
   */
  public final SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm:ss a");

  @Override public Time read(JsonReader reader) throws IOException {
    synchronized (this) {
      if (reader.peek() == JsonToken.NULL) {
        reader.c0();
        return null;
      }
      try {
        String s = reader.g0();
        Date date = timeFormat.parse(s);
        // Only the millisecond value of the parse result is kept. A mismatching string surfaces as
        // a JsonSyntaxException.
        return new Time(date.getTime());
      } catch (ParseException e) {
        throw new JsonSyntaxException(e);
      }
    }
  }

  @Override public void write(JsonWriter writer, Time time) throws IOException {
    synchronized (this) {
      // A null time is passed on as null.
      writer.W(time == null ? null : timeFormat.format(time));
    }
  }
}
