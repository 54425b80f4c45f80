// Stand-in for the New Relic agent's instrumentation, which is not served: one trace of the agent,
// handed to classes that implement TraceFieldInterface.
package com.newrelic.agent.android.tracing;

public class Trace {
}
