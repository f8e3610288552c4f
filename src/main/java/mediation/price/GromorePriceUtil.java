/*
 * Estimates the highest price held in a loaded ad object's internal cache lists by reading fields
 * and methods through reflection, returning it scaled down by 100. Control runs from
 * getBestPriceInCacheNew2 into getBestPriceInCache2, which gathers sub-objects with
 * collectAdSubObjects and scans their list fields with findBestPriceInFields; each list element is
 * priced by findBestPrice, which tries three reflective strategies in turn and keeps the first
 * positive one. When network debug logging is on, verifyPrice2 logs the raw estimate next to the
 * price the mediation manager reports. Separately, refreshPanglePlugin runs at most once per
 * process, guarded by pluginRefreshed and refreshLock, and rewrites per-version installed flags in
 * a private SharedPreferences file.
 */
package mediation.price;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.anythink.core.api.ATSDK;
import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdLoadInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

import java.io.File;
import java.io.FileFilter;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class GromorePriceUtil {
    /**
     * Cleared at the start of each getBestPriceInCache2 scan that has sub-objects; nothing in this
     * class adds to it.
     */
    public static final Set<Object> priceCache = new HashSet();
    /**
     * Monitor for the second check of pluginRefreshed, so that only one thread runs the plugin
     * flag rewrite.
     */
    public static final Object refreshLock = new Object();
    /**
     * Volatile so the unlocked first check in refreshPanglePlugin sees a true written by another
     * thread; once true it is never reset here.
     */
    public static volatile boolean pluginRefreshed;

    /**
     *
     * @param adObject Gromore广告 如TTFeedAd
     * @return 反射取得的最高价格 /100 后的结果
     */
    public static double getBestPriceInCacheNew2(Object adObject) {
        double bestPrice = 0.0;
        logDebug("AlexGromoreUtil", "getBestPriceInCacheNew() >>> mbADObject: " + adObject);
        // Only fields declared on the concrete class are read; inherited fields are not visited at
        // this level.
        Field[] declaredFields = adObject.getClass().getDeclaredFields();
        for (Field declaredField : declaredFields) {
            declaredField.setAccessible(true);
            try {
                Object fieldValue = declaredField.get(adObject);
                logDebug("AlexGromoreUtil", "getBestPriceInCacheNew() >>> adObject's Field Obj: " + fieldValue);
                if (fieldValue != null) {
                    // Each non-null field value is treated as a root for a deeper scan, and the
                    // largest raw price among all roots wins; a field that throws while being read
                    // is skipped.
                    double adPrice = getBestPriceInCache2(fieldValue);
                    if (adPrice > bestPrice) {
                        bestPrice = adPrice;
                    }
                }
            } catch (Throwable ignored) {
            }
        }
        // Verification gets the raw value before scaling, so it can be compared directly with the
        // manager's own ecpm string.
        verifyPrice2(adObject, bestPrice);
        // Scales the raw maximum, e.g. a raw 1234.0 becomes 12.34; with no price found the result
        // is 0.0.
        return bestPrice / 100;
    }

    public static void refreshPanglePlugin(Context ctx, Map<String, Object> map) {
        // Double-checked locking: the cheap volatile read skips the lock after the first call, and
        // the second read inside the lock stops a racing thread from repeating the work.
        if (!pluginRefreshed) {
            synchronized (refreshLock) {
                if (!pluginRefreshed) {
                    // Set before any check or I/O, so an early return or an exception below still
                    // means the rewrite is never tried again in this process.
                    pluginRefreshed = true;
                    try {
                        Object forbidGMRefresh;
                        // A null map is treated as true, so the rewrite goes ahead; a map without
                        // the key yields null, which is not a Boolean and also lets it go ahead.
                        if (map != null) {
                            forbidGMRefresh = map.get("forbid_gm_refresh");
                        } else {
                            forbidGMRefresh = true;
                        }
                        logDebug("AlexGromoreUtil", "fbPluginRefresh() >>> gm_refresh: " + forbidGMRefresh);
                        // Only an explicit Boolean false stops the rewrite; true, null or any
                        // other type continues.
                        if (forbidGMRefresh instanceof Boolean) {
                            if (!(Boolean) forbidGMRefresh) {
                                return;
                            }
                        }
                        File pangleDir = new File(ctx.getFilesDir(), "pangle_p");
                        if (pangleDir.exists()) {
                            // The key prefix and directory are chosen as a pair: the first
                            // directory name is tried, and the second is used only when the first
                            // does not exist.
                            String keyPrefix = "INSTALLED_com.byted.pangle-";
                            File pluginDir = new File(pangleDir.getAbsolutePath(), "com.byted.pangle");
                            if (!pluginDir.exists()) {
                                keyPrefix = "INSTALLED_com.byted.pangle.m-";
                                pluginDir = new File(pangleDir.getAbsolutePath(), "com.byted.pangle.m");
                            }
                            if (pluginDir.exists()) {
                                // Keeps only entries named "version-" followed by digits, so the
                                // split on "-" below always yields a numeric second part.
                                File[] files = pluginDir.listFiles(new FileFilter() {
                                    @Override
                                    public boolean accept(File file) {
                                        return file != null && file.getName().matches("^version-(\\d+)$");
                                    }
                                });
                                if (files != null && files.length != 0) {
                                    // The version string is split on dots and rejoined without
                                    // them, e.g. "1.2.3" becomes "123"; a non-digit part or too
                                    // many digits makes parseInt throw, which the outer catch
                                    // logs.
                                    String[] versionNum = SdkManager.getInstance().getNetworkVersion().split("\\.");
                                    StringBuilder builder = new StringBuilder();
                                    for (String str : versionNum) {
                                        builder.append(str);
                                    }
                                    SharedPreferences.Editor edit = ctx.getSharedPreferences("pangle_meta_data_sp", Context.MODE_PRIVATE).edit();
                                    int curSdkVer = Integer.parseInt(builder.toString());
                                    for (File versionFile : files) {
                                        String[] nameParts = versionFile.getName().split("-");
                                        // Directory names passed the filter, so this parses the
                                        // digits after the dash, e.g. "version-123" gives 123.
                                        int versionInt = Integer.parseInt(nameParts[1]);
                                        logDebug("AlexGromoreUtil", "fbPluginRefresh() >>> versionInt: " + versionInt + " curSdkVersion: " + curSdkVer);
                                        String key = keyPrefix + versionInt;
                                        // Marks only the directory whose number equals the joined
                                        // current version as installed and writes false for every
                                        // other version directory.
                                        edit.putBoolean(key, versionInt == curSdkVer);
                                        // commit writes synchronously once per version directory
                                        // and returns whether that write succeeded, which is only
                                        // logged.
                                        boolean result = edit.commit();
                                        logDebug("AlexGromoreUtil", "fbPluginRefresh() >>> commit result: " + result);
                                    }
                                }
                            }
                        }
                    } catch (Throwable e) {
                        // Any failure, including a null context or a parse error, ends the
                        // rewrite; because the flag is already set it is not retried.
                        Log.e("AlexGromoreUtil", "fbPluginUpdate() >>> error: " + e.getMessage());
                    }
                }
            }
        }
    }

    /**
     * Returns the mediation manager from any of the five known ad types, otherwise tries a
     * reflective getMediationManager call; null means no manager could be found.
     */
    public static MediationBaseManager resolveMediationManager(Object adObject) {
        if (adObject instanceof CSJSplashAd) {
            return ((CSJSplashAd) adObject).getMediationManager();
        }
        if (adObject instanceof TTNativeExpressAd) {
            return ((TTNativeExpressAd) adObject).getMediationManager();
        }
        if (adObject instanceof TTFullScreenVideoAd) {
            return ((TTFullScreenVideoAd) adObject).getMediationManager();
        }
        if (adObject instanceof TTRewardVideoAd) {
            return ((TTRewardVideoAd) adObject).getMediationManager();
        }
        if (adObject instanceof TTFeedAd) {
            return ((TTFeedAd) adObject).getMediationManager();
        }
        // Covers ad objects of other types that still expose a no-argument getMediationManager; a
        // result of any other type is discarded.
        Object mediationManager = invokeNoArgMethod(adObject, "getMediationManager");
        if (mediationManager instanceof MediationBaseManager) {
            return (MediationBaseManager) mediationManager;
        }
        return null;
    }

    /**
     * Debug-only check that logs whether the raw reflective price matches the manager's best ecpm;
     * it never changes the returned price.
     */
    public static void verifyPrice2(Object item, double bestPrice) {
        // Returns before any reflection when network debug logging is off, so release runs pay
        // nothing for verification.
        if (!ATSDK.isNetworkLogDebug()) {
            return;
        }
        logDebug("AlexGromoreUtil", "verifyLoadPrice() >>> TK ecpm: " + bestPrice);
        MediationBaseManager mediationManager = resolveMediationManager(item);
        try {
            String errMsg;
            if (mediationManager != null) {
                verifyLoadPrice2(mediationManager);
                MediationAdEcpmInfo bestEcpm = mediationManager.getBestEcpm();
                if (bestEcpm != null) {
                    try {
                        String ecpm = bestEcpm.getEcpm();
                        if (!TextUtils.isEmpty(ecpm)) {
                            // The manager's ecpm string is parsed and compared exactly with the
                            // raw estimate, e.g. "1234" against 1234.0 counts as consistent; a
                            // parse failure lands in the inner catch with its own message.
                            errMsg = String.format(Double.parseDouble(ecpm) == bestPrice ? "结果一致。GM Price: %s, TK Price: %s" : "结果不一致。GM Price: %s, TK Price: %s", ecpm, bestPrice);
                        } else {
                            errMsg = String.format("getBestEcpm()方法获取到的GM价格为空。TK Price: %s", bestPrice);
                        }
                    } catch (Throwable e) {
                        errMsg = "getMediationManager() >>> 解析Gromore价格失败: " + e.getMessage();
                    }
                } else {
                    errMsg = "TK Price: " + bestPrice + " getMediationManager()返回对象为空";
                }
            } else {
                errMsg = "TK Price: " + bestPrice + " getMediationManager()返回对象为空";
            }
            logDebug("AlexGromoreUtil", errMsg);
        } catch (Throwable e) {
            Log.e("AlexGromoreUtil", "verifyPrice() failed: " + e.getMessage());
        }
    }

    /**
     * Logs the manager's cache list, per-network load results and multi-bidding prices in that
     * order; a throw in any list stops the remaining logging silently.
     */
    public static void verifyLoadPrice2(MediationBaseManager mm) {
        try {
            List<MediationAdEcpmInfo> cacheList = mm.getCacheList();
            if (cacheList != null) {
                logDebug("AlexGromoreUtil", "verifyLoadPrice() >>> cacheList size: " + cacheList.size());
                for (int j = 0; j < cacheList.size(); j++) {
                    MediationAdEcpmInfo mediationAdEcpmInfo = cacheList.get(j);
                    String slotId = mediationAdEcpmInfo.getSlotId();
                    int reqBiddingType = mediationAdEcpmInfo.getReqBiddingType();
                    int ritType = mediationAdEcpmInfo.getRitType();
                    String ecpm = mediationAdEcpmInfo.getEcpm();
                    logDebug("AlexGromoreUtil", "verifyLoadPrice() >>> slotId: " + slotId + " BiddingType: " + reqBiddingType + " RitType: " + ritType + " ecpm: " + ecpm);
                }
            }
            // Load info entries carry per-network error codes and messages, which helps explain
            // why a network is missing from the cache list.
            List<MediationAdLoadInfo> adLoadInfo = mm.getAdLoadInfo();
            if (adLoadInfo != null) {
                logDebug("AlexGromoreUtil", "verifyLoadPrice() >>> adLoadInfo size: " + adLoadInfo.size());
                for (int j = 0; j < adLoadInfo.size(); j++) {
                    MediationAdLoadInfo mediationAdLoadInfo = adLoadInfo.get(j);
                    String adnName = mediationAdLoadInfo.getAdnName();
                    String adType = mediationAdLoadInfo.getAdType();
                    String mediationRit = mediationAdLoadInfo.getMediationRit();
                    int errCode = mediationAdLoadInfo.getErrCode();
                    String errMsg = mediationAdLoadInfo.getErrMsg();
                    logDebug("AlexGromoreUtil", "verifyLoadPrice() >>> adnName: " + adnName + " adType: " + adType + " mediationRit: " + mediationRit + " errorCode: " + errCode + " errorMsg: " + errMsg);
                }
            }
            List<MediationAdEcpmInfo> multiBiddingEcpm = mm.getMultiBiddingEcpm();
            if (multiBiddingEcpm != null) {
                logDebug("AlexGromoreUtil", "verifyLoadPrice() >>> multiBiddingEcpm size: " + multiBiddingEcpm.size());
                for (int i = 0; i < multiBiddingEcpm.size(); i++) {
                    MediationAdEcpmInfo mediationAdEcpmInfo = multiBiddingEcpm.get(i);
                    String slotId = mediationAdEcpmInfo.getSlotId();
                    int reqBiddingType = mediationAdEcpmInfo.getReqBiddingType();
                    int ritType = mediationAdEcpmInfo.getRitType();
                    String ecpm = mediationAdEcpmInfo.getEcpm();
                    logDebug("AlexGromoreUtil", "verifyLoadPrice() >>> slotId: " + slotId + " BiddingType: " + reqBiddingType + " RitType: " + ritType + " ecpm: " + ecpm);
                }
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * Every debug message goes through this gate and is written at warning level only while
     * network debug logging is on; callers still build the string either way.
     */
    public static void logDebug(String tag, String msg) {
        if (ATSDK.isNetworkLogDebug()) {
            Log.w(tag, msg);
        }
    }

    /**
     * Writes each stack frame as its own line through logDebug, so nothing is printed when debug
     * logging is off.
     */
    public static void printThrowableLog2(Throwable throwable) {
        StackTraceElement[] stackTrace;
        if (throwable != null && (stackTrace = throwable.getStackTrace()) != null) {
            for (StackTraceElement stackTraceElement : stackTrace) {
                logDebug("AlexGromoreUtil", "printThrowableLog() >>> " + stackTraceElement.toString());
            }
        }
    }

    /**
     * Looks up a public getCpm, including inherited ones; only a Double result counts, so a
     * missing method, another return type or a failure leaves 0.
     */
    public static double getCpmByReflection(Object adListObj) {
        double ecpm = 0;

        try {
            Method declaredMethod = adListObj.getClass().getMethod("getCpm");
            declaredMethod.setAccessible(true);
            Object invoke = declaredMethod.invoke(adListObj);
            // A primitive double return arrives boxed as Double and passes; a float or String
            // return does not and leaves the price at 0.
            if (invoke instanceof Double) {
                ecpm = (double) invoke;
            }
            logDebug("AlexGromoreUtil", "findEcpm5908() >>> listObj: " + adListObj + " ecpm: " + ecpm);
        } catch (Throwable ignored) {
        }
        return ecpm;
    }

    /**
     * For Bridge instances only, takes the largest primitive double field found anywhere in the
     * class hierarchy; every other object yields 0.
     */
    public static double findBridgeEcpm(Object adListObj) {
        double ecpm;
        if (adListObj instanceof Bridge) {
            ArrayList<Field> arrayList = new ArrayList<>();
            collectDeclaredFields(adListObj.getClass(), arrayList);
            ecpm = 0;
            for (Field field : arrayList) {
                // Matches only the primitive double type, so boxed Double fields and other numeric
                // fields are ignored.
                if (field.getType() == Double.TYPE) {
                    try {
                        field.setAccessible(true);
                        Object fieldObject = field.get(adListObj);
                        double fieldValue = (double) fieldObject;
                        // Starting from 0 means negative fields never win, e.g. fields -1.0 and
                        // 35.5 give 35.5 and a lone -1.0 gives 0.
                        if (ecpm <= fieldValue) {
                            ecpm = fieldValue;
                        }
                    } catch (Throwable ignored) {
                    }
                }
            }
            logDebug("AlexGromoreUtil", "findEcpm5908Below() >>> listObj: " + adListObj + " ecpm: " + ecpm);
        } else {
            ecpm = 0;
        }
        return ecpm;
    }

    /**
     * Calls the named no-argument method and parses its toString as a double, e.g. a return of
     * "12.5" or 12.5 both give 12.5; null, a missing method or non-numeric text gives 0.
     */
    public static double getEcpmByMethod(Object obj, String methodName) {
        double ecpm = 0d;
        try {
            Object invokeResult = invokeNoArgMethod(obj, methodName);
            if (null != invokeResult) {
                ecpm = Double.parseDouble(invokeResult.toString());
                logDebug("AlexGromoreUtil", "getEcpmByReflectMethod() >>> ecpm: " + ecpm + " methodName: " + methodName);
            }
        } catch (Throwable throwable) {
        }
        return ecpm;
    }

    /**
     * Appends declared fields from the given class upward through its superclasses, subclass
     * fields first, stopping at Object or null; a failure partway keeps what was already added.
     */
    public static void collectDeclaredFields(Class<?> startingClass, List<Field> fields) {
        try {
            if (startingClass != null) {
                if (!startingClass.getName().equals(Object.class.getName())) {
                    Field[] declaredFields = startingClass.getDeclaredFields();
                    if (declaredFields != null && declaredFields.length > 0) {
                        fields.addAll(Arrays.asList(declaredFields));
                    }
                    // Recursion depth equals the depth of the class hierarchy, one level per
                    // superclass.
                    collectDeclaredFields(startingClass.getSuperclass(), fields);
                }
            }
        } catch (Throwable ignore) {
        }
    }

    /**
     * Returns the method's result, or null when the method is missing, returns void, or throws.
     */
    public static Object invokeNoArgMethod(Object obj, String methodName) {
        Object result = null;
        try {
            // getMethod finds public methods, including inherited ones; the fallback below uses
            // getDeclaredMethod to reach non-public methods declared on the concrete class itself.
            Method method = obj.getClass().getMethod(methodName);
            method.setAccessible(true);
            result = method.invoke(obj);
        } catch (Throwable throwable) {
            try {
                Method method = obj.getClass().getDeclaredMethod(methodName);
                method.setAccessible(true);
                result = method.invoke(obj);
            } catch (Throwable throwable1) {
            }
        }
        return result;
    }

    /**
     * Prices a list element by the method names tied to its topmost base class below Object; it
     * only handles classes whose name starts with the SDK package prefix and returns 0 for all
     * others.
     */
    public static double findEcpmBySourceClass(Object adListObj) {
        double ecpm = 0.0;
        if (adListObj == null) {
            return 0.0d;
        }
        logDebug("AlexGromoreUtil", "findEcpm6314() >>> listObj name: " + adListObj.getClass().getName());
        if (!adListObj.getClass().getName().startsWith("com.bytedance.msdk")) {
            return 0.0d;
        }
        try {
            Class<?> msdkSourceClass = adListObj.getClass();
            Class<?> superClass = null;
            // Walks up the hierarchy and remembers the class whose direct superclass is Object,
            // e.g. for C extends B extends Object the result is B.
            while (msdkSourceClass != null && !msdkSourceClass.getName().equals("java.lang.Object")) {
                if (msdkSourceClass.getSuperclass().getName().equals("java.lang.Object")) {
                    superClass = msdkSourceClass;
                }
                msdkSourceClass = msdkSourceClass.getSuperclass();
            }
            logDebug("AlexGromoreUtil", "findEcpm6314() >>> superclass: " + superClass);
            if (superClass == null) {
                return 0.0d;
            }
            // The source id is only fetched for logging and never affects the returned price.
            Object adSourceId = "";
            String adSourceMethodName = "";
            // 按 SDK 内部基类名选择取价/取广告源 id 的方法名
            if (superClass.getName().equals("com.bytedance.msdk.xw.yw")) {
                ecpm = getEcpmByMethod(adListObj, "bg");
                adSourceMethodName = "au";
                adSourceId = invokeNoArgMethod(adListObj, adSourceMethodName);
            } else if (superClass.getName().equals("com.bytedance.msdk.vg.ck")) {
                adSourceMethodName = "zf";
                ecpm = getEcpmByMethod(adListObj, "wg");
                adSourceId = invokeNoArgMethod(adListObj, adSourceMethodName);
            } else if (superClass.getName().equals("com.bytedance.msdk.w.i")) {
                adSourceMethodName = "xt";
                ecpm = getEcpmByMethod(adListObj, "xl");
                adSourceId = invokeNoArgMethod(adListObj, adSourceMethodName);
            } else if (superClass.getName().equals("com.bytedance.msdk.a.y")) {
                adSourceMethodName = "kp";
                ecpm = getEcpmByMethod(adListObj, "ld");
                adSourceId = invokeNoArgMethod(adListObj, adSourceMethodName);
            } else if (superClass.getName().equals("com.bytedance.msdk.ay.n")) {
                ecpm = getEcpmByMethod(adListObj, "co");
            } else if (Modifier.isAbstract(superClass.getModifiers())) {
                Method[] declaredMethods = superClass.getDeclaredMethods();
                for (Method method : declaredMethods) {
                    boolean isPublic = Modifier.isPublic(method.getModifiers());
                    Class<?>[] parameterTypes = method.getParameterTypes();
                    Class<?> returnType = method.getReturnType();
                    // The price starts at 0, so only positive results can raise it; a method that
                    // throws is logged and skipped.
                    if (isPublic && parameterTypes.length == 0 && returnType == Double.TYPE) {
                        try {
                            double methodValue = (double) method.invoke(adListObj);
                            logDebug("AlexGromoreUtil", "methodValue: " + methodValue + " methodName: " + method.getName());
                            ecpm = methodValue > ecpm ? methodValue : ecpm;
                        } catch (Throwable throwable) {
                            printThrowableLog2(throwable);
                        }
                    }
                }
            }
            // A failure while finding or calling the methods is caught below, and the price found
            // so far is still returned.
            logDebug("AlexGromoreUtil", "findEcpm6314() >>> adSourceId: " + adSourceId + " ecpm: " + ecpm);
        } catch (Throwable e) {
            Log.e("AlexGromoreUtil", "findEcpm6314() >>> failed: " + e.getMessage());
            printThrowableLog2(e);
        }
        return ecpm;
    }

    /**
     * Tries the three strategies in a fixed order and returns the first positive result; if none
     * is positive, the bridge-field result is returned as is.
     */
    public static double findBestPrice(Object listObj) {
        if (listObj == null) {
            return 0;
        }
        // A zero from the class-based lookup, which includes every class outside the SDK prefix,
        // falls through to the next strategy.
        double ecpm = findEcpmBySourceClass(listObj);
        if (ecpm > 0) {
            return ecpm;
        }
        ecpm = getCpmByReflection(listObj);
        if (ecpm > 0) {
            return ecpm;
        }
        ecpm = findBridgeEcpm(listObj);
        return ecpm;
    }

    /**
     * 使用反射技术遍历被比较类中的所有字段，并检查每个字段的值，找到其中的列表，并取出列表中广告的最高价格。
     * @param srcClass 要比较的类
     * @param fieldTarget 加载的广告对象
     * @param curHighestPrice 当前收到的最高价格
     * @return 最高价格
     */
    public static double findBestPriceInFields(Class srcClass, Object fieldTarget, double curHighestPrice) {

        // Strings and boxed scalars have no list fields worth scanning, so the running maximum is
        // passed back unchanged.
        if (fieldTarget instanceof String ||
                fieldTarget instanceof Integer ||
                fieldTarget instanceof Long ||
                fieldTarget instanceof Boolean ||
                fieldTarget instanceof Double ||
                fieldTarget instanceof Float) {
            return curHighestPrice;
        }

        if (fieldTarget == null) {
            return curHighestPrice;
        }

        logDebug("AlexGromoreUtil", "fetchBestPriceByCacheList() >>> coreObject: " + fieldTarget + " targetClass: " + srcClass.getName());
        try {
            // Only fields declared on srcClass are read; if fieldTarget is not an instance of
            // srcClass, field.get throws and the catch returns the running maximum.
            Field[] declaredFields = srcClass.getDeclaredFields();
            for (Field field : declaredFields) {
                field.setAccessible(true);
                Object fieldObject = field.get(fieldTarget);
                // Only non-empty List fields are scanned; fields holding maps, arrays or single
                // objects are ignored.
                if (fieldObject instanceof List) {
                    List objList = (List) fieldObject;
                    if (!objList.isEmpty()) {
                        logDebug("AlexGromoreUtil", "fetchBestPriceByCacheList() >>> ObjList: " + field.getName());
                        //循环取出list中对象进行cpm/ecpm取值对比
                        for (Object listObj : objList) {
                            // Prices here are raw values; scaling by 100 happens only in
                            // getBestPriceInCacheNew2.
                            double price = findBestPrice(listObj);
                            if (price > curHighestPrice) {
                                curHighestPrice = price;
                            }
                        }
                    }

                }
            }

        } catch (Throwable throwable) {
            printThrowableLog2(throwable);
        }
        return curHighestPrice;
    }

    /**
     * Returns the largest raw price found in list fields of obj's sub-objects, or 0 when obj is
     * null, yields no sub-objects, or the scan throws.
     */
    public static double getBestPriceInCache2(Object obj) {
        double bestPrice = 0d;
        if (obj != null) {
            try {
                // Collects two levels of field values, so lists nested deeper than a field of a
                // field are not reached.
                List<Object> adFields = collectAdSubObjects(obj);
                if (adFields != null && adFields.size() != 0) {
                    priceCache.clear();
                    for (Object fieldObject : adFields) {
                        if (fieldObject != null) {
                            logDebug("AlexGromoreUtil", "getBestPriceInCache() >>> adObject sub object's Field Obj: " + fieldObject);
                            Class<?> srcClass = fieldObject.getClass();
                            //class.superclass 只取最下面继承Object的父类，这样只需要遍历到此类的属性即可
                            Class<?> superClass = null;
                            // Same walk as in findEcpmBySourceClass: keeps the class directly
                            // below Object, whose declared fields are then scanned for lists.
                            while (srcClass != null && !srcClass.getName().equals("java.lang.Object")) {
                                if (srcClass.getSuperclass().getName().equals("java.lang.Object")) {
                                    superClass = srcClass;
                                }
                                srcClass = srcClass.getSuperclass();
                            }
                            if (superClass != null) {
                                // Passing bestPrice as the starting maximum makes the result a
                                // running maximum across all sub-objects.
                                double price = findBestPriceInFields(superClass, fieldObject, bestPrice);
                                logDebug("AlexGromoreUtil", "getBestPriceInCache() >>> price: " + price);
                                if (price > bestPrice) {
                                    bestPrice = price;
                                }
                            }
                        }
                    }

                    return bestPrice;
                }
            } catch (Throwable throwable) {
                printThrowableLog2(throwable);
                // An exception discards any price already found and reports 0.
                return 0d;
            }
        }
        return bestPrice;
    }

    /**
     * 从给定的广告对象中收集与之相关的所有子对象。
     * 1.把广告对象的属性/字段值填充入list (eg: TTFeedAd)
     * 2.再把每个非空字段值自身声明的属性/字段值也填充入list
     * 3.返回这个list。
     * @param adObject 加载对象
     * @return 加载对象相关的所有子对象
     */
    public static List<Object> collectAdSubObjects(Object adObject) {
        // First-level values are added only when non-null, while second-level values are added
        // even when null; getBestPriceInCache2 skips the nulls.
        List<Object> adSubObjectList = new ArrayList<>();
        try {
            Field[] adFields = adObject.getClass().getDeclaredFields();
            for (Field field : adFields) {
                field.setAccessible(true);
                Object fieldObject = field.get(adObject);
                if (fieldObject != null) {
                    adSubObjectList.add(fieldObject);
                    // Only fields declared on the value's concrete class are read, not inherited
                    // ones; primitive fields arrive boxed and are filtered out later.
                    Field[] adFieldFields = fieldObject.getClass().getDeclaredFields();
                    for (Field fieldField : adFieldFields) {
                        fieldField.setAccessible(true);
                        Object fieldFieldObject = fieldField.get(fieldObject);
                        adSubObjectList.add(fieldFieldObject);
                    }
                }
            }
        } catch (Throwable throwable) {
            // A failure stops collection, but the partly filled list is still returned and
            // scanned.
            printThrowableLog2(throwable);
        }
        return adSubObjectList;
    }
}
