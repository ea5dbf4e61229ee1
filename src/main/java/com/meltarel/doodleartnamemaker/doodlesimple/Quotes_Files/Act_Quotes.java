/*
 * Shows the list of quote categories and routes a tap to the matching quote screen.
 * fillQuoteCategory rebuilds the category names, icons and adapter from the stored favorites, and
 * it runs on every resume and on every returned result. A "Title" extra puts the app into manage
 * mode by setting the static AppConstant.isManageQuoteSelected flag, which the detail and
 * favorites screens read later. When a child screen returns data, its MESSAGE is passed up with
 * result code 777 and this screen closes too. loadAd must run before the banner loads because it
 * builds the shared AdRequest.
 */
package com.meltarel.doodleartnamemaker.doodlesimple.Quotes_Files;

import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.meltarel.doodleartnamemaker.doodlesimple.AppUtils.AppConstant;
import com.meltarel.doodleartnamemaker.doodlesimple.AppUtils.Store_pref;
import com.meltarel.doodleartnamemaker.doodlesimple.Quotes_Files.quotes_adapter.QuotesAdapter;
import com.meltarel.doodleartnamemaker.doodlesimple.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

public class Act_Quotes extends AppCompatActivity {

    // Declare Adview//
    AdView mAdView;
    private InterstitialAd interstitial;
    /**
     * Built once in loadAd and reused for the banner and for every interstitial load, so it stays
     * null until loadAd has run.
     */
    AdRequest adRequest;
    private StartAppAd startAppAd;


