/*
 * HttpException built from a Response; SourceWrapper emits it for rejected responses.
 */
package app.rx;

import retrofit2.Response;
import retrofit2.HttpException;

@Deprecated
public final class ErrorNotificationException extends HttpException {
    public ErrorNotificationException(Response<?> response) {
        super(response);
    }
}
