/*
 * Collects, as Chinese labels, the device conditions that fail: ADB enabled, an active network
 * carrying VPN transport, or an HTTP proxy host set. One shared instance holds the application
 * context and re-reads every setting on each call.
 */
package util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The device conditions for watching ads: USB debugging off, no VPN in use and no proxy set.
 */
public class AdConditionChecker {
    private static AdConditionChecker instance;
    private final Context context;

    private AdConditionChecker(Context context) {
        // The application context, so the shared instance does not keep alive whichever activity
        // first asked for it.
        this.context = context.getApplicationContext();
    }

    public static synchronized AdConditionChecker getInstance(Context context) {
        if (instance == null) {
            instance = new AdConditionChecker(context);
        }
        return instance;
    }

    /**
     * The names of the conditions this device fails; empty when all hold.
     */
    public List<String> getUnsatisfiedConditions() {
        List<String> unsatisfied = new ArrayList<>();
        // A missing setting counts as 0, which means debugging is off.
        if (Settings.Global.getInt(context.getContentResolver(), Settings.Global.ADB_ENABLED, 0) == 1) {
            unsatisfied.add("USB调试已开启");
        }
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        Network network = connectivityManager.getActiveNetwork();
        // With no active network there are no capabilities, so the VPN condition counts as met.
        NetworkCapabilities capabilities = network == null ? null : connectivityManager.getNetworkCapabilities(network);
        if (capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
            unsatisfied.add("正在使用VPN");
        }
        // Reads only the JVM's http.proxyHost property; an empty or absent value means no proxy.
        if (!TextUtils.isEmpty(System.getProperty("http.proxyHost"))) {
            unsatisfied.add("已设置代理");
        }
        // Labels keep the order of the checks: ADB, then VPN, then proxy.
        return unsatisfied;
    }
}
