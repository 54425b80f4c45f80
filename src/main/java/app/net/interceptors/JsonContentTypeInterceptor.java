package app.net.interceptors;

import chain.InterceptorChain;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation;

import http.HttpInterceptor;
import http.HttpRequest;
import http.HttpResponse;

import java.io.IOException;

@Instrumented
public final class JsonContentTypeInterceptor implements HttpInterceptor {
   @Override
   public final HttpResponse intercept(InterceptorChain chain) throws IOException {
      HttpRequest.Builder builder = chain.request.newBuilder();
      // Set on the builder, so the request passed on carries this Content-Type.
      builder.header("Content-Type", "application/json");
      // Built through the monitoring wrapper rather than builder.build().
      HttpRequest request = OkHttp3Instrumentation.build(builder);
      return chain.proceed(request);
   }
}
