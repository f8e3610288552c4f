package com.synolor.www.data;

import androidx.annotation.Keep;

/**
 * One row of the earnings list: an ad's ecpm and when it was recorded.
 */
@Keep
public class AccessItemData {
    private String ecpm;
    private String created_time;

    public AccessItemData(String ecpm, String created_time) {
        this.ecpm = ecpm;
        this.created_time = created_time;
    }

    public String getEcpm() {
        return ecpm;
    }

    public String getCreated_time() {
        return created_time;
    }
}
