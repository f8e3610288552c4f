/*
 * Pairs an answer string with two raw List values, text and str, reachable through a full
 * constructor, an empty one, and getters and setters.
 */
package com.synolor.www.model;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class TextGameItemModel {
    private List text;

    private String answer;
    private List str;

    public TextGameItemModel() {
    }

    /**
     * Keeps the given list references rather than copies, so later changes to a caller's list show
     * up here; the raw List type leaves elements unchecked.
     */
    public TextGameItemModel(List text, String answer, List str) {
        this.text = text;
        this.answer = answer;
        this.str = str;
    }

    public String getAnswer() {
        return answer;
    }

    public List getStr() {
        return str;
    }

    public List getText() {
        return text;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setStr(List str) {
        this.str = str;
    }

    public void setText(List text) {
        this.text = text;
    }
}
