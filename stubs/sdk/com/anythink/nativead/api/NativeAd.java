/*
 * Imitates a self-rendered native ad: prepare wires the click views and close view to the
 * listeners and reports the impression at once, and destory drops both listeners.
 */
package com.anythink.nativead.api;

import android.view.View;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;

/**
 * Stand-in for the AnyThink ad SDK (not the SDK itself): a self-rendered native ad. prepare
 * reports the impression and wires the registered click views and close view to the listeners.
 */
public class NativeAd {
    private final String placementId;
    private final ATNativeMaterial material = new ATNativeMaterial();
    private ATNativeEventListener eventListener;
    private ATNativeDislikeListener dislikeListener;

    NativeAd(String placementId) {
        this.placementId = placementId;
    }

    public void setNativeEventListener(ATNativeEventListener eventListener) {
        this.eventListener = eventListener;
    }

    public void setDislikeCallbackListener(ATNativeDislikeListener dislikeListener) {
        this.dislikeListener = dislikeListener;
    }

    /**
     * Always false here, whereas the SDK reports whether the loaded ad is template-rendered.
     */
    public boolean isNativeExpress() {
        return false;
    }

    public ATNativeMaterial getAdMaterial() {
        return material;
    }

    public void renderAdContainer(ATNativeView container, View selfRenderView) {
        if (selfRenderView == null) {
            return;
        }
        if (selfRenderView.getParent() != null) {
            ((ViewGroup) selfRenderView.getParent()).removeView(selfRenderView);
        }
        container.addView(selfRenderView);
    }

    public void prepare(final ATNativeView container, ATNativePrepareExInfo prepareExInfo) {
        final ATAdInfo adInfo = new ATAdInfo(placementId);
        for (View clickView : prepareExInfo.getClickViewList()) {
            clickView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (eventListener != null) {
                        eventListener.onAdClicked(container, adInfo);
                    }
                }
            });
        }
        if (prepareExInfo.getCloseView() != null) {
            prepareExInfo.getCloseView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (dislikeListener != null) {
                        dislikeListener.onAdCloseButtonClick(container, adInfo);
                    }
                }
            });
        }
        eventListener.onAdImpressed(container, adInfo);
    }

    public void destory() {
        eventListener = null;
        dislikeListener = null;
    }
}
