/*
 * Receives a tagged JSON response together with its JsonResponse object.
 */
package unnamed;

import org.json.JSONObject;

public interface JsonCallback {
    void onResponse(String tag, JSONObject response, JsonResponse responseObject);
}
