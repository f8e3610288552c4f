package com.synolor.www.model;

import androidx.annotation.Keep;

/**
 * The fields that every item the server lists carries.
 */
@Keep
public class PublicModel {
    protected String id;
    private String created_time;

    public String getCreated_time() {
        return created_time;
    }

    public void setCreated_time(String created_time) {
        this.created_time = created_time;
    }
}
