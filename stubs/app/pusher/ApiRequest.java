// Written for the Pusher SDK, whose API client is not in the tree: holds the client's
// identification (service, api_key, encrypted uuid, secret) that PusherClient.initialize sets,
// builds request URLs under the Pusher server's base URL (a resource pointing at this machine)
// and posts the device token and notification openings as JSON through PostRequest.
package app.pusher;

import android.os.Handler;
import android.os.Looper;

import com.solvania.pusher.ApiException2;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import jp.telrelia.app.R;
import pusher.PusherManager;
import store.NotificationOpeningRecord;

public final class ApiRequest {
    public HashMap<String, Object> params;
    public final Executor executor = Executors.newSingleThreadExecutor();
    public final HandlerExecutor handlerExecutor = new HandlerExecutor();

    public ApiRequest() {
        handlerExecutor.handler = new Handler(Looper.getMainLooper());
    }

    public String buildUrl(String path) {
        return PusherManager.getClient().application.getString(R.string.pusher_api_base_url) + path;
    }

    public PostRequest postToken(String token) throws ApiException2 {
        RequestBuilder builder = new RequestBuilder(buildUrl("api/v2/devices/register_token"));
        builder.params.putAll(params);
        builder.params.put("token", token);
        return build(builder);
    }

    public ApiResponse sendNotificationOpening(NotificationOpeningRecord record) throws ApiException2 {
        RequestBuilder builder = new RequestBuilder(buildUrl("api/v2/notifications/opened"));
        builder.params.putAll(params);
        try {
            builder.params.put("opening", new JSONObject(record.content));
        } catch (JSONException e) {
            throw new ApiException2(e);
        }
        return build(builder).send();
    }

    private static PostRequest build(RequestBuilder builder) throws ApiException2 {
        try {
            return builder.build();
        } catch (JSONException e) {
            throw new ApiException2(e);
        }
    }
}
