// Stand-in for the New Relic agent's instrumentation, which is not served: the agent's wrapper of
// URL connections; it hands the connection back unwrapped.
package com.newrelic.agent.android.instrumentation;

import java.net.URLConnection;

public final class URLConnectionInstrumentation {
    private URLConnectionInstrumentation() {
    }

    public static URLConnection openConnection(URLConnection connection) {
        return connection;
    }
}
