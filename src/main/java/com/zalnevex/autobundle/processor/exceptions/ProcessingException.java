/*
 * Unchecked exception whose message is built with String.format from a format string and its
 * arguments, with an optional wrapped cause.
 */
package com.zalnevex.autobundle.processor.exceptions;

public class ProcessingException extends RuntimeException {
  public ProcessingException(String format, Object... args) {
    super(String.format(format, args));
  }

  public ProcessingException(String format, Throwable cause, Object... args) {
    super(String.format(format, args), cause);
  }
}
