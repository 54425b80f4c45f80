/*
 * Adapter for java.sql.Timestamp that delegates to whatever adapter Gson provides for
 * java.util.Date. It converts the result on read and passes the timestamp straight through on
 * write, since Timestamp is a Date.
 */
package sql.typeadapters;

import java.io.IOException;
import java.sql.Timestamp;
import java.util.Date;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

public final class SqlTimestampTypeAdapter extends TypeAdapter<Timestamp> {
  public static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
    @Override public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
      if (typeToken.a != Timestamp.class) {
        return null;
      }

      // Looked up at each factory call, so the timestamp format follows the Date adapter
      // configured in that Gson instance.
      TypeAdapter<Date> dateTypeAdapter = gson.getAdapter(TypeToken.get(Date.class));
      return (TypeAdapter<T>) new SqlTimestampTypeAdapter(dateTypeAdapter);
    }
  };

  public final TypeAdapter<Date> dateTypeAdapter;

  public SqlTimestampTypeAdapter(TypeAdapter<Date> dateTypeAdapter) {
    this.dateTypeAdapter = dateTypeAdapter;
  }

  @Override public Timestamp read(JsonReader reader) throws IOException {
    Date date = dateTypeAdapter.read(reader);
    // Only the delegate's millisecond value is carried over; a null from the delegate stays null.
    return date != null ? new Timestamp(date.getTime()) : null;
  }

  @Override public void write(JsonWriter writer, Timestamp timestamp) throws IOException {
    dateTypeAdapter.write(writer, timestamp);
  }
}
