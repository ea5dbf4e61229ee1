/*
 * Shows one image taken from shared AppConstant state, either a file path or a drawable resource.
 * The user can recolor it with background effect tasks, lay draggable text overlays on it and save
 * the whole layout as a PNG. Overlays come back from Act_Quotes or Act_TextEffect through
 * onActivityResult. Each overlay's tag is a position that indexes both AppConstant.mTextEffects
 * (its style record) and AppConstant.mViewsAdded (its view), and that position should match its
 * place in the container. Adding, editing and removing an overlay must keep those three sequences
 * in step, and ads from two SDKs are loaded around the editing flow.
 */
package com.meltarel.doodleartnamemaker.doodlesimple.ImageEffects_Files;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.meltarel.doodleartnamemaker.doodlesimple.AppUtils.AppConstant;
import com.meltarel.doodleartnamemaker.doodlesimple.AppUtils.AppUtils;
import com.meltarel.doodleartnamemaker.doodlesimple.ImageEffects_Files.ImageEffects.ImageEffectsUtils;
import com.meltarel.doodleartnamemaker.doodlesimple.MyWidgets.MultiTouchListener;
import com.meltarel.doodleartnamemaker.doodlesimple.Quotes_Files.Act_Quotes;
import com.meltarel.doodleartnamemaker.doodlesimple.R;
import com.meltarel.doodleartnamemaker.doodlesimple.SavedActivity;
import com.meltarel.doodleartnamemaker.doodlesimple.TextEffects_Files.Act_TextEffect;
import com.meltarel.doodleartnamemaker.doodlesimple.TextEffects_Files.ShadowEffect;
import com.meltarel.doodleartnamemaker.doodlesimple.TextEffects_Files.TextEffect;
import com.meltarel.doodleartnamemaker.doodlesimple.TextEffects_Files.texteffects_gradients.TextEffectsUtils;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Calendar;

public class Act_EditGalleryImage extends AppCompatActivity implements View.OnClickListener {
    /**
     * Log tag used by most of the Log calls in this activity.
     */
    String tag = "Act_EditGalleryImage";
    ImageView mImageViewSave, mImageViewEdit, mImageViewShare, mImageViewAddQuote,mImageViewImageEffect, mImageViewDoneQuote;
    RelativeLayout mRelativeLayoutContaner,mLayoutShowEditQuote;

    EditText mEditText;
    LinearLayout mLayoutQuotesOptions, mLayoutWriteQuote, mLayoutListQuote;
    /**
     * Set only when AppConstant.IMAGE_EDIT_PATH is longer than five characters; the Original
     * button uses it, and falls back to the resource when it is null.
     */
    String mStringImagePathReceived;
    /**
     * Written by saveImage just before the bitmap is written, and read by the share action right
     * after it calls saveImage; it keeps the last value when a later save fails early.
     */
    String savedImagePath;
    /**
     * One non-cancelable dialog that DownloadImage shows and dismisses around the save;
     * ApplyEffect builds a dialog of its own instead.
     */
    ProgressDialog mProgressDialog;

    LinearLayout mLinearLayoutAddQuotes, mLinearLayoutImageEffect, mLinearLayoutSave, mLinearLayoutFooterMenu;
    HorizontalScrollView mHorizontalScrollViewEffects;
    LinearLayout mLinearLayoutOriginal, mLinearLayoutGray, mLinearLayoutSepia, mLinearLayoutBinary;
    LinearLayout mLinearLayoutInvert, mLinearLayoutAlphaBlue, mLinearLayoutAlphaPink, mLinearLayoutBlur;

    /**
     * The interstitial that saveImage may show before opening SavedActivity; interstitial below is
     * a separate ad created in loadAd for displayInterstitial and CounterClass.
     */
    private InterstitialAd mInterstitialAd;
    //Start App
    private StartAppAd startAppAd;
    /**
     * Banner whose request is the adRequest field built in loadAd.
     */
    AdView mAdView;
    AdRequest adRequest;
    private InterstitialAd interstitial;
    //Timer
    CounterClass mtimer;

    boolean ismove = false;
    /**
     * True only while onActivityResult handles a result that carried the edit extras; it is reset
     * to false at the end of every non-null result.
     */
    boolean isEditTextEffect = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //Loading startapp controller
        loadAd(savedInstanceState);

