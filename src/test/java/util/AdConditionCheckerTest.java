/*
 * Checks that in Robolectric's default environment AdConditionChecker reports no unmet conditions,
 * and reports USB debugging once the ADB setting is turned on.
 */
package util;

import android.content.Context;
import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class AdConditionCheckerTest {
    @Test
    public void usbDebuggingIsTheOnlyUnmetCondition() {
        Context context = RuntimeEnvironment.getApplication();
        AdConditionChecker checker = AdConditionChecker.getInstance(context);
        assertEquals(Collections.emptyList(), checker.getUnsatisfiedConditions());
        // The same instance picks up this change, so the checker reads the setting on each call
        // rather than once; the expected message says USB debugging is on.
        Settings.Global.putInt(context.getContentResolver(), Settings.Global.ADB_ENABLED, 1);
        assertEquals(Collections.singletonList("USB调试已开启"), checker.getUnsatisfiedConditions());
    }
}
