// Stand-in for the ad SDK's entry point (com.ap), which can't be had here: it only records the
// keys it is started with. The ads it would serve are not rebuilt.
package com.ap;

import android.content.Context;
import android.util.Log;

public final class ApSdk {

    private ApSdk() {
    }

    public static void init(Context context, String apiKey, String appId) {
        Log.i("ApSdk", "init " + context.getPackageName() + " " + apiKey + " " + appId);
    }
}
