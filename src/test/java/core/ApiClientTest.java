/*
 * Calls ApiClient directly against the test server and checks both callback paths, including the
 * server's refusal of a repeated income report.
 */
package core;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import appserver.AppServer;
import apphost.AppHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {
    /**
     * What the callback was given: "success:" and the data, or "error:" and the message.
     */
    private static String post(String path, String json) throws InterruptedException {
        final String[] result = new String[1];
        // The callback runs on ApiClient's worker thread, so the latch makes the test thread wait
        // for it.
        final CountDownLatch done = new CountDownLatch(1);
        new ApiClient(RuntimeEnvironment.getApplication()).post(path, json, new ApiClient.ApiCallback() {
            @Override
            public void onSuccess(String responseData) {
                result[0] = "success:" + responseData;
                done.countDown();
            }

            @Override
            public void onError(String errorMessage) {
                result[0] = "error:" + errorMessage;
                done.countDown();
            }
        });
        // Fails the test if neither callback arrives within 10 s.
        assertTrue(done.await(10, TimeUnit.SECONDS));
        return result[0];
    }

    @Test
    public void incomeIsRecordedOnceAndARepeatedTransIdIsRefused() throws Exception {
        AppServer server = AppHost.startServer();
        try {
            // ilrd is itself a JSON string, hence the double escaping; its ecpm is 40.5.
            String income = "{\"trans_id\":\"show-1\",\"ilrd\":\"{\\\"ecpm\\\":40.5}\"}";
            // The server answers money "0.0405", which is the ecpm of 40.5 divided by 1000.
            assertTrue(post("/app/user/taku_income", income).startsWith("success:{\"money\":\"0.0405\",\"time\":"));
            // Reusing trans_id "show-1" gets a non-200 code, so the error callback receives the
            // server's msg.
            assertEquals("error:该奖励已发放，请勿重复领取", post("/app/user/taku_income", income));
            // The recorded income then appears at the head of the ad list with ecpm "40.5".
            assertTrue(post("/app/user/get_ad_list", "{}").startsWith("success:{\"data\":[{\"ecpm\":\"40.5\","));
        } finally {
            server.stop();
        }
    }

    @Test
    public void unreachableServerEndsInOnError() throws Exception {
        // No server runs here, so the connection fails and the exception message arrives through
        // onError.
        assertTrue(post("/app/user/info", "{}").startsWith("error:"));
    }
}
