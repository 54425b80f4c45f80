/*
 * Declares an int callback with a helper that boxes an int's sign.
 */
package app.callbacks5;

public interface SignListener {
    final class SignBoxer {
        /**
         * For example, 5 gives TRUE, -3 gives FALSE and 0 gives null.
         */
        public static Boolean toBoolean(int i) {
            if (i > 0) {
                return Boolean.TRUE;
            }
            if (i < 0) {
                return Boolean.FALSE;
            }
            return null;
        }
    }

    void onSign(int i);
}
