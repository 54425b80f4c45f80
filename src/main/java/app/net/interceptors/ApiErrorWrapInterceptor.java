package app.net.interceptors;

import chain.InterceptorChain;

import http.HttpInterceptor;
import http.HttpResponse;

import java.io.IOException;

import jp.telrelia.app.api.error.ApiException;
import jp.telrelia.app.api.error.ApiNetworkingError;

public final class ApiErrorWrapInterceptor implements HttpInterceptor {
   @Override
   public final HttpResponse intercept(InterceptorChain chain) throws IOException {
      try {
         return chain.proceed(chain.request);
      } catch (ApiException e) {
         throw e;
      } catch (IOException e) {
         throw new ApiNetworkingError(e);
      } catch (RuntimeException e) {
         throw new ApiNetworkingError(e);
      }
   }
}
