/*
 * Exception carrying an ErrorInfo whose status code decides, in RegisterTokenService, whether a
 * failed token post is retried or fails for good.
 */
package com.solvania.pusher;

import java.util.Arrays;
import java.util.List;

public final class ApiException2 extends Exception {

    public ErrorInfo errorInfo;


    /**
     * Both the message-only and the wrapping constructor record status -1, which is not in
     * nonRetryableCodes, so the worker retries.
     */
    public ApiException2(String message) {
        super(message);
        errorInfo = new ErrorInfo(-1);
    }

    public ApiException2(Exception e) {
        super(e);
        errorInfo = new ErrorInfo(-1);
    }

    public ApiException2(String errorMessage, int statusCode) {
        super(errorMessage);
    }

    public ApiException2(String message, Throwable cause) {
        super(message, cause);
    }

    public static final class ErrorInfo {

        public final List<Integer> nonRetryableCodes = Arrays.asList(400, 401, 403, 404);

        public final int statusCode;

        public ErrorInfo(int statusCode){
            this.statusCode = statusCode;
        }

    }

}
