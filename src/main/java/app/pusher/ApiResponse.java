package app.pusher;

/**
 * This shows the HTTP response.
 */
public final class ApiResponse {
    public final String url;
    /** Body of response */
    public final String body;
    /** HTTP status code */
    public final int statusCode;

    public ApiResponse(String url, String body, int statusCode) {
        this.url = url;
        this.body = body;
        this.statusCode = statusCode;
    }

    @Override
    public final String toString() {
        // Reads as status, "POST", url and body; the body and its space are left out when null.
        return statusCode + " POST " + url + ( body == null ? "" : " " + body );
    }
}
