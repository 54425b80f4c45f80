/*
 * Makes failures from the rest of the chain surface as ApiException types: an ApiException passes
 * through unchanged, while any other IOException or RuntimeException is wrapped in an
 * ApiNetworkingError.
 */
package app.net.interceptors;

import okhttp3.Interceptor;

import okhttp3.Response;

import java.io.IOException;

import jp.telrelia.app.api.error.ApiException;
import jp.telrelia.app.api.error.ApiNetworkingError;

public final class ApiErrorWrapInterceptor implements Interceptor {
   @Override
   public final Response intercept(Interceptor.Chain chain) throws IOException {
      try {
         return chain.proceed(chain.request());
      } catch (ApiException e) {
         throw e;
      } catch (IOException e) {
         throw new ApiNetworkingError(e);
      } catch (RuntimeException e) {
         throw new ApiNetworkingError(e);
      }
   }
}
