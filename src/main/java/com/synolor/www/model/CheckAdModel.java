package com.synolor.www.model;

import androidx.annotation.Keep;

/**
 * The server's answer whether this device may watch an ad: res is "1" when it may.
 */
@Keep
public class CheckAdModel {
    private String res;

    public String getRes() {
        return res;
    }
}
