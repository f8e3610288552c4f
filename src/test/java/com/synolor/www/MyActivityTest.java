/*
 * Exercises MyActivity's reward flow against the test server. A claim opens an overlay with a 10 s
 * watch countdown, watching reports income and opens an earnings panel with a 5 s countdown, and
 * the next claim waits 30 s. Main-looper time is advanced with ShadowLooper while server replies
 * arrive on other threads, so each step waits on view state through AppHost.waitFor.
 */
package com.synolor.www;

import android.app.Activity;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.anythink.rewardvideo.api.ATRewardVideoAd;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import appserver.AppServer;
import apphost.AppHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyActivityTest {
    private AppServer server;
    private MyActivity activity;

    @Before
    public void setUp() throws Exception {
        server = AppHost.startServer();
        activity = (MyActivity) AppHost.launch();
    }

    @After
    public void tearDown() {
        // noFill is static, so it is reset here to keep it from leaking into later tests.
        ATRewardVideoAd.noFill = false;
        server.stop();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private boolean shown(int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
    }

    /**
     * Runs the 10 s countdown out, so the watch button is live afterwards.
     */
    private void claimThenWaitOutCountdown() throws Exception {
        click(R.id.btn_claim_reward);
        AppHost.waitFor(() -> shown(R.id.overlay));
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
    }

    @Test
    public void claimShowsRewardInfoAndBlocksWatchAndDismissDuringCountdown() throws Exception {
        click(R.id.btn_claim_reward);
        AppHost.waitFor(() -> shown(R.id.overlay));
        assertEquals("观看视频领奖励", text(R.id.title));
        assertEquals("已领取0次奖励", text(R.id.subTitle));
        assertEquals("累计收益0元", text(R.id.text));
        assertFalse(shown(R.id.loading));
        assertTrue(shown(R.id.bottomPanel) && shown(R.id.nativeAdPanel));
        assertEquals("10S后可观看", text(R.id.btn_watch_aw_ad));
        click(R.id.native_close);
        assertFalse(shown(R.id.nativeAdPanel));

        // While the countdown runs, watch and dismiss only toast a wait message and the overlay
        // stays.
        click(R.id.btn_watch_aw_ad);
        assertEquals("等待倒计时结束可观看", ShadowToast.getTextOfLatestToast());
        click(R.id.btn_dismiss);
        assertEquals("等待倒计时结束可关闭", ShadowToast.getTextOfLatestToast());
        assertTrue(shown(R.id.overlay));

        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        assertEquals("立即观看", text(R.id.btn_watch_aw_ad));
        // After the full 10 s, dismiss closes both the overlay and the bottom panel.
        click(R.id.btn_dismiss);
        assertFalse(shown(R.id.overlay) || shown(R.id.bottomPanel));
    }

    @Test
    public void secondClaimReplyRestartsTheWatchCountdown() throws Exception {
        click(R.id.btn_claim_reward);
        AppHost.waitFor(() -> shown(R.id.overlay));
        // A second claim while the overlay is up; 10 s after its reply the button is ready again.
        click(R.id.btn_claim_reward);
        AppHost.waitFor(() -> !shown(R.id.loading));
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        assertEquals("立即观看", text(R.id.btn_watch_aw_ad));
        click(R.id.btn_dismiss);
        assertFalse(shown(R.id.overlay));
    }

    @Test
    public void failedClaimHidesTheLoadingLayer() throws Exception {
        // With the server stopped the claim fails, and the loading layer must still go away
        // without opening the overlay.
        server.stop();
        click(R.id.btn_claim_reward);
        AppHost.waitFor(() -> !shown(R.id.loading));
        assertFalse(shown(R.id.overlay));
    }

    @Test
    public void watchedVideoReportsIncomeAndRaisesTheTotal() throws Exception {
        claimThenWaitOutCountdown();
        click(R.id.btn_watch_aw_ad);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        AppHost.waitFor(() -> shown(R.id.layout_times_3) && list.getAdapter().getItemCount() == 1);
        // The reported 0.025 is added to the starting balance: 12.5 + 0.025 = 12.525.
        assertEquals("0.025", text(R.id.sumMoney));
        assertEquals("12.525", text(R.id.totalMoney));
        assertFalse(shown(R.id.bottomPanel) || shown(R.id.loading));

        // Closing the earnings panel before its 5 s countdown ends only toasts.
        click(R.id.btn_close_earnings);
        assertEquals("等待倒计时结束可关闭", ShadowToast.getTextOfLatestToast());
        assertTrue(shown(R.id.layout_times_3));

        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        click(R.id.btn_close_earnings);
        assertFalse(shown(R.id.layout_times_3) || shown(R.id.overlay));
        // Right after closing, a claim is locked; after 30 s the claim label reads claimable
        // again.
        click(R.id.btn_claim_reward);
        assertEquals("等待倒计时结束可领取", ShadowToast.getTextOfLatestToast());

        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
        assertEquals("可领取", text(R.id.claim_text));
        claimThenWaitOutCountdown();
        assertEquals("已领取1次奖励", text(R.id.subTitle));
        assertEquals("0.025", text(R.id.reward_money));
    }

    @Test
    public void refusedCheckShowsTheServersMessage() throws Exception {
        // With ADB on, the refusal toast must carry the USB-debugging label, the bottom panel
        // stays and no earnings panel opens.
        Settings.Global.putInt(activity.getContentResolver(), Settings.Global.ADB_ENABLED, 1);
        claimThenWaitOutCountdown();
        click(R.id.btn_watch_aw_ad);
        AppHost.waitFor(() -> !shown(R.id.loading));
        assertEquals("设备不满足观看条件：USB调试已开启", ShadowToast.getTextOfLatestToast());
        assertTrue(shown(R.id.bottomPanel));
        assertFalse(shown(R.id.layout_times_3));
    }

    @Test
    public void checkWithNoVideoReadyHidesTheLoadingLayer() throws Exception {
        // Set before relaunching, so the new activity runs with the reward video reporting no
        // fill.
        ATRewardVideoAd.noFill = true;
        activity = (MyActivity) AppHost.launch();
        claimThenWaitOutCountdown();
        click(R.id.btn_watch_aw_ad);
        AppHost.waitFor(() -> !shown(R.id.loading));
        assertFalse(shown(R.id.layout_times_3));
    }

    @Test
    public void failedIncomeReportHidesTheOverlayOnTheMainThread() throws Exception {
        // Records uncaught exceptions from any thread, so a failure in the worker-thread error
        // callback fails the test instead of going unseen.
        Throwable[] crash = new Throwable[1];
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crash[0] = e);
        try {
            claimThenWaitOutCountdown();
            click(R.id.btn_watch_aw_ad);
            // Stopping the server a second after watching makes the income report fail, and that
            // failure must still hide the overlay.
            Thread.sleep(1000);
            server.stop();
            AppHost.waitFor(() -> !shown(R.id.overlay));
            Thread.sleep(200);
            assertNull(crash[0]);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(handler);
        }
    }

    @Test
    public void avatarAndWithdrawOpenTheirScreens() throws Exception {
        click(R.id.userIcon);
        Activity info = AppHost.start(shadowOf(activity).getNextStartedActivity());
        assertEquals("小明", ((TextView) info.findViewById(R.id.userNickName)).getText().toString());

        click(R.id.withdraw);
        Activity withdraw = AppHost.start(shadowOf(activity).getNextStartedActivity());
        assertEquals("余额：12.5", ((TextView) withdraw.findViewById(R.id.totalMoney)).getText().toString());
        assertEquals("支付宝账号：138****0000", ((TextView) withdraw.findViewById(R.id.tv_zfb_pay)).getText().toString());
    }

    @Test
    public void firstBackOnlyShowsTheExitToast() {
        // A single back press only shows the press-again-to-exit toast, and the activity keeps
        // running.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }
}
