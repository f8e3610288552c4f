package apphost;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.synolor.www.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.URI;
import java.util.function.BooleanSupplier;

import appserver.AppServer;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * Host stand-in for the README's start command (Android here is Robolectric, not a device):
 * starts the server replacement where the app's setting points, launches the app's launcher
 * activity from its manifest as Android would, opens the screen it starts, lets it run and prints
 * the texts that screen shows. The tests launch the app through it too.
 */
@RunWith(RobolectricTestRunner.class)
public class AppHost {
    public static AppServer startServer() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        return new AppServer(URI.create(app.getString(R.string.api_base_url)).getPort());
    }

    /**
     * Starts the launcher activity and returns the screen it opens, or null when it opens none.
     */
    public static Activity launch() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        start(launcher);
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                || ShadowToast.getLatestToast() != null);
        return next[0] == null ? null : start(next[0]);
    }

    public static Activity start(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Runs the main thread's work until the condition holds, for up to ten seconds.
     */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("timed out");
    }

    @Test
    public void run() throws Exception {
        AppServer server = startServer();
        Activity screen = launch();
        if (screen == null) {
            System.out.println("The start opened nothing: " + ShadowToast.getTextOfLatestToast());
        } else {
            Thread.sleep(1000);
            shadowOf(getMainLooper()).idle();
            System.out.println("== " + screen.getClass().getSimpleName() + " ==");
            print(screen.getWindow().getDecorView());
        }
        server.stop();
    }

    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
