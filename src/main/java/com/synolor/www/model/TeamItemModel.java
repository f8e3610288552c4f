/*
 * Adds four text fields (time, money, money_num and amount_num) to what PublicModel provides, each
 * with a plain getter and setter and no checks.
 */
package com.synolor.www.model;

import androidx.annotation.Keep;

@Keep
public class TeamItemModel extends PublicModel {
    /**
     * money and money_num are separate fields with separate accessors, so setting one leaves the
     * other untouched.
     */
    private String time, money, money_num;
    private String amount_num;

    public String getAmount_num() {
        return amount_num;
    }

    public String getMoney() {
        return money;
    }

    public String getMoney_num() {
        return money_num;
    }

    public String getTime() {
        return time;
    }

    public void setAmount_num(String amount_num) {
        this.amount_num = amount_num;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setMoney_num(String money_num) {
        this.money_num = money_num;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
