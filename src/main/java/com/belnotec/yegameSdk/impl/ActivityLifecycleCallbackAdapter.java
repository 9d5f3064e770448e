/*
 * Empty lifecycle hooks for a subclass to override as needed. chinaImpl starts with this base, so
 * its lifecycle calls do nothing until another adapter is set.
 */
package com.belnotec.yegameSdk.impl;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;

/**
 * 游戏Activity生命周期回调，渠道按需重写
 */
public class ActivityLifecycleCallbackAdapter {

    /**
     * chinaImpl only calls the Activity overload of onCreate, never this one.
     */
    public void onCreate() {
    }

    public void onCreate(Activity activity) {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
    }

    public void onStart() {
    }

    public void onRestart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    public void onNewIntent(Intent intent) {
    }

    public void onConfigurationChanged(Configuration newConfig) {
    }
}
