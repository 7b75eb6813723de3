/*
 * Persists login details and several on/off settings in a libGDX Preferences store named by NAME.
 * Each put writes one key and flushes at once, so values survive a restart without a separate save
 * call. Each getter reads the same key string, which must match its put.
 */
package com.game.casino.philippinegame.manager;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

public class MyPreferences {
    final String NAME = "com.casino.tongitonline";
    private Preferences pref;

    public MyPreferences() {
        pref = Gdx.app.getPreferences(NAME);
    }

    //username
    public String getUsername() {
        // Returns an empty string when no username has been stored.
        return pref.getString("username");
    }

    public void putUsername(String username) {
        pref.putString("username", username);
        // Flushing on every put writes the store each time, so several puts in a row cost several
        // writes.
        pref.flush();
    }

    public String getPassword() {
        return pref.getString("password");
    }

    public void putPassword(String username) {
        pref.putString("password", username);
        pref.flush();
    }

    public boolean getNhacnen() {
        // These booleans default to true when the key was never written.
        return pref.getBoolean("nhacnen", true);
    }

    public void putNhacnen(boolean nhacnen) {
        pref.putBoolean("nhacnen", nhacnen);
        pref.flush();
    }

    public boolean getAmthanh() {
        return pref.getBoolean("amthanh", true);
    }

    public void putAmthanh(boolean amthanh) {
        pref.putBoolean("amthanh", amthanh);
        pref.flush();
    }

    public boolean getNhanloimoi() {
        return pref.getBoolean("nhanloimoi", true);
    }

    public void putNhanloimoi(boolean nhanloimoi) {
        pref.putBoolean("nhanloimoi", nhanloimoi);
        pref.flush();
    }

    public boolean getNhanloimoiKetBan() {
        return pref.getBoolean("nhanloimoiketban", true);
    }

    public void putNhanloimoiKetBan(boolean nhanloimoi) {
        pref.putBoolean("nhanloimoiketban", nhanloimoi);
        pref.flush();
    }
}
