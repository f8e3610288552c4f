/*
 * Adds seven text fields to PublicModel, each with a getter and setter that copy the value
 * unchanged. It reads the inherited id in toString and overrides an inherited created_time getter
 * and setter.
 */
package com.synolor.www.model;

import androidx.annotation.Keep;

@Keep
public class EarningsItemModel extends PublicModel {
    private String source;

    private String money_num;
    private String money_type;
    private String type;
    private String order_id;
    private String ecpm;
    private String created_time;

    /**
     * Because this overrides the inherited accessor, code holding the object as a PublicModel
     * reads and writes the created_time field declared in this class.
     */
    @Override
    public String getCreated_time() {
        return created_time;
    }

    public String getEcpm() {
        return ecpm;
    }

    public String getMoney_num() {
        return money_num;
    }

    public String getMoney_type() {
        return money_type;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getSource() {
        return source;
    }


    public String getType() {
        return type;
    }

    @Override
    public void setCreated_time(String created_time) {
        this.created_time = created_time;
    }

    public void setEcpm(String ecpm) {
        this.ecpm = ecpm;
    }

    public void setMoney_num(String money_num) {
        this.money_num = money_num;
    }

    public void setMoney_type(String money_type) {
        this.money_type = money_type;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Prints only source, id, money_num, money_type and type; order_id, ecpm and created_time
     * never appear. Example: source "a", id 3, type "b" and the rest null give
     * EarningsItemModel{source='a', id=3, money_num='null', money_type='null', type='b'}.
     */
    @Override
    public String toString() {
        return "EarningsItemModel{" +
                "source='" + source + '\'' +
                ", id=" + id +
                ", money_num='" + money_num + '\'' +
                ", money_type='" + money_type + '\'' +
                ", type='" + type + '\'' +
                '}';
    }
}