        setContentView(R.layout.activity_edit_gallery_image);

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.interstial));
        AdRequest interstitialRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(interstitialRequest);

        // Each successful load starts another request through requestNewInterstitial, so this ad
        // keeps reloading for as long as the listener stays attached; saveImage later replaces
        // this listener.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                requestNewInterstitial();
            }
        });

        // A second request issued right after the first, before either has finished loading.
        requestNewInterstitial();

        mAdView = (AdView) findViewById(R.id.edit_gallery_adview);

        // adRequest was set by loadAd at the top of onCreate; moving that call below this line
        // would pass a null request.
        mAdView.loadAd(adRequest);

        mImageViewShare = (ImageView) findViewById(R.id.edit_gallery_img_share);
        mRelativeLayoutContaner = (RelativeLayout) findViewById(R.id.edit_gallery_layout_top_container);

        mImageViewEdit = (ImageView) findViewById(R.id.edit_gallery_image);

        // Same view id as mLinearLayoutOriginal below, so both fields refer to one view and
        // loadDefaults makes the Original button visible through this one.
        mLinearLayoutFooterMenu = (LinearLayout) findViewById(R.id.footer_menu_original);
        mLinearLayoutAddQuotes = (LinearLayout) findViewById(R.id.footer_add_quote);
        mImageViewAddQuote = (ImageView) findViewById(R.id.footer_add_quote_img);
        mLayoutQuotesOptions = (LinearLayout) findViewById(R.id.layout_quotes_options);
        mLayoutWriteQuote = (LinearLayout) findViewById(R.id.layout_quotes_options_writequote);

        mLayoutShowEditQuote = (RelativeLayout) findViewById(R.id.edit_galler_img_layout_show_edit_quote);
        mEditText = (EditText) findViewById(R.id.edit_gallery_edt_quote);
        mImageViewDoneQuote = (ImageView) findViewById(R.id.edit_gallery_img_done_add_quote);

        mLayoutListQuote = (LinearLayout) findViewById(R.id.layout_quotes_options_listquotes);

        mLinearLayoutImageEffect = (LinearLayout) findViewById(R.id.footer_image_effect);
        mImageViewImageEffect = (ImageView) findViewById(R.id.footer_image_effect_img);
        mLinearLayoutSave = (LinearLayout) findViewById(R.id.footer_save);
        mImageViewSave = (ImageView) findViewById(R.id.footer_save_img);
        mHorizontalScrollViewEffects = (HorizontalScrollView) findViewById(R.id.footer_horizontal_effect_menu);

        mLinearLayoutOriginal = (LinearLayout) findViewById(R.id.footer_menu_original);
        mLinearLayoutGray = (LinearLayout) findViewById(R.id.footer_menu_gray);
        mLinearLayoutSepia = (LinearLayout) findViewById(R.id.footer_menu_sepia);
        mLinearLayoutBinary = (LinearLayout) findViewById(R.id.footer_menu_binary);
        mLinearLayoutInvert = (LinearLayout) findViewById(R.id.footer_menu_invert);
        mLinearLayoutAlphaBlue = (LinearLayout) findViewById(R.id.footer_menu_alpha_blue);
        mLinearLayoutAlphaPink = (LinearLayout) findViewById(R.id.footer_menu_alpha_pink);
        mLinearLayoutBlur = (LinearLayout) findViewById(R.id.footer_menu_blur);

        // A stored path takes precedence over the resource. A path of five characters or fewer,
        // such as "a.png", passes the null check but loads nothing, and the resource branch is
        // skipped because it is an else-if.
        if (AppConstant.IMAGE_EDIT_PATH != null) {
            if (AppConstant.IMAGE_EDIT_PATH.length() > 5) {
                mStringImagePathReceived = AppConstant.IMAGE_EDIT_PATH;
                try {
                    File mFile = new File(mStringImagePathReceived);
                    // setImageURI is only called for a file that exists. OutOfMemoryError is
                    // caught separately because it is an Error, which the Exception catch would
                    // not handle.
                    if (mFile.exists())
                        mImageViewEdit.setImageURI(Uri.parse(mStringImagePathReceived));
                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (AppConstant.IMAGE_EDIT_RESOURCE != 0) {
            try {
                mImageViewEdit.setImageResource(AppConstant.IMAGE_EDIT_RESOURCE);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        // Every button below shares the activity's onClick, which dispatches on the view id.
        mImageViewShare.setOnClickListener(this);
        mLinearLayoutAddQuotes.setOnClickListener(this);
        mLayoutWriteQuote.setOnClickListener(this);
        mImageViewDoneQuote.setOnClickListener(this);
        mLayoutListQuote.setOnClickListener(this);
        mLinearLayoutImageEffect.setOnClickListener(this);
        mLinearLayoutSave.setOnClickListener(this);


        mLinearLayoutOriginal.setOnClickListener(this);
        mLinearLayoutGray.setOnClickListener(this);
        mLinearLayoutSepia.setOnClickListener(this);
        mLinearLayoutBinary.setOnClickListener(this);
        mLinearLayoutInvert.setOnClickListener(this);
        mLinearLayoutAlphaBlue.setOnClickListener(this);
        mLinearLayoutAlphaPink.setOnClickListener(this);
        mLinearLayoutBlur.setOnClickListener(this);


        loadDefaults();

        //REMOVE BORDER
        mRelativeLayoutContaner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping empty space in the container hides the border and the edit and remove
                // icons of every overlay.
                Log.e(tag, "mRelativeLayoutContaner.setOnClickListener No of Childs: "+mRelativeLayoutContaner.getChildCount());
                removeBorders();
            }
        });
    }

    /**
     * Builds a fresh request with a test-device entry and loads it into mInterstitialAd, which has
     * both the onAdLoaded listener and saveImage calling it again.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
                .build();

        mInterstitialAd.loadAd(adRequest);
    }

    /**
     * Adds six sample overlays whose indexes 0 to 5 must match positions in both shared lists. It
     * expects AppConstant.mTextEffects and AppConstant.mViewsAdded to be empty at the start,
     * because each effect is appended while each view is inserted at index i.
     */
    private void addTemporary6Texts(){
        for(int i=0;i<6;i++){

            //Add a child
            View mViewQuote = LayoutInflater.from(getApplicationContext()).inflate(R.layout.quote_on_image_design, null);
            TextView mTextView = (TextView) mViewQuote.findViewById(R.id.quote_on_image_txt_quote);
            ImageView mImageViewEditText = (ImageView) mViewQuote.findViewById(R.id.quote_on_image_img_edit_effects);
            ImageView mImageViewRemove = (ImageView) mViewQuote.findViewById(R.id.quote_on_image_img_remove);


            TextEffect mTextEffectSelected = new TextEffect();
            // Java evaluates this from the left, so for i = 0 the int sum 0+1 becomes 1 and is
            // then joined with "00" to give the label "100"; i = 5 gives "600".
            mTextEffectSelected.setTextQuote(i+1+"00");
            mTextEffectSelected.setFontTypeFace("ALGER");
            mTextEffectSelected.setTextGradientImage(0);
            mTextEffectSelected.setTextColor(Color.WHITE);
            mTextEffectSelected.setmShadowEffect(new ShadowEffect(getString(R.string.simple_shadow),R.drawable.simpleshadow,0.01,2,2) );
            mTextEffectSelected.getmShadowEffect().setSelected(true);
            mTextEffectSelected.setShadowColor(Color.YELLOW);
            // Appended, so this record is at index i only if the list held exactly i records
            // before; applyTextEffect below reads it back by that index.
            AppConstant.mTextEffects.add(mTextEffectSelected);

            // The outer view and both icons carry the same index, so their click handlers can find
            // the matching record and view without searching.
            mViewQuote.setTag(i);
            mImageViewEditText.setTag(i);
            mImageViewRemove.setTag(i);

            applyTextEffect(mTextView,i);

            //Edit the text effect of this child
            mImageViewEditText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tag is the shared-list index; it travels as EditOnIndexValue so a
                    // returned result can replace this overlay at the same position.
                    int index_at_child = (int) v.getTag();
                    Log.i(tag + " onActivityResult", "mImageViewEditText.setOnClickListener index_at_child : " + index_at_child);
                    Intent mIntent = new Intent(Act_EditGalleryImage.this, Act_TextEffect.class);
                    // mTextView is captured from the enclosing loop iteration, so each handler
                    // sends the text of its own overlay.
                    mIntent.putExtra("Quote", mTextView.getText());

                    //Edit data
                    mIntent.putExtra("isEditTextEffect", true);
                    mIntent.putExtra("EditOnIndexValue", index_at_child);
                    startActivityForResult(mIntent, AppConstant.TEXT_EFFECT_TEXT_ACTIVITY_CODE);
                }
            });

            /////////////////////////////Remove implementation for text ////////////////////////////////////////////////////
            //REMOVE the TextEffect and Text
            mImageViewRemove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Hands the tagged index to the confirmation dialog, which deletes from both
                    // shared lists at that position.
                    int index_at_child = (int) v.getTag();
                    Log.i(tag + " onActivityResult", "mImageViewRemove.setOnClickListener index_at_child : " + index_at_child);
                    showRemoveDialog(index_at_child);
                }
            });


            //Drag implementation
            mViewQuote.setOnTouchListener(new MultiTouchListener(this));

            mRelativeLayoutContaner.addView(mViewQuote);
            // List.add(int, E) needs i to be no larger than the list size, or it throws
            // IndexOutOfBoundsException.
            AppConstant.mViewsAdded.add(i,mViewQuote);
            // Requests a redraw so the new overlay appears at once.
            mRelativeLayoutContaner.invalidate();

        }

    }



    /**
     * Clears the shared overlay lists first. They are static fields on AppConstant and outlive
     * earlier instances of this screen, so stale indexes would otherwise point at views that are
     * no longer shown.
     */
    private void loadDefaults() {
        //Clearing the data
        AppConstant.mTextEffects.clear();
        AppConstant.mViewsAdded.clear();

        // Starts with only the footer showing, the effects strip and quote options hidden, and all
        // three footer icons in their normal state.
        mLinearLayoutFooterMenu.setVisibility(View.VISIBLE);
        mHorizontalScrollViewEffects.setVisibility(View.GONE);
        mLayoutQuotesOptions.setVisibility(View.GONE);
        mImageViewAddQuote.setImageResource(R.drawable.addtext_normal);
        mImageViewImageEffect.setImageResource(R.drawable.effect_normal);
        mImageViewSave.setImageResource(R.drawable.save_normal);
        mLayoutShowEditQuote.setVisibility(View.GONE);

        RelativeLayout mRelativeLayout = (RelativeLayout) findViewById(R.id.edit_gallery_layout_main);
        // Turns off the click sound on the root layout that saveImage captures.
        mRelativeLayout.setSoundEffectsEnabled(false);

        //Consume clicks on the write quote overlay
        mLayoutShowEditQuote.setOnClickListener(this);
        // The overlay is registered with onClick only so taps on it are absorbed; its id has no
        // case in the switch, so they do nothing and make no sound.
        mLayoutShowEditQuote.setSoundEffectsEnabled(false);


        // Non-cancelable so back presses cannot dismiss it while a save is running; DownloadImage
        // shows and dismisses it.
        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setCancelable(false);
        mProgressDialog.setMessage("Downloading...");

        //Global variable to be used
        AppConstant.IMAGE_EFFECT_POSITION = 0;

        // Clears the effect list a second time; the overlay view list is not cleared again.
        AppConstant.mTextEffects.clear();
    }

    /**
     * Dispatches every click registered with this activity by view id; ids with no case, such as
     * the write-quote overlay, fall through and do nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Opens the text entry overlay with an empty field and closes the options menu behind
            // it.
            case R.id.layout_quotes_options_writequote:
                mLayoutShowEditQuote.setVisibility(View.VISIBLE);
                mEditText.setText("");
                mLayoutQuotesOptions.setVisibility(View.GONE);
                break;

            // Starts Act_Quotes under QUOTE_TEXT_ACTIVITY_CODE. The add-text icon is set to
            // selected and then back to normal in the same pass, so it ends in the normal state.
            case R.id.layout_quotes_options_listquotes: {
                mImageViewAddQuote.setImageResource(R.drawable.addtext_selected);
                mImageViewImageEffect.setImageResource(R.drawable.effect_normal);
                mImageViewSave.setImageResource(R.drawable.save_normal);
                mHorizontalScrollViewEffects.setVisibility(View.GONE);
                mLayoutQuotesOptions.setVisibility(View.GONE);

                Intent mIntent = new Intent(this, Act_Quotes.class);
                startActivityForResult(mIntent, AppConstant.QUOTE_TEXT_ACTIVITY_CODE);
                mImageViewAddQuote.setImageResource(R.drawable.addtext_normal);
                break;
            }

            case R.id.edit_gallery_img_done_add_quote:
                // Text of length zero only shows a toast. Otherwise Act_TextEffect is started
                // without the edit extras, so onActivityResult treats what comes back as a new
                // overlay.
                if (mEditText.getText().length() > 0) {

                    //Load text effects
                    Intent mIntent = new Intent(this, Act_TextEffect.class);
                    mIntent.putExtra("Quote", mEditText.getText().toString());
                    startActivityForResult(mIntent, AppConstant.TEXT_EFFECT_TEXT_ACTIVITY_CODE);


                    mLayoutQuotesOptions.setVisibility(View.GONE);
                    mLayoutShowEditQuote.setVisibility(View.GONE);
                    mImageViewAddQuote.setImageResource(R.drawable.addtext_normal);

                } else {
                    Toast.makeText(getApplicationContext(), "Please enter doodle first.", Toast.LENGTH_SHORT).show();
                }
                break;

            // Borders are cleared so the edit and remove icons stay out of the capture. saveImage
            // runs synchronously so savedImagePath is set before it is read, and it also shows
            // the interstitial or opens SavedActivity, so sharing triggers that too. A failed save
            // leaves savedImagePath null, and nothing is shared.
            case R.id.edit_gallery_img_share:
                //REMOVE BORDERS
                removeBorders();
                //Saves the image and sets savedImagePath
                saveImage();

                if (savedImagePath != null) {
                    String text = "Look at my awesome picture.\n Created using " + getResources().getString(R.string.app_name)+".\n http://play.google.com/store/apps/details?id="+getPackageName();
                    Uri pictureUri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", new File(savedImagePath));
                    AppUtils.shareImageWithAppLink(this, pictureUri, text);
                }
                break;


            // Reloads the unmodified source, replacing any effect bitmap;
            // AppConstant.IMAGE_EFFECT_POSITION keeps the last effect number.
            case R.id.footer_menu_original:
                if (mStringImagePathReceived != null) {
                    mImageViewEdit.setImageURI(Uri.parse(mStringImagePathReceived));
                } else {
                    mImageViewEdit.setImageResource(AppConstant.IMAGE_EDIT_RESOURCE);
                }

                break;

            // Effect numbers follow the order of the footer buttons: gray 1, sepia 2, binary 3,
            // invert 4, alpha blue 5, alpha pink 6, blur 7. Each click starts a new background
            // task, so rapid clicks can run several at once.
            case R.id.footer_menu_gray:
                new ApplyEffect(1).execute();
                break;

            case R.id.footer_menu_sepia:
                new ApplyEffect(2).execute();
                break;
            case R.id.footer_menu_binary:
                new ApplyEffect(3).execute();
                break;
            case R.id.footer_menu_invert:
                new ApplyEffect(4).execute();
                break;
            case R.id.footer_menu_alpha_blue:
                new ApplyEffect(5).execute();
                break;
            case R.id.footer_menu_alpha_pink:
                new ApplyEffect(6).execute();
                break;
            case R.id.footer_menu_blur:
                new ApplyEffect(7).execute();
                break;

            // Toggles the quote options panel and its icon, and always closes the effects strip
            // and resets the other two icons.
            case R.id.footer_add_quote:
                if (mLayoutQuotesOptions.getVisibility() == View.VISIBLE) {
                    mImageViewAddQuote.setImageResource(R.drawable.addtext_normal);
                    mLayoutQuotesOptions.setVisibility(View.GONE);

                } else {
                    mImageViewAddQuote.setImageResource(R.drawable.addtext_selected);
                    mLayoutQuotesOptions.setVisibility(View.VISIBLE);
                }
                mImageViewImageEffect.setImageResource(R.drawable.effect_normal);
                mImageViewSave.setImageResource(R.drawable.save_normal);
                mHorizontalScrollViewEffects.setVisibility(View.GONE);
                break;
            // Toggles the effects strip. Both branches reset the add-text and save icons and hide
            // the quote options, so only one footer panel is ever open.
            case R.id.footer_image_effect:
                if (mHorizontalScrollViewEffects.getVisibility() == View.VISIBLE) {
                    mImageViewAddQuote.setImageResource(R.drawable.addtext_normal);
                    mImageViewImageEffect.setImageResource(R.drawable.effect_normal);
                    mImageViewSave.setImageResource(R.drawable.save_normal);
                    mHorizontalScrollViewEffects.setVisibility(View.GONE);
                    mLayoutQuotesOptions.setVisibility(View.GONE);


                } else {
                    mImageViewAddQuote.setImageResource(R.drawable.addtext_normal);
                    mImageViewImageEffect.setImageResource(R.drawable.effect_selected);
                    mImageViewSave.setImageResource(R.drawable.save_normal);
                    mHorizontalScrollViewEffects.setVisibility(View.VISIBLE);
                    mLayoutQuotesOptions.setVisibility(View.GONE);
                }

                break;
            // Marks save as selected and closes both panels. The save then goes through
            // DownloadImage so the progress dialog appears first, and saveImage sets the icon back
            // to normal once the file is written.
            case R.id.footer_save:
                mImageViewAddQuote.setImageResource(R.drawable.addtext_normal);
                mImageViewImageEffect.setImageResource(R.drawable.effect_normal);
                mImageViewSave.setImageResource(R.drawable.save_selected);
                mHorizontalScrollViewEffects.setVisibility(View.GONE);
                mLayoutQuotesOptions.setVisibility(View.GONE);
                new DownloadImage().execute();
                break;
        }
    }


    /**
     * Clears overlay borders, then captures the edit_gallery_layout_main layout, which holds the
     * image and all overlays, as a PNG in DCIM/<app_name>. It then offers the file to the media
     * scanner and shows the interstitial or opens SavedActivity.
     */
    private void saveImage() {

        //REMOVE BORDER
        removeBorders();
        RelativeLayout content = (RelativeLayout) findViewById(R.id.edit_gallery_layout_main);
        // The drawing cache must be enabled before getDrawingCache returns a bitmap; it is never
        // turned off again here.
        content.setDrawingCacheEnabled(true);
        content.invalidate();
        Bitmap bitmap = content.getDrawingCache();

        File f = null;
        try {

            // When external storage is not mounted, f stays null, so the FileOutputStream
            // constructor throws, and the catch below logs it and clears savedImagePath.
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
                File file = new File(folder, getResources().getString(R.string.app_name));
                // mkdirs creates DCIM and the app folder if missing; its result is not checked, so
                // a failed create surfaces as an exception when the stream opens.
                if (!file.exists())
                    file.mkdirs();

                // The name carries the current time in milliseconds, so a clock value of 1000
                // gives DoodleAddict_1000.png and saves made in separate milliseconds never
                // overwrite each other.
                f = new File(file.getAbsolutePath() + File.separator + "DoodleAddict_" + Calendar.getInstance().getTimeInMillis() + ".png");
            }
            FileOutputStream ostream = new FileOutputStream(f);

            Log.e("saveImage()", "File saved on Path: "+f.getPath());
            savedImagePath = f.getPath();
            if (savedImagePath != null)
                Log.e("path...", "" + f.getAbsolutePath());

            // The PNG format is lossless, so the quality argument of 100 has no effect on the
            // output.
            try {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, ostream);
            } finally {
                ostream.close();
            }
            AppUtils.refreshGallery(getApplicationContext(), f);
            mImageViewSave.setImageResource(R.drawable.save_normal);

            // Asks the platform media scanner to index the new file; the completion callback is
            // empty, so nothing waits on the scan.
            MediaScannerConnection.scanFile(this, new String[]{f.toString()}, null, new MediaScannerConnection.OnScanCompletedListener() {
                @Override
                public void onScanCompleted(String path, Uri uri) {

                }
            });
            final Intent intent = new Intent(Act_EditGalleryImage.this, SavedActivity.class);
            intent.putExtra("path", f.getAbsolutePath());

            // A loaded interstitial is shown first and SavedActivity opens from onAdClosed.
            // Without a loaded ad, the activity opens at once.
            if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            } else {
                startActivity(intent);
            }

            // Replaces the onAdLoaded listener set in onCreate. From the first save on, closing
            // the ad opens SavedActivity and requests the next ad, and loads no longer chain into
            // further requests.
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    startActivity(intent);
                    requestNewInterstitial();
                }
            });



        } catch (Exception e) {
            e.printStackTrace();
            // A failed save leaves no picture to share.
            savedImagePath = null;
        }

    }

    /**
     * Wraps saveImage so the progress dialog is shown before the capture and dismissed afterwards.
     */
    class DownloadImage extends AsyncTask<Void, Void, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            mProgressDialog.show();
        }

        @Override
        protected String doInBackground(Void... voids) {
            // The save is posted to the main thread because it reads and draws views;
            // doInBackground returns as soon as the post is made.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    saveImage();
                }
            });
            return "";
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // onPostExecute is delivered to the main thread after the save runnable was posted, so
            // the dialog is dismissed after that queued save.
            mProgressDialog.dismiss();
        }
    }

    /**
     * Computes one numbered effect off the main thread and puts the result in the image view. Each
     * task owns its dialog, so parallel tasks do not share or dismiss each other's dialog.
     */
    class ApplyEffect extends AsyncTask<Void, Void, Void> {
        Bitmap mBitmap;
        int effect_pos;
        ProgressDialog mProgressDialog;

        ApplyEffect(int pos) {
            effect_pos = pos;
            mProgressDialog = new ProgressDialog(Act_EditGalleryImage.this);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            mProgressDialog.setMessage("Applying Effects...");
            mProgressDialog.setCancelable(false);
            mProgressDialog.show();
        }

        @Override
        protected Void doInBackground(Void... params) {
            // Only the effect number and the application context are passed, so the bitmap comes
            // from whatever source ImageEffectsUtils reads, not from the pixels currently in
            // mImageViewEdit.
            mBitmap = ImageEffectsUtils.loadImageEffect(getApplicationContext(), effect_pos);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            mProgressDialog.dismiss();
            // The position is recorded even when the bitmap is null and the toast is shown.
            AppConstant.IMAGE_EFFECT_POSITION = effect_pos;

            if (mBitmap != null) {
                mImageViewEdit.setImageBitmap(mBitmap);
                mImageViewEdit.invalidate();
            } else {
                Toast.makeText(Act_EditGalleryImage.this, "Oh Sorry! Effect can not be applied, please try after some time.", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Styles one overlay from the record at effect_index in AppConstant.mTextEffects. When the
     * list is empty it does nothing and leaves the text blank; otherwise effect_index must be
     * below the list size. It also stores the index as the TextView's tag, which
     * removeChildFromPosition2 reads.
     */
    private void applyTextEffect(TextView mTextView, int effect_index) {

        if (AppConstant.mTextEffects.size() > 0) {
            TextEffect mTextEffect = AppConstant.mTextEffects.get(effect_index);
            mTextView.setText(mTextEffect.getTextQuote());
            mTextView.setTag(effect_index);

            mTextEffect.printAll();

            Log.e("applyTextEffect()", " in add Mode: Total childs: " + mRelativeLayoutContaner.getChildCount());

            Log.e("applyTextEffect()", " Text: " + mTextEffect.getTextQuote());
            Log.e("applyTextEffect()", " Gradient: " + mTextEffect.getTextGradientImage());
            Log.e("applyTextEffect()", " TextColor: " + mTextEffect.getTextColor());

            // A color and a gradient are mutually exclusive: the color branch needs a gradient of
            // 0, and the gradient branch needs a color of 0. Color.WHITE is -1, which is non-zero,
            // so the sample overlays take this branch. A record with both set gets neither, and a
            // color of 0 means no color.
            if (mTextEffect.getTextColor() != 0 && mTextEffect.getTextGradientImage() == 0) {
                if (mTextEffect.getmShadowEffect() != null) {
                    // The shadow runs before setTextColor because applyShadowEffect resets the
                    // text paint, and setting the color afterwards keeps the reset from undoing
                    // it. Shadows are only applied in this color branch.
                    applyShadowEffect(mTextEffect, mTextView);
                }
                Log.e(tag, "onActivityResult() applyTextEffect()  TextColor effect applied");
                mTextView.setTextColor(mTextEffect.getTextColor());
            }
            if (mTextEffect.getTextGradientImage() != 0 && mTextEffect.getTextColor() == 0) {
                Log.e(tag, "onActivityResult() applyTextEffect()  Gradient effect applied");
                TextEffectsUtils.applyImageGradientEffect(this, mTextView, mTextEffect.getTextGradientImage());
            }

            // The font name maps to an asset path, so "ALGER" loads fonts/ALGER.ttf. A missing or
            // unreadable file throws inside the try, and the view keeps its current typeface.
            if (mTextEffect.getFontTypeFace() != null && mTextEffect.getFontTypeFace().length() > 0) {
                Typeface mTypeface = null;
                try {
                    String fonts = mTextEffect.getFontTypeFace();
                    mTypeface = Typeface.createFromAsset(getAssets(), "fonts/" + fonts + ".ttf");
                    mTextView.setTypeface(mTypeface);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Applied on every call regardless of branch, so all overlays share one size from
            // resources.
            mTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size));
            mTextView.invalidate();
        }
    }

    /**
     * Matches the record's shadow name against string resources, ignoring case, and applies a
     * shadow layer with its radius and offsets. All layers use AppConstant.SHADOW_COLOR, and some
     * names add a mask filter, emboss or strike-through. A name matching none of them leaves only
     * the paint reset.
     */
    private void applyShadowEffect(TextEffect mTextEffect, TextView mTextViewQuote) {
        Resources mResources = this.getResources();
        String simple_shadow = mResources.getString(R.string.simple_shadow);
        String soft_shadow = mResources.getString(R.string.soft_shadow);
        String soft_shadow_above = mResources.getString(R.string.soft_shadow_above);
        String soft_shadow_below = mResources.getString(R.string.soft_shadow_below);
        String engrave_shadow = mResources.getString(R.string.engrave_shadow);
        String glowing_shadow = mResources.getString(R.string.glowing_shadow);
        String ethereal_shadow = mResources.getString(R.string.ethereal_shadow);
        String spooky_shadow = mResources.getString(R.string.spooky_shadow);
        String normal_blur_text = mResources.getString(R.string.normal_blur_text);
        String solid_text = mResources.getString(R.string.solid_text);
        String inner_text = mResources.getString(R.string.inner_text);
        String outer_text = mResources.getString(R.string.outlined_text);
        String emboss = mResources.getString(R.string.emboss);
        String Deboss = mResources.getString(R.string.deboss);
        String strike_through = mResources.getString(R.string.strike_through);
        String gradient_shadow = mResources.getString(R.string.gradient_shadow);

        String shadowName = mTextEffect.getmShadowEffect().getShadowName();
        // Radius is stored as a double and cast to float for setShadowLayer; the offsets are
        // already ints.
        double r = mTextEffect.getmShadowEffect().getShadowRadius();
        int x = mTextEffect.getmShadowEffect().getShadowDx();
        int y = mTextEffect.getmShadowEffect().getShadowDy();

        // Clears mask filters and paint flags left from an earlier style, so re-styling an overlay
        // does not stack effects.
        mTextViewQuote.getPaint().reset();

        if (shadowName.equalsIgnoreCase(simple_shadow)) {
            mTextViewQuote.setShadowLayer((float) r, x, y, AppConstant.SHADOW_COLOR);
        } else if (shadowName.equalsIgnoreCase(soft_shadow)) {
            mTextViewQuote.setShadowLayer((float) r, x, y, AppConstant.SHADOW_COLOR);
        } else if (shadowName.equalsIgnoreCase(soft_shadow_above)) {
            mTextViewQuote.setShadowLayer((float) r, x, y, AppConstant.SHADOW_COLOR);
        } else if (shadowName.equalsIgnoreCase(soft_shadow_below)) {
            mTextViewQuote.setShadowLayer((float) r, x, y, AppConstant.SHADOW_COLOR);
        } else if (shadowName.equalsIgnoreCase(engrave_shadow)) {
            mTextViewQuote.setShadowLayer((float) r, x, y, AppConstant.SHADOW_COLOR);
        } else if (shadowName.equalsIgnoreCase(glowing_shadow)) {
            mTextViewQuote.setShadowLayer((float) r, x, y, AppConstant.SHADOW_COLOR);
        } else if (shadowName.equalsIgnoreCase(ethereal_shadow)) {
            mTextViewQuote.setShadowLayer((float) r, x, y, AppConstant.SHADOW_COLOR);
        } else if (shadowName.equalsIgnoreCase(spooky_shadow)) {
            mTextViewQuote.setShadowLayer((float) r, x, y, AppConstant.SHADOW_COLOR);
        } else if (shadowName.equalsIgnoreCase(normal_blur_text)) {
            mTextViewQuote.setShadowLayer((float) r, x, y, AppConstant.SHADOW_COLOR);
            // The four blur variants differ only in the BlurMaskFilter.Blur mode passed to the
            // helper.
            TextEffectsUtils.applyBlurMaskFilter_NEW(mTextViewQuote, BlurMaskFilter.Blur.NORMAL);
        } else if (shadowName.equalsIgnoreCase(solid_text)) {
            mTextViewQuote.setShadowLayer((float) r, x, y, AppConstant.SHADOW_COLOR);
            TextEffectsUtils.applyBlurMaskFilter_NEW(mTextViewQuote, BlurMaskFilter.Blur.SOLID);
        } else if (shadowName.equalsIgnoreCase(inner_text)) {
            mTextViewQuote.setShadowLayer((float) r, x, y, AppConstant.SHADOW_COLOR);
            TextEffectsUtils.applyBlurMaskFilter_NEW(mTextViewQuote, BlurMaskFilter.Blur.INNER);
        } else if (shadowName.equalsIgnoreCase(outer_text)) {
            mTextViewQuote.setShadowLayer((float) r, x, y, AppConstant.SHADOW_COLOR);
            TextEffectsUtils.applyBlurMaskFilter_NEW(mTextViewQuote, BlurMaskFilter.Blur.OUTER);
        } else if (shadowName.equalsIgnoreCase(emboss)) {
            mTextViewQuote.setShadowLayer((float) r, x, y, AppConstant.SHADOW_COLOR);
            // Emboss and deboss differ in light direction, y = 1 versus y = -1, and in the last
            // two arguments passed to the helper.
            TextEffectsUtils.applyEmbossMaskFilter(mTextViewQuote, new float[]{0, 1, 0.5f}, 0.8f, 3, 3);
        } else if (shadowName.equalsIgnoreCase(Deboss)) {
            mTextViewQuote.setShadowLayer((float) r, x, y, AppConstant.SHADOW_COLOR);
            TextEffectsUtils.applyEmbossMaskFilter(mTextViewQuote, new float[]{0, -1, 0.5f}, 0.8f, 15, 1);
        } else if (shadowName.equalsIgnoreCase(strike_through)) {
            mTextViewQuote.setShadowLayer((float) r, x, y, AppConstant.SHADOW_COLOR);
            // ORs in the strike-through flag so any other paint flags are kept.
            mTextViewQuote.setPaintFlags(mTextViewQuote.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        } else if (shadowName.equalsIgnoreCase(gradient_shadow)) {
            // This is the only branch without setShadowLayer; it only sets a background drawable.
            mTextViewQuote.setBackgroundResource(R.drawable.gradient);
        }
        mTextViewQuote.invalidate();
    }


    /**
     * Turns a returned quote into an overlay view. It chooses between editing in place at a given
     * index and appending at the end, and it expects the matching record to already be in
     * AppConstant.mTextEffects, since it only reads that list.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e(tag + " onActivityResult", "Request Code: " + requestCode);
        Log.e(tag + " onActivityResult", "resultCode: " + resultCode);
        Log.e(tag + " onActivityResult", "data: " + data);

        //REMOVE BORDER
        removeBorders();

        // A null Intent, as when the user backs out of the started screen, adds nothing and only
        // logs.
        if (data != null) {

            int add_edit_index;
            String message = data.getStringExtra("MESSAGE");
            Log.e(tag + " onActivityResult", "TEXT_EFFECT_TEXT_ACTIVITY_CODE message: " + message);

            // Edit mode needs both edit extras, whatever result they come with. Every other
            // non-null result appends at the end.
            if (data.hasExtra("isEditTextEffect") && data.hasExtra("EditOnIndexValue")) {
                isEditTextEffect = data.getBooleanExtra("isEditTextEffect", false);
                // The -1 default is unreachable here because hasExtra was checked above.
                add_edit_index = data.getIntExtra("EditOnIndexValue", -1);
                Log.i(tag + " onActivityResult", "Edit mode isEditTextEffect: " + isEditTextEffect);
                Log.i(tag + " onActivityResult", "Edit mode add_edit_index: " + add_edit_index);

            } else {
                // Appending uses the current child count, so with three overlays shown the new
                // one gets index 3 and applyTextEffect reads record 3, which must already
                // exist.
                add_edit_index = mRelativeLayoutContaner.getChildCount();
                Log.i(tag + " onActivityResult", "Add mode add_edit_index: " + add_edit_index);
            }

            //Add a child
            View mViewQuote = LayoutInflater.from(getApplicationContext()).inflate(R.layout.quote_on_image_design, null);
            TextView mTextView = (TextView) mViewQuote.findViewById(R.id.quote_on_image_txt_quote);
            ImageView mImageViewEditText = (ImageView) mViewQuote.findViewById(R.id.quote_on_image_img_edit_effects);
            ImageView mImageViewRemove = (ImageView) mViewQuote.findViewById(R.id.quote_on_image_img_remove);

            Log.i(tag + " onActivityResult", "Final Index value to be added on view add_edit_index: " + add_edit_index);

             //SET TAG VALUE POINTING TO CHILD POSITION AND TEXT EFFECT INDEX VALUE
            mViewQuote.setTag(add_edit_index);
            mImageViewEditText.setTag(add_edit_index);
            mImageViewRemove.setTag(add_edit_index);

            //Apply text effects
            applyTextEffect(mTextView,add_edit_index);

            /////////Edit the text effect of this child////////////////

            mImageViewEditText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int index_at_child = (int) v.getTag();
                    Log.i(tag + " onActivityResult", "mImageViewEditText.setOnClickListener index_at_child : " + index_at_child);
                    Intent mIntent = new Intent(Act_EditGalleryImage.this, Act_TextEffect.class);
                    // Sends the text as it is shown now, together with the edit flag and index, so
                    // the edited result can replace this overlay.
                    mIntent.putExtra("Quote", mTextView.getText());

                    //Edit data
                    mIntent.putExtra("isEditTextEffect", true);
                    mIntent.putExtra("EditOnIndexValue", index_at_child);
                    startActivityForResult(mIntent, AppConstant.TEXT_EFFECT_TEXT_ACTIVITY_CODE);
                }
            });

            /////////////////////////////Remove implementation for text ////////////////////////////////////////////////////
            //REMOVE the TextEffect and Text
            mImageViewRemove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int index_at_child = (int) v.getTag();
                    Log.i(tag + " onActivityResult", "mImageViewRemove.setOnClickListener index_at_child : " + index_at_child);
                    showRemoveDialog(index_at_child);
                }
            });

            //Drag implementation
            mViewQuote.setOnTouchListener(new MultiTouchListener(this));

            //ADD OR EDIT from mTextEffects on the basis of isEditTextText value
            if(isEditTextEffect){

                //REMOVE INDIVIDUAL CHILD
                removeChildFromPosition(add_edit_index);

                mRelativeLayoutContaner.addView(mViewQuote,add_edit_index);
                AppConstant.mViewsAdded.add(add_edit_index,mViewQuote);
                // The removal above renumbered the tags without the new view, so renumber again.
                AppConstant.reArrangeTag();
            }else {

                //ADDING VIEW MODE
                mRelativeLayoutContaner.addView(mViewQuote);
                AppConstant.mViewsAdded.add(mViewQuote);
            }

            //SET FALSE VALUE OF isEditTextEffect
            isEditTextEffect = false;

            // Logs the child count once the view has been added.
            Log.i(tag + " onActivityResult", "Last After add mRelativeLayoutContaner.getChildCount(): " + mRelativeLayoutContaner.getChildCount());


        } else {
            Log.i(tag + " onActivityResult", "Null data received");
        }

    }


    /**
     * Clears every overlay's border, then toggles border and icons on the given view, which must
     * contain the overlay ids. For a view inside the container, removeBorders has just hidden its
     * icons, so the else branch runs and the border is shown.
     */
    public void showBorderOnClickedView(View v) {

        //REMOVE ALL BORDERS
        removeBorders();
        //REMOVE DETECTED SOLO VIEW
        ismove = false;

        LinearLayout mLayoutBorder = (LinearLayout) v.findViewById(R.id.text_layuout);
        ImageView mImageViewEditText = (ImageView) v.findViewById(R.id.quote_on_image_img_edit_effects);
        ImageView mImageViewRemoveText = (ImageView) v.findViewById(R.id.quote_on_image_img_remove);


        if (mImageViewEditText.getVisibility() == View.VISIBLE) {
            mImageViewEditText.setVisibility(View.INVISIBLE);
            mImageViewRemoveText.setVisibility(View.INVISIBLE);
            mLayoutBorder.setBackgroundColor(Color.TRANSPARENT);

        } else {
            mImageViewEditText.setVisibility(View.VISIBLE);
            mImageViewRemoveText.setVisibility(View.VISIBLE);
            mLayoutBorder.setBackgroundResource(R.drawable.quote_on_image_border);

        }

    }

    /**
     * Each container child must be inflated from quote_on_image_design, because every lookup below
     * expects those ids. A child without them would make findViewById return null and the calls
     * after it throw.
     */
    private void removeBorders() {
        for (int i = 0; i < mRelativeLayoutContaner.getChildCount(); i++) {
            //Remove borders for the clicked one
            View mViewChild = mRelativeLayoutContaner.getChildAt(i);
            LinearLayout mLayoutBorder = (LinearLayout) mViewChild.findViewById(R.id.text_layuout);
            ImageView mImageViewEditText = (ImageView) mViewChild.findViewById(R.id.quote_on_image_img_edit_effects);
            ImageView mImageViewRemoveText = (ImageView) mViewChild.findViewById(R.id.quote_on_image_img_remove);
            String q = ((TextView) mViewChild.findViewById(R.id.quote_on_image_txt_quote)).getText().toString();
            Log.e(tag, "removeBorders() QouteText: " + q);

            // INVISIBLE keeps the icons' space in the layout, so overlays do not shift when
            // borders toggle.
            mImageViewEditText.setVisibility(View.INVISIBLE);
            mImageViewRemoveText.setVisibility(View.INVISIBLE);
            mLayoutBorder.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    /**
     * Confirms deletion of the overlay at index_to_remove. The index must be valid in
     * AppConstant.mTextEffects before the dialog is even built, because the log line reads that
     * record.
     */
    private void showRemoveDialog(final int index_to_remove) {
        final Dialog mDialog = new Dialog(this);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(R.layout.dialog_delete);


        Log.i(tag + " showRemoveDialog()", "index_to_remove : " + index_to_remove);
        Log.i(tag + " showRemoveDialog()", "Quote on Index: " + AppConstant.mTextEffects.get(index_to_remove).getTextQuote());

        AppConstant.printAllTextEffects(index_to_remove);


        mDialog.findViewById(R.id.dialog_delete_yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppConstant.printValuesFromView();
                // The view is removed and the container rebuilt first, then the record at the same
                // index, so both lists shift left together and stay aligned.
                removeChildFromPosition(index_to_remove);
                // An int argument selects List.remove(int), so this removes by position rather
                // than by value.
                AppConstant.mTextEffects.remove(index_to_remove);
                mDialog.dismiss();

                Log.e("showRemoveDialog()", "---------------After remove------------");
                AppConstant.printAllTextEffects();
            }
        });

        // Dismissing leaves both lists and the container unchanged.
        mDialog.findViewById(R.id.dialog_delete_no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });

        mDialog.show();
    }

    /**
     * Searches the container for the first overlay whose text equals quoteValue, ignoring case,
     * removes only that child and returns. The shared lists are left untouched.
     */
    private void removeChildFromPosition2(String quoteValue, int indexOFChild){
        if(mRelativeLayoutContaner.getChildCount() >= 1){
            try{
                for(int i=0;i<mRelativeLayoutContaner.getChildCount();i++){
                    View mViewChild = mRelativeLayoutContaner.getChildAt(i);
                    TextView mTextView = (TextView)mViewChild.findViewById(R.id.quote_on_image_txt_quote);

                    String value = mTextView.getText().toString();
                    // Unboxes the tag set by applyTextEffect. A TextView without a tag throws
                    // here, and the catch below logs it.
                    int index = (int) mTextView.getTag();


                    Log.i(tag + " removeChildFromPosition()", "Index: "+index+"-->Quote-->"+mTextView.getText());

                    if(quoteValue.equalsIgnoreCase(value)){
                        Log.e("removeChildFromPosition", "Value found at index: "+i+"--> Value: "+value);
                        mRelativeLayoutContaner.removeViewAt(i);
                        return;
                    }
                }
            }catch (Exception e){
                Log.i(tag + " removeChildFromPosition()", "Sorrry something went wron please try again.");
                e.printStackTrace();
            }
        }
    }

    /**
     * Removes the entry at indexOFChild from AppConstant.mViewsAdded and rebuilds the container
     * from the list, so children always follow list order. For example, [A, B, C] with index 1
     * leaves the container showing A then C.
     */
    private void removeChildFromPosition(int indexOFChild){

        // The container is emptied first so the views can be added again without already having a
        // parent.
        mRelativeLayoutContaner.removeAllViews();
        AppConstant.mViewsAdded.remove(indexOFChild);

        // Called after the removal and before the views are added back, so tags are refreshed on
        // the shortened list.
        AppConstant.reArrangeTag();
        for (int i = 0; i < AppConstant.mViewsAdded.size(); i++) {
            mRelativeLayoutContaner.addView(AppConstant.mViewsAdded.get(i));
        }
    }

    ////////////////////// Start App /////////////////////////
    private void loadAd(Bundle savedInstanceState) {
        // Starts the StartApp SDK and loads an offerwall ad, then builds the shared adRequest used
        // by the banner, the second interstitial and CounterClass.
        StartAppAd.init(this, getString(R.string.startapp_app_id), getString(R.string.startapp_dev_id));
        this.startAppAd = new StartAppAd(this);
        startAppAd.loadAd(StartAppAd.AdMode.OFFERWALL);
        StartAppSDK.init(this, getString(R.string.startapp_app_id), String.valueOf(true));
        adRequest = new AdRequest.Builder().build();

        // Second interstitial, built with the application context and a different ad unit string,
        // loaded once here with the shared request.
        this.interstitial = new InterstitialAd(getApplicationContext());
        interstitial.setAdUnitId(getResources().getString(R.string.admob_interstial));
        interstitial.loadAd(adRequest);
    }

    /**
     * Shows the second interstitial only once it has finished loading; otherwise the call does
     * nothing.
     */
    public void displayInterstitial() {
        if (interstitial.isLoaded()) {
            interstitial.show();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Forwards the resume so the StartApp ad can update its state.
        startAppAd.onResume();
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The toolbar home button is treated like the back key. True is returned for every item,
        // so no menu item reaches other handlers.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        // Back closes the innermost open panel first: the text entry overlay, then the quote
        // options, then the effects strip. Only when all are hidden does StartApp get the back
        // press and the activity finish.
        if (mLayoutShowEditQuote.getVisibility() == View.VISIBLE) {
            mLayoutShowEditQuote.setVisibility(View.GONE);
        } else if(mLayoutQuotesOptions.getVisibility() == View.VISIBLE){
            mLayoutQuotesOptions.setVisibility(View.GONE);
            mImageViewAddQuote.setImageResource(R.drawable.addtext_normal);
        }else if(mHorizontalScrollViewEffects.getVisibility() == View.VISIBLE){
            mHorizontalScrollViewEffects.setVisibility(View.GONE);
            mImageViewImageEffect.setImageResource(R.drawable.effect_normal);
        }else {
            startAppAd.onBackPressed();
            finish();
        }

    }

    /**
     * Countdown whose every tick loads the second interstitial with the shared adRequest and calls
     * show; finishing the countdown does nothing.
     */
    public class CounterClass extends CountDownTimer {

        public CounterClass(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {

        }

        @Override
        public void onTick(long millisUntilFinished) {
            // show is called right after loadAd is started, so it only displays an ad if one is
            // already loaded.
            interstitial.loadAd(adRequest);
            interstitial.show();
        }
    }

}
