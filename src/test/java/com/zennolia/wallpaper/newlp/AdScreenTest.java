/*
 * Shared Robolectric checks for the two ad-carrying screens; each subclass names its activity and
 * its web-banner view, and every test here runs once per subclass. Tests drive the activity's
 * lifecycle, then idle the main looper so the onFailed callbacks posted by ApBanner.load and
 * ApSmartWall.load can run. They then assert the fallbacks: the web banner, the interstitial popup
 * with its progress dialog, and the house promo. The static helpers click a view and read back the
 * intent that the click started.
 */
package com.zennolia.wallpaper.newlp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** The ad behaviour that MainActivity and SettingsActivity share: banner fallback, interstitial, promo. */
@RunWith(RobolectricTestRunner.class)
public abstract class AdScreenTest {

    /**
     * The activity class under test; start and every test here build it from this.
     */
    abstract Class<? extends Activity> screen();

    /**
     * Id of the view the screen reveals in place of the banner once the banner reports failure.
     */
    abstract int webBannerId();

    /** Starts the screen and lets the ad stand-in's answers arrive. */
    Activity start() {
        // setup() runs create, start, resume and visible, so the window is shown and the posted
        // failure callbacks can run on the next idle.
        Activity activity = Robolectric.buildActivity(screen()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Clicks the view and returns the intent of the activity that the click started. */
    static Intent clickAndGetStarted(Activity activity, View view) {
        // performClick returns false when the view has no click listener, so the test fails here
        // instead of reading an unrelated intent.
        assertTrue(view.performClick());
        // Takes the next intent recorded by the activity's shadow; it is null if the click started
        // nothing.
        return shadowOf(activity).getNextStartedActivity();
    }

    static void assertOpensWebsite(Activity activity, View view) {
        Intent intent = clickAndGetStarted(activity, view);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(activity.getString(R.string.get_visit_web), intent.getDataString());
    }

    /**
     * The application shadow records the most recently shown PopupWindow, which is how the
     * interstitial popup is found.
     */
    static PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void webBannerShowsOnlyAfterBannerFailsAndOpensWebsite() {
        // Stops short of visible(): the banner is not yet attached to a shown window, so its
        // posted onFailed cannot run and the fallback must still be hidden.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen()).create().start().resume();
        View webBanner = controller.get().findViewById(webBannerId());
        assertEquals(View.GONE, webBanner.getVisibility());

        // Showing the window lets the posted failure run on idle, which must reveal the web
        // banner.
        controller.visible();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, webBanner.getVisibility());
        assertOpensWebsite(controller.get(), webBanner);
    }

    @Test
    public void interstitialFailureShowsPopupAndTimerDismissesProgressDialog() {
        start();
        ProgressDialog pd = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertEquals("Loading Interstitial ADS", shadowOf(pd).getTitle());
        assertTrue(pd.isShowing());
        PopupWindow popup = latestPopup();
        assertTrue(popup.isShowing());

        // idleFor advances the looper clock and runs tasks that fall due; the dialog still shows
        // at 1900 ms and is gone at 2100 ms, so the dismiss delay must lie in that range.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertTrue(pd.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertFalse(pd.isShowing());

        popup.getContentView().findViewById(R.id.closepopupButton).performClick();
        assertFalse(popup.isShowing());
    }

    @Test
    public void housePromoIsAddedOnceAndOpensWebsite() {
        Activity activity = start();
        LinearLayout container = activity.findViewById(R.id.native_ad_container);
        // Exactly one child: the promo is inflated into the container a single time.
        assertEquals(1, container.getChildCount());
        assertEquals("Nimbuspaper", ((TextView) activity.findViewById(R.id.native_ad_title)).getText().toString());
        TextView callToAction = activity.findViewById(R.id.native_ad_call_to_action);
        assertEquals("Download NOW !", callToAction.getText().toString());
        assertOpensWebsite(activity, callToAction);
        // Both the call-to-action text and the media view must lead to the same website.
        assertOpensWebsite(activity, activity.findViewById(R.id.native_ad_media_applovin));
    }
}
