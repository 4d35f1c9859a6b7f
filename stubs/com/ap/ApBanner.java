// Stand-in for the ad SDK's banner view (com.ap). There is no ad network here: load() answers
// onFailed later on the main thread, once the banner is attached to a shown window.
package com.ap;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ApBanner extends FrameLayout {

    private ApEventsListener listener;

    public ApBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEventsListener(ApEventsListener listener) {
        this.listener = listener;
    }

    public void load() {
        post(new Runnable() {
            @Override
            public void run() {
                listener.onFailed("No ad network");
            }
        });
    }
}
