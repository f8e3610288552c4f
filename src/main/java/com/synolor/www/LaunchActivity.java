/*
 * Fetches the config and then the user, storing each as JSON, and opens MyActivity only after both
 * succeed. The user request starts inside the config callback, so the two never overlap and the
 * config is always saved first. ApiClient calls back on its worker thread, so the screen change
 * and the error toasts are both posted to the main-thread handler. Any failure shows its message
 * and leaves this activity open, with no retry.
 */
package com.synolor.www;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import core.ApiClient;
import core.ConfigStore;
import core.UserInfoStore;
import util.ToastHelper;

/**
 * The start: stores the config and the user from the server, then opens the main screen.
 */
public class LaunchActivity extends AppCompatActivity {
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final ApiClient apiClient = new ApiClient(this);
        apiClient.post("/app/index/config", "{}", new ApiClient.ApiCallback() {
            @Override
            public void onSuccess(String responseData) {
                new ConfigStore(LaunchActivity.this).saveConfigJson(responseData);
                apiClient.post("/app/user/info", "{}", new ApiClient.ApiCallback() {
                    @Override
                    public void onSuccess(String responseData) {
                        new UserInfoStore(LaunchActivity.this).saveUserJson(responseData);
                        // startActivity and finish go to the main thread because this callback
                        // runs on ApiClient's worker thread.
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                startActivity(new Intent(LaunchActivity.this, MyActivity.class));
                                // Finishing removes this screen from the back stack, so pressing
                                // back in MyActivity does not return here.
                                finish();
                            }
                        });
                    }

                    @Override
                    public void onError(String errorMessage) {
                        showError(errorMessage);
                    }
                });
            }

            @Override
            public void onError(String errorMessage) {
                showError(errorMessage);
            }
        });
    }

    private void showError(final String errorMessage) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                ToastHelper.show(getApplicationContext(), errorMessage);
            }
        });
    }
}
