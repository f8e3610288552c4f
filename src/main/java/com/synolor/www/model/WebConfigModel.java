/*
 * Holds 27 configuration values, all as text, each with a getter and setter that copy the value
 * unchanged. Values that read as times, waits or switches, such as heartbeat_time, splash_time and
 * open_withdraw, are kept as strings. Nothing here parses, range-checks or defaults them, and a
 * getter returns null for any field never set. One constructor leaves every field null; the other
 * fills only wx_appid.
 */
package com.synolor.www.model;

import androidx.annotation.Keep;

@Keep
public class WebConfigModel {
    /**
     * Each ad identifier is kept in its own field per placement, and nothing here checks that any
     * of them is set or that they differ.
     */
    private String csj_app_id;      //穿山甲广告id
    private String reward_id;       //广告id
    private String interstitial_id; //全屏广告id
    private String splash_id;      //开屏广告id
    private String wx_appid;        //微信appId
    /**
     * banner_id and banner_id2 are two independent values with their own accessors, and neither
     * falls back to the other when null.
     */
    private String banner_id;        //广告id
    private String banner_id2;        //广告id

    /**
     * taku_app_id and taku_key are stored separately; nothing here pairs or validates them.
     */
    private String taku_app_id;     //Taku广告id
    private String taku_key;        //Taku key

    private String info_id;         //资讯平台id
    private String announcement;    //公告
    private String version;
    /**
     * open_time and close_time are two independent strings, and no code here compares them or
     * checks their order or format.
     */
    private String open_time;
    private String close_time;
    /**
     * heartbeat_time is text, so any interval it holds has to be converted before numeric use; an
     * empty or non-numeric string passes through unchanged.
     */
    private String heartbeat_time;  //心跳时间

    private String kf_num;
    private String share_url;       //分享地址
    private String app_name;        //应用名称
    private String app_logo;        //应用logo
    private String login_type;      //登录方式

    /**
     * multiple_money, game_single and open_reward_time are plain pass-through values.
     * open_reward_time also appears under the same name in RewardInfoModel, but the two classes
     * share no storage.
     */
    private String multiple_money;
    private String reward_name;     //激励广告标题
    /**
     * splash_time is a string, so a wait length stored here is neither parsed nor bounded, and
     * null comes back when the value was never set.
     */
    private String splash_time;     //开屏广告等待时间
    private String game_single;
    private String game_Integral;   //游戏积分
    private String open_reward_time;
    /**
     * The switch is text rather than a boolean, so any value, including null, is accepted and
     * returned unchanged.
     */
    private String open_withdraw;         //提现开关

    /**
     * Sets only wx_appid; every other field starts null until its setter runs.
     */
    public WebConfigModel(String wx_appid) {
        this.wx_appid = wx_appid;
    }

    /**
     * Leaves all 27 fields null.
     */
    public WebConfigModel() {

    }

    public String getAnnouncement() {
        return announcement;
    }

    public String getApp_logo() {
        return app_logo;
    }

    public String getApp_name() {
        return app_name;
    }

    public String getBanner_id() {
        return banner_id;
    }

    public String getBanner_id2() {
        return banner_id2;
    }

    public String getClose_time() {
        return close_time;
    }

    public String getCsj_app_id() {
        return csj_app_id;
    }

    public String getGame_Integral() {
        return game_Integral;
    }

    public String getGame_single() {
        return game_single;
    }

    public String getHeartbeat_time() {
        return heartbeat_time;
    }

    public String getInfo_id() {
        return info_id;
    }

    public String getInterstitial_id() {
        return interstitial_id;
    }

    public String getKf_num() {
        return kf_num;
    }

    public String getLogin_type() {
        return login_type;
    }

    public String getMultiple_money() {
        return multiple_money;
    }

    public String getOpen_reward_time() {
        return open_reward_time;
    }

    public String getOpen_time() {
        return open_time;
    }

    public String getOpen_withdraw() {
        return open_withdraw;
    }

    public String getReward_id() {
        return reward_id;
    }

    public String getReward_name() {
        return reward_name;
    }

    public String getShare_url() {
        return share_url;
    }

    public String getSplash_id() {
        return splash_id;
    }

    public String getSplash_time() {
        return splash_time;
    }

    public String getTaku_app_id() {
        return taku_app_id;
    }

    public String getTaku_key() {
        return taku_key;
    }

    public String getVersion() {
        return version;
    }

    public String getWx_appid() {
        return wx_appid;
    }

    public void setAnnouncement(String announcement) {
        this.announcement = announcement;
    }

    public void setApp_logo(String app_logo) {
        this.app_logo = app_logo;
    }

    public void setApp_name(String app_name) {
        this.app_name = app_name;
    }

    public void setBanner_id(String banner_id) {
        this.banner_id = banner_id;
    }

    public void setBanner_id2(String banner_id2) {
        this.banner_id2 = banner_id2;
    }

    public void setClose_time(String close_time) {
        this.close_time = close_time;
    }

    public void setCsj_app_id(String csj_app_id) {
        this.csj_app_id = csj_app_id;
    }

    public void setGame_Integral(String game_Integral) {
        this.game_Integral = game_Integral;
    }

    public void setGame_single(String game_single) {
        this.game_single = game_single;
    }

    public void setHeartbeat_time(String heartbeat_time) {
        this.heartbeat_time = heartbeat_time;
    }

    public void setInfo_id(String info_id) {
        this.info_id = info_id;
    }

    public void setInterstitial_id(String interstitial_id) {
        this.interstitial_id = interstitial_id;
    }

    public void setKf_num(String kf_num) {
        this.kf_num = kf_num;
    }

    public void setLogin_type(String login_type) {
        this.login_type = login_type;
    }

    public void setMultiple_money(String multiple_money) {
        this.multiple_money = multiple_money;
    }

    public void setOpen_reward_time(String open_reward_time) {
        this.open_reward_time = open_reward_time;
    }

    public void setOpen_time(String open_time) {
        this.open_time = open_time;
    }

    public void setOpen_withdraw(String open_withdraw) {
        this.open_withdraw = open_withdraw;
    }

    public void setReward_id(String reward_id) {
        this.reward_id = reward_id;
    }

    public void setReward_name(String reward_name) {
        this.reward_name = reward_name;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public void setSplash_id(String splash_id) {
        this.splash_id = splash_id;
    }

    public void setSplash_time(String splash_time) {
        this.splash_time = splash_time;
    }

    public void setTaku_app_id(String taku_app_id) {
        this.taku_app_id = taku_app_id;
    }

    public void setTaku_key(String taku_key) {
        this.taku_key = taku_key;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setWx_appid(String wx_appid) {
        this.wx_appid = wx_appid;
    }
}
