/*
 * Sends a heartbeat POST as soon as the service starts, then again every interval milliseconds
 * read from the stored config, until the service is destroyed. The heartbeat runnable fires the
 * request through ApiClient, whose callbacks run on its worker thread, then reposts itself on the
 * main-thread handler. onStartCommand resets and starts that loop, and onDestroy stops it.
 */
package com.synolor.www;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import com.google.gson.Gson;
import com.synolor.www.model.WebConfigModel;

import core.ApiClient;
import core.ConfigStore;

/**
 * Tells the server the app is running: at once, then every heartbeat_time milliseconds of the
 * stored config, until the service is destroyed.
 */
public class HeartbeatService extends Service {
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private ApiClient apiClient;
    /**
     * Milliseconds between beats, parsed from heartbeat_time; "60000" means one beat a minute.
     */
    private long interval;

    private final Runnable heartbeat = new Runnable() {
        @Override
        public void run() {
            apiClient.post("/app/user/heartbeat", "{}", new ApiClient.ApiCallback() {
                @Override
                public void onSuccess(String responseData) {
                }

                @Override
                public void onError(String errorMessage) {
                    Log.e("heartbeat", errorMessage);
                }
            });
            // Rescheduled whether or not the request succeeds, so a failed beat still leads to the
            // next one.
            mHandler.postDelayed(this, interval);
        }
    };

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        WebConfigModel config = new Gson().fromJson(new ConfigStore(this).getConfigJson(), WebConfigModel.class);
        interval = Long.parseLong(config.getHeartbeat_time());
        apiClient = new ApiClient(this);
        // Clears any pending beat first, so a repeated start command restarts one loop instead of
        // running two side by side.
        mHandler.removeCallbacks(heartbeat);
        heartbeat.run();
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        mHandler.removeCallbacks(heartbeat);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
