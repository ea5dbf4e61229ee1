/*
 * Lists the quotes of one category, which comes in the "QuoteCategory" extra, and marks the ones
 * found in the stored favorites. The static AppConstant.isManageQuoteSelected flag, set by
 * Act_Quotes, picks the tap behaviour. In manage mode a tap toggles the quote in the shared
 * AppConstant.mQuotesFavorites list and writes the whole list to Store_pref at once. In the other
 * mode a tap opens Act_TextEffect, and the text it returns is passed up with result code 888.
 */
package com.meltarel.doodleartnamemaker.doodlesimple.Quotes_Files;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.meltarel.doodleartnamemaker.doodlesimple.AppUtils.AppConstant;
import com.meltarel.doodleartnamemaker.doodlesimple.AppUtils.Store_pref;
import com.meltarel.doodleartnamemaker.doodlesimple.Quotes_Files.quotes_adapter.QuotesDetailAdapter;
import com.meltarel.doodleartnamemaker.doodlesimple.R;
import com.meltarel.doodleartnamemaker.doodlesimple.TextEffects_Files.Act_TextEffect;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

import java.util.ArrayList;

public class Act_QuotesDetail extends AppCompatActivity {


    // Declare Adview//
    AdView mAdView;
    private InterstitialAd interstitial;
    AdRequest adRequest;
    private StartAppAd startAppAd;


    ListView mListView;
    QuotesDetailAdapter mQuotesDetailAdapter;
    /**
     * Quotes of the current category; each item's selected flag mirrors whether its text is in the
     * favorites list, and the adapter draws from this same list.
     */
    ArrayList<Quotes> mQuotes;
    /**
     * Kept as a field so the click listener can write the favorites back to storage after each
     * toggle.
     */
    Store_pref mStore_pref;
    String tag = "QuotesDetail";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadAd(savedInstanceState);
        setContentView(R.layout.activity_quotes_detail);
        mAdView = (AdView) findViewById(R.id.quotes_detail_adView);
        mAdView.loadAd(adRequest);
        mStore_pref = new Store_pref(getApplicationContext());
        mListView = (ListView) findViewById(R.id.quotes_detail_list);
        // mQuotes is assigned only when the extra is present and not null, and the code below
        // reads it without a check.
        if (getIntent().hasExtra("QuoteCategory")) {
            if (getIntent().getStringExtra("QuoteCategory") != null)
                mQuotes = Quotes.getQuotesList(getIntent().getStringExtra("QuoteCategory"));
            setTitle(getIntent().getStringExtra("QuoteCategory"));
        }
        // The favorites go into a static list that FavoriteQuotes also uses, so a change made here
        // is seen there without another read from storage.
        AppConstant.mQuotesFavorites = mStore_pref.getFavorites();
        if (AppConstant.mQuotesFavorites != null) {
            if (AppConstant.mQuotesFavorites.size() > 0) {
                // Each favorite marks only the first quote whose text matches it, ignoring case,
                // because of the break. If a category holds "Hi" twice and favorites holds "hi",
                // only the first "Hi" is marked.
                for (int i = 0; i < AppConstant.mQuotesFavorites.size(); i++) {
                    for (int j = 0; j < mQuotes.size(); j++) {
                        if (AppConstant.mQuotesFavorites.get(i).equalsIgnoreCase(mQuotes.get(j).getQuoteText())) {
                            mQuotes.get(j).setQuoteSelected(true);
                            break;
                        }
                    }
                }
            }
        } else {
            // An empty list stands in for a null one so that the add and remove calls in the click
            // listener always have a list to work on.
            AppConstant.mQuotesFavorites = new ArrayList<>();
        }
        // With no quotes no adapter is set, so the list stays empty and there are no rows to
        // click.
        if (mQuotes.size() > 0) {
            mQuotesDetailAdapter = new QuotesDetailAdapter(this, mQuotes);
            mListView.setAdapter(mQuotesDetailAdapter);
        }
        // Click sounds play only when taps open the text effect screen, not when they toggle
        // favorites.
        if (!AppConstant.isManageQuoteSelected) {
            mListView.setSoundEffectsEnabled(true);
        } else {
            mListView.setSoundEffectsEnabled(false);
        }

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (!AppConstant.isManageQuoteSelected) {
                    Intent mIntent = new Intent(Act_QuotesDetail.this, Act_TextEffect.class);
                    mIntent.putExtra("Quote", mQuotes.get(position).getQuoteText());
                    startActivityForResult(mIntent, AppConstant.TEXT_EFFECT_TEXT_ACTIVITY_CODE);
                } else {
                    // Removal goes by the first favorite whose text matches, ignoring case. The
                    // selected flag is cleared only if such a match is found, and the shortened
                    // list is then saved.
                    if (mQuotes.get(position).isQuoteSelected()) {
                        for (int j = 0; j < AppConstant.mQuotesFavorites.size(); j++) {
                            if (AppConstant.mQuotesFavorites.get(j).equalsIgnoreCase(mQuotes.get(position).getQuoteText())) {
                                mQuotes.get(position).setQuoteSelected(false);
                                AppConstant.mQuotesFavorites.remove(j);
                                mStore_pref.setFavorite(AppConstant.mQuotesFavorites);
                                break;
                            }
                        }
                        mQuotesDetailAdapter.notifyDataSetChanged();
                        return;
                    } else {
                        // Adding appends the exact text of the quote and saves the whole list
                        // again; the favorites list is not checked for the same text.
                        mQuotes.get(position).setQuoteSelected(true);
                        String quote = mQuotes.get(position).getQuoteText();
                        AppConstant.mQuotesFavorites.add(quote);
                        mStore_pref.setFavorite(AppConstant.mQuotesFavorites);
                    }
                    mQuotesDetailAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * A returned Intent with the text effect code closes this screen and passes MESSAGE up with
     * code 888; Act_Quotes then gets it and sends it on with 777.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e(tag + " onActivityResult", "requestCode: " + requestCode);
        Log.i(tag + " onActivityResult", "resultCode: " + resultCode);
        if (data != null) {
            if (requestCode == AppConstant.TEXT_EFFECT_TEXT_ACTIVITY_CODE) {
                String message = data.getStringExtra("MESSAGE");
                Log.i(tag + " onActivityResult", "MESSAGE: " + message);
                Intent intent = new Intent();
                intent.putExtra("MESSAGE", message);
                setResult(888, intent);
                finish();
            }
        } else {
            Log.i(tag + " onActivityResult", "Null data received");
        }
    }


    @Override
    protected void onResume() {
        super.onResume();

        startAppAd.onResume();

    }

    /**
     * This is the same ad setup as in Act_Quotes: StartApp init and offerwall preload, the shared
     * AdRequest, then the first interstitial load.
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
     * This reloads and shows the ad only if an earlier load has already finished.
     */
    public void displayInterstitial() {
            interstitial.loadAd(adRequest);
            if (interstitial.isLoaded()) {
                interstitial.show();
            }


    }

}
