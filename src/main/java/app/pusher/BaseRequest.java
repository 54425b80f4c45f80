package app.pusher;

import com.newrelic.agent.android.instrumentation.Instrumented;

/**
 * The static fields are shared by all requests; the PostRequest constructor fills them in on first
 * use.
 */
@Instrumented
public abstract class BaseRequest {
    /** Runtime name and version, "Java/" + System.getProperty("java.version"). */
    public static String runtimeVersion;
    /** The architecture, os name and os version. */
    public static String platformInfo = "Unknown";

    /**
     * API end url.
     */
    public final String url;

    public BaseRequest(String url) {
        this.url = url;
    }

}
