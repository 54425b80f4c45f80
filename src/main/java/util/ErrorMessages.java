package util;

/** Builds the data-binding mapper's error messages. */
public final class ErrorMessages {
    private ErrorMessages() {
    }

    /** The message followed by the value that was received (a null value reads "null"). */
    public static String concat(Object received, String message) {
        return message + received;
    }
}
