/*
 * Checks the consent screen that the app launches into. The screen must show the consent text and
 * leave the ad SDK uninitialised until the user agrees; after that, consent is stored, ApSdk.init
 * runs and MainActivity starts. ApSdk.init only writes an info log under the ApSdk tag, so the
 * tests read ShadowLog to see whether and how it was called.
 */
package com.zennolia.wallpaper.newlp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class UserConsentActivityTest {

    @Test
    public void launcherShowsConsentHidesRemoveAdsAndLeavesAdSdkUntilAgree() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The launch intent is resolved from the manifest, so this fails if another activity
        // becomes MAIN/LAUNCHER.
        assertEquals(UserConsentActivity.class.getName(), launch.getComponent().getClassName());

        Activity activity = Robolectric.buildActivity(UserConsentActivity.class, launch).setup().get();
        assertEquals(activity.getString(R.string.get_gdrp_user_consent),
                ((TextView) activity.findViewById(R.id.textViewUserConsentJT)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.buttonRemoveAdsUC).getVisibility());
        // No ApSdk log means that opening the screen alone has not run init.
        assertTrue(ShadowLog.getLogsForTag("ApSdk").isEmpty());
    }

    @Test
    public void agreeRecordsConsentInitsAdSdkAndStartsMainAndCancelFinishes() {
        Activity activity = Robolectric.buildActivity(UserConsentActivity.class).setup().get();
        activity.findViewById(R.id.buttonAgree).performClick();
        // Reading with a default of "" makes a missing entry fail the comparison rather than
        // throw.
        assertEquals("YES", activity.getSharedPreferences(UserConsentActivity.MyPREFERENCES, Context.MODE_PRIVATE)
                .getString(UserConsentActivity.CONSENT, ""));
        // The message is "init", the package name, the API key and the app id, separated by
        // spaces, so this pins the exact values passed to init.
        assertEquals("init com.zennolia.wallpaper.newlp YOUR_AP_KEY YOUR_AP_APP_ID",
                ShadowLog.getLogsForTag("ApSdk").get(0).msg);
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Cancel is clicked on the same activity after agree; isFinishing shows it called finish.
        activity.findViewById(R.id.buttonCancel).performClick();
        assertTrue(activity.isFinishing());
    }
}
