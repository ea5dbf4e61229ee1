/*
 * Shows the favorite quotes straight from the static AppConstant.mQuotesFavorites list, which it
 * loads from Store_pref when the screen is created. In manage mode an edit icon opens a dialog
 * that adds a typed quote to that list, refreshes the adapter and saves the list. Otherwise a tap
 * sends the chosen quote to Act_TextEffect, and its returned MESSAGE is passed up with result code
 * 888, so the text travels back up through Act_Quotes.
 */
package com.meltarel.doodleartnamemaker.doodlesimple.Quotes_Files;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import com.meltarel.doodleartnamemaker.doodlesimple.AppUtils.AppConstant;
import com.meltarel.doodleartnamemaker.doodlesimple.AppUtils.Store_pref;
import com.meltarel.doodleartnamemaker.doodlesimple.Quotes_Files.quotes_adapter.QuotesFavoriteAdapter;
import com.meltarel.doodleartnamemaker.doodlesimple.R;
import com.meltarel.doodleartnamemaker.doodlesimple.TextEffects_Files.Act_TextEffect;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

public class FavoriteQuotes extends AppCompatActivity {

    // Declare Adview//
    AdView mAdView;
    private InterstitialAd interstitial;
    AdRequest adRequest;
    private StartAppAd startAppAd;

    ListView mListView;
    /**
     * Opens the add-quote dialog; it is shown only in manage mode.
     */
    ImageView mImageViewEdit;
    QuotesFavoriteAdapter mQuotesFavoriteAdapter;
    Store_pref mStore_pref;
    String tag = "FavoriteQuotes";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadAd(savedInstanceState);
        setContentView(R.layout.activity_favorite_quotes);
        mAdView = (AdView) findViewById(R.id.favoritequote_adView);
        mAdView.loadAd(adRequest);
        mStore_pref = new Store_pref(getApplicationContext());
        mListView = (ListView) findViewById(R.id.favoritequote_list);
        mImageViewEdit = (ImageView) findViewById(R.id.favoritequote_edit);
        // The title is set only when the extra holds a non-null string.
        if (getIntent().hasExtra("QuoteCategory")) {
            if (getIntent().getStringExtra("QuoteCategory") != null)
                setTitle(getIntent().getStringExtra("QuoteCategory"));
        }
        // Unlike the detail screen there is no null check here, so a null from storage makes the
        // adapter throw.
        AppConstant.mQuotesFavorites = mStore_pref.getFavorites();

        // The adapter is set even when there are no favorites, so the add dialog can notify it.
        mQuotesFavoriteAdapter = new QuotesFavoriteAdapter(this, AppConstant.mQuotesFavorites);
        mListView.setAdapter(mQuotesFavoriteAdapter);

        // Manage mode shows the edit icon and mutes click sounds; browse mode hides the icon
        // because taps there open the text effect screen.
        if (!AppConstant.isManageQuoteSelected) {
            mListView.setSoundEffectsEnabled(true);
            mImageViewEdit.setVisibility(View.GONE);
        } else {
            mListView.setSoundEffectsEnabled(false);
            mImageViewEdit.setVisibility(View.VISIBLE);
        }

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // In manage mode a tap does nothing; this screen has no way to remove a favorite.
                if (!AppConstant.isManageQuoteSelected) {
                    Intent mIntent = new Intent(FavoriteQuotes.this, Act_TextEffect.class);
                    // The position indexes the same static list the adapter shows, so the two stay
                    // in step only while every change goes through this list.
                    mIntent.putExtra("Quote", AppConstant.mQuotesFavorites.get(position));
                    startActivityForResult(mIntent, AppConstant.TEXT_EFFECT_TEXT_ACTIVITY_CODE);
                }
            }
        });

        mImageViewEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog is built on each tap, so an earlier dialog's text is never carried
                // over.
                final Dialog mDialog = new Dialog(FavoriteQuotes.this);
                mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                mDialog.setContentView(R.layout.add_custom_quote);
                final EditText mEditText = (EditText) mDialog.findViewById(R.id.add_custom_quote_edt_quote);
                ImageView mImageViewDone = (ImageView) mDialog.findViewById(R.id.add_custom_quote_img_done_add_quote);
                mImageViewDone.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Text is trimmed first, so input of only spaces counts as empty and is
                        // rejected with a toast; the dialog closes in both cases.
                        String quote = mEditText.getText().toString().trim();
                        if (quote.length() == 0) {
                            Toast.makeText(getApplicationContext(), "Please enter quote.", Toast.LENGTH_SHORT).show();
                        } else {
                            // The adapter is refreshed before the list is saved, and a quote
                            // already in the list is added again as a second entry.
                            AppConstant.mQuotesFavorites.add(quote);
                            mQuotesFavoriteAdapter.notifyDataSetChanged();
                            Log.e(tag + ": ", "Custom Quote Added: " + quote);
                            mStore_pref.setFavorite(AppConstant.mQuotesFavorites);
                        }
                        mDialog.dismiss();
                    }
                });
                mDialog.show();
            }
        });

    }

    /**
     * This behaves as in the detail screen: only a result from the text effect screen is forwarded
     * with 888, and this screen then closes.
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
     * Same ad setup as the other quote screens; savedInstanceState is not read.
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
     * A new load starts on every call, and show runs only if a load has already finished.
     */
    public void displayInterstitial() {

            interstitial.loadAd(adRequest);
            if (interstitial.isLoaded()) {
                interstitial.show();
            }


    }
}
