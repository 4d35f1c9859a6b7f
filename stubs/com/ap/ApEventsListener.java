// Stand-in for the ad SDK's callback interface (com.ap): the events the app's code listens for.
package com.ap;

public interface ApEventsListener {

    void onLoaded(ApPreparedAd ad);

    void onFailed(String reason);

    void onClicked();

    void onOpened();

    void onClosed();

    void onLeaveApplication();
}
