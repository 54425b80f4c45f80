// Stand-in for the New Relic agent's instrumentation, which is not served: the agent's wrapper of
// JSONArray.toString.
package com.newrelic.agent.android.instrumentation;

import org.json.JSONArray;

public final class JSONArrayInstrumentation {
    private JSONArrayInstrumentation() {
    }

    public static String toString(JSONArray json) {
        return json.toString();
    }
}
