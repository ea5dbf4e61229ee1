/*
 * Shows a grid of drawable images, choosing the drawable array from the "ForActivity" intent
 * extra. Tapping an image opens Act_EditGalleryImage. The choice is passed through AppConstant
 * static fields, not through the intent. The class also sets up StartApp and AdMob ads, and loadAd
 * must run before the banner loads because it builds the shared adRequest.
 */
package com.meltarel.doodleartnamemaker.doodlesimple.Famous_Emoji;

import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.meltarel.doodleartnamemaker.doodlesimple.AppUtils.AppConstant;
import com.meltarel.doodleartnamemaker.doodlesimple.ImageEffects_Files.Act_EditGalleryImage;
import com.meltarel.doodleartnamemaker.doodlesimple.Quote_Background.QuoteBKGridImageAdapter;
import com.meltarel.doodleartnamemaker.doodlesimple.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

public class FamousPeople_Emoji_Quote extends AppCompatActivity {

    /**
     * Stays null when the intent has no ForActivity extra, and is then handed to the adapter as
     * null.
     */
    TypedArray mTypedArrayImages = null;
    GridView mGridView;
    private StartAppAd startAppAd;
    AdView mAdView;
    AdRequest adRequest;
    private InterstitialAd interstitial;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called before the banner load further down, because it creates adRequest; reversing the
        // order would pass null to mAdView.loadAd.
        loadAd(savedInstanceState);
        setContentView(R.layout.activity_famous_people_emoji_quote);

        mAdView = (AdView) findViewById(R.id.famous_people_emoji_adView);
        mAdView.loadAd(adRequest);

        mGridView=(GridView)findViewById(R.id.famous_people_quote_gridview);


        if(getIntent().hasExtra("ForActivity"))
        {
            // The comparison ignores case. Only "Emoji" selects art_images; "FamousPeople" and any
            // other value both select coloring_doodle_images.
            if(getIntent().getStringExtra("ForActivity").equalsIgnoreCase("FamousPeople"))
            {
                mTypedArrayImages =getResources().obtainTypedArray(R.array.coloring_doodle_images);
            }
            else
            if(getIntent().getStringExtra("ForActivity").equalsIgnoreCase("Emoji"))
            {
                mTypedArrayImages = getResources().obtainTypedArray(R.array.art_images);
            }
            else
            {
                mTypedArrayImages = getResources().obtainTypedArray(R.array.coloring_doodle_images);
            }
        }

        mGridView.setAdapter(new QuoteBKGridImageAdapter(this,mTypedArrayImages));
        // set on item click listener for grid view
        mGridView.setOnItemClickListener(new GridView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {

                // The editor receives no intent extras. It gets a null path and the tapped
                // drawable id, and getResourceId returns 0 if that array slot holds no resource.
                AppConstant.IMAGE_EDIT_PATH=null;
                Intent mIntent=new Intent(FamousPeople_Emoji_Quote.this,
                        Act_EditGalleryImage.class);
                AppConstant.IMAGE_EDIT_RESOURCE=mTypedArrayImages.getResourceId(position, 0);
                startActivity(mIntent);

            }
        });

    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        int id=item.getItemId();

        switch (id)
        {
            // The up arrow in the action bar finishes this screen and returns to the one below it.
            case android.R.id.home:
                finish();
                break;
            default:
                break;
        }

        // Returns true for every item, so every menu selection counts as handled here.
        return true;
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        mTypedArrayImages.recycle();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // startAppAd is always created in loadAd during onCreate, so it is set by the time
        // onResume runs.
        startAppAd.onResume();
    }

    /**
     * Initializes StartApp with the app and developer ids from string resources and preloads an
     * offerwall ad. It then builds one AdRequest, shared by the banner and the interstitial, and
     * starts the first interstitial load.
     */
    private void loadAd(Bundle savedInstanceState)
    {
        StartAppAd.init(this, getString(R.string.startapp_app_id),
                getString(R.string.startapp_dev_id));
        startAppAd=new StartAppAd(this);
        startAppAd.loadAd(StartAppAd.AdMode.OFFERWALL);

        StartAppSDK.init(this, getString(R.string.startapp_app_id),
                String.valueOf(true));


        // Create the ad request.
        adRequest = new AdRequest.Builder().build();

        interstitial = new InterstitialAd(getApplicationContext());
        interstitial.setAdUnitId(getResources().getString(R.string.admob_interstial));
        interstitial.loadAd(adRequest);

    }

    /**
     * Starts a new load and then shows the ad only if an earlier load has already finished;
     * otherwise nothing is shown on this call.
     */
    public void displayInterstitial()
    {
        interstitial.loadAd(adRequest);

        if (interstitial.isLoaded())
        {
            interstitial.show();

        }
    }
}
