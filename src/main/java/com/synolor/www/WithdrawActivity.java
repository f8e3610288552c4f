/*
 * Fills three text views from the stored user JSON: the balance, the amount already withdrawn and
 * the Alipay account, each behind a Chinese label.
 */
package com.synolor.www;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.synolor.www.model.UserInfo;

import core.UserInfoStore;

/**
 * The user's balance, what was withdrawn and the Alipay account it goes to.
 */
public class WithdrawActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw);
        // Uses the cached user, so a changed balance shows only after that JSON is saved again and
        // this screen is created anew.
        UserInfo user = new Gson().fromJson(new UserInfoStore(this).getUserJson(), UserInfo.class);
        ((TextView) findViewById(R.id.totalMoney)).setText("余额：" + user.getAmount());
        ((TextView) findViewById(R.id.tv_extracted_amount)).setText("已提现：" + user.getExtracted_amount());
        ((TextView) findViewById(R.id.tv_zfb_pay)).setText("支付宝账号：" + user.getZfb_pay());
    }
}
