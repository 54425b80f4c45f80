/*
 * Sets Content-Type: application/json on every outgoing request before passing it down the chain.
 * header() replaces any Content-Type the request already had instead of adding a second one.
 */
package app.net.interceptors;

import okhttp3.Interceptor;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation;

import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;

@Instrumented
public final class JsonContentTypeInterceptor implements Interceptor {
   @Override
   public final Response intercept(Interceptor.Chain chain) throws IOException {
      Request.Builder builder = chain.request().newBuilder();
      builder.header("Content-Type", "application/json");
      // The request is built through OkHttp3Instrumentation, not builder.build() directly.
      Request request = OkHttp3Instrumentation.build(builder);
      return chain.proceed(request);
   }
}