    ListView mListView;
    QuotesAdapter mQuotesAdapter;
    /**
     * Category names in list order, so a click position indexes straight into this array;
     * fillQuoteCategory replaces it whenever it runs.
     */
    String[] quotes_categories;
    /**
     * Row icons handed to the adapter; the TypedArray is recycled before it is replaced and again
     * in onDestroy.
     */
    TypedArray img_quotes_selected;
    String tag = "Quotes";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come before mAdView.loadAd below, because adRequest is only assigned inside
        // loadAd.
        loadAd(savedInstanceState);
        setContentView(R.layout.activity_quotes);
        mAdView = (AdView) findViewById(R.id.quotes_adView);
        mAdView.loadAd(adRequest);
        mListView = (ListView) findViewById(R.id.quotes_list);
        // The flag is static and shared, so it is written on both paths here; otherwise a value
        // left by an earlier visit would carry over into the child screens.
        if (getIntent().hasExtra("Title")) {
            setTitle(getIntent().getStringExtra("Title"));
            AppConstant.isManageQuoteSelected = true;
        } else {
            AppConstant.isManageQuoteSelected = false;
        }
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The match is case-insensitive against "MyQuotes", and that entry exists only
                // when favorites were stored at the last refresh, so list positions shift by one
                // between the two layouts.
                if (quotes_categories[position].equalsIgnoreCase(QuoteTypes.COLUMN_Favorite)) {
                    Intent mIntent = new Intent(Act_Quotes.this, FavoriteQuotes.class);
                    mIntent.putExtra("QuoteCategory", quotes_categories[position]);
                    // Both request codes pass the same check in onActivityResult, so the result is
                    // handled the same way whichever screen returns it.
                    startActivityForResult(mIntent, AppConstant.QUOTE_DETAIL_TEXT_ACTIVITY_CODE);
                } else {
                    Intent mIntent = new Intent(Act_Quotes.this, Act_QuotesDetail.class);
                    mIntent.putExtra("QuoteCategory", quotes_categories[position]);
                    startActivityForResult(mIntent, AppConstant.QUOTE_FAVORITE_TEXT_ACTIVITY_CODE);
                }
            }
        });
    }


    /**
     * With a non-null, non-empty favorites list the array has 11 entries and starts with the
     * favorites category, so Birthday sits at position 1; with a null or empty list it has 10
     * entries and Birthday is at position 0. Every branch loads the same icon array. A new adapter
     * is built on each call and replaces the one in the list.
     */
    private void fillQuoteCategory() {
        // The icons of the list built before are done with.
        if (img_quotes_selected != null)
            img_quotes_selected.recycle();
        Store_pref mStore_pref = new Store_pref(getApplicationContext());
        if (mStore_pref.getFavorites() != null) {
            if (mStore_pref.getFavorites().size() > 0) {
                quotes_categories = new String[]{QuoteTypes.COLUMN_Favorite, QuoteTypes.COLUMN_Birthday, QuoteTypes.COLUMN_Wedding,
                        QuoteTypes.COLUMN_Vacation, QuoteTypes.COLUMN_Love, QuoteTypes.COLUMN_Friends, QuoteTypes.COLUMN_Family,
                        QuoteTypes.COLUMN_Famous, QuoteTypes.COLUMN_Funny, QuoteTypes.COLUMN_Festival, QuoteTypes.COLUMN_Season};
                img_quotes_selected = getResources().obtainTypedArray(R.array.quotes_img_selected);
                System.out.println("Gone in Favorites");
            } else {
                quotes_categories = new String[]{QuoteTypes.COLUMN_Birthday, QuoteTypes.COLUMN_Wedding,
                        QuoteTypes.COLUMN_Vacation, QuoteTypes.COLUMN_Love, QuoteTypes.COLUMN_Friends, QuoteTypes.COLUMN_Family,
                        QuoteTypes.COLUMN_Famous, QuoteTypes.COLUMN_Funny, QuoteTypes.COLUMN_Festival, QuoteTypes.COLUMN_Season};
                img_quotes_selected = getResources().obtainTypedArray(R.array.quotes_img_selected);
                System.out.println("Not Gone in Favorites");
            }
        } else {
            quotes_categories = new String[]{QuoteTypes.COLUMN_Birthday, QuoteTypes.COLUMN_Wedding,
                    QuoteTypes.COLUMN_Vacation, QuoteTypes.COLUMN_Love, QuoteTypes.COLUMN_Friends, QuoteTypes.COLUMN_Family,
                    QuoteTypes.COLUMN_Famous, QuoteTypes.COLUMN_Funny, QuoteTypes.COLUMN_Festival, QuoteTypes.COLUMN_Season};
            img_quotes_selected = getResources().obtainTypedArray(R.array.quotes_img_selected);
            System.out.println("Not Gone in Favorites");
        }
        mQuotesAdapter = new QuotesAdapter(this, quotes_categories, img_quotes_selected);
        mListView.setAdapter(mQuotesAdapter);
        mQuotesAdapter.notifyDataSetChanged();
    }

    /**
     * On Android this runs before onResume, so the list is rebuilt twice on return; the rebuild
     * here picks up favorites added or removed in the child screen.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e(tag + " onActivityResult", "requestCode: " + requestCode);
        Log.i(tag + " onActivityResult", "resultCode: " + resultCode);
        fillQuoteCategory();
        // A returned Intent with either quote request code closes this screen and sends the text
        // upward; with no Intent, for example after the user backs out, the screen stays open.
        if (data != null) {
            if (requestCode == AppConstant.QUOTE_DETAIL_TEXT_ACTIVITY_CODE || requestCode == AppConstant.QUOTE_FAVORITE_TEXT_ACTIVITY_CODE) {
                String message = data.getStringExtra("MESSAGE");
                Log.i(tag + " onActivityResult", "MESSAGE: " + message);
                Intent intent = new Intent();
                // An empty message leaves the extra off, so the caller gets result 777 with no
                // MESSAGE.
                if (message.length() > 0)
                    intent.putExtra("MESSAGE", message);
                setResult(777, intent);
                finish();
            }
        } else {
            Log.i(tag + " onActivityResult", "Null data received");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing on each resume keeps the favorites entry in step with what the child screens
        // stored.
        fillQuoteCategory();

        startAppAd.onResume();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (img_quotes_selected != null)
            img_quotes_selected.recycle();
    }

    /**
     * Sets up the StartApp SDK and preloads its offerwall ad, then builds the AdMob request and
     * starts loading the interstitial. savedInstanceState is not read here.
     */
    private void loadAd(Bundle savedInstanceState) {

        StartAppAd.init(this, getString(R.string.startapp_app_id), getString(R.string.startapp_dev_id));
        startAppAd = new StartAppAd(this);
        startAppAd.loadAd(StartAppAd.AdMode.OFFERWALL);
        StartAppSDK.init(this, getString(R.string.startapp_app_id), String.valueOf(true));
        adRequest = new AdRequest.Builder().build();

        interstitial = new InterstitialAd(this.getApplicationContext());
        interstitial.setAdUnitId(this.getResources().getString(R.string.admob_interstial));
        interstitial.loadAd(adRequest);




    }

    /**
     * Each call starts a fresh load, but show only runs when an earlier load has already finished,
     * so the first call after startup usually shows nothing.
     */
    public void displayInterstitial() {

            interstitial.loadAd(adRequest);
            if (interstitial.isLoaded()) {
                interstitial.show();
            }


    }
}
