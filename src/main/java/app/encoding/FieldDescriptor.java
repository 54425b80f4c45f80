/*
 * Describes an encoded field as a name plus a map from annotation class to property value. Builder
 * collects properties into a map created on first use. build() copies them into an unmodifiable
 * map, or uses the empty map when none were added, and of() skips the builder entirely. Equality
 * and hashing depend on both the name and the map.
 */
package app.encoding;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import app.util4.FieldTag;
import app.util4.FieldTagValue;

public final class FieldDescriptor {
  public final String name;
  public final Map<Class<?>, Object> properties;

  public FieldDescriptor(String name, Map<Class<?>, Object> properties) {
    this.name = name;
    this.properties = properties;
  }

  public static Builder builder(String name) {
    return new Builder(name);
  }

  public static FieldDescriptor of(String name) {
    return new FieldDescriptor(name, Collections.<Class<?>, Object>emptyMap());
  }

  /**
   * Looks the value up by annotation class and casts it without a check; a missing key yields
   * null.
   */
  public <T extends Annotation> T getProperty(Class<T> type) {
    return (T) properties.get(type);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof FieldDescriptor)) {
      return false;
    }
    FieldDescriptor that = (FieldDescriptor) o;
    return name.equals(that.name) && properties.equals(that.properties);
  }

  @Override
  public int hashCode() {
    // Matches equals by combining both parts: for two descriptors with the same name and empty
    // maps, each hashes to name.hashCode() * 31 + 0.
    return properties.hashCode() + name.hashCode() * 31;
  }

  @Override
  public String toString() {
    // Only the property values are printed, not their annotation-class keys.
    return "FieldDescriptor{"
        + "name=" + name + ", "
        + "properties=" + properties.values()
        + "}";
  }

  public static final class Builder {

    public final String name;

    /**
     * Stays null until the first withProperty call, so a builder with no properties allocates no
     * map.
     */
    public HashMap<Class<?>, Object> properties = null;

    public Builder(String name) {
      this.name = name;
    }

    public void withProperty(FieldTagValue annotation) {
      if (properties == null) {
        properties = new HashMap<>();
      }
      // Every value is keyed by FieldTag.class, so a second call replaces the first rather than
      // adding another entry.
      properties.put(FieldTag.class, annotation);
    }

    public FieldDescriptor build() {
      Map<Class<?>, Object> map;
      if (properties == null) {
        map = Collections.emptyMap();
      } else {
        // The builder's map is copied before wrapping, so later withProperty calls don't change
        // descriptors already built.
        map = Collections.unmodifiableMap(new HashMap<>(properties));
      }
      return new FieldDescriptor(
          name,
          map);
    }
  }
}
