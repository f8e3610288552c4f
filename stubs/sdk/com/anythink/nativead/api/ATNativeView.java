package com.anythink.nativead.api;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Stand-in for the AnyThink ad SDK (not the SDK itself): the container a layout gives a native
 * ad.
 */
public class ATNativeView extends ATNativeAdView {
    public ATNativeView(Context context) {
        super(context);
    }

    public ATNativeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
