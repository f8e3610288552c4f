/*
 * Holds 29 text fields about one user, each behind a getter and setter that pass the value through
 * unchanged. getReward is the one exception: it returns a zero string when reward is null or
 * empty. Nothing here parses, checks or links the figures, so the today, yesterday and total
 * values stay independent of one another.
 */
package com.synolor.www.model;

import androidx.annotation.Keep;

@Keep
public class UserInfo {
    /**
     * id and share_username share one declaration but are separate fields, each with its own
     * accessors.
     */
    private String id,share_username;
    private String nickname;
    private String username;
    private String avatar;
    private String tel;
    private String kf_img;

    private String money;
    private String reward;
    private String share_number;
    private String share_img;

    /**
     * The today, yesterday and total values are stored separately, and nothing here sums the daily
     * values into a total, so each one must be set on its own.
     */
    private String todayShareNum;
    private String yesterdayShareNum;
    private String totalShareNum;
    private String todayContribution;
    private String yesterdayContribution;
    private String totalContribution;
    private String todayPlatformRevenue;

    private String yesterdayPlatformRevenue;
    private String totalPlatformRevenue;
    private String tShareNickname;
    private String cTime;

    /**
     * amount, amount_num and extracted_amount are three independent text values; no code here
     * relates them to money or to each other.
     */
    private String amount;
    private String amount_num;
    private String extracted_amount;

    /**
     * zfb_pay and zfb_pay_code are separate text fields, and no link between them is enforced.
     */
    private String zfb_pay;
    private String zfb_pay_code;

    private String appIdTxt;
    private String idTxt;

    public String getAmount() {
        return amount;
    }

    public String getAmount_num() {
        return amount_num;
    }

    public String getAppIdTxt() {
        return appIdTxt;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getExtracted_amount() {
        return extracted_amount;
    }

    public String getId() {
        return id;
    }

    public String getIdTxt() {
        return idTxt;
    }

    public String getKf_img() {
        return kf_img;
    }

    /**
     * Unlike getReward, this returns null when money was never set; no default is applied.
     */
    public String getMoney() {
        return money;
    }

    public String getNickname() {
        return nickname;
    }

    /**
     * Falls back to "0.000000" when reward is null or empty. The fallback is only returned, never
     * stored, so the field itself stays null. Example: null or "" gives "0.000000", " " is not
     * empty and comes back as " ", and "1.25" comes back as "1.25".
     */
    public String getReward() {
        if (null==reward||reward.isEmpty()){
            return "0.000000";
        }
        return reward;
    }

    public String getShare_img() {
        return share_img;
    }

    public String getShare_number() {
        return share_number;
    }

    public String getShare_username() {
        return share_username;
    }

    public String getTel() {
        return tel;
    }

    public String getTodayContribution() {
        return todayContribution;
    }

    public String getTodayPlatformRevenue() {
        return todayPlatformRevenue;
    }

    public String getTodayShareNum() {
        return todayShareNum;
    }

    public String getTotalContribution() {
        return totalContribution;
    }

    public String getTotalPlatformRevenue() {
        return totalPlatformRevenue;
    }

    public String getTotalShareNum() {
        return totalShareNum;
    }

    public String getUsername() {
        return username;
    }

    public String getYesterdayContribution() {
        return yesterdayContribution;
    }

    public String getYesterdayPlatformRevenue() {
        return yesterdayPlatformRevenue;
    }

    public String getYesterdayShareNum() {
        return yesterdayShareNum;
    }

    public String getZfb_pay() {
        return zfb_pay;
    }

    public String getZfb_pay_code() {
        return zfb_pay_code;
    }

    /**
     * The accessor names keep the lowercase first letter of cTime after get and set, so they match
     * the field name as written.
     */
    public String getcTime() {
        return cTime;
    }

    public String gettShareNickname() {
        return tShareNickname;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setAmount_num(String amount_num) {
        this.amount_num = amount_num;
    }

    public void setAppIdTxt(String appIdTxt) {
        this.appIdTxt = appIdTxt;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setExtracted_amount(String extracted_amount) {
        this.extracted_amount = extracted_amount;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIdTxt(String idTxt) {
        this.idTxt = idTxt;
    }

    public void setKf_img(String kf_img) {
        this.kf_img = kf_img;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    /**
     * Stores the value as given, including null or empty; the zero fallback happens only in
     * getReward.
     */
    public void setReward(String reward) {
        this.reward = reward;
    }

    public void setShare_img(String share_img) {
        this.share_img = share_img;
    }

    public void setShare_number(String share_number) {
        this.share_number = share_number;
    }

    public void setShare_username(String share_username) {
        this.share_username = share_username;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public void setTodayContribution(String todayContribution) {
        this.todayContribution = todayContribution;
    }

    public void setTodayPlatformRevenue(String todayPlatformRevenue) {
        this.todayPlatformRevenue = todayPlatformRevenue;
    }

    public void setTodayShareNum(String todayShareNum) {
        this.todayShareNum = todayShareNum;
    }

    public void setTotalContribution(String totalContribution) {
        this.totalContribution = totalContribution;
    }

    public void setTotalPlatformRevenue(String totalPlatformRevenue) {
        this.totalPlatformRevenue = totalPlatformRevenue;
    }

    public void setTotalShareNum(String totalShareNum) {
        this.totalShareNum = totalShareNum;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setYesterdayContribution(String yesterdayContribution) {
        this.yesterdayContribution = yesterdayContribution;
    }

    public void setYesterdayPlatformRevenue(String yesterdayPlatformRevenue) {
        this.yesterdayPlatformRevenue = yesterdayPlatformRevenue;
    }

    public void setYesterdayShareNum(String yesterdayShareNum) {
        this.yesterdayShareNum = yesterdayShareNum;
    }

    public void setZfb_pay(String zfb_pay) {
        this.zfb_pay = zfb_pay;
    }

    public void setZfb_pay_code(String zfb_pay_code) {
        this.zfb_pay_code = zfb_pay_code;
    }

    public void setcTime(String cTime) {
        this.cTime = cTime;
    }

    public void settShareNickname(String tShareNickname) {
        this.tShareNickname = tShareNickname;
    }
}
