/*
 * Runs the shared ad tests against SettingsActivity and checks its three links. The store button
 * opens a VIEW intent on the store link, the developer button shows a long toast with the
 * developer text, and the website button opens the site.
 */
package com.zennolia.wallpaper.newlp;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class SettingsActivityTest extends AdScreenTest {

    @Override
    Class<? extends Activity> screen() {
        return SettingsActivity.class;
    }

    @Override
    int webBannerId() {
        // linlayoutsetting is this screen's web-banner fallback.
        return R.id.linlayoutsetting;
    }

    @Test
    public void linksOpenStoreShowDeveloperAndOpenWebsite() {
        Activity activity = start();
        Intent store = clickAndGetStarted(activity, activity.findViewById(R.id.buttonGetMoreLwp));
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(activity.getString(R.string.get_morelwp_link_store), store.getDataString());

        // The developer button starts no activity, so it is clicked directly and checked through
        // ShadowToast.
        activity.findViewById(R.id.buttonDevBy).performClick();
        assertEquals(activity.getString(R.string.get_dev_by), ShadowToast.getTextOfLatestToast());
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());

        assertOpensWebsite(activity, activity.findViewById(R.id.buttonVisitWeb));
    }
}
