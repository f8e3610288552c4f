package mediation.price;

import com.bytedance.sdk.openadsdk.TTAdSdk;

/**
 * The one place that asks the CSJ/GroMore SDK which version is running.
 */
public class SdkManager {
    private static final SdkManager INSTANCE = new SdkManager();

    public static SdkManager getInstance() {
        return INSTANCE;
    }

    /**
     * The SDK's version as it reports it, dotted, e.g. "6.3.1.4".
     */
    public String getNetworkVersion() {
        return TTAdSdk.getAdManager().getSDKVersion();
    }
}
