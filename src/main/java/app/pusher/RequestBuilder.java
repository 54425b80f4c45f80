/*
 * Collects a URL, query parameters, top-level JSON fields and attributes, then turns them into a
 * PostRequest. Query parameters go into the URL. The body is the preset json string when set,
 * otherwise a JSON object built from params plus an "attributes" array. Callers fill the fields,
 * call appendParams as often as needed, then call build.
 */
package app.pusher;

import android.net.Uri;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the POST request and its JSON body.
 */
@Instrumented
public final class RequestBuilder {

    /**
     * Parsed once; appendParams adds to it in call order.
     */
    public final Uri.Builder uriBuilder;

    public String json;
    public final HashMap params;
    public Map<String, Object> attributes;

    public RequestBuilder(String url) {
        if (url == null) throw new NullPointerException("url == null");
        uriBuilder = Uri.parse(url).buildUpon();
        params = new HashMap();
        attributes = new HashMap();
    }

    /**
     * A null map is ignored. Each value goes through toString, so a null value throws; a repeated
     * key is appended again rather than replaced.
     */
    public final void appendParams(HashMap map) {
        if (map != null) {
            for (Object item : map.entrySet()) {
                Map.Entry en = (Map.Entry) item;
                String key = (String) en.getKey();
                String value = en.getValue().toString();
                uriBuilder.appendQueryParameter(key, value);
            }
        }
    }

    /**
     * Builds the request.
     * @see #appendParams(HashMap)
     * @see #json
     */
    public final PostRequest build() throws JSONException {
        String json = this.json;
        // A preset json string wins, and params and attributes are then ignored.
        if (json == null) {
            JSONObject parent = new JSONObject(params);
            // Null or empty attributes add no key. Example: {lang=ja} gives
            // "attributes":[{"key":"lang","value":"ja"}]; HashMap order decides the array order.
            if (attributes != null && !attributes.isEmpty()) {
                Map<String, Object> attribute = attributes;

                    JSONArray jsonAttr = new JSONArray();
                    for (Object item : attribute.entrySet()) {
                        Map.Entry en = (Map.Entry) item;
                        JSONObject child = new JSONObject();
                        child.put("key", en.getKey()); //$NON-NLS-1$
                        child.put("value", en.getValue().toString()); //$NON-NLS-1$
                        jsonAttr.put(child);
                    }
                    parent.put("attributes", jsonAttr); //$NON-NLS-1$
            }
            json = JSONObjectInstrumentation.toString(parent);
        }

        PostRequest request = new PostRequest(uriBuilder.toString(), json);
        return request;
    }
}
