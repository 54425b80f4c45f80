/*
 * Response factory for a tracking API client that builds its response by delegating to
 * TrackingRequest.a, plus two static string-joining helpers.
 */
package app.tracking;

import jp.co.elviro.rtoaster.core.model.IApiClient;
import jp.co.elviro.rtoaster.core.model.IHttpClient;
import jp.co.elviro.rtoaster.core.model.TrackingRequest;

import text.TextPart;

public final class TrackingResponseFactory implements IApiClient.ResponseFactory {
  public static String concat(String first, String second) {
    // Plain concatenation, so a null argument appears as the text "null".
    return first + second;
  }

  public static String concatValue(String prefix, TextPart value) {
    // The value goes through StringBuilder.append(Object), so its text comes from TextPart's
    // toString, and a null value appends "null".
    return new StringBuilder(prefix).append(value).toString();
  }

  @Override
  public IApiClient.Response create(IHttpClient.Response httpResponse) {
    return TrackingRequest.a(httpResponse);
  }
}
