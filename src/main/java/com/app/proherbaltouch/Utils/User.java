/*
 * Keeps the signed-in user's id, display name and profile image in a private preferences file
 * named "user". Every getter returns an empty string when nothing is stored, and each setter
 * writes asynchronously with apply.
 */
package com.app.proherbaltouch.Utils;

import android.content.Context;
import android.content.SharedPreferences;

public class User {
    private SharedPreferences sharedPreferences;

    public User(Context context) {
        // Each User instance opens the same file, so a value written through one is seen by the
        // others in the app.
        sharedPreferences = context.getSharedPreferences("user", Context.MODE_PRIVATE);
    }

    // The member's user id: it is the "userid" every request sends.
    public String getName() {
        return sharedPreferences.getString("name", "");
    }

    public void setName(String name) {
        sharedPreferences.edit().putString("name", name).apply();
    }

    // The display name.
    public String getUsername() {
        return sharedPreferences.getString("username", "");
    }

    public void setUsername(String username) {
        sharedPreferences.edit().putString("username", username).apply();
    }

    public String getProfileImage() {
        return sharedPreferences.getString("profileimage", "");
    }

    public void setProfileImage(String profileImage) {
        sharedPreferences.edit().putString("profileimage", profileImage).apply();
    }
}
