// Stand-in for the New Relic agent's instrumentation, which is not served: the agent's wrapper of
// OkHttp builders; it builds the request and sets the response body as asked.
package com.newrelic.agent.android.instrumentation.okhttp3;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class OkHttp3Instrumentation {
    private OkHttp3Instrumentation() {
    }

    public static Request build(Request.Builder builder) {
        return builder.build();
    }

    public static Response.Builder body(Response.Builder builder, ResponseBody body) {
        return builder.body(body);
    }
}
