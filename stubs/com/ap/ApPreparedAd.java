// Stand-in for the ad SDK's loaded ad (com.ap). There is no ad network here, so none is ever made.
package com.ap;

public interface ApPreparedAd {

    void show();
}
