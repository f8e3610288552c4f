/*
 * Keeps the server's config reply as one JSON string in the private "config" preferences file.
 */
package core;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's config, as the server last gave it.
 */
public class ConfigStore {
    private final SharedPreferences preferences;

    public ConfigStore(Context context) {
        preferences = context.getSharedPreferences("config", Context.MODE_PRIVATE);
    }

    public String getConfigJson() {
        // Null until a config has been saved.
        return preferences.getString("config_json", null);
    }

    public void saveConfigJson(String json) {
        // apply returns before the disk write finishes, but readers in this process see the new
        // value at once.
        preferences.edit().putString("config_json", json).apply();
    }
}
