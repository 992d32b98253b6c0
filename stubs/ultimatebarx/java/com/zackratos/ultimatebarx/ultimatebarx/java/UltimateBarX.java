// Stand-in for UltimateBarX: only the members this app calls.
package com.zackratos.ultimatebarx.ultimatebarx.java;

import android.graphics.Color;
import android.os.Build;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.fragment.app.FragmentActivity;

/**
 * Sets the activity window's status bar through AndroidX. fitWindow chooses whether content sits
 * below the bar; when it does not, the bar is made transparent on API 21 and up. light chooses
 * dark icons.
 */
public class UltimateBarX {

    private UltimateBarX() {
    }

    public static StatusBarBuilder statusBarOnly(FragmentActivity activity) {
        return new StatusBarBuilder(activity);
    }

    public static class StatusBarBuilder {
        private final FragmentActivity activity;
        private boolean fitWindow = true;
        private boolean light = false;

        StatusBarBuilder(FragmentActivity activity) {
            this.activity = activity;
        }

        /** true: content is laid out below the status bar; false: it extends under it. */
        public StatusBarBuilder fitWindow(boolean fitWindow) {
            this.fitWindow = fitWindow;
            return this;
        }

        /** true: dark status-bar icons for a light background. */
        public StatusBarBuilder light(boolean light) {
            this.light = light;
            return this;
        }

        public void apply() {
            Window window = activity.getWindow();
            WindowCompat.setDecorFitsSystemWindows(window, fitWindow);
            if (!fitWindow && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.TRANSPARENT);
            }
            new WindowInsetsControllerCompat(window, window.getDecorView())
                    .setAppearanceLightStatusBars(light);
        }
    }
}
