/*
 * Base for activities in this package that styles the status bar. onCreate applies the default bar
 * color and dark icons unless a subclass overrides useDefaultStatusBar to return false. Helpers
 * let subclasses set the icon color, the bar color, or a transparent bar with content laid out
 * behind it.
 */
package com.dp.smartscanner.detect;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.dp.smartscanner.R;

public class BaseActivity extends AppCompatActivity {
    /**
     * Return if use the {@link #defaultStatusBar()} as the status bar config after
     * {@link #onCreate(Bundle)}.
     * */
    public boolean useDefaultStatusBar() {
        return true;
    }

    private void defaultStatusBar() {
        setStatusBarTextColor(true);
        setStatusBarColor(R.color.c_window_background);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (useDefaultStatusBar()) {
            defaultStatusBar();
        }
    }

    /**
     * Makes the bar transparent and lets content draw behind it. Dark mode swaps LAYOUT_STABLE for
     * LIGHT_STATUS_BAR, giving dark icons, and the flags are written only when they differ from
     * the current ones.
     */
    public void setStatusBarStyleAndFullScreen(boolean isDarkMode) {
        Window window = getWindow();
        // 取消透明状态栏并允许绘制系统栏背景
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // 设置状态栏颜色为透明
        window.setStatusBarColor(getResources().getColor(android.R.color.transparent));
        int defaultSysVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        int sysVisibility = defaultSysVisibility;
        if (isDarkMode) {
            sysVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        if (getWindow().getDecorView().getSystemUiVisibility() != sysVisibility) {
            // 设置Activity样式
            getWindow().getDecorView().setSystemUiVisibility(sysVisibility);
        }
    }

    /**
     * true replaces all system UI visibility flags with LIGHT_STATUS_BAR alone, so it also clears
     * any fullscreen layout flags set earlier; false changes nothing.
     */
    public void setStatusBarTextColor(boolean isDarkMode) {
        if (isDarkMode) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /**
     * colorId is a color resource id, resolved here to the actual color value.
     */
    public void setStatusBarColor(@ColorRes int colorId) {
        getWindow().setStatusBarColor(getResources().getColor(colorId));
    }
}
