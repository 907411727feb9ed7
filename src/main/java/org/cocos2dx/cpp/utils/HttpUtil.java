/*
 * Turns a DataRequestBean into a query string and runs a blocking GET with it. It returns the
 * response body as UTF-8 text, or null after any I/O failure.
 */
package org.cocos2dx.cpp.utils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.cocos2dx.cpp.model.DataRequestBean;

public class HttpUtil {

    /**
     * One shared instance; the class keeps no state, so concurrent calls from several threads
     * share nothing.
     */
    private static final HttpUtil mInstance = new HttpUtil();

    public static HttpUtil getInstance() {
        return mInstance;
    }

    /**
     * GETs url with the request's fields as query parameters.
     */
    public String sendGETRequest(String url, DataRequestBean request) {
        StringBuilder params = new StringBuilder();
        // Gson leaves out null fields by default, so a check request sends only method and
        // orderNo, and a book request sends method, uid and eventId, e.g.
        // method=book&uid=42&eventId=6.
        for (Map.Entry<String, JsonElement> field : new Gson().toJsonTree(request).getAsJsonObject().entrySet()) {
            params.append(params.length() == 0 ? "" : "&").append(field.getKey()).append('=').append(field.getValue().getAsString());
        }
        return sendGETRequest(url, params.toString());
    }

    /**
     * GETs url with params appended to its query, and returns the body, or null when the request fails.
     * Characters that a URL cannot carry are percent-encoded; what is already encoded stays as it is.
     */
    public String sendGETRequest(String url, String params) {
        // The query starts with "&" when the url already has a query of its own.
        StringBuilder query = new StringBuilder(url.contains("?") ? "&" : "?");
        for (byte b : params.getBytes(StandardCharsets.UTF_8)) {
            // Java bytes are signed, so every non-ASCII UTF-8 byte is negative and takes the
            // encoded branch. For example, "é" (C3 A9) becomes "%C3%A9" and a space becomes "%20".
            // "=", "&" and "%" pass through, which keeps the pairs and any existing escapes
            // intact.
            if (b > ' ' && b < 127 && "\"#<>[\\]^`{|}".indexOf(b) < 0) {
                query.append((char) b);
            } else {
                query.append(String.format("%%%02X", b & 0xff));
            }
        }
        try {
            // With empty params the url is used as it is, with no dangling "?".
            HttpURLConnection connection = (HttpURLConnection) new URL(params.isEmpty() ? url : url + query).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            // HttpURLConnection throws here for an error status such as 404, so such answers also
            // come back as null.
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buffer = new byte[1024];
                for (int len; (len = in.read(buffer)) != -1; ) {
                    body.write(buffer, 0, len);
                }
                return body.toString("UTF-8");
            } finally {
                connection.disconnect();
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
