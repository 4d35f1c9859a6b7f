/*
 * Runs the settings screen. Three buttons open the more-wallpapers store link, show the developer
 * string in a toast, or open the website, and a promo card with fixed text links to the same
 * website. Its ad handling matches the main screen: a banner is shown on load or replaced by the
 * linlayoutsetting fallback on failure. Two seconds after the smart wall answers, the progress
 * dialog closes and either the ad or a close-able popup is shown. The buttons are wired first,
 * then the card is filled, the ad loads start and the dialog is shown last.
 */
package com.zennolia.wallpaper.newlp;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.ap.ApBanner;
import com.ap.ApEventsListener;
import com.ap.ApPreparedAd;
import com.ap.ApSmartWall;

public class SettingsActivity extends AppCompatActivity  {
    /**
     * Fallback view shown only when the banner fails, and the anchor whose window hosts the
     * failure popup.
     */
    private View myWebBanner;
    /**
     * Null until the smart wall fails, so onDestroy checks it before dismissing.
     */
    public PopupWindow popupWindow;
    public ImageView imagePop;
    public ImageButton closePopupBtn;
    /**
     * Assigned at the end of onCreate and dismissed by the timers below and by onPause.
     */
    public ProgressDialog pd;
    private LinearLayout nativeAdContainer;
    private LinearLayout nativeadViews;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_settings);

        myWebBanner = findViewById(R.id.linlayoutsetting);
        // Starts hidden, so it appears only after the banner's onFailed.
        myWebBanner.setVisibility(View.GONE);
        ApBanner banner = (ApBanner)findViewById(R.id.container);
        banner.setEventsListener(new ApEventsListener() {
            @Override
            public void onLoaded(ApPreparedAd ad) {
                ad.show();
            }

            @Override
            public void onFailed(String reason) {
                // Show the fallback web banner when no ad could be loaded
                myWebBanner = findViewById(R.id.linlayoutsetting);
                myWebBanner.setVisibility(View.VISIBLE);
            }

            @Override
            public void onClicked() {

            }

            @Override
            public void onOpened() {

            }

            @Override
            public void onClosed() {

            }

            @Override
            public void onLeaveApplication() {

            }
        });
        final ApSmartWall airPushSmartWall = new ApSmartWall(this);
        airPushSmartWall.setEventsListener(new ApEventsListener() {
            @Override
            public void onLoaded(final ApPreparedAd iAirPushPreparedAd) {
                // Two-second delay before the dialog closes and the ad shows; the field pd is read
                // only when the timer finishes, after onCreate has assigned it.
                new CountDownTimer(2000, 1000) {

                    public void onTick(long millisUntilFinished) {
                    }
                    public void onFinish() {
                        pd.dismiss();
                        iAirPushPreparedAd.show();
                    }
                }.start();


            }

            @Override
            public void onFailed(String reason) {
                // Failure uses the same delay for closing the dialog, while the popup below is
                // shown at once.
                new CountDownTimer(2000, 1000) {

                    public void onTick(long millisUntilFinished) {
                    }
                    public void onFinish() {
                        pd.dismiss();
                    }
                }.start();

                LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                // No parent is given, so the popup's size comes from the WRAP_CONTENT values
                // passed to PopupWindow, not from the layout root.
                View popupView = layoutInflater.inflate(R.layout.popup_window, null);

                int width = LinearLayout.LayoutParams.WRAP_CONTENT;
                int height = LinearLayout.LayoutParams.WRAP_CONTENT;

                closePopupBtn = (ImageButton) popupView.findViewById(R.id.closepopupButton);
                boolean focusable = true;
                // The popup is kept in the popupWindow field, so onDestroy can dismiss it as well as
                // closePopupBtn.
                popupWindow = new PopupWindow(popupView, width, height, focusable);
                // Centered in the window that myWebBanner belongs to, whether or not that view is
                // visible.
                popupWindow.showAtLocation(myWebBanner, Gravity.CENTER, 0, 0);

                closePopupBtn.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        popupWindow.dismiss();
                    }

                });

            }

            @Override
            public void onClicked() {

            }

            @Override
            public void onOpened() {

            }

            @Override
            public void onClosed() {

            }

            @Override
            public void onLeaveApplication() {

            }
        });

        Button myButtonGetMoreLwp = (Button) findViewById(R.id.buttonGetMoreLwp);
        myButtonGetMoreLwp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                getMoreLwp();

            }
        });
        Button myButtonDevBy = (Button) findViewById(R.id.buttonDevBy);
        myButtonDevBy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                getDevBy();

            }
        });
        Button myButtonVisitWeb = (Button) findViewById(R.id.buttonVisitWeb);
        myButtonVisitWeb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                getVisitWeb();

            }
        });
        // The promo card is filled before the ad loads start, and the dialog is shown last so it
        // covers the screen while the ads load.
        loadNativeAds();
        airPushSmartWall.load();
        banner.load();
        pd = new ProgressDialog(this);
        pd.setTitle("Loading Interstitial ADS");
        pd.setMessage("Please wait for Ads to load in background");
        // The user may close the dialog early; the later dismiss from a timer then does nothing.
        pd.setCancelable(true);
        pd.show();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The popup that onFailed shows is dismissed so that it does not outlive this window.
        if(popupWindow!=null)
        {
            popupWindow.dismiss();
        }
    }

    private void getMoreLwp() {
        // Opens the store link string with ACTION_VIEW, so whichever app handles that URI shows
        // it.
        Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(getString(R.string.get_morelwp_link_store)));
        startActivity(intent);
    }

    private void getDevBy() {
        // Only shows the developer string for a long toast; it starts no other screen.
        Toast.makeText(SettingsActivity.this, getString(R.string.get_dev_by), Toast.LENGTH_LONG).show();
    }
    private void getVisitWeb() {
        Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(getString(R.string.get_visit_web)));
        startActivity(intent);
    }

    /**
     * Has the View-parameter signature used by layout onClick handlers and opens the same link as
     * getVisitWeb.
     */
    public void goToWebsite(View view) {
        Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(getString(R.string.get_visit_web)));
        startActivity(intent);
    }

    /**
     * Each call inflates and adds another card, because the card is attached by addView rather
     * than at inflate time.
     */
    public void loadNativeAds(){

        nativeAdContainer = (LinearLayout) findViewById(R.id.native_ad_container);
        LayoutInflater inflater = LayoutInflater.from(this);
        nativeadViews = (LinearLayout) inflater.inflate(R.layout.native_ad_layout, nativeAdContainer, false);
        nativeAdContainer.addView(nativeadViews);

        ImageView nativeAdIcon = (ImageView) nativeadViews.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = (TextView) nativeadViews.findViewById(R.id.native_ad_title);
        ImageView nativeAdMedias = (ImageView) nativeadViews.findViewById(R.id.native_ad_media_applovin);
        TextView nativeAdSocialContext = (TextView) nativeadViews.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = (TextView) nativeadViews.findViewById(R.id.native_ad_body);
        Button nativeAdCallToAction = (Button) nativeadViews.findViewById(R.id.native_ad_call_to_action);

// Setting the Text
        nativeAdTitle.setText("Nimbuspaper");
        nativeAdSocialContext.setText("Your android phone screen deserved to be pretty ! ");
        nativeAdBody.setText("Bored of your android phone screen ?, Don't worry no more, nimbuspaper is No.1 website to get free cool and amazing android live wallpaper, perfect to cure your boredom and make your android phone more alive");
        nativeAdCallToAction.setText("Download NOW !");


        // The button and the media image both open the website string.
        nativeAdCallToAction.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(getString(R.string.get_visit_web)));
                startActivity(intent);

            }

        });


        nativeAdMedias.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(getString(R.string.get_visit_web)));
                startActivity(intent);

            }

        });
        nativeAdTitle.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

            }

        });
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closes the loading dialog when the screen leaves the foreground, for example when a
        // button opens another app.
        if(pd!=null)
        {
            pd.dismiss();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
