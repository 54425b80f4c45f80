/*
 * Keeps three fixed maps from event name to Adjust token, and trackEvent looks the given name up
 * in the one map that the static initializer picks, sending an Adjust event only when it finds a
 * non-empty token.
 */
package analytics.bridge;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;

import kotlin.Pair;

import kotlin.collections.MapsKt;

import java.util.Map;

/**
 * Maps event names to Adjust event tokens.
 */
public final class AdjustEventTokens {

    /**
     * Has nine entries, including test_android, which the release map lacks.
     */
    public static final Object TEST_TOKENS_DEBUG = MapsKt.mapOf(new Pair[]{
            new Pair<>("add_to_review", "EVENT_TOKEN_01"),
            new Pair<>("complete_registration", "EVENT_TOKEN_02"),
            new Pair<>("deeplink", "EVENT_TOKEN_03"),
            new Pair<>("entry_campaign", "EVENT_TOKEN_04"),
            new Pair<>("login", "EVENT_TOKEN_05"),
            new Pair<>("onboarding_complete", "EVENT_TOKEN_06"),
            new Pair<>("view_cart", "EVENT_TOKEN_07"),
            new Pair<>("view_item", "EVENT_TOKEN_08"),
            new Pair<>("test_android", "EVENT_TOKEN_09")
    });

    /**
     * Has eight entries and no test_android key, so that name would find no token while this map
     * is active.
     */
    public static final Object STORE_TOKENS_RELEASE = MapsKt.mapOf(new Pair[]{
            new Pair<>("add_to_review", "EVENT_TOKEN_10"),
            new Pair<>("complete_registration", "EVENT_TOKEN_11"),
            new Pair<>("deeplink", "EVENT_TOKEN_12"),
            new Pair<>("entry_campaign", "EVENT_TOKEN_13"),
            new Pair<>("login", "EVENT_TOKEN_14"),
            new Pair<>("onboarding_complete", "EVENT_TOKEN_15"),
            new Pair<>("view_cart", "EVENT_TOKEN_16"),
            new Pair<>("view_item", "EVENT_TOKEN_17")
    });

    /**
     * Has the same keys as the first map, and its test_android entry uses the same token as the
     * first map's.
     */
    public static final Object TEST_TOKENS_NONFIRETV = MapsKt.mapOf(new Pair[]{
            new Pair<>("add_to_review", "EVENT_TOKEN_18"),
            new Pair<>("complete_registration", "EVENT_TOKEN_19"),
            new Pair<>("deeplink", "EVENT_TOKEN_20"),
            new Pair<>("entry_campaign", "EVENT_TOKEN_21"),
            new Pair<>("login", "EVENT_TOKEN_22"),
            new Pair<>("onboarding_complete", "EVENT_TOKEN_23"),
            new Pair<>("view_cart", "EVENT_TOKEN_24"),
            new Pair<>("view_item", "EVENT_TOKEN_25"),
            new Pair<>("test_android", "EVENT_TOKEN_09")
    });

    /** The token map used by {@link #trackEvent(String)}. */
    public static final Object activeEventTokens;

    static {
        // Set once when the class loads; the field is final, so picking another map means changing
        // this assignment.
        activeEventTokens = TEST_TOKENS_NONFIRETV;
    }

    /**
     * Sends an Adjust event for the given event name, if a token is configured.
     * No-op when the token is null, empty, or absent from the active map.
     */
    public static void trackEvent(String eventName) {
        // The field is typed Object, so it is cast to Map before the lookup; a name with no entry
        // yields null.
        String token = (String) ((Map) activeEventTokens).get(eventName);
        // An unknown name such as "unknown" gives null here, so the method returns without calling
        // Adjust; the length check also skips an empty token.
        if (token != null && token.length() != 0) {
            Adjust.trackEvent(new AdjustEvent(token));
        }
    }
}
