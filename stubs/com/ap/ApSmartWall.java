// Stand-in for the ad SDK's interstitial (com.ap). There is no ad network here: load() answers
// onFailed later on the main thread, once the activity's window is shown.
package com.ap;

import android.app.Activity;

public class ApSmartWall {

    private final Activity activity;
    private ApEventsListener listener;

    public ApSmartWall(Activity activity) {
        this.activity = activity;
    }

    public void setEventsListener(ApEventsListener listener) {
        this.listener = listener;
    }

    public void load() {
        activity.getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                listener.onFailed("No ad network");
            }
        });
    }
}
