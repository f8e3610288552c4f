package com.anythink.nativead.api;

/**
 * Stand-in for the AnyThink ad SDK (not the SDK itself): the texts of a self-rendered native ad.
 */
public class ATNativeMaterial {
    public String getTitle() {
        return "原生广告";
    }

    public String getDescriptionText() {
        return "广告内容示例";
    }

    public String getCallToActionText() {
        return "查看详情";
    }
}
