/*
 * Carries five text fields, each with a getter and setter that pass the value through unchanged;
 * nothing is checked or defaulted.
 */
package com.synolor.www.model;

import androidx.annotation.Keep;

@Keep
public class RewardInfoModel {
    /**
     * The fields are public, so code can read or assign them directly without the accessors, and
     * both paths touch the same storage.
     */
    public String open_reward_time;
    public String sub_title;
    public String title;
    public String txt;
    public String txt1;

    public String getOpen_reward_time() {
        return open_reward_time;
    }

    public String getSub_title() {
        return sub_title;
    }

    public String getTitle() {
        return title;
    }

    public String getTxt() {
        return txt;
    }

    public String getTxt1() {
        return txt1;
    }

    public void setOpen_reward_time(String open_reward_time) {
        this.open_reward_time = open_reward_time;
    }

    public void setSub_title(String sub_title) {
        this.sub_title = sub_title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTxt(String txt) {
        this.txt = txt;
    }

    public void setTxt1(String txt1) {
        this.txt1 = txt1;
    }
}
