/*
 * Keeps the server's user reply as one JSON string in the private "user" preferences file.
 */
package core;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The signed-in user, as the server last gave it.
 */
public class UserInfoStore {
    private final SharedPreferences preferences;

    public UserInfoStore(Context context) {
        preferences = context.getSharedPreferences("user", Context.MODE_PRIVATE);
    }

    public String getUserJson() {
        // Null until a user has been saved.
        return preferences.getString("user_json", null);
    }

    public void saveUserJson(String json) {
        // apply returns before the disk write finishes, but getUserJson sees the new value at
        // once.
        preferences.edit().putString("user_json", json).apply();
    }
}
