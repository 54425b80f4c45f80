/*
 * Process-wide holder for the Pusher shared preferences, created once by PusherClient.initialize.
 */
package pusher;

import android.content.SharedPreferences;

public final class PusherPreferences {
    public static PusherPreferences instance;
    public SharedPreferences preferences;
}
