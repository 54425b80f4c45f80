package app.rx;

import Bc.E_2;
import Bc.ResponseException;

@Deprecated
public final class ErrorNotificationException extends ResponseException {
    /**
     * Holds the response that SourceWrapper turns into an onError signal.
     */
    public ErrorNotificationException(E_2<?> response) {
        super(response);
    }
}
