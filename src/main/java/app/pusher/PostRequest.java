/*
 * Sends one JSON body by HTTP POST and returns the status and body as an ApiResponse, turning
 * every failure into ApiException2. The constructor fills the shared user-agent fields of
 * BaseRequest under a class lock the first time any instance is made, and send reads them for the
 * header. Only 200, 201 and 202 count as success. Other codes raise with an ErrorInfo that carries
 * the code, and a FileNotFoundException from the connection has its error body read and logged
 * before raising.
 */
package app.pusher;

import com.solvania.pusher.ApiException2;
import com.newrelic.agent.android.instrumentation.URLConnectionInstrumentation;

import timber.log.Timber;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class PostRequest extends BaseRequest {
    /** JSON body to send. */
    public final String postData;

    /**
     * Both arguments are stored unchecked; a null postData is only rejected later, by send.
     */
    public PostRequest(String uri, String postData) {
        super(uri);
        this.postData = postData;
        // The user agent parts are filled in once, by the first request.
        synchronized (BaseRequest.class) {
        // The check sits inside the lock, so a thread that waited while another filled the fields
        // skips the block; until then platformInfo holds its default "Unknown".
        if (BaseRequest.runtimeVersion == null) {
            BaseRequest.runtimeVersion = "Java/" + System.getProperty("java.version"); //$NON-NLS-1$

            String arch = System.getProperty("os.arch"); //$NON-NLS-1$
            BaseRequest.platformInfo = arch;

            // Example: arch "arm64", os.name "Linux" and os.version "5.10" give "arm64; Linux
            // 5.10"; a null or empty arch gives "", and the header then reads "Java/17 ()".
            if (arch != null && arch.length() >= 1) {
                BaseRequest.platformInfo = BaseRequest.platformInfo + "; "; //$NON-NLS-1$
                BaseRequest.platformInfo = BaseRequest.platformInfo + System.getProperty("os.name") + //$NON-NLS-1$
                        " " + System.getProperty("os.version"); //$NON-NLS-1$ $NON-NLS-2$
            } else {
                BaseRequest.platformInfo = ""; //$NON-NLS-1$
            }
        }
        }
    }

    /**
     * Returns only on a 200, 201 or 202 response; every other outcome throws ApiException2, and
     * the connection is disconnected on every path.
     */
    public final ApiResponse send() throws ApiException2 {
        ApiResponse apiResponse = null;
        String url = this.url;
        String postData = this.postData;

        // A null body fails before anything is logged or any connection is opened.
        if (postData == null) throw new ApiException2("postData == null");

        Timber.d("--> %s", this);

        HttpURLConnection con = null;
        try {
            // The cast holds only for http or https URLs; any other scheme fails the cast.
            con = (HttpURLConnection) URLConnectionInstrumentation.openConnection(new URL(url).openConnection());
            con.setInstanceFollowRedirects(true);
            con.setRequestMethod("POST"); //$NON-NLS-1$

            // 30000 ms for each of connect and read; a timeout is an IOException, which the outer
            // catch wraps.
            con.setConnectTimeout(30000);
            con.setReadTimeout(30000);

            // All setters must run before connect, or the connection rejects them.
            con.setDoOutput(true);

            con.setRequestProperty("Content-Type", "application/json"); //$NON-NLS-1$ $NON-NLS-2$
            con.setRequestProperty("Accept", "application/json"); //$NON-NLS-1$ $NON-NLS-2$
            // Example: "Java/17 (arm64; Linux 5.10)". runtimeVersion is set here because
            // constructing this instance ran the filling block.
            con.setRequestProperty(
                    "User-agent", //$NON-NLS-1$
                    PostRequest.runtimeVersion
                            + " (" //$NON-NLS-1$
                            + PostRequest.platformInfo
                            + ")"); //$NON-NLS-1$

            con.connect();

            // The body is written, flushed and closed before the status is read, since the
            // response only exists after the full request is sent.
            OutputStream out = con.getOutputStream();
            out.write(postData.getBytes());
            out.flush();
            out.close();

            int responseCode = con.getResponseCode();
            // Redirects were followed already, so this sees the final code; a 204 is treated as an
            // error here.
            if (responseCode != HttpURLConnection.HTTP_OK
                    && responseCode != HttpURLConnection.HTTP_CREATED
                    && responseCode != HttpURLConnection.HTTP_ACCEPTED) {
                ApiException2 apiException =
                        new ApiException2("Unexpected response code, url=" + url, 0);
                apiException.errorInfo = new ApiException2.ErrorInfo(responseCode);
                throw apiException;
            }

            // Reads UTF-8 text in 1024-char chunks until read returns -1; an empty body yields "".
            InputStreamReader in = new InputStreamReader(con.getInputStream(), "UTF-8");
            StringBuilder responseBody = new StringBuilder();
            char[] buf = new char[1024];
            int len;
            while ((len = in.read(buf)) >= 0) {
                responseBody.append(buf, 0, len);
            }
            in.close();

            apiResponse = new ApiResponse(url, responseBody.toString(), responseCode);

            Timber.d("<-- %s", apiResponse);
        } catch (FileNotFoundException e) {
            // con is null only when building the URL or opening the connection threw, so no status
            // or body exists.
            if (con != null) {
                InputStream errorStream = null;
                try {
                    errorStream = con.getErrorStream();
                    // The error body is read the same way as a success body, so it can be logged
                    // with its code.
                    InputStreamReader in = new InputStreamReader(errorStream, "UTF-8");
                    StringBuilder responseBody = new StringBuilder();
                    char[] buf = new char[1024];
                    int len;
                    while ((len = in.read(buf)) >= 0) {
                        responseBody.append(buf, 0, len);
                    }
                    in.close();

                    int responseCode = con.getResponseCode();
                    apiResponse = new ApiResponse(url, responseBody.toString(), responseCode);
                    Timber.e("%s", apiResponse);
                    // The FileNotFoundException is kept as the cause, and the status goes into
                    // ErrorInfo.
                    ApiException2 apiException = new ApiException2("API Error url=" + url, e);
                    apiException.errorInfo = new ApiException2.ErrorInfo(responseCode);
                    throw apiException;
                } catch (IOException ioException) {
                    throw new ApiException2(ioException);
                } finally {
                    // Closing here also covers a failure mid-read, when in.close was never
                    // reached.
                    if (errorStream != null) {
                        try {
                            errorStream.close();
                        } catch (IOException ioException) {
                            throw new ApiException2(ioException);
                        }
                    }
                }
            } else {
                throw new ApiException2("unknown error url=" + url);
            }
        } catch (IOException e) {
            throw new ApiException2(e);
        } finally {
          // Runs after both success and thrown exceptions, releasing the connection either way.
          if (con != null) {
            con.disconnect();
          }
        }
        // Only the success path gets here, so the result is never null.
        return apiResponse;
    }

    @Override
    public final String toString() {
        // Used by the "-->" log line in send, so the whole body appears in the log.
        return "POST " + url + " " + postData;
    }
}
