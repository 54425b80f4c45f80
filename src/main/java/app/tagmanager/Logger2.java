/*
 * Formats a message with up to three values and prints it to the Android log at the given level,
 * reading its components from the context passed to the constructor. Every level helper fixes a
 * numeric level (2 verbose, 3 debug, 5 warning, 6 error) and hands off to log. When the context
 * has a logger, warnings and errors are also turned into a compact record, which is given to the
 * config's writer if that config is enabled.
 */
package app.tagmanager;

import android.text.TextUtils;
import android.util.Log;

import analytics.Store;
import common.Checks;
import logging.LogTags;

import java.io.Serializable;

public class Logger2 {

  public final SearchConditionBundleCompat context;

  public Logger2(SearchConditionBundleCompat context) {
    Checks.checkNotNull(context);
    this.context = context;
  }

  /**
   * Joins the message and each non-empty value, with a colon after the message and commas between
   * values. For example, ("Failed", "x", null, 3) gives "Failed: x, 3", and a null or empty
   * message leaves just the values.
   */
  public static String format(String message, Object value1, Object value2, Serializable value3) {
    if (message == null) {
      message = "";
    }

    String text1 = stringify(value1);
    String text2 = stringify(value2);
    String text3 = stringify(value3);
    StringBuilder builder = new StringBuilder();
    String separator = "";
    if (!TextUtils.isEmpty(message)) {
      builder.append(message);
      separator = ": ";
    }

    if (!TextUtils.isEmpty(text1)) {
      builder.append(separator);
      builder.append(text1);
      separator = ", ";
    }

    if (!TextUtils.isEmpty(text2)) {
      builder.append(separator);
      builder.append(text2);
      separator = ", ";
    }

    if (!TextUtils.isEmpty(text3)) {
      builder.append(separator);
      builder.append(text3);
    }

    return builder.toString();
  }

  /**
   * Null becomes an empty string, which format then drops together with its separator.
   */
  public static String stringify(Object o) {
    if (o == null) {
      return "";
    }

    if (o instanceof String) {
      return (String)o;
    }

    if (o instanceof Boolean) {

      if (o == Boolean.TRUE) {
        return "true";
      }
      return "false";
    }

    if (o instanceof Throwable) {
      return ((Throwable)o).toString();
    }

    return o.toString();
  }

  public final void logWarningWithValue(String string, Object value, Serializable extra) {
    log(5, string, value, extra, (Serializable)null);
  }

  public final void logDebug(Object value, String string) {
    log(3, string, value, (Serializable)null, (Serializable)null);
  }

  /**
   * These accessors return the components held by the context given to the constructor.
   */
  public final Analytics getAnalytics() {
    Analytics value = context.analytics;
    SearchConditionBundleCompat.requireNonNull(value);
    return value;
  }

  public final LoggerImpl getLogger() {
    LoggerImpl value = context.logger;
    SearchConditionBundleCompat.requireNonNull(value);
    return value;
  }

  public final void logWarningValue(String string, Serializable value) {
    log(5, string, value, (Serializable)null, (Serializable)null);
  }

  public final void logErrorValue(String string, Serializable value) {
    log(6, string, value, (Serializable)null, (Serializable)null);
  }

  public final Config getConfig() {
    Config value = context.config;
    SearchConditionBundleCompat.requireNonNull(value);
    return value;
  }

  public final Store getStore() {
    Store value = context.store;
    Checks.checkNotNull(value);
    return value;
  }

  public final void logVerbose(String string) {
    log(2, string, (Serializable)null, (Serializable)null, (Serializable)null);
  }

  public final void log(int level, String message, Object value1, Object value2, Serializable value3) {
    SearchConditionBundleCompat context = this.context;
    Config config = null;
    LoggerImpl logger;
    if (context != null) {
      logger = context.logger;
    } else {
      logger = null;
    }

    // Only this branch can write a record to the config; without a logger, the message goes to the
    // Android log alone.
    if (logger != null) {
      String tag = LogTags.TAG;
      if (Log.isLoggable(tag, level)) {
        Log.println(level, tag, format(message, value1, value2, value3));
      }

      // Warnings and errors are also passed to the config's writer when it is enabled.
      if (level >= 5) {
        // The record is built and written while holding the logger's lock, so writes made through
        // this method from different threads do not interleave.
        synchronized (logger) {
          Checks.checkNotNull(message);
          if (level < 0) {
            level = 0;
          }
          // Levels 8 and above share the last character of the level string; for example, level 5
          // picks W and level 6 picks E.
          int index = level >= 9 ? 8 : level;
          // The third character of the record depends on whether the logger context's device
          // policy is enabled.
          int stateChar = logger.context.devicePolicy.isEnabled() ? 67 : 99;
          char levelChar = "01VDIWEA?".charAt(index);
          String prefix = BundleSerializableCompat.LOG_PREFIX;
          String formatted = format(message, LoggerImpl.toLoggable(value1), LoggerImpl.toLoggable(value2),
              LoggerImpl.toLoggable(value3));
          StringBuilder builder = new StringBuilder();
          builder.append("3");
          builder.append(levelChar);
          builder.append((char) stateChar);
          builder.append(prefix);
          builder.append(":");
          builder.append(formatted);
          String record = builder.toString();
          // Records are capped at 1024 characters, so a long message is cut short rather than
          // rejected.
          if (record.length() > 1024) {
            record = record.substring(0, 1024);
          }

          // A config that is missing or disabled causes the record to be dropped silently.
          Config candidate = logger.context.config;
          if (candidate != null && candidate.enabled) {
            config = candidate;
          }

          if (config != null) {
            config.writer.write(record);
          }
        }
      }
      return;
    }

    String tag = LogTags.TAG;
    if (Log.isLoggable(tag, level)) {
      Log.println(level, tag, format(message, value1, value2, value3));
    }
  }

  public final void logWarning(String string) {
    log(5, string, (Serializable)null, (Serializable)null, (Serializable)null);
  }

  public final void logError(String string) {
    log(6, string, (Serializable)null, (Serializable)null, (Serializable)null);
  }

  public final void logVerboseValue(Object value, String string) {
    log(2, string, value, (Serializable)null, (Serializable)null);
  }
}
