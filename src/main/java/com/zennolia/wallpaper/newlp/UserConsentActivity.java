/*
 * Runs the consent screen that comes before the ad setup. Agreeing records consent in private
 * shared preferences, initializes the ad SDK and opens MainActivity, while cancel only closes this
 * screen. A remove-ads button starts hidden; its listener checks the stored RemoveAds flag and
 * either reports that ads are already removed or offers a dialog whose OK calls goToRemoveAds.
 */
package com.zennolia.wallpaper.newlp;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ap.ApSdk;

public class UserConsentActivity extends AppCompatActivity {

    private static final String TAG = "MyActivity";
    private ProgressDialog pDialog;
    public static final String REMOVEADS = "RemoveAds";
    /**
     * Name of the private preferences file that holds the RemoveAds and UserConsent keys.
     */
    public static final String MyPREFERENCES = "MyPrefs" ;
    public static final String CONSENT = "UserConsent";

    SharedPreferences sharedpreferences ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_consent);

        // Opened in onCreate so the click listeners below can read and write it.
        sharedpreferences = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);

        // The remove-ads button starts hidden, although its listener is still attached below.
        findViewById(R.id.buttonRemoveAdsUC)
                .setVisibility(View.GONE);

        ((TextView) findViewById(R.id.textViewUserConsentJT))
                .setText(R.string.get_gdrp_user_consent);
        Button myButtonAgree = (Button) findViewById(R.id.buttonAgree);
        myButtonAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Agreeing stores the consent and only then initializes the ad SDK, before
                // MainActivity creates the ad views. This screen stays on the back stack.
                sharedpreferences.edit().putString(CONSENT, "YES").apply();
                ApSdk.init(UserConsentActivity.this, "YOUR_AP_KEY", "YOUR_AP_APP_ID");
                Intent intent = new Intent(UserConsentActivity.this,MainActivity.class);
                UserConsentActivity.this.startActivity(intent);

            }
        });
        Button myButtonCancel = (Button) findViewById(R.id.buttonCancel);

        myButtonCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

               // Cancel only finishes this screen: no consent is stored and the SDK is not
               // initialized.
               finish();

            }
        });
        Button myButtonRemoveAds = (Button) findViewById(R.id.buttonRemoveAdsUC);
        myButtonRemoveAds.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

              // A missing RemoveAds key reads as the empty string, so only an exact "YES" takes
              // the already-removed branch; any other value leads to the offer dialog.
              if(sharedpreferences.getString(REMOVEADS, "").equals("YES"))
              {
                  new AlertDialog.Builder(UserConsentActivity.this)
                          .setTitle("NO VIDEO ADS AVAILABLE")
                          .setMessage("No video ads available, You already removed all ads from this application !")
                          .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                              @Override
                              public void onClick(DialogInterface dialoginterface, int i) {
                                  dialoginterface.dismiss();
                              }
                          }).show();
              }
              else {
                  // OK hands over to goToRemoveAds, and NO only closes the dialog.
                  AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(UserConsentActivity.this);
                  alertDialogBuilder.setTitle("Remove All Ads")
                          .setMessage("Would you like to watch a video in order to remove all ads from this app ?")
                          .setPositiveButton("OK", new DialogInterface.OnClickListener(){

                              public void onClick(DialogInterface arg0, int arg1) {
                                  goToRemoveAds();
                              }
                          });
                  alertDialogBuilder.setNegativeButton("NO", new DialogInterface.OnClickListener() {
                      @Override
                      public void onClick(DialogInterface dialog, int which) {
                          dialog.dismiss();
                      }
                  });
                  AlertDialog alertDialog = alertDialogBuilder.create();
                  alertDialog.show();
              }

            }
        });
    }

    public void goToRemoveAds() {

    }


}
