/*
 * Runs a screen where the user claims rewards by watching ad videos and sees running earnings.
 * onCreate reads the stored user and config JSON, starts a heartbeat service, sets up the banner,
 * native, interstitial and reward-video ads, and loads the earnings list. The claim button fetches
 * reward text and opens an overlay. Its watch button posts device data for an eligibility check,
 * and a reply of "1" plays a reward video. Closing that video posts an income report, and the
 * reply updates the totals, shows the earnings panel and reloads the list. Three CountDownTimer
 * fields gate the buttons: while one is non-null, its buttons only show a toast.
 */
package com.synolor.www;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.anythink.banner.api.ATBannerExListener;
import com.anythink.banner.api.ATBannerView;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialListener;
import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeDislikeListener;
import com.anythink.nativead.api.ATNativeEventListener;
import com.anythink.nativead.api.ATNativeNetworkListener;
import com.anythink.nativead.api.ATNativePrepareExInfo;
import com.anythink.nativead.api.ATNativeView;
import com.anythink.nativead.api.NativeAd;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoListener;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.synolor.www.adapter.AdListAdapter;
import com.synolor.www.data.AccessItemData;
import com.synolor.www.model.ArrModel;
import com.synolor.www.model.CheckAdModel;
import com.synolor.www.model.RewardInfoModel;
import com.synolor.www.model.TeamItemModel;
import com.synolor.www.model.UserInfo;
import com.synolor.www.model.WebConfigModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import core.ApiClient;
import core.ConfigStore;
import core.UserInfoStore;

import util.AdConditionChecker;
import util.InstalledApps;
import util.NativeAdRenderer;
import util.NetworkTypeHelper;
import util.ToastHelper;

/**
 * Registered as the click listener for every tappable view, so every button reaches onClick, and
 * so do the panels that have no case there.
 */
public class MyActivity extends AppCompatActivity implements View.OnClickListener  {
    private AdListAdapter adapter;
    /**
     * Running total shown in totalMoney: it starts from the user's stored amount and grows by the
     * money in each income reply.
     */
    private  float totalEarnings;
    ApiClient apiClient;
    LinearLayout mainPanel;
    TextView watchButton;
    FrameLayout overlayLayout;
    LinearLayout bottomPanel;
    FrameLayout banner_content, top_banner_content;
    ATBannerView topBannerView,bottomBannerView;
    private ATNative mAtNative;
    LinearLayout claimButton;
    CountDownTimer watchCountDownTimer;
    /**
     * Created while the activity is being built on the main thread, so the Runnables posted from
     * network callbacks run on the UI thread.
     */
    private Handler mHandler = new Handler();
    private NativeAd mNativeAd;
    RelativeLayout loadingLayout;
    TextView closeButton;
    /**
     * Log tag for the reward-video and native-ad messages.
     */
    String TAG="NativeAd---";
    ImageView dismissButton;
    UserInfo user;
    TextView claimText;
    CountDownTimer closeCountDownTimer;
    CountDownTimer claimCountDownTimer;
    View nativeAdPanel;


    /**
     * Passed as key_width and key_height in mExtraInfo; nothing in this class assigns them, so
     * they keep their default of 0.
     */
    private int width;
    private int height;

