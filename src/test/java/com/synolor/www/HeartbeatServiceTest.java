/*
 * Checks heartbeat timing against the test server: one beat at start, the next only after the full
 * 60 s interval, and none after destroy.
 */
package com.synolor.www;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import appserver.AppServer;
import apphost.AppHost;
import core.ConfigStore;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class HeartbeatServiceTest {
    @Test
    public void heartbeatRepeatsUntilTheServiceIsDestroyed() throws Exception {
        AppServer server = AppHost.startServer();
        try {
            // Saved before the service starts, because onStartCommand reads the interval from this
            // config.
            new ConfigStore(RuntimeEnvironment.getApplication()).saveConfigJson("{\"heartbeat_time\":\"60000\"}");
            ServiceController<HeartbeatService> service = Robolectric.buildService(HeartbeatService.class).create().startCommand(0, 1);
            AppHost.waitFor(() -> server.heartbeatCount() == 1);
            ShadowLooper.idleMainLooper(59, TimeUnit.SECONDS);
            // The request runs on ApiClient's thread, so a short real-time wait lets any beat
            // triggered by the idle reach the server before the count is checked.
            Thread.sleep(200);
            assertEquals(1, server.heartbeatCount());
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            AppHost.waitFor(() -> server.heartbeatCount() == 2);

            service.destroy();
            // Two intervals of idle after destroy would send more beats if a callback were still
            // queued.
            ShadowLooper.idleMainLooper(120, TimeUnit.SECONDS);
            Thread.sleep(200);
            assertEquals(2, server.heartbeatCount());
        } finally {
            server.stop();
        }
    }
}
