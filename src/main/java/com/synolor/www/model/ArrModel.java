package com.synolor.www.model;

import androidx.annotation.Keep;

import java.util.List;

/**
 * A server answer that lists its items under data.
 */
@Keep
public class ArrModel<T> {
    private List<T> data;

    public List<T> getData() {
        return data;
    }
}