    ATNativeView nativeAdView;
    View mediaView;
    /**
     * Local extras sent with every native ad request; filled once in onCreate.
     */
    private Map mExtraInfo;
    RecyclerView recyclerView;
    /**
     * Latest income reply; reportIncome writes it and the Runnable posted by updateEarnings reads
     * it.
     */
    TeamItemModel teamItemModel;
    private UserInfoStore userInfoStore;
    private ATInterstitial mInterstitialAd;
    private ATRewardVideoAd mRewardVideoAd;
    /**
     * Reset to false just before a reward video is shown and set to true by onReward.
     */
    private Boolean reward_granted=false;
    WebConfigModel configModel;
    WebConfigModel webConfigModel;
    /**
     * Time of the last back press that showed the exit toast; 0 means no press yet.
     */
    private long pressedTime = 0;


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only ACTION_DOWN of the back key is handled. Returning true consumes it, so the default
        // back handling never finishes the activity on a first press.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Two-press exit: a press at t=10000 ms shows the toast and stores 10000. A second
            // press at 11500 is within 2000 ms and exits, while one at 12500 just shows the toast
            // again.
            if (System.currentTimeMillis() - pressedTime > 2000) {
                Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
                pressedTime = System.currentTimeMillis();
            } else { //退出程序
                this.finish();
                // Ends the whole process after finishing, not only this activity.
                System.exit(0);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Builds the reward-video object and its listener only on the first call, then always sets the
     * user-id extra and starts a load. It reads webConfigModel and user, so onCreate must parse
     * both first.
     */
    private void initRewardVideo() {
        if (mRewardVideoAd == null) {
            mRewardVideoAd = new ATRewardVideoAd(this, webConfigModel.getReward_id());
            mRewardVideoAd.setAdListener(new ATRewardVideoListener() {
                @Override
                public void onRewardedVideoAdLoaded() {

                }

                @Override
                public void onRewardedVideoAdFailed(AdError adError) {

                }

                @Override
                public void onRewardedVideoAdPlayStart(ATAdInfo atAdInfo) {
                    // Requests the next video as soon as one starts playing, so a later
                    // showRewardVideo can find one ready.
                    mRewardVideoAd.load();
                }

                @Override
                public void onRewardedVideoAdPlayEnd(ATAdInfo atAdInfo) {

                }

                @Override
                public void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo atAdInfo) {
                    Log.e(TAG,"onRewardedVideoAdPlayFailed:"+adError.getFullErrorInfo());
                }

                // Closing the video is what starts the income report; the reply goes on to
                // updateEarnings, which opens the earnings panel.
                @Override
                public void onRewardedVideoAdClosed(ATAdInfo atAdInfo) {
                    //show interstitial ad
                    JsonObject postObject = new JsonObject();
                    // The interstitial is attempted before the income report is built.
                    // showInterstitial does nothing when no interstitial is ready.
                    showInterstitial();
                    // Fields sent to the income endpoint all come from the shown ad's info, plus
                    // the reward name from the web config.
                    postObject.addProperty("trans_id",atAdInfo.getShowId());
                    postObject.addProperty("placement_id",atAdInfo.getPlacementId());
                    postObject.addProperty("adsource_id",atAdInfo.getAdsourceId());
                    // The reward number is cast to int before it is sent.
                    postObject.addProperty("reward_amount",(int)atAdInfo.getScenarioRewardNumber());
                    // Sends the whole ad info as its string form.
                    postObject.addProperty("ilrd",atAdInfo.toString());
                    postObject.addProperty("reward_name",webConfigModel.getReward_name());
                    postObject.addProperty("currency",atAdInfo.getCurrency());
                    reportIncome(postObject.toString());
                }

                @Override
                public void onReward(ATAdInfo atAdInfo) {
                    reward_granted=true;
                }

                @Override
                public void onRewardedVideoAdPlayClicked(ATAdInfo atAdInfo) {

                }
            });
        }
        // Attached to every load, so each served video carries the current user's id.
        String userId = user.getId();

        Map<String, Object> extra = new HashMap<>();
        extra.put("user_id", userId);
        mRewardVideoAd.setLocalExtra(extra);
        mRewardVideoAd.load();
    }


    /**
     * Called by the native ad listener on a load failure; the body is empty, so a failure only
     * gets logged.
     */
    public void onAdLoadError(AdError error){

    }

