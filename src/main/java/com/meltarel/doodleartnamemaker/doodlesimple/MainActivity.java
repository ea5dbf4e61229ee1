/*
 * Home screen that sends taps on its tiles and buttons to the app's feature screens while running
 * two ad networks. onCreate first sets up StartApp and one AdMob interstitial through loadAd. It
 * then loads a banner and a second interstitial and wires every tile to onClick. For four tiles,
 * onClick shows the second interstitial if it is ready and starts the screen from the ad's close
 * callback; otherwise it starts the screen at once and requests a new ad. The field mIntent
 * carries the chosen destination between onClick and those callbacks.
 */
package com.meltarel.doodleartnamemaker.doodlesimple;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.meltarel.doodleartnamemaker.doodlesimple.AppUtils.AppConstant;
import com.meltarel.doodleartnamemaker.doodlesimple.Famous_Emoji.FamousPeople_Emoji_Quote;
import com.meltarel.doodleartnamemaker.doodlesimple.Gallery_Files.Act_GalleryPhotoSelectActivity;
import com.meltarel.doodleartnamemaker.doodlesimple.Quote_Background.Act_QuoteBackground;
import com.meltarel.doodleartnamemaker.doodlesimple.Quotes_Files.Act_Quotes;
import com.meltarel.doodleartnamemaker.doodlesimple.Your_Snaps.Act_YourSnapsImages;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    Button mButtonPurchase;
    ImageView mImageViewPhotos, mImageViewQuotes, mImageViewManageQuotes, mImageViewFamous,
            mImageViewGrids, mImageViewEmojis;
    /**
     * Destination of the latest tap. The onAdClosed listeners read it when the ad closes, not when
     * they were registered, so they start whichever screen was assigned last.
     */
    private Intent mIntent;
    /**
     * Interstitial shown before the photo, quote, famous-people and emoji screens. It is separate
     * from the interstitial field that loadAd creates with a different ad unit.
     */
    private InterstitialAd mInterstitialAd;
    AdView mAdView;
    AdRequest adRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

         super.onCreate(savedInstanceState);
        // Must run before the banner load below, because it builds the adRequest field that
        // mAdView.loadAd uses. It also creates startAppAd, which onResume calls.
        loadAd(savedInstanceState);
        setContentView(R.layout.activity_main);

        mAdView = (AdView) findViewById(R.id.main_adView);
        mAdView.loadAd(adRequest);

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.interstial));
        // This local request shadows the adRequest field, so the banner and this interstitial load
        // from separate requests.
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);

        // Each completed load triggers another request until the first tap on an ad-gated tile,
        // because onClick installs a close listener on the same ad and replaces this one.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                requestNewInterstitial();
            }
        });

        mImageYourSnaps = (ImageView) findViewById(R.id.btn_your_snaps);
        mButtonPurchase = (Button) findViewById(R.id.btn_purchase);

        mImageViewPhotos = (ImageView) findViewById(R.id.img_photos);
        mImageViewQuotes = (ImageView) findViewById(R.id.img_quotes);
        mImageViewManageQuotes = (ImageView) findViewById(R.id.img_manage_quotes);
        mImageViewFamous = (ImageView) findViewById(R.id.img_famous);
        mImageViewGrids = (ImageView) findViewById(R.id.img_grid);
        mImageViewEmojis = (ImageView) findViewById(R.id.img_emojis);

        mImageYourSnaps.setOnClickListener(this);
        mButtonPurchase.setOnClickListener(this);

        mImageViewPhotos.setOnClickListener(this);
        mImageViewQuotes.setOnClickListener(this);
        mImageViewManageQuotes.setOnClickListener(this);
        mImageViewFamous.setOnClickListener(this);
        mImageViewGrids.setOnClickListener(this);
        mImageViewEmojis.setOnClickListener(this);


        Button mButtonMoreApps = (Button) findViewById(R.id.moreapp);
        mButtonMoreApps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the store listing with ACTION_VIEW, handled by whatever app on the device
                // accepts that URI.
                Intent ceritalainplaystore = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.moreapps"));
                startActivity(ceritalainplaystore);
            }
        });
    }

    /**
     * Starts a fresh load on mInterstitialAd after it was shown or was not ready, so a later tap
     * may find isLoaded true.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mInterstitialAd.loadAd(adRequest);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_your_snaps:
                mIntent = new Intent(MainActivity.this, Act_YourSnapsImages.class);
                startActivity(mIntent);
                break;

            case R.id.btn_purchase:
                // Opens the same screen as the your-snaps tile.
                mIntent = new Intent(MainActivity.this, Act_YourSnapsImages.class);
                startActivity(mIntent);
                break;

            case R.id.img_photos:
                mIntent = new Intent(MainActivity.this, Act_GalleryPhotoSelectActivity.class);
                // If an ad is ready, it is shown and the screen waits for onAdClosed below.
                // Otherwise the screen opens now and a new ad is requested for the next tap.
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    startActivity(mIntent);
                    requestNewInterstitial();
                }
                // Registered after show() on both paths, replacing any earlier listener. The same
                // pattern repeats for the quote, famous-people and emoji tiles.
                mInterstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        startActivity(mIntent);
                    }
                });
                break;

            case R.id.img_quotes:
                // Both this tile and the grid tile open Act_QuoteBackground; they differ only in
                // the value written to this shared static flag before the start.
                AppConstant.isCollageGridSelected = false;
                mIntent = new Intent(MainActivity.this, Act_QuoteBackground.class);
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    startActivity(mIntent);
                    requestNewInterstitial();
                }
                mInterstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        startActivity(mIntent);
                    }
                });
                break;

            case R.id.img_manage_quotes:
                mIntent = new Intent(MainActivity.this, Act_Quotes.class);
                // This tile opens without an ad, and Title is passed to the target screen as an
                // extra.
                mIntent.putExtra("Title", "Manage Quotes");
                startActivity(mIntent);
                break;

            case R.id.img_famous:
                mIntent = new Intent(MainActivity.this, FamousPeople_Emoji_Quote.class);
                // The emoji tile opens the same activity with ForActivity set to Emoji, so this
                // extra is what tells the two entries apart.
                mIntent.putExtra("ForActivity", "FamousPeople");
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    startActivity(mIntent);
                    requestNewInterstitial();
                }
                mInterstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        startActivity(mIntent);
                    }
                });
                break;

            case R.id.img_grid:
                AppConstant.isCollageGridSelected = true;
                mIntent = new Intent(MainActivity.this, Act_QuoteBackground.class);
                startActivity(mIntent);
                break;

            case R.id.img_emojis:
                mIntent = new Intent(MainActivity.this, FamousPeople_Emoji_Quote.class);
                mIntent.putExtra("ForActivity", "Emoji");
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    startActivity(mIntent);
                    requestNewInterstitial();
                }
                mInterstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        startActivity(mIntent);
                    }
                });
                break;
        }
    }

    private static final String TAG = "MainActivity";
    private ImageView imgabout3;
    ImageView mImageYourSnaps;

    /**
     * Initializes StartApp, shows its slider and preloads an offerwall ad. It then builds the
     * shared adRequest and starts loading the second AdMob interstitial from the admob_interstial
     * unit.
     */
    private void loadAd(Bundle savedInstanceState) {

        StartAppAd.init(MainActivity.this, getString(R.string.startapp_app_id), getString(R.string.startapp_dev_id));
        StartAppAd.showSlider(MainActivity.this);
        startAppAd = new StartAppAd(this);

        startAppAd.loadAd(StartAppAd.AdMode.OFFERWALL);

        StartAppSDK.init(this, getString(R.string.startapp_app_id), String.valueOf(true));

        adRequest = new AdRequest.Builder()
                .build();
        interstitial = new InterstitialAd(getApplicationContext());
        interstitial.setAdUnitId(getResources().getString(R.string.admob_interstial));
        interstitial.loadAd(adRequest);
    }


    /**
     * loadAd starts an asynchronous request, so the isLoaded check right after it reflects an
     * earlier load that had already finished. If none had, nothing is shown.
     */
    public void displayInterstitial() {

        interstitial.loadAd(adRequest);
        // If Ads are loaded, show Interstitial else show nothing.
        if (interstitial.isLoaded()) {
            interstitial.show();
        }
    }

    private StartAppAd startAppAd;
    private InterstitialAd interstitial;

    @Override
    public void onResume() {
        super.onResume();
        // Forwards the resume to StartApp. startAppAd is set by loadAd in onCreate, which always
        // runs before onResume.
        startAppAd.onResume();
    }

}
