/*
 * Tests GromorePriceUtil under Robolectric on four jobs: picking the best price out of an ad's
 * nested cache, logging whether that price agrees with the mediation manager's best ecpm, writing
 * plugin-installed flags from version folders into shared preferences, and finding an ad's
 * mediation manager. The nested fixtures build the object chain the util walks: loaded ad to
 * loader to cache to the list of cached ads. They use private fields with no getters, so the util
 * can only reach them by reflection. setUp clears the static pluginRefreshed flag before each
 * test, so the refresh tests do not depend on run order.
 */
package mediation.price;

import android.content.Context;
import android.content.SharedPreferences;

import com.anythink.core.api.ATSDK;
import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class GromorePriceUtilTest {
    private Context context;

    /** A cached ad whose price is read through getCpm(). */
    public static class CpmAd {
        /**
         * The test expects the best cpm divided by 100, so an ad with 1500 here yields 15.0.
         */
        private final double cpm;

        CpmAd(double cpm) {
            this.cpm = cpm;
        }

        public double getCpm() {
            return cpm;
        }
    }

    /** A cached ad whose prices are double fields. */
    public static class BridgeAd implements Bridge {
        /**
         * Read as fields only; the test expects 12.0 from this ad next to an 800-cpm ad, which
         * matches the bid price 1200 / 100, while the floor price 300 would give only 3.0.
         */
        private final double bidPrice = 1200;
        private final double floorPrice = 300;
    }

    /** The SDK's cache: the price lists sit two levels below the loaded ad. */
    public static class Cache {
        /**
         * Arrays.asList keeps the varargs order in a fixed-size list; entries may be any object,
         * priced or not, as the zero-price case shows.
         */
        private final List<Object> ads;

        Cache(Object... ads) {
            this.ads = Arrays.asList(ads);
        }
    }

    public static class Loader {
        private final Cache cache;

        Loader(Cache cache) {
            this.cache = cache;
        }
    }

    public static class LoadedAd {
        private final Loader loader;

        LoadedAd(Object... ads) {
            // Builds the whole chain from the cached ads alone, so a test only has to name the
            // ads.
            loader = new Loader(new Cache(ads));
        }
    }

    /** A loaded ad whose mediation manager reports a best ecpm. */
    public static class ManagedAd implements TTFeedAd {
        private final Loader loader;
        private final String bestEcpm;

        ManagedAd(String bestEcpm, Object... ads) {
            loader = new Loader(new Cache(ads));
            this.bestEcpm = bestEcpm;
        }

        @Override
        public MediationBaseManager getMediationManager() {
            // Answers every call on the ecpm info with the bestEcpm text, whichever getter the
            // util reads.
            MediationAdEcpmInfo best = (MediationAdEcpmInfo) Proxy.newProxyInstance(getClass().getClassLoader(),
                    new Class<?>[]{MediationAdEcpmInfo.class}, (proxy, method, args) -> bestEcpm);
            // Hands out the ecpm info only for getBestEcpm; any other manager call gives null.
            return (MediationBaseManager) Proxy.newProxyInstance(getClass().getClassLoader(),
                    new Class<?>[]{MediationBaseManager.class},
                    (proxy, method, args) -> method.getName().equals("getBestEcpm") ? best : null);
        }
    }

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // The flag is static and outlives a test; if it were left set, refreshPanglePlugin would
        // skip its work, which is what the second call in the once-per-process test relies on.
        GromorePriceUtil.pluginRefreshed = false;
    }

    @Test
    public void bestCachedPriceIsDividedBy100() {
        // 900 / 100 = 9.0 and 1500 / 100 = 15.0, so the larger, 15.0, is expected exactly (delta
        // 0).
        assertEquals(15.0, GromorePriceUtil.getBestPriceInCacheNew2(new LoadedAd(new CpmAd(900), new CpmAd(1500))), 0);
        assertEquals(12.0, GromorePriceUtil.getBestPriceInCacheNew2(new LoadedAd(new BridgeAd(), new CpmAd(800))), 0);
        // Neither a String nor an Integer carries a price, so the expected result is 0.0 rather
        // than an error.
        assertEquals(0.0, GromorePriceUtil.getBestPriceInCacheNew2(new LoadedAd("no price", 42)), 0);
    }

    private static List<String> priceLogs() {
        // Gathers every message logged under the util's tag so far in this test, as a new list on
        // each call.
        return ShadowLog.getLogsForTag("AlexGromoreUtil").stream().map(log -> log.msg).collect(Collectors.toList());
    }

    @Test
    public void debugFlagLogsWhetherTheManagersBestEcpmAgrees() {
        // The stub's static debug flag turns on the comparison log; the finally block resets it so
        // later tests see it off even if a call throws.
        ATSDK.networkLogDebug = true;
        try {
            // Manager text "1500" against cached cpm 1500 gives the line saying the results agree;
            // the TK price is logged as the raw cpm 1500.0, not the divided 15.0.
            GromorePriceUtil.getBestPriceInCacheNew2(new ManagedAd("1500", new CpmAd(1500)));
            // Manager text "900" against cached cpm 1500 gives the line saying the results
            // disagree.
            GromorePriceUtil.getBestPriceInCacheNew2(new ManagedAd("900", new CpmAd(1500)));
        } finally {
            ATSDK.networkLogDebug = false;
        }
        List<String> logs = priceLogs();
        assertTrue(logs.contains("结果一致。GM Price: 1500, TK Price: 1500.0"));
        assertTrue(logs.contains("结果不一致。GM Price: 900, TK Price: 1500.0"));

        // With debug off, the same mismatch adds no log line, so the earlier snapshot still equals
        // the full log.
        GromorePriceUtil.getBestPriceInCacheNew2(new ManagedAd("900", new CpmAd(1500)));
        assertEquals(logs, priceLogs());
    }

    /**
     * Creates files/pangle_p/<folder>/<version> directories; mkdirs returns false for a folder
     * that already exists, so installing the same one twice in a test fails the assertion. Returns
     * the private (mode 0) preferences file the util writes its flags to.
     */
    private SharedPreferences installPlugins(String folder, String... versions) {
        for (String version : versions) {
            assertTrue(new File(context.getFilesDir(), "pangle_p/" + folder + "/" + version).mkdirs());
        }
        return context.getSharedPreferences("pangle_meta_data_sp", 0);
    }

    @Test
    public void pluginFlagIsTrueOnlyForTheRunningVersionAndSetOncePerProcess() {
        // The test expects 6314 flagged true and 5908 false; the other-6314 folder yields no flag,
        // which leaves exactly two entries.
        SharedPreferences flags = installPlugins("com.byted.pangle", "version-6314", "version-5908", "other-6314");
        GromorePriceUtil.refreshPanglePlugin(context, null);
        assertTrue(flags.getBoolean("INSTALLED_com.byted.pangle-6314", false));
        assertFalse(flags.getBoolean("INSTALLED_com.byted.pangle-5908", true));
        assertEquals(2, flags.getAll().size());

        installPlugins("com.byted.pangle", "version-7000");
        // A second refresh in the same process writes nothing, so the newly installed 7000 gets no
        // flag.
        GromorePriceUtil.refreshPanglePlugin(context, null);
        assertFalse(flags.contains("INSTALLED_com.byted.pangle-7000"));
    }

    @Test
    public void pluginFlagFallsBackToTheMFolder() {
        // Only the .m folder exists here, and its flags are keyed by that folder's name.
        SharedPreferences flags = installPlugins("com.byted.pangle.m", "version-6314", "version-6000");
        // A forbid_gm_refresh of true still lets the refresh run, as does the null map in the test
        // above.
        GromorePriceUtil.refreshPanglePlugin(context, Collections.singletonMap("forbid_gm_refresh", true));
        assertTrue(flags.getBoolean("INSTALLED_com.byted.pangle.m-6314", false));
        assertFalse(flags.getBoolean("INSTALLED_com.byted.pangle.m-6000", true));
    }

    @Test
    public void pluginRefreshIsSkippedWhenForbidGmRefreshIsFalse() {
        SharedPreferences flags = installPlugins("com.byted.pangle", "version-6314");
        // With forbid_gm_refresh false, the util writes no flags at all.
        GromorePriceUtil.refreshPanglePlugin(context, Collections.singletonMap("forbid_gm_refresh", false));
        assertTrue(flags.getAll().isEmpty());
    }

    @Test
    public void mediationManagerIsResolvedForTypedAndOtherAds() {
        // Every manager call returns null; only the instance's identity is checked.
        final MediationBaseManager manager = (MediationBaseManager) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{MediationBaseManager.class}, (proxy, method, args) -> null);
        // A lambda works because TTFeedAd has a single abstract method, getMediationManager.
        TTFeedAd feedAd = () -> manager;
        // This object is not a TTFeedAd, so the util can find its manager only through a public
        // getMediationManager method looked up by name.
        Object otherAd = new Object() {
            public MediationBaseManager getMediationManager() {
                return manager;
            }
        };
        assertSame(manager, GromorePriceUtil.resolveMediationManager(feedAd));
        assertSame(manager, GromorePriceUtil.resolveMediationManager(otherAd));
        // An object without such a method gives null, not an exception.
        assertNull(GromorePriceUtil.resolveMediationManager(new Object()));
    }
}