    /**
     * time is in milliseconds and the timer ticks every 1000 ms. While watchCountDownTimer is
     * non-null, onClick refuses the watch and dismiss actions.
     */
    private void startWatchCountdown(int time) {
        // A running timer is cancelled and nulled. The recursive call then finds the field null
        // and takes the else branch, so the countdown restarts at the new time.
        if (this.watchCountDownTimer != null){
            this.watchCountDownTimer.cancel();
            this.watchCountDownTimer = null;
            startWatchCountdown(time);
        }else{
            // Ticks every 1000 ms over time ms. For time=30000, a tick with 29500 ms left shows
            // "29S"; the division by 1000 drops the remainder.
            this.watchCountDownTimer = new CountDownTimer(time, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    long countdown = millisUntilFinished / 1000;
                    watchButton.setText(countdown + "S后可观看");
                }
                @Override
                public void onFinish() {
                    // Nulling the field on finish is the signal onClick checks to allow watching
                    // and dismissing again.
                    watchCountDownTimer=null;
                    watchButton.setText("立即观看");
                }
            };
            watchCountDownTimer.start();
        }
    }
    /**
     * Same restart pattern as startWatchCountdown. While closeCountDownTimer is non-null, the
     * earnings panel's close button only shows a toast.
     */
    private void startCloseCountdown(int time) {

        if (this.closeCountDownTimer != null){
            this.closeCountDownTimer.cancel();
            this.closeCountDownTimer = null;
            startCloseCountdown(time);
        }else{
            this.closeCountDownTimer = new CountDownTimer(time, 1000) {

                @Override
                public void onTick(long millisUntilFinished) {
                    long countdown = millisUntilFinished / 1000;
                    closeButton.setText(countdown + "S后可关闭");
                }
                @Override
                public void onFinish() {
                    // From here on, btn_close_earnings may close the earnings panel.
                    closeCountDownTimer=null;
                    closeButton.setText("关闭");
                }
            };
            closeCountDownTimer.start();
        }
    }


    /**
     * Asks the server for the ad record list with an empty JSON body and replaces the adapter's
     * contents with the reply. initRecyclerView must have created the adapter first.
     */
    public void loadAdList() {
        String jsonData = "{}";

        apiClient.post("/app/user/get_ad_list", jsonData, new ApiClient.ApiCallback() {
            @Override
            public void onSuccess(String responseData) {
                // Gson parsing and the adapter updates run inside the posted Runnable, on the UI
                // thread, and not in the network callback.
                mHandler.post(new Runnable() {
                    @SuppressLint("NotifyDataSetChanged")
                    @Override
                    public void run() {
                        Gson gson = new Gson();
                        ArrModel<AccessItemData> response = gson.fromJson(responseData, new TypeToken<ArrModel<AccessItemData>>(){}.getType());
                        List<AccessItemData> dataList = new ArrayList<>();
                        for (AccessItemData item : response.getData()) {
                            // Only ecpm and created_time are copied into new items; any other
                            // fields of the reply are left out.
                            AccessItemData accessItemData = new AccessItemData(item.getEcpm(), item.getCreated_time());
                            dataList.add(accessItemData);
                            Log.e("ecpm",item.getEcpm());
                        }
                        // Clears before adding, so each reply replaces the list instead of adding
                        // to it.
                        adapter.clearData();
                        adapter.addData(dataList);
                        adapter.notifyDataSetChanged();
                    }
                });
            }

            @Override
            public void onError(String errorMessage) {
                // On failure the list keeps whatever it showed before.
                Log.e("errormsg",errorMessage);
            }
        });

    }

    /**
     * Posts the income JSON built when the reward video closed. A reply flows into updateEarnings;
     * on error the overlay and the loading layer are hidden, so the screen is not left blocked.
     */
    private void reportIncome(String postData) {
        apiClient.post("/app/user/taku_income", postData, new ApiClient.ApiCallback() {
            @Override
            public void onSuccess(String responseData) {
                Gson gson = new Gson();
                // Stored in the field and not passed along, because updateEarnings reads it later
                // inside a posted Runnable.
                teamItemModel=gson.fromJson(responseData, TeamItemModel.class);
                updateEarnings();
                loadingLayout.setVisibility(View.GONE);

            }

            @Override
            public void onError(String errorMessage) {
                Log.e("errormsgtoken",errorMessage);
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        overlayLayout.setVisibility(View.GONE);
                        loadingLayout.setVisibility(View.GONE);
                    }
                });
            }
        });
    }

    /**
     * Nulling mAtNative makes loadNativeAd build a new ATNative instead of reusing the old one.
     * This only happens when a native ad was rendered. The panel is always hidden and a new
     * request is always made.
     */
    private void clearNativeAd() {
        if (mNativeAd != null) {
            mAtNative = null;
            mNativeAd.destory();
        }
        // The panel is hidden at once; renderNativeAd shows it again once the new request has an
        // ad ready.
        nativeAdPanel.setVisibility(View.GONE);
        loadNativeAd();
    }

    /**
     * Shows the loading layer and sends app version, device details, network type, unsatisfied
     * conditions and installed package names. Any reply hides the loading layer; on a reply of "1"
     * the bottom panel is hidden, the native ad is replaced and the reward video is shown.
     */
    private void checkAdEligibility() {
        loadingLayout.setVisibility(View.VISIBLE);
        JsonObject postObject = new JsonObject();
        JsonArray conditionArray = new JsonArray();
        JsonArray appArray = new JsonArray();
        // Lists the conditions the checker reports as unsatisfied; they go to the server in
        // unsatisfied_conditions.
        AdConditionChecker checker = AdConditionChecker.getInstance(getApplicationContext());
        List<String> conditions = checker.getUnsatisfiedConditions();
        for (String item : conditions) {
            conditionArray.add(item);
        }
        // Installed package names are sent in install_apps.
        List<String> apps = InstalledApps.getInstalledApps(getApplicationContext());

        for (String item : apps) {
            appArray.add(item);
        }
        PackageManager packageManager = getApplicationContext().getPackageManager();
        PackageInfo packageInfo = null;
        try {
            // Looks up this app's own package; if it cannot be found, the checked exception is
            // rethrown unchecked.
            packageInfo = packageManager.getPackageInfo(getApplicationContext().getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException(e);
        }
        // Sent as the integer NetworkTypeHelper returns, not as a name.
        int networkType = NetworkTypeHelper.getNetworkType(this);
        String version_name = packageInfo.versionName;
        // ANDROID_ID comes from the secure settings through this activity's content resolver.
        String android_id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        String phone_manufacturer= Build.MANUFACTURER;
        String phone_model=Build.MODEL;
        postObject.addProperty("app_version",version_name);
        postObject.addProperty("phone_manufacturer",phone_manufacturer);
        postObject.addProperty("android_id",android_id);
        postObject.addProperty("phone_model",phone_model);
        postObject.addProperty("network_type",networkType);
        postObject.add("unsatisfied_conditions", conditionArray);
        postObject.add("install_apps",appArray);
        // String.valueOf gives the JsonObject's JSON text, the same as calling toString on it.
        apiClient.post("/app/ad/check_taku", String.valueOf(postObject), new ApiClient.ApiCallback() {
            @Override
            public void onSuccess(String responseData) {
                mHandler.post(new Runnable() {
                    @SuppressLint("NotifyDataSetChanged")
                    @Override
                    public void run() {
                        Gson gson = new Gson();
                        CheckAdModel checkAdModel = gson.fromJson(responseData, CheckAdModel.class);
                        loadingLayout.setVisibility(View.GONE);
                        // Only "1" goes on to the video. Any other value has already hidden the
                        // loading layer and leaves the overlay as it was.
                        if (checkAdModel.getRes().equals("1")) {
                            bottomPanel.setVisibility(View.GONE);
                            // Hiding the bottom panel and replacing the native ad come before the
                            // video, so the earnings panel opened after it shows a freshly loaded
                            // native ad.
                            clearNativeAd();
                            showRewardVideo();
                        }

                    }
                });
            }

            @Override
            public void onError(String errorMessage) {
                 // A new Handler on the main looper does the same job as mHandler: the layer
                 // change and the toast run on the UI thread.
                 new Handler(Looper.getMainLooper()).post(new Runnable() {
                     @Override
                     public void run() {
                         loadingLayout.setVisibility(View.GONE);
                         ToastHelper.show(getApplicationContext(), errorMessage);
                     }
                 });

            }
        });
    }


    /**
     * Restarts like the other two countdowns. While claimCountDownTimer is non-null, the claim
     * button only shows a toast, so the next claim waits for open_time ms after closing the
     * earnings panel.
     */
    private void startClaimCountdown(int time) {
        if (this.claimCountDownTimer != null){
            this.claimCountDownTimer.cancel();
            this.claimCountDownTimer = null;
            startClaimCountdown(time);
        }else{
            this.claimCountDownTimer = new CountDownTimer(time, 1000) {

                @Override
                public void onTick(long millisUntilFinished) {
                    long countdown = millisUntilFinished / 1000;
                    claimText.setText(countdown + "S后可领取");
                }
                @Override
                public void onFinish() {
                    claimCountDownTimer=null;
                    claimText.setText("可领取");
                }
            };
            claimCountDownTimer.start();
        }
    }


    private void updateEarnings() {
        // Everything here touches views, so it is posted to the main thread.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                TextView sumMoney = findViewById(R.id.sumMoney) ;
                TextView totalMoney = findViewById(R.id.totalMoney) ;
                TextView txt_open_time = findViewById(R.id.txt_open_time);
                // sumMoney shows this round's money, while totalMoney shows the running sum.
                sumMoney.setText(teamItemModel.getMoney());
                // Adds the reply's money to the running total: 1.5 plus "0.25" gives 1.75, shown
                // as "1.75". A non-numeric money string makes parseFloat throw.
                float money= Float.parseFloat(teamItemModel.getMoney());
                totalEarnings=totalEarnings+money;
                totalMoney.setText(String.valueOf(totalEarnings));
                txt_open_time.setText(teamItemModel.getTime());
                // close_time is read in milliseconds, so the earnings panel can only be closed
                // after that delay.
                startCloseCountdown(Integer.parseInt(webConfigModel.getClose_time()));
                // Shows the native ad requested by clearNativeAd before the video, if it is ready
                // by now.
                renderNativeAd();
                mainPanel.setVisibility(View.VISIBLE);
                // Refreshes the list so the newly reported income can appear in it.
                loadAdList();
            }

        });
    }
    /**
     * Each ad step is gated by its own timer: watch and dismiss by watchCountDownTimer, close by
     * closeCountDownTimer, claim by claimCountDownTimer.
     */
    @Override
    public void onClick(View view) {

        Intent intent;
        switch (view.getId()){
            // userIcon and withdraw just open their activities and are not gated by any timer.
            case R.id.userIcon:
                intent = new Intent(this, UserInfoActivity.class);
                startActivity(intent);
                break;
            case R.id.withdraw:
                intent = new Intent(this, WithdrawActivity.class);
                startActivity(intent);
                break;
            case R.id.btn_watch_aw_ad:
                if (watchCountDownTimer!=null) {
                    ToastHelper.show(this, "等待倒计时结束可观看");
                } else {
                    checkAdEligibility();
                }
                break;
            case R.id.btn_claim_reward:
                if (claimCountDownTimer!=null){
                    ToastHelper.show(this, "等待倒计时结束可领取");
                }else {
                    // Shows a ready native ad in the overlay before the reward text arrives.
                    renderNativeAd();
                    loadingLayout.setVisibility(View.VISIBLE);
                    // The lower banner is destroyed and removed here. initBottomBanner adds a new
                    // one after dismiss or close.
                    bottomBannerView.destroy();
                    banner_content.removeAllViews();
                    // showInterstitial checks readiness too, so this outer check repeats it.
                    if(mInterstitialAd.isAdReady()){
                        showInterstitial();
                    }
                    String jsonData = "{}";

                    // The reward_info reply fills the overlay's title, subtitle, text and amount,
                    // then starts the watch countdown and shows the overlay.
                    apiClient.post("/app/user/reward_info", jsonData, new ApiClient.ApiCallback() {
                        @Override
                        public void onSuccess(String responseData) {
                            TextView reward_title = findViewById(R.id.title) ;
                            TextView reward_subTitle = findViewById(R.id.subTitle) ;
                            TextView reward_text = findViewById(R.id.text) ;
                            TextView reward_money = findViewById(R.id.reward_money) ;
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    Gson gson = new Gson();
                                    RewardInfoModel re=gson.fromJson(responseData, RewardInfoModel.class);
                                    loadingLayout.setVisibility(View.GONE);
                                    reward_title.setText(re.getTitle());
                                    reward_subTitle.setText(re.getSub_title());
                                    reward_text.setText(re.getTxt());
                                    reward_money.setText(re.getTxt1());
                                    // open_reward_time, in milliseconds, is how long the watch and
                                    // dismiss buttons stay blocked after the overlay opens.
                                    startWatchCountdown(Integer.parseInt(webConfigModel.getOpen_reward_time()));
                                    showOverlayPanels();
                                }
                            });
                        }

                        @Override
                        public void onError(String errorMessage) {
                            Log.e("errormsgtoken",errorMessage);
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    // On error only the loading layer is hidden; the overlay is
                                    // not opened and no countdown starts.
                                    loadingLayout.setVisibility(View.GONE);
                                }
                            });
                        }
                    });
                }
                break;
            case R.id.btn_dismiss:
                if (watchCountDownTimer!=null){
                    ToastHelper.show(this, "等待倒计时结束可关闭");
                }else{
                    // Dismissing skips the video: the overlay closes and a fresh native ad and
                    // bottom banner replace the old ones.
                    overlayLayout.setVisibility(View.GONE);
                    clearNativeAd();
                    initBottomBanner();
                    bottomPanel.setVisibility(View.GONE);
                }

                break;
            case R.id.btn_close_earnings:

                // Here a null timer means allowed; the other cases test for non-null and refuse.
                if (closeCountDownTimer==null){
                    mainPanel.setVisibility(View.GONE);
                    overlayLayout.setVisibility(View.GONE);
                    // Closing the earnings panel starts the wait before the next claim, using
                    // open_time milliseconds.
                    startClaimCountdown(Integer.parseInt(webConfigModel.getOpen_time()));
                    clearNativeAd();
                    showInterstitial();
                    initBottomBanner();
                }else{
                    ToastHelper.show(this, "等待倒计时结束可关闭");
                }

                break;
            // The overlay has a listener but no action. The listener makes it clickable, so it
            // takes taps that would otherwise reach views beneath it. The loading layer, mainPanel
            // and bottomPanel have no case at all and work the same way.
            case R.id.overlay:

                break;
        }

    }

    /**
     * Builds the ATNative only when mAtNative is null, which is at startup and after clearNativeAd
     * drops it. Every call then sends a new request with mExtraInfo. renderNativeAd later takes
     * the loaded ad from mAtNative.
     */
    private  void  loadNativeAd(){
        if (mAtNative == null) {
            mAtNative = new ATNative(this, webConfigModel.getInfo_id(), new ATNativeNetworkListener() {
                @Override
                public void onNativeAdLoaded() {
                }

                @Override
                public void onNativeAdLoadFail(AdError adError) {
                    Log.e("信息流加载失败","---------");
                    onAdLoadError(adError);
                }
            });
        }
        // Extras are set again before each request, not only when the object is created.
        mAtNative.setLocalExtra(mExtraInfo);
        mAtNative.makeAdRequest();
    }

    /**
     * Creates a new bottom banner each time and adds it to banner_content. The claim case destroys
     * and removes the previous one before the overlay opens.
     */
    private void initBottomBanner() {
        bottomBannerView = new ATBannerView(this);
        bottomBannerView.setPlacementId(webConfigModel.getBanner_id2());
        bottomBannerView.setVisibility(View.VISIBLE);
        int screenWidthPx = getResources().getDisplayMetrics().widthPixels;
        // The height is width / 1.2: a 1080 px wide screen gives a 900 px tall banner.
        int bannerHeightPx = (int) (screenWidthPx / 1.2f);
        Map<String, Object> localExtras = new HashMap<>();
        localExtras.put("key_width", screenWidthPx);
        localExtras.put("key_height", bannerHeightPx);
        // The same width and height are sent as load extras and used as the view's layout size, so
        // the requested ad matches the space it gets.
        bottomBannerView.setLocalExtra(localExtras);
        bottomBannerView.setLayoutParams(new FrameLayout.LayoutParams(screenWidthPx, bannerHeightPx));
        banner_content.addView(bottomBannerView);
        bottomBannerView.setBannerAdListener(new ATBannerExListener() {
            String Tag = "Banner";
            @Override
            public void onDeeplinkCallback(boolean isSuccess, ATAdInfo adInfo, boolean isReturnSuccess) {
                Log.i(Tag, "onDeeplinkCallback:" + adInfo.toString() + "--status:" + isReturnSuccess);
            }

            @Override
            public void onDownloadConfirm(Context context, ATAdInfo adInfo, ATNetworkConfirmInfo networkConfirmInfo) {
                Log.i(Tag, "onDownloadConfirm:" + adInfo.toString() + " networkConfirmInfo:" + networkConfirmInfo);
            }

            @Override
            public void onBannerLoaded() {
                Log.i(Tag, "onBannerLoaded");
            }

            @Override
            public void onBannerFailed(AdError adError) {
            }

            @Override
            public void onBannerClicked(ATAdInfo entity) {
            }

            @Override
            public void onBannerShow(ATAdInfo entity) {
                Log.i(Tag, "onBannerShow:" + entity.toString());
            }

            @Override
            public void onBannerClose(ATAdInfo entity) {
                // A closed banner is only hidden; it stays in the container until the claim button
                // removes it or onDestroy clears it.
                bottomBannerView.setVisibility(View.GONE);
            }

            @Override
            public void onBannerAutoRefreshed(ATAdInfo entity) {
                Log.i(Tag, "onBannerAutoRefreshed:" + entity.toString());
            }

            @Override
            public void onBannerAutoRefreshFail(AdError adError) {
                Log.i(Tag, "onBannerAutoRefreshFail: " + adError.getFullErrorInfo());
            }
        });
        bottomBannerView.loadAd();
    }

    /**
     * Built once from onCreate and kept for the activity's life; only onDestroy removes it.
     */
    private void initTopBanner() {
        topBannerView = new ATBannerView(this);
        topBannerView.setPlacementId(webConfigModel.getBanner_id());
        topBannerView.setVisibility(View.VISIBLE);
        int screenWidthPx = getResources().getDisplayMetrics().widthPixels;
        // A far shorter strip than the bottom banner: width / 6.4, so 1080 px gives 168.75, cut to
        // 168 px.
        int bannerHeightPx = (int) (screenWidthPx / 6.4f);
        Map<String, Object> localExtras = new HashMap<>();
        localExtras.put("key_width", screenWidthPx);
        localExtras.put("key_height", bannerHeightPx);
        topBannerView.setLocalExtra(localExtras);
        topBannerView.setLayoutParams(new FrameLayout.LayoutParams(screenWidthPx, bannerHeightPx));
        top_banner_content.addView(topBannerView);
        topBannerView.setBannerAdListener(new ATBannerExListener() {
            String Tag = "Banner";

            @Override
            public void onDeeplinkCallback(boolean isSuccess, ATAdInfo adInfo, boolean isReturnSuccess) {
                Log.i(Tag, "onDeeplinkCallback:" + adInfo.toString() + "--status:" + isReturnSuccess);
            }

            @Override
            public void onDownloadConfirm(Context context, ATAdInfo adInfo, ATNetworkConfirmInfo networkConfirmInfo) {
                Log.i(Tag, "onDownloadConfirm:" + adInfo.toString() + " networkConfirmInfo:" + networkConfirmInfo);
            }

            @Override
            public void onBannerLoaded() {
                Log.i(Tag, "onBannerLoaded");
            }

            @Override
            public void onBannerFailed(AdError adError) {
            }

            @Override
            public void onBannerClicked(ATAdInfo entity) {
            }

            @Override
            public void onBannerShow(ATAdInfo entity) {
                Log.i(Tag, "onBannerShow:" + entity.toString());
            }

            @Override
            public void onBannerClose(ATAdInfo entity) {
                // Hidden, not destroyed; onDestroy destroys it.
                topBannerView.setVisibility(View.GONE);
            }

            @Override
            public void onBannerAutoRefreshed(ATAdInfo entity) {
                Log.i(Tag, "onBannerAutoRefreshed:" + entity.toString());
            }

            @Override
            public void onBannerAutoRefreshFail(AdError adError) {
                Log.i(Tag, "onBannerAutoRefreshFail: " + adError.getFullErrorInfo());
            }
        });
        topBannerView.loadAd();

    }


    /**
     * Creates the interstitial and its listener only once, then loads. showInterstitial later
     * calls isAdReady on mInterstitialAd, so this must run before any show.
     */
    private void initInterstitialAd() {
        if (mInterstitialAd == null) {
            mInterstitialAd = new ATInterstitial(this, webConfigModel.getInterstitial_id());
            mInterstitialAd.setAdListener(new ATInterstitialListener() {
                @Override
                public void onInterstitialAdLoaded() {

                }

                @Override
                public void onInterstitialAdLoadFail(AdError adError) {

                }

                @Override
                public void onInterstitialAdClicked(ATAdInfo entity) {

                }

                @Override
                public void onInterstitialAdShow(ATAdInfo entity) {
                    // The next interstitial is requested on each show, so a later showInterstitial
                    // can find one ready.
                    mInterstitialAd.load();
                }

                @Override
                public void onInterstitialAdClose(ATAdInfo entity) {

                }

                @Override
                public void onInterstitialAdVideoStart(ATAdInfo entity) {

                }

                @Override
                public void onInterstitialAdVideoEnd(ATAdInfo entity) {
                }

                @Override
                public void onInterstitialAdVideoError(AdError adError) {

                }
            });
        }

        mInterstitialAd.load();
    }

    /**
     * Does nothing when no ad is ready, so callers can call it without checking first.
     */
    private void showInterstitial() {
        if (mInterstitialAd.isAdReady()) {
            mInterstitialAd.show(this);
        }
    }
    /**
     * The eligibility reply has already hidden the loading layer; it is hidden again when a video
     * is shown.
     */
    private void showRewardVideo() {
        if (mRewardVideoAd.isAdReady()) {
            // Reset before each show, so onReward can only set it for the video being shown now.
            reward_granted=false;
            mRewardVideoAd.show(this);
            loadingLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Starts the adapter with an empty list; loadAdList fills it later with clearData and addData.
     */
    public void initRecyclerView(){
        recyclerView= findViewById(R.id.recyclerView);
        List<AccessItemData> adDataList = new ArrayList<>();
        adapter = new AdListAdapter(this,adDataList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    /**
     * Shows whatever ad mAtNative currently has ready. It returns quietly if no ATNative exists or
     * nothing is ready, so it can be called at any time. The reference is copied to a local first,
     * and the checks and the ad fetch use that copy.
     */
    private void renderNativeAd() {
        ATNative curAtNative = mAtNative;
        if(curAtNative == null){
            return;
        }
        ATAdStatusInfo statusInfo = curAtNative.checkAdStatus();
        if(!statusInfo.isReady()){
            return;
        }

        NativeAd nativeAd = curAtNative.getNativeAd();
        if (nativeAd != null) {
            // The previous NativeAd is destroyed before it is replaced, so only one rendered
            // native ad is kept.
            if (mNativeAd != null) {
                mNativeAd.destory();
            }
            mNativeAd = nativeAd;
            nativeAd.setNativeEventListener(new ATNativeEventListener() {
                @Override
                public void onAdImpressed(ATNativeAdView atNativeAdView, ATAdInfo atAdInfo) {
                    Log.i(TAG, "native ad onAdImpressed:\n" + atAdInfo.toString());
                }

                @Override
                public void onAdClicked(ATNativeAdView atNativeAdView, ATAdInfo atAdInfo) {
                }

                @Override
                public void onAdVideoStart(ATNativeAdView atNativeAdView) {

                }

                @Override
                public void onAdVideoEnd(ATNativeAdView atNativeAdView) {

                }

                @Override
                public void onAdVideoProgress(ATNativeAdView atNativeAdView, int i) {

                }
            });
            // The ad's own close button goes through clearNativeAd, which hides the panel and
            // requests a replacement.
            nativeAd.setDislikeCallbackListener(new ATNativeDislikeListener() {
                @Override
                public void onAdCloseButtonClick(ATNativeAdView atNativeAdView,ATAdInfo atAdInfo) {
                    clearNativeAd();
                }
            });
            // Clears any earlier content so that two ads never stack in the same container.
            nativeAdView.removeAllViews();
            try {
                ATNativePrepareExInfo nativePrepareExInfo = new ATNativePrepareExInfo();
                if(!nativeAd.isNativeExpress()){ //Set view for rendering when it is self-rendering.
                    // Self-rendered ads are drawn into mediaView with NativeAdRenderer, which also
                    // fills nativePrepareExInfo. Express ads render themselves, so no media view
                    // is passed.
                    NativeAdRenderer.render(this, nativeAd.getAdMaterial(), mediaView, nativePrepareExInfo);
                    nativeAd.renderAdContainer(nativeAdView, mediaView);

                }else{
                    nativeAd.renderAdContainer(nativeAdView, null);
                }
                // prepare is called after the container is rendered and uses the info filled in
                // above.
                nativeAd.prepare(nativeAdView, nativePrepareExInfo);
                nativeAdPanel.setVisibility(View.VISIBLE);
                nativeAdView.setVisibility(View.VISIBLE);
            }catch (Exception e){
                // On a render failure the exception is printed and the panel keeps its earlier
                // visibility.
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Both banner containers are cleared only when the top one was found, which onCreate does
        // before it finds the bottom one.
        if(top_banner_content !=null){
            top_banner_content.removeAllViews();
            banner_content.removeAllViews();
        }
        if(topBannerView!=null){
            topBannerView.destroy();
        }
        if(bottomBannerView!=null){
            bottomBannerView.destroy();
        }
        // Running timers are cancelled so their onTick and onFinish do not write to views after
        // the activity is gone.
        if(watchCountDownTimer!=null){
            watchCountDownTimer.cancel();
        }
        if(closeCountDownTimer!=null){
            closeCountDownTimer.cancel();
        }
        if(claimCountDownTimer!=null){
            claimCountDownTimer.cancel();
        }
        super.onDestroy();
    }
    /**
     * Opens the overlay that holds the reward text and the watch and dismiss buttons.
     */
    private void showOverlayPanels() {
        overlayLayout.setVisibility(View.VISIBLE);
        bottomPanel.setVisibility(View.VISIBLE);
    }
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_my);
        ImageView userIcon = findViewById(R.id.userIcon) ;
        TextView name=findViewById(R.id.userNickName) ;
        claimText = this.findViewById(R.id.claim_text);
        mainPanel=findViewById(R.id.layout_times_3);
        mainPanel.setOnClickListener(this);
        overlayLayout=findViewById(R.id.overlay);
        overlayLayout.setOnClickListener(this);
        apiClient = new ApiClient(this);
        loadingLayout=this.findViewById(R.id.loading);
        loadingLayout.setOnClickListener(this);
        bottomPanel=this.findViewById(R.id.bottomPanel);
        bottomPanel.setOnClickListener(this);
        claimButton=this.findViewById(R.id.btn_claim_reward);
        claimButton.setOnClickListener(this);
        watchButton = this.findViewById(R.id.btn_watch_aw_ad);
        watchButton.setOnClickListener(this);
        closeButton=this.findViewById(R.id.btn_close_earnings);
        closeButton.setOnClickListener(this);
        dismissButton=this.findViewById(R.id.btn_dismiss);
        dismissButton.setOnClickListener(this);
        userIcon.setOnClickListener(this);
        Gson gson =new Gson();
        userInfoStore = new UserInfoStore(this);
        // The user comes from stored JSON; its fields fill the header, and its id is sent with
        // reward-video loads.
        user = gson.fromJson(userInfoStore.getUserJson(),UserInfo.class);
        name.setText(user.getNickname());
        ((TextView) findViewById(R.id.tv_user_id)).setText(user.getIdTxt());
        ((TextView) findViewById(R.id.tv_invite_code)).setText(user.getAppIdTxt());
        ((TextView) findViewById(R.id.tv_reg_time)).setText(user.getcTime());
        Glide.with(this).load(user.getAvatar()).into(userIcon);
        TextView totalMoney = findViewById(R.id.totalMoney) ;
        totalMoney.setText(user.getAmount());
        ConfigStore configStore=new ConfigStore(this);
        String configJson=configStore.getConfigJson();
        // The same config JSON is parsed twice: configModel only decides the withdraw button, and
        // webConfigModel supplies the placement ids and countdown times.
        configModel = gson.fromJson(configJson, WebConfigModel.class);
        this.webConfigModel= gson.fromJson(configJson, WebConfigModel.class);
        // The running total starts from the stored amount, so later income is added to the balance
        // the user already had.
        totalEarnings=Float.parseFloat(user.getAmount());


        top_banner_content = findViewById(R.id.top_banner_container);
        top_banner_content.setVisibility(View.VISIBLE);
        banner_content = findViewById(R.id.banner_container);
        banner_content.setVisibility(View.VISIBLE);
        nativeAdPanel = findViewById(R.id.nativeAdPanel);
        nativeAdView = findViewById(R.id.nativeAd);
        mediaView = findViewById(R.id.nativeDlg);


        // Raw HashMap of native ad extras; width and height still hold 0 here.
        mExtraInfo = new HashMap();
        mExtraInfo.put("key_width", width); //The width of advertising image, in pixels.
        mExtraInfo.put("key_height", height);//The height of advertising image, in pixels.
        mExtraInfo.put("tt_image_height", 0);
        mExtraInfo.put("gdtad_height", -2);


        LinearLayout btnWithdraw = findViewById(R.id.withdraw);
        btnWithdraw.setOnClickListener(this);
        // Objects.equals also copes with a null setting, and then the button keeps its layout
        // visibility.
        if (Objects.equals(configModel.getOpen_withdraw(), "1")){
            btnWithdraw.setVisibility(View.VISIBLE);
        }

        Intent intent = new Intent(this, HeartbeatService.class);
        startService(intent);


        // Ad setup must follow the config parse, since every ad reads its placement id from
        // webConfigModel.
        loadNativeAd();
        initTopBanner();
        initBottomBanner();
        initInterstitialAd();
        initRewardVideo();
        // Must come before loadAdList, whose reply writes to the adapter created here.
        initRecyclerView();
        loadAdList();
    }
    @Override
    protected void onResume() {
        super.onResume();
    }

}
