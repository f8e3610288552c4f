/*
 * Fills five text views from the user that LaunchActivity stored as JSON; nothing is fetched from
 * the network here.
 */
package com.synolor.www;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.synolor.www.model.UserInfo;

import core.UserInfoStore;

/**
 * The signed-in user's details, opened from the avatar.
 */
public class UserInfoActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info);
        // Reads the copy saved from the last /app/user/info reply, so the values are only as fresh
        // as that reply.
        UserInfo user = new Gson().fromJson(new UserInfoStore(this).getUserJson(), UserInfo.class);
        ((TextView) findViewById(R.id.userNickName)).setText(user.getNickname());
        ((TextView) findViewById(R.id.tv_user_id)).setText(user.getIdTxt());
        ((TextView) findViewById(R.id.tv_invite_code)).setText(user.getAppIdTxt());
        ((TextView) findViewById(R.id.tv_reg_time)).setText(user.getcTime());
        ((TextView) findViewById(R.id.totalMoney)).setText(user.getAmount());
    }
}
