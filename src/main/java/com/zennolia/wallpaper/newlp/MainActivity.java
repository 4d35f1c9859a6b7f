/*
 * Runs the app's main screen. Four buttons open the system live wallpaper list, a preview of
 * CustomWallpaper, a share sheet and the settings screen. loadNativeAds fills a promo card with
 * fixed text, and taps on its image or button open the website string. onCreate registers
 * listeners on a banner ad and a full-screen smart wall ad, starts both loads and then shows a
 * cancelable progress dialog. A failed banner reveals the fallback view, and two seconds after the
 * smart wall answers, the dialog closes and either the ad or a failure popup is shown.
 */
package com.zennolia.wallpaper.newlp;

import android.app.ProgressDialog;
import android.app.WallpaperManager;
import android.content.ComponentName;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ap.ApBanner;
import com.ap.ApEventsListener;
import com.ap.ApPreparedAd;
import com.ap.ApSmartWall;

public class MainActivity extends AppCompatActivity {
    /**
     * Fallback view that stays hidden until the banner's onFailed makes it visible; it is also the
     * anchor passed to showAtLocation for the failure popup.
     */
    private View myWebBanner;
    /**
     * Stays null until the smart wall's onFailed creates the popup, which is why onDestroy checks
     * for null before dismissing.
     */
    public PopupWindow popupWindow;
    private RelativeLayout relayoutmain;
    public ImageView imagePop;
    public ImageButton closePopupBtn;
    /**
     * Created and shown at the end of onCreate; each smart wall timer and onPause dismiss it.
     */
    public ProgressDialog pd;

    private LinearLayout nativeAdContainer;
    private LinearLayout nativeadViews;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);

        myWebBanner = findViewById(R.id.linlayout2);
        // Hidden first, so the fallback only appears after the banner reports a failure.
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
                myWebBanner = findViewById(R.id.linlayout2);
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
                // Waits 2000 ms before acting, and the 1000 ms interval gives one empty onTick
                // about halfway. pd is read from the field when the timer finishes, not when this
                // listener is built, which is why it can be assigned after load() below.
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
                // The same two-second wait runs on failure, so the dialog closes after the same
                // delay whichever way the load ends.
                new CountDownTimer(2000, 1000) {

                    public void onTick(long millisUntilFinished) {
                    }
                    public void onFinish() {
                        pd.dismiss();
                    }
                }.start();

                LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                // Inflated with no parent, so the layout root gets no parent layout params; the
                // popup's size comes from the WRAP_CONTENT values passed to PopupWindow instead.
                View popupView = layoutInflater.inflate(R.layout.popup_window, null);


                int width = LinearLayout.LayoutParams.WRAP_CONTENT;
                int height = LinearLayout.LayoutParams.WRAP_CONTENT;

                closePopupBtn = (ImageButton) popupView.findViewById(R.id.closepopupButton);
                // A focusable popup takes input focus, so key events such as back go to the popup
                // rather than to the activity.
                boolean focusable = true;
                // The popup is kept in the popupWindow field, so both the close button's listener
                // and dismissPopUp can dismiss it.
                popupWindow = new PopupWindow(popupView, width, height, focusable);
                // The anchor only supplies the window to attach to; with Gravity.CENTER and
                // offsets 0, 0 the popup sits in the middle of that window, even while myWebBanner
                // is still GONE.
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
        // The promo card is filled at once and both ad loads are started before the dialog is
        // shown; the ad results arrive later through the listeners above.
        loadNativeAds();
        airPushSmartWall.load();
        banner.load();
        pd = new ProgressDialog(this);
        pd.setTitle("Loading Interstitial ADS");
        pd.setMessage("Please wait for Ads to load in background");
        // Cancelable, so the user can close the dialog before a timer does; dismiss on a dialog
        // that is no longer showing does nothing.
        pd.setCancelable(true);
        pd.show();


        Button myButtonPicker = (Button) findViewById(R.id.buttonPicker);
        myButtonPicker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                goToLWPChooser();

            }
        });
        Button myButtonPreview = (Button) findViewById(R.id.buttonPreview);
        myButtonPreview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                goToPreview();

            }
        });
        Button myButtonShare = (Button) findViewById(R.id.buttonShare);
        myButtonShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                goToShare();

            }
        });
        Button myButtonSetting = (Button) findViewById(R.id.buttonSetting);
        myButtonSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                goToSetting();

            }
        });

    }




    private void goToLWPChooser() {
        Intent intent = new Intent(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
        startActivity(intent);
    }

    private void goToPreview() {
        // The component extra names this app's wallpaper service, so the system opens its preview
        // directly instead of the general chooser.
        Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
        intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                new ComponentName(this, CustomWallpaper.class));
        startActivity(intent);
    }

    private void goToSetting() {
        // The application context is used only to name the target class in this package; the
        // activity itself starts it.
        Intent intent = new Intent(getApplicationContext(), SettingsActivity.class);
        startActivity(intent);
    }


    private void goToShare() {
        // With appName "X", the subject reads "<subject string> X NOW !" and the text reads "<body
        // string> of X, download here : <site link>". createChooser shows the app picker every
        // time, even if a default is set.
        Intent share = new Intent(android.content.Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_SUBJECT,
                getResources().getString(R.string.get_app_link_share_subject) + " " + getResources().getString(R.string.appName) + " NOW !");
        share.putExtra(Intent.EXTRA_TEXT,
                getResources().getString(R.string.get_app_link_share_body) + " of " + getResources().getString(R.string.appName) + ", download here : " + getResources().getString(R.string.get_visit_web));
        startActivity(Intent.createChooser(share, getResources().getString(R.string.get_app_link_share_title)));

    }

    /**
     * Public and taking a View, the signature a handler named in a layout's onClick attribute must
     * have; it opens the same link as the promo card.
     */
    public void goToWebsite(View view) {
        Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(getString(R.string.get_visit_web)));
        startActivity(intent);
    }

    /**
     * This dismisses the popupWindow field, the popup that the interstitial's onFailed shows.
     */
    public void dismissPopUp(View view) {
        popupWindow.dismiss();
    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closes the loading dialog whenever the activity leaves the foreground, including when a
        // screen started from here opens on top.
        if(pd!=null)
        {
            pd.dismiss();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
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

    /**
     * Adds one card per call. The card is inflated with the container as parent only to get
     * matching layout params, then attached by addView, so a second call would add a second card.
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


        // The call-to-action button and the media image both start the same ACTION_VIEW intent for
        // the website string.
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

}
