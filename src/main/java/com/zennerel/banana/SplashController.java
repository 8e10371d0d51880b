/*
 * Covers the Unity player with a full-screen splash until hide removes it. init must run first, on
 * the UI thread, to store the activity and add the view. hide posts the removal to that activity's
 * UI thread and drops the view, so repeated calls do nothing.
 */
package com.zennerel.banana;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.unity3d.player.UnityPlayer;

/**
 * 启动页，盖在游戏画面之上
 */
public class SplashController {
    private static final SplashController instance = new SplashController();
    private Activity activity;
    private ImageView splash;

    public static SplashController getInstance() {
        return instance;
    }

    public void init(Activity activity, UnityPlayer player) {
        this.activity = activity;
        splash = new ImageView(activity);
        splash.setImageResource(R.mipmap.ic_launcher);
        // CENTER shows the icon at its own size in the middle, and the primary color fills the
        // rest of the screen.
        splash.setScaleType(ImageView.ScaleType.CENTER);
        splash.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorPrimary));
        player.addView(splash, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }

    public void hide() {
        // Before init there is nothing to remove, so hide returns at once.
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (splash != null) {
                    ((ViewGroup) splash.getParent()).removeView(splash);
                    splash = null;
                }
            }
        });
    }
}
