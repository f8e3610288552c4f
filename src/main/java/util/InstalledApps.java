package util;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import java.util.ArrayList;
import java.util.List;

public class InstalledApps {
    /**
     * The package names of the installed apps that are not system apps.
     */
    public static List<String> getInstalledApps(Context context) {
        List<String> packageNames = new ArrayList<>();
        for (ApplicationInfo app : context.getPackageManager().getInstalledApplications(0)) {
            if ((app.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                packageNames.add(app.packageName);
            }
        }
        return packageNames;
    }
}
