/*
 * Shows background images by category and sends a tapped image either to a collage frame screen or
 * to the image editor. Two panels share the screen: a category list and an image grid, and only
 * one is visible at a time. Tapping a category loads its image array into the grid. Back and home
 * leave the grid before they leave the activity. The static AppConstant.isCollageGridSelected flag
 * decides which image arrays are loaded and where a tap goes. AppConstant.IMAGE_EDIT_PATH and
 * IMAGE_EDIT_RESOURCE tell the editor whether to open a file path or a drawable resource.
 */
package com.meltarel.doodleartnamemaker.doodlesimple.Quote_Background;

import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.meltarel.doodleartnamemaker.doodlesimple.AppUtils.AppConstant;
import com.meltarel.doodleartnamemaker.doodlesimple.AppUtils.AppUtils;
import com.meltarel.doodleartnamemaker.doodlesimple.ImageEffects_Files.Act_EditGalleryImage;
import com.meltarel.doodleartnamemaker.doodlesimple.Photo_Grid.GridCollageFrameOne;
import com.meltarel.doodleartnamemaker.doodlesimple.Photo_Grid.GridCollageFrameThree;
import com.meltarel.doodleartnamemaker.doodlesimple.Photo_Grid.GridCollageFrameTwo;
import com.meltarel.doodleartnamemaker.doodlesimple.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

public class Act_QuoteBackground extends AppCompatActivity implements View.OnClickListener
{
    LinearLayout mLayoutCategories;
    LinearLayout mLayoutGridImages;

    LinearLayout mLinearLayoutBirthday;
    LinearLayout mLinearLayoutWedding;
    LinearLayout mLinearLayoutVacation;
    LinearLayout mLinearLayoutLove;
    LinearLayout mLinearLayoutFriend;
    LinearLayout mLinearLayoutFamily;
    LinearLayout mLinearLayoutFamous;
    LinearLayout mLinearLayoutFunny;

    GridView mGridView;

    /**
     * Holds the image array of the last tapped category; onClick sets it and the grid click
     * listener reads positions from it.
     */
    TypedArray mTypedArrayImages = null;

    private StartAppAd startAppAd;
    private InterstitialAd interstitial;

    AdRequest adRequest;
    AdView mAdView;


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Runs before the banner setup because it builds adRequest, which mAdView.loadAd below
        // reuses; it also creates startAppAd, which onResume needs.
        loadAd(savedInstanceState);

        setContentView(R.layout.activity_act_quote_background);

        mAdView = (AdView) findViewById(R.id.quote_bk_adView);
        mAdView.loadAd(adRequest);

        mLayoutCategories = (LinearLayout) findViewById(R.id.quote_bk_layout_categories);


        mLinearLayoutBirthday = (LinearLayout) findViewById(R.id.quote_bk_layout_birthday);
        mLinearLayoutWedding = (LinearLayout) findViewById(R.id.quote_bk_layout_wedding);
        mLinearLayoutVacation = (LinearLayout) findViewById(R.id.quote_bk_layout_vacation);
        mLinearLayoutLove = (LinearLayout) findViewById(R.id.quote_bk_layout_love);
        mLinearLayoutFriend = (LinearLayout) findViewById(R.id.quote_bk_layout_friend);
        mLinearLayoutFamily = (LinearLayout) findViewById(R.id.quote_bk_layout_family);
        mLinearLayoutFamous = (LinearLayout) findViewById(R.id.quote_bk_layout_famous);
        mLinearLayoutFunny = (LinearLayout) findViewById(R.id.quote_bk_layout_funny);

        mLayoutGridImages = (LinearLayout) findViewById(R.id.quote_bk_layout_grid_images);
        mGridView = (GridView) findViewById(R.id.quote_bk_gridview);

        mLinearLayoutBirthday.setOnClickListener(this);
        mLinearLayoutWedding.setOnClickListener(this);
        mLinearLayoutVacation.setOnClickListener(this);
        mLinearLayoutLove.setOnClickListener(this);
        mLinearLayoutFriend.setOnClickListener(this);
        mLinearLayoutFamily.setOnClickListener(this);
        mLinearLayoutFamous.setOnClickListener(this);
        mLinearLayoutFunny.setOnClickListener(this);


