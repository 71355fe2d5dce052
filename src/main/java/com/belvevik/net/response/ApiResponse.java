/*
 * Parses the server text into a JSON object once, in the constructor, and every getter reads from
 * that object.
 */
package com.belvevik.net.response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 服务器应答：{"code":0,"message":"...","data":...}
 */
public class ApiResponse {
    private JSONObject json;

    public ApiResponse(String text) {
        try {
            json = new JSONObject(text);
        } catch (JSONException e) {
            // Unparseable text becomes an empty object, so getCode returns -1 and getMessage
            // returns "" instead of throwing.
            json = new JSONObject();
        }
    }

    public int getCode() {
        return json.optInt("code", -1);
    }

    public String getMessage() {
        return json.optString("message", "");
    }

    /**
     * Unlike getRawData, this throws JSONException when data is missing or is not an object.
     */
    public JSONObject getData() throws JSONException {
        return json.getJSONObject("data");
    }

    public String getRawData() {
        return json.optString("data", "");
    }
}
