// Stand-in for the New Relic agent's instrumentation, which is not served: the agent's wrapper of
// JSONObject.toString.
package com.newrelic.agent.android.instrumentation;

import org.json.JSONObject;

public final class JSONObjectInstrumentation {
    private JSONObjectInstrumentation() {
    }

    public static String toString(JSONObject json) {
        return json.toString();
    }
}
