package app.net.interceptors;

import app.flux.ActionLoader;

import app.analytics2.FirebaseAnalyticsDispatcher;

import chain.InterceptorChain;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation;

import http.HttpInterceptor;
import http.HttpMediaType;
import http.HttpResponse;
import http.HttpResponseBody;

import app.common.Result;
import app.common.ResultKt;

import java.io.IOException;

import jp.telrelia.app.api.common.ApiTokenResponse;

import json.JsonTypeAdapter;

@Instrumented
public final class TokenRefreshInterceptor implements HttpInterceptor {
   public final JsonTypeAdapter<ApiTokenResponse> adapter;
   public final ActionLoader tokenStore;
   public final FirebaseAnalyticsDispatcher preferences;

   public TokenRefreshInterceptor(JsonTypeAdapter adapter, ActionLoader tokenStore, FirebaseAnalyticsDispatcher preferences) {
      this.adapter = adapter;
      this.tokenStore = tokenStore;
      this.preferences = preferences;
   }

   @Override
   public final HttpResponse intercept(InterceptorChain chain) throws IOException {
      HttpResponse response = chain.proceed(chain.request);
      HttpResponseBody body = response.body;
      if (body == null) {
         return response;
      } else {
         String json = body.string();

         Object result;
         try {
            result = (ApiTokenResponse)this.adapter.fromJson(json);
         } catch (Throwable e) {
            result = ResultKt.wrapFailure(e);
         }

         ApiTokenResponse tokenResponse = (ApiTokenResponse)(result instanceof Result.ResultFailure ? null : result);
         if (tokenResponse != null) {
            // loadByToken runs for every parsed response. loadByKey runs only when a refresh token
            // is present.
            ActionLoader store = this.tokenStore;
            store.loadByToken(tokenResponse.getToken());
            String refreshToken = tokenResponse.getRefreshToken();
            if (refreshToken != null) {
               store.loadByKey(refreshToken);
            }
         }

         // The body was consumed above, so the response gets a fresh copy of it.
         HttpResponse.Builder builder = new HttpResponse.Builder(response);
         HttpMediaType contentType = body.contentType();
         return OkHttp3Instrumentation.body(builder, HttpResponseBody.Factory.create(json, contentType)).build();
      }
   }
}