        // The screen always opens on the category list with the grid hidden.
        mLayoutCategories.setVisibility(View.VISIBLE);
        mLayoutGridImages.setVisibility(View.GONE);






        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {

                // In collage mode the grid position picks the frame screen: 0–2 open
                // GridCollageFrameOne, 3–5 GridCollageFrameTwo and 6–8 GridCollageFrameThree. For
                // example, position 4 opens GridCollageFrameTwo. Positions above 8 start nothing.
                // The chosen drawable id goes along as "img_id", falling back to R.drawable.black
                // if the entry has no resource.
                if(AppConstant.isCollageGridSelected)
                {
                    if(position>= 0 && position <=2)
                    {
                        Intent mIntent = new Intent(Act_QuoteBackground.this, GridCollageFrameOne.class);
                        mIntent.putExtra("img_id", mTypedArrayImages.getResourceId(position,R.drawable.black));
                        startActivityForResult(mIntent, AppConstant.ACTIVITY_GRIDCOLLAGE_REQUEST);
                    }else  if(position >= 3 && position <=5)
                    {
                        Intent mIntent = new Intent(Act_QuoteBackground.this, GridCollageFrameTwo.class);
                        mIntent.putExtra("img_id", mTypedArrayImages.getResourceId(position,R.drawable.black));
                        startActivityForResult(mIntent, AppConstant.ACTIVITY_GRIDCOLLAGE_REQUEST);
                    }else  if(position >= 6 && position <=8)
                    {
                        Intent mIntent = new Intent(Act_QuoteBackground.this, GridCollageFrameThree.class);
                        mIntent.putExtra("img_id", mTypedArrayImages.getResourceId(position,R.drawable.black));
                        startActivityForResult(mIntent, AppConstant.ACTIVITY_GRIDCOLLAGE_REQUEST);
                    }
                }else
                {
                    // Clearing the path before setting the resource id makes the editor open the
                    // tapped drawable rather than an earlier collage file; the id falls back to 0
                    // if the entry has no resource.
                    AppConstant.IMAGE_EDIT_PATH = null;
                    Intent mIntent = new Intent(Act_QuoteBackground.this, Act_EditGalleryImage.class);
                    AppConstant.IMAGE_EDIT_RESOURCE = mTypedArrayImages.getResourceId(position,0);
                    startActivity(mIntent);
                }
            }
        });
        // Clears any path left over from an earlier collage each time this screen is created.
        AppConstant.IMAGE_EDIT_PATH = null;

        // The title follows the same flag that picks the image arrays and click targets.
        if(AppConstant.isCollageGridSelected)
        {
            setTitle("Pick Grid Collage Style");
        }else
        {
            setTitle(getResources().getString(R.string.Act_QuoteBackground));
        }
    }

    @Override
    public void onClick(View v)
    {
        // Each category has two arrays: a frames array used in collage mode and a doodle_N array
        // otherwise. The case only replaces mTypedArrayImages; the shared code after the switch
        // fills the grid. The array of the category shown before is done with.
        if(mTypedArrayImages != null)
            mTypedArrayImages.recycle();
        switch (v.getId())
        {
            case R.id.quote_bk_layout_birthday:
                if(AppConstant.isCollageGridSelected)
                {
                    mTypedArrayImages =  getResources().obtainTypedArray(R.array.birthday_frames);
                }else
                {
                    mTypedArrayImages =  getResources().obtainTypedArray(R.array.doodle_1_images);
                }

                break;
            case R.id.quote_bk_layout_wedding:

                if(AppConstant.isCollageGridSelected)
                {
                    mTypedArrayImages =  getResources().obtainTypedArray(R.array.wedding_frames);
                }else
                {
                    mTypedArrayImages =  getResources().obtainTypedArray(R.array.doodle_2_images);
                }
                break;
            case R.id.quote_bk_layout_vacation:
                if(AppConstant.isCollageGridSelected)
                {
                    mTypedArrayImages =  getResources().obtainTypedArray(R.array.vacation_frames);
                }else
                {
                    mTypedArrayImages =  getResources().obtainTypedArray(R.array.doodle_3_images);
                }
                break;
            case R.id.quote_bk_layout_love:
                if(AppConstant.isCollageGridSelected)
                {
                    mTypedArrayImages =  getResources().obtainTypedArray(R.array.love_frames);
                }else
                {
                    mTypedArrayImages =  getResources().obtainTypedArray(R.array.doodle_4_images);
                }
                break;
            case R.id.quote_bk_layout_friend:
                if(AppConstant.isCollageGridSelected)
                {
                    mTypedArrayImages =  getResources().obtainTypedArray(R.array.friends_frames);
                }else
                {
                    mTypedArrayImages =  getResources().obtainTypedArray(R.array.doodle_5_images);
                }
                break;
            case R.id.quote_bk_layout_family:
                if(AppConstant.isCollageGridSelected)
                {
                    mTypedArrayImages =  getResources().obtainTypedArray(R.array.family_frames);
                }else
                {
                    mTypedArrayImages =  getResources().obtainTypedArray(R.array.doodle_6_images);
                }
                break;
            case R.id.quote_bk_layout_famous:
                if(AppConstant.isCollageGridSelected)
                {
                    mTypedArrayImages =  getResources().obtainTypedArray(R.array.famous_frames);
                }else
                {
                    mTypedArrayImages =  getResources().obtainTypedArray(R.array.doodle_7_images);
                }
                break;
            case R.id.quote_bk_layout_funny:
                if(AppConstant.isCollageGridSelected)
                {
                    mTypedArrayImages =  getResources().obtainTypedArray(R.array.funny_frames);
                }else
                {
                    mTypedArrayImages =  getResources().obtainTypedArray(R.array.doodle_8_images);
                }
                break;
        }

        // An empty array keeps the category list on screen and shows a toast. Otherwise the
        // adapter is built over the array and the grid replaces the categories.
        if(mTypedArrayImages.length() > 0)
        {
            mGridView.setAdapter(new  QuoteBKGridImageAdapter(Act_QuoteBackground.this, mTypedArrayImages));
            mLayoutCategories.setVisibility(View.GONE);
            mLayoutGridImages.setVisibility(View.VISIBLE);

        }else
        {
            Toast.makeText(getApplicationContext(),"Sorry images not available.", Toast.LENGTH_SHORT).show();
        }



    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only when both the result code and the request code match the collage constants and
        // the returned Intent carries "GridCollageFilePath"; every other result is ignored.
        if(resultCode == AppConstant.ACTIVITY_GRIDCOLLAGE_RESULT)
        {
            if (requestCode == AppConstant.ACTIVITY_GRIDCOLLAGE_REQUEST)
            {
                AppUtils.printLogE(getLocalClassName()+ "OnActivityresult()", "requestCode: " + requestCode);
                AppUtils.printLogE(getLocalClassName()+ "OnActivityresult()", "resultCode: " + resultCode);

                if(data.hasExtra("GridCollageFilePath"))
                {
                    // The collage file path goes into the shared static and IMAGE_EDIT_RESOURCE is
                    // reset to 0, so the editor opens the file and not a drawable. This activity
                    // is finished and the editor is started in its place.
                    AppConstant.IMAGE_EDIT_PATH = data.getStringExtra("GridCollageFilePath");
                    AppUtils.printLogE(getLocalClassName()+ "OnActivityresult()", "IMAGE_EDIT_PATH: " + AppConstant.IMAGE_EDIT_PATH);
                    finish();
                    AppConstant.IMAGE_EDIT_RESOURCE = 0;
                    Intent mIntent = new Intent(this, Act_EditGalleryImage.class);
                    startActivity(mIntent);
                }
            }
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            case android.R.id.home:
                // The home button mirrors onBackPressed: from the grid it returns to the
                // categories, and from the categories it closes the screen. True is returned for
                // every item, so the menu event always counts as handled here.
                if (mLayoutGridImages.getVisibility() == View.VISIBLE)
                {

                    mLayoutCategories.setVisibility(View.VISIBLE);
                    mLayoutGridImages.setVisibility(View.GONE);
                }
                else
                {
                    finish();
                }
                break;

        }


        return true;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Passes the resume on to the StartApp ad object created in loadAd.
        startAppAd.onResume();
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        if(mTypedArrayImages != null)
            mTypedArrayImages.recycle();
    }



    @Override
    public void onBackPressed()
    {
        // Back first hides the grid and shows the categories again; only from the category list
        // does it use the default back handling.
        if (mLayoutGridImages.getVisibility() == View.VISIBLE)
        {

            mLayoutCategories.setVisibility(View.VISIBLE);
            mLayoutGridImages.setVisibility(View.GONE);
        }
        else
        {
            super.onBackPressed();
        }

    }

    /**
     * Initializes the StartApp SDK and preloads an offerwall ad. It then builds the single
     * AdRequest that both the banner and the interstitial use, and starts loading the
     * interstitial.
     */
    private void loadAd(Bundle savedInstanceState)
    {
        // Initialize the StartApp SDK
        StartAppAd.init(this, getString(R.string.startapp_app_id), getString(R.string.startapp_dev_id));
        startAppAd = new StartAppAd(this);
        startAppAd.loadAd(StartAppAd.AdMode.OFFERWALL);
        StartAppSDK.init(this, getString(R.string.startapp_app_id), String.valueOf(true));

        adRequest = new AdRequest.Builder().build();

        //Create the interstitial.
        interstitial = new InterstitialAd(getApplicationContext());
        interstitial.setAdUnitId(getResources().getString(R.string.admob_interstial));
        //Request ad
        interstitial.loadAd(adRequest);
    }

    /**
     * Asks for a new interstitial ad, then shows one only if isLoaded reports a ready ad at that
     * moment; otherwise nothing is shown.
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
