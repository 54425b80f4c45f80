// Stand-in for the New Relic agent's instrumentation, which is not served: what an instrumented class
// implements so the agent can hand it its current trace.
package com.newrelic.agent.android.api.v2;

import com.newrelic.agent.android.tracing.Trace;

public interface TraceFieldInterface {
    void _nr_setTrace(Trace trace);
}
