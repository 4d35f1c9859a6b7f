/*
 * Runs the shared ad tests against MainActivity and adds checks for its own buttons. Each button
 * is clicked and the intent it started is compared, covering the live wallpaper chooser, the
 * preview of CustomWallpaper, the share chooser and the settings screen. A separate test closes
 * the interstitial popup by calling the activity directly.
 */
package com.zennolia.wallpaper.newlp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.widget.PopupWindow;

import org.junit.Test;

public class MainActivityTest extends AdScreenTest {

    @Override
    Class<? extends Activity> screen() {
        return MainActivity.class;
    }

    @Override
    int webBannerId() {
        // linlayout2 is the view MainActivity reveals after its banner fails.
        return R.id.linlayout2;
    }

    @Test
    public void dismissPopUpDismissesTheInterstitialPopup() {
        MainActivity activity = (MainActivity) start();
        PopupWindow popup = latestPopup();
        assertTrue(popup.isShowing());
        // dismissPopUp is called directly rather than through a click, with null as its argument.
        activity.dismissPopUp(null);
        assertFalse(popup.isShowing());
    }

    @Test
    public void pickerOpensLiveWallpaperChooser() {
        Activity activity = start();
        Intent intent = clickAndGetStarted(activity, activity.findViewById(R.id.buttonPicker));
        assertEquals(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER, intent.getAction());
    }

    @Test
    public void previewNamesCustomWallpaper() {
        Activity activity = start();
        Intent intent = clickAndGetStarted(activity, activity.findViewById(R.id.buttonPreview));
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, intent.getAction());
        // The extra must name CustomWallpaper in this app's package, so the preview opens this
        // wallpaper and not another.
        assertEquals(new ComponentName(activity, CustomWallpaper.class),
                intent.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
    }

    @Test
    public void shareOffersChooserOverPlainTextLink() {
        Activity activity = start();
        Intent chooser = clickAndGetStarted(activity, activity.findViewById(R.id.buttonShare));
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(activity.getString(R.string.get_app_link_share_title), chooser.getStringExtra(Intent.EXTRA_TITLE));
        // The chooser carries the actual share intent in EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        String appName = activity.getString(R.string.appName);
        // The subject is the subject string, a space, the app name and " NOW !"; with subject
        // "Get" and app name "Lwp" it reads "Get Lwp NOW !".
        assertEquals(activity.getString(R.string.get_app_link_share_subject) + " " + appName + " NOW !",
                share.getStringExtra(Intent.EXTRA_SUBJECT));
        // The body joins the body string, " of ", the app name, ", download here : " and the
        // website link, in that order.
        assertEquals(activity.getString(R.string.get_app_link_share_body) + " of " + appName + ", download here : "
                + activity.getString(R.string.get_visit_web), share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void settingButtonOpensSettings() {
        Activity activity = start();
        Intent intent = clickAndGetStarted(activity, activity.findViewById(R.id.buttonSetting));
        // Only the target class is compared, not any extras.
        assertEquals(SettingsActivity.class.getName(), intent.getComponent().getClassName());
    }
}
