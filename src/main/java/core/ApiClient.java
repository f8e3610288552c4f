package core;

import android.content.Context;
import android.util.Log;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.synolor.www.R;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

/**
 * Talks to the app's server, whose base address is the api_base_url setting.
 */
public class ApiClient {
    private static final String TAG = "ApiClient";
    private final String baseUrl;

    public interface ApiCallback {
        void onSuccess(String responseData);

        void onError(String errorMessage);
    }

    public ApiClient(Context context) {
        baseUrl = context.getString(R.string.api_base_url);
    }

    /**
     * POSTs the JSON to the server off the main thread and calls back on that thread. The server
     * answers {"code":…, "msg":…, "data":…}: code 200 hands data on as JSON text, any other code
     * hands on msg, and so does a failed connection its error.
     */
    public void post(final String path, final String json, final ApiCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                JsonObject response;
                try {
                    response = JsonParser.parseString(request(path, json)).getAsJsonObject();
                } catch (Exception e) {
                    Log.e(TAG, path + " failed: " + e);
                    callback.onError(String.valueOf(e.getMessage()));
                    return;
                }
                if (response.get("code").getAsInt() == 200) {
                    callback.onSuccess(response.get("data").toString());
                } else {
                    callback.onError(response.get("msg").getAsString());
                }
            }
        }).start();
    }

    private String request(String path, String json) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(baseUrl + path).openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = connection.getInputStream()) {
                return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
            }
        } finally {
            connection.disconnect();
        }
    }
}
