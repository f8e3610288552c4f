/*
 * Drives the start screen end to end. With the test server up, it must land on MyActivity showing
 * the server's user and start HeartbeatService. With no server, it must show a toast and open
 * nothing.
 */
package com.synolor.www;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import appserver.AppServer;
import apphost.AppHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LaunchActivityTest {
    @Test
    public void startOpensTheMainScreenWithTheServersUser() throws Exception {
        AppServer server = AppHost.startServer();
        try {
            // AppHost.launch yields the screen the launch ended on, or null when none opened, as
            // the second test expects.
            Activity screen = AppHost.launch();
            assertEquals(MyActivity.class, screen.getClass());
            assertEquals("小明", ((TextView) screen.findViewById(R.id.userNickName)).getText().toString());
            assertEquals("邀请码：A8K2Q", ((TextView) screen.findViewById(R.id.tv_invite_code)).getText().toString());
            assertEquals("12.5", ((TextView) screen.findViewById(R.id.totalMoney)).getText().toString());
            assertEquals(View.VISIBLE, screen.findViewById(R.id.withdraw).getVisibility());
            // The first started service must be the heartbeat, proving MyActivity starts it.
            Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            assertEquals(HeartbeatService.class.getName(), service.getComponent().getClassName());
        } finally {
            server.stop();
        }
    }

    @Test
    public void unreachableServerShowsTheErrorAndOpensNothing() throws Exception {
        // No server is started in this test, so the first request fails and the error toast is the
        // only result.
        assertNull(AppHost.launch());
        assertNotNull(ShadowToast.getTextOfLatestToast());
    }
}
