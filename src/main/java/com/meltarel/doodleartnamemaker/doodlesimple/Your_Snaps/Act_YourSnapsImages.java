/*
 * Lists every file in an app-named folder under the public DCIM directory as a grid. Tapping an
 * item opens it in ShowYourSnap_Image, passing its absolute path as the "imgPath" extra. onCreate
 * sets up the ads and views. onResume rebuilds the path list each time the screen returns, so
 * files deleted in the viewer are gone on return. Either the grid or the no-images layout is
 * visible, depending on whether any path was found.
 */
package com.meltarel.doodleartnamemaker.doodlesimple.Your_Snaps;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.meltarel.doodleartnamemaker.doodlesimple.Quote_Background.QuoteBKGridImageAdapter;
import com.meltarel.doodleartnamemaker.doodlesimple.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

import java.io.File;
import java.util.ArrayList;

public class Act_YourSnapsImages extends AppCompatActivity {

    AdRequest adRequest;

    AdView mAdView;

    private StartAppAd startAppAd;


    private InterstitialAd interstitial;

    GridView mGridView;
    LinearLayout mLinearLayoutNoImages;

    ArrayList<String> paths;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the banner load below, because adRequest, which that load passes, is
        // only built inside loadAd.
        loadAd(savedInstanceState);


        setContentView(R.layout.activity_act__your_snaps_images);

        mAdView = (AdView) findViewById(R.id.yoursnaps_adView);
        mAdView.loadAd(adRequest);

        mGridView = (GridView) findViewById(R.id.your_snaps_gridview);
        mLinearLayoutNoImages = (LinearLayout) findViewById(R.id.your_snaps_layout_noimages);


        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent mIntent = new Intent(Act_YourSnapsImages.this, ShowYourSnap_Image.class);
                // paths is filled in onResume, which runs after onCreate and before any tap, so
                // position indexes the same list the adapter was given.
                mIntent.putExtra("imgPath", paths.get(position));
                startActivity(mIntent);
                System.out.println("Act_YourSnapsImages.mGridView.setOnItemClickListener Image File: "+paths.get(position));
            }
        });

    }

    private void setGridAdapter() {

        // The target is DCIM/<app name>. When it is missing, mkdir creates only that last level
        // and the list stays empty on this pass.
        File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        File myDir = new File(folder, getResources().getString(R.string.app_name));
        paths = new ArrayList<String>();

        if(myDir.exists())
        {
            System.out.println("Act_YourSnapsImages.java Image Folder exist");
            // Every entry in the folder is added, with no filter on file type or subfolders, in
            // the order listFiles returns.
            for (int i=0;i<myDir.listFiles().length;i++)
            {
                System.out.println("Image file Path: "+myDir.listFiles()[i]);
                paths.add(myDir.listFiles()[i].getAbsolutePath());
            }
        }
        else
        {
            if(myDir.mkdir())
            {
                System.out.println("Act_YourSnapsImages.java Image Folder Created");
            }
            else
            {
                System.out.println("Act_YourSnapsImages.java Image Folder Could Not Created.");
            }
        }


        // With three files, for example, the adapter gets three paths and the grid shows; with
        // none, only the no-images layout shows.
        if(paths.size()>0)
        {
            mGridView.setAdapter(new QuoteBKGridImageAdapter(this,paths));
            ((QuoteBKGridImageAdapter)mGridView.getAdapter()).notifyDataSetChanged();

            mLinearLayoutNoImages.setVisibility(View.GONE);
            mGridView.setVisibility(View.VISIBLE);
        }
        else
        {
            mLinearLayoutNoImages.setVisibility(View.VISIBLE);
            mGridView.setVisibility(View.GONE);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebuilding on every resume picks up images saved or deleted while this screen was
        // hidden.
        setGridAdapter();
        startAppAd.onResume();
    }

    /**
     * Initialises StartApp, prepares an offerwall ad, builds the shared adRequest and loads an
     * interstitial with it; savedInstanceState is not read.
     */
    private void loadAd(Bundle savedInstanceState) {
        StartAppAd.init(this, getString(R.string.startapp_app_id), getString(R.string.startapp_dev_id));
        startAppAd = new StartAppAd(this);
        startAppAd.loadAd(StartAppAd.AdMode.OFFERWALL);

        StartAppSDK.init(this, getString(R.string.startapp_app_id), String.valueOf(true));

        adRequest = new AdRequest.Builder().build();

        // Prepare an interstitial ad.
        interstitial = new InterstitialAd(getApplicationContext());
        interstitial.setAdUnitId(getResources().getString(R.string.admob_interstial));
        interstitial.loadAd(adRequest);
    }

    public void displayInterstitial() {
        // Request a new ad, then show the interstitial only if one is already loaded.
        interstitial.loadAd(adRequest);
        if (interstitial.isLoaded()) {
            interstitial.show();
        }
    }
}
