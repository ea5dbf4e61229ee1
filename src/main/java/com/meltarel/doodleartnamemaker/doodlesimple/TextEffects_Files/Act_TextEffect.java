/*
 * Builds a styled preview of a quote over a background image, letting the user pick a font, a
 * shader gradient, a text color and a shadow style, and saves the result as a TextEffect in the
 * shared AppConstant.mTextEffects list. Every choice is applied to the MyTextView preview and
 * mirrored in mTextEffectSelected, so the preview and the model stay in step. The shadow color is
 * held in the global AppConstant.SHADOW_COLOR, and lastAppliedStyleEffectIndex records which style
 * later color changes re-apply. Because the style methods reset the text paint, they apply color,
 * size and font again afterwards. On Done, the model replaces the entry being edited or is
 * appended, and the activity returns result code 999 with the quote.
 */
package com.meltarel.doodleartnamemaker.doodlesimple.TextEffects_Files;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.BlurMaskFilter;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.meltarel.doodleartnamemaker.doodlesimple.AppUtils.AppConstant;
import com.meltarel.doodleartnamemaker.doodlesimple.ImageEffects_Files.ImageEffects.ImageEffectsUtils;
import com.meltarel.doodleartnamemaker.doodlesimple.MyWidgets.MyTextView;
import com.meltarel.doodleartnamemaker.doodlesimple.R;
import com.meltarel.doodleartnamemaker.doodlesimple.TextEffects_Files.shader_fragments.CandyShaderFragment;
import com.meltarel.doodleartnamemaker.doodlesimple.TextEffects_Files.shader_fragments.HotMetalShaderFragment;
import com.meltarel.doodleartnamemaker.doodlesimple.TextEffects_Files.shader_fragments.TextShaderFragment;
import com.meltarel.doodleartnamemaker.doodlesimple.TextEffects_Files.texteffects_adapters.ColorAdapter;
import com.meltarel.doodleartnamemaker.doodlesimple.TextEffects_Files.texteffects_adapters.FontAdapter;
import com.meltarel.doodleartnamemaker.doodlesimple.TextEffects_Files.texteffects_adapters.ShadowStyleAdapter;
import com.meltarel.doodleartnamemaker.doodlesimple.TextEffects_Files.texteffects_adapters.ViewPagerAdapter;
import com.meltarel.doodleartnamemaker.doodlesimple.TextEffects_Files.texteffects_gradients.TextEffectsUtils;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.larswerkman.holocolorpicker.ColorPicker;
import com.larswerkman.holocolorpicker.OpacityBar;
import com.larswerkman.holocolorpicker.SVBar;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

import it.sephiroth.android.library.widget.HListView;

import java.io.File;
import java.util.ArrayList;

/**
 * Activity for the Text Effects feature.
 * Tabs: font, shader (ViewPager with three shader fragments), color and style.
 * Adapters used: ViewPagerAdapter, FontAdapter, ColorAdapter, ShadowStyleAdapter.
 */

@SuppressWarnings("deprecation")
public class Act_TextEffect extends AppCompatActivity implements View.OnClickListener {

	/**
	 * Prefix for the log tags used in onCreate and applyTextEffect.
	 */
	String tag = "TextEffect";

	// Views
	ImageView mImageViewBk;
	/**
	 * Live preview of the quote. Every effect is drawn on its paint, and the spooky and ethereal
	 * styles also use MyTextView's stroke setters.
	 */
	public MyTextView mTextViewQuote;

	// ViewPagerAdapter
	ViewPagerAdapter adapter;

	// Font
	TextView mTextViewFont;
	LinearLayout mLinearLayoutFont;
	ListView mListViewFonts;
	/**
	 * Names from R.array.font_names; each also names an asset loaded as fonts/<name>.ttf wherever
	 * a typeface is set.
	 */
	String[] mStringsFonts;

	// Shader
	TextView mTextViewShader;
	LinearLayout mLinearLayoutShader;
	public TabLayout tabLayout;
	ViewPager viewPager;

	CandyShaderFragment mCandyShaderFragment;
	HotMetalShaderFragment mHotMetalShaderFragment;
	TextShaderFragment mTextShaderFragment;

	// Color
	TextView mTextViewColor;
	LinearLayout mLinearLayoutColor;
	GridView mGridViewColors;
	/**
	 * Shared by both color lists, so a position means the same color in each; position 0 opens a
	 * picker instead of applying gridColor[0].
	 */
	int[] gridColor;

	// Style
	TextView mTextViewStyle;
	LinearLayout mLinearLayoutStyle;
	ListView mListViewStylesEffects;

	// Shadow Effect
	ColorPicker mColorPickerText, mColorPickerShadow;
	LinearLayout mLinearLayoutColorPickerText, mLinearLayoutColorPickerShadow;
	HListView mHListViewShadowColor;

	/**
	 * Filled by fillShadowEffects; a position here is the same as a row in mListViewStylesEffects
	 * and the value kept in lastAppliedStyleEffectIndex.
	 */
	ArrayList<ShadowEffect> mShadowEffects;

	/**
	 * Model of the effect being built. A text color of 0 together with a non-zero gradient image
	 * means gradient mode, and the apply methods keep the two exclusive.
	 */
	TextEffect mTextEffectSelected;

	/**
	 * Quote taken from the "Quote" extra; sent back as MESSAGE when Done is pressed.
	 */
	String quoteReceived = "";
	/**
	 * Position in AppConstant.mTextEffects being edited; it is read only when isEditTextEffect is
	 * true.
	 */
	int index_edit_received = 0;
	boolean isEditTextEffect = false;
	/**
	 * Size in pixels, replaced in onCreate from R.dimen.text_size, and set again after every paint
	 * reset because the reset drops the text size.
	 */
	float textsize = 30.0f;
	/**
	 * Position in mShadowEffects of the style in use; color changes from either list or picker
	 * re-run this style.
	 */
	int lastAppliedStyleEffectIndex = 0;
	/**
	 * True once a text color or gradient has been chosen or restored; otherwise the Done handler
	 * stores white as the text color.
	 */
	boolean iscolorClicked = false;
	/**
	 * Last color reported by the text color picker; it stays 0 until the picker reports a change.
	 */
	int selectedTextColor;
	// AdMob
	private InterstitialAd interstitial;
	AdView mAdView;
	/**
	 * One request, built in loadAd, used for both the banner and the interstitial loads.
	 */
	AdRequest adRequest;
	private StartAppAd startAppAd;

	/**
	 * The order of the steps here matters. Ads are set up first so that adRequest exists for the
	 * banner. The style list is filled before either branch reads it. The quote and background are
	 * loaded next, then edit mode or the defaults fill the model. Adapters and listeners are
	 * attached last, once the model is ready.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// Must run before mAdView.loadAd, since it creates adRequest.
		loadAd(savedInstanceState);
		setContentView(R.layout.activity_text_effect);

		// Load an ad into the AdMob banner view.
		mAdView = (AdView) findViewById(R.id.texteffect_adView);
		mAdView.loadAd(adRequest);

		// Load fonts from arrays.xml
		mStringsFonts = getResources().getStringArray(R.array.font_names);
		gridColor = getResources().getIntArray(R.array.color_codes);

		// Shadow Effects
		fillShadowEffects();
		// One flag per font name, passed to FontAdapter; at most one is set, either the first font
		// by default or the matching font in edit mode.
		boolean[] font_selected = new boolean[mStringsFonts.length];
		for (int i = 0; i < mStringsFonts.length; i++) {
			font_selected[i] = false;
		}
		// Setup views
		mImageViewBk = (ImageView) findViewById(R.id.text_effect_img_editimage);
		mTextViewQuote = (MyTextView) findViewById(R.id.texteffect_tabtxt_demo);
		mTextViewFont = (TextView) findViewById(R.id.texteffect_tabtxt_font);
		mLinearLayoutFont = (LinearLayout) findViewById(R.id.text_effect_layout_font);
		mListViewFonts = (ListView) findViewById(R.id.text_effect_list_font_names);

		mTextViewShader = (TextView) findViewById(R.id.texteffect_tabtxt_shader);
		mLinearLayoutShader = (LinearLayout) findViewById(R.id.text_effect_layout_shader);
		tabLayout = (TabLayout) findViewById(R.id.text_effect_shader_tab);
		viewPager = (ViewPager) findViewById(R.id.text_effect_shader_viewpager);

		mTextViewColor = (TextView) findViewById(R.id.texteffect_tabtxt_color);
		mLinearLayoutColor = (LinearLayout) findViewById(R.id.text_effect_layout_color);
		mGridViewColors = (GridView) findViewById(R.id.text_effect_grid_colors);

		mTextViewStyle = (TextView) findViewById(R.id.texteffect_tabtxt_style);
		mLinearLayoutStyle = (LinearLayout) findViewById(R.id.text_effect_layout_style);
		mHListViewShadowColor = (HListView) findViewById(R.id.text_effect_style_color);
		mListViewStylesEffects = (ListView) findViewById(R.id.text_effect_list_style_effects);

		// ColorPicker
		// Text ColorPicker
		mLinearLayoutColorPickerText = (LinearLayout) findViewById(R.id.colorpicker_layout_text);
		mColorPickerText = (ColorPicker) findViewById(R.id.texteffect_picker_text);
		mColorPickerText.addSVBar((SVBar) findViewById(R.id.svbar));
		mColorPickerText.addOpacityBar((OpacityBar) findViewById(R.id.opacitybar));
		// Shadow ColorPicker
		mLinearLayoutColorPickerShadow = (LinearLayout) findViewById(R.id.colorpicker_layout_shadow);
		mColorPickerShadow = (ColorPicker) findViewById(R.id.texteffect_picker_shadow);
		mColorPickerShadow.addSVBar((SVBar) findViewById(R.id.svbar_shadow));
		mColorPickerShadow.addOpacityBar((OpacityBar) findViewById(R.id.opacitybar_shadow));

		// A click listener makes each picker overlay consume taps, so touches do not reach the
		// panels beneath it. onClick matches none of their ids and does nothing, and sound is
		// turned off so these taps stay silent.
		mLinearLayoutColorPickerText.setOnClickListener(this);
		mLinearLayoutColorPickerText.setSoundEffectsEnabled(false);
		mLinearLayoutColorPickerShadow.setOnClickListener(this);
		mLinearLayoutColorPickerShadow.setSoundEffectsEnabled(false);

		// Set click listeners
		mTextViewFont.setOnClickListener(this);
		mTextViewShader.setOnClickListener(this);
		mTextViewColor.setOnClickListener(this);
		mTextViewStyle.setOnClickListener(this);

		// getDimension already returns pixels, so COMPLEX_UNIT_PX keeps the size from being scaled
		// a second time.
		textsize = getResources().getDimension(R.dimen.text_size);
		mTextViewQuote.setTextSize(TypedValue.COMPLEX_UNIT_PX, textsize);
		// Init
		mTextEffectSelected = new TextEffect();

		/*
		 * From Editor
		 */
		if (AppConstant.IMAGE_EDIT_PATH != null) {
			// check if the image path having something inside
			if (AppConstant.IMAGE_EDIT_PATH.length() > 5) {
				// This branch runs only for a path longer than 5 characters. Without a "Quote"
				// extra, the fallback message is shown and saved as the quote.
				if (getIntent().getStringExtra("Quote") != null) {
					quoteReceived = getIntent().getStringExtra("Quote");
				} else {
					quoteReceived = "Sorry, Selected quote can not be applied.";
				}
				mTextViewQuote.setText(quoteReceived);
				try {
					// The file is only checked for existence; the bitmap comes from
					// loadImageEffect using IMAGE_EFFECT_POSITION. OutOfMemoryError is caught so
					// that a bitmap too large to load leaves the background empty instead of
					// ending the activity.
					File mFile = new File(AppConstant.IMAGE_EDIT_PATH);
					if (mFile.exists()) {
						mImageViewBk.setImageBitmap(ImageEffectsUtils
								.loadImageEffect(getApplicationContext(),
										AppConstant.IMAGE_EFFECT_POSITION));

					}
				} catch (OutOfMemoryError e) {
					e.printStackTrace();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		} else if (AppConstant.IMAGE_EDIT_RESOURCE  != 0) {
			
			// Same quote handling as the path branch, but the background is loaded without any
			// file check.
			if (getIntent().getStringExtra("Quote") != null) {
				quoteReceived = getIntent().getStringExtra("Quote");
				
			} else {
				quoteReceived = "Sorry, Selected quote can not be applied.";
			}
			mTextViewQuote.setText(quoteReceived); 
			try {
				
				    mImageViewBk.setImageBitmap(ImageEffectsUtils.loadImageEffect(getApplicationContext(), AppConstant.IMAGE_EFFECT_POSITION));
				
				}
				catch (Exception e) {
				e.printStackTrace();
			}
   		}

		// Set even when neither branch ran, in which case the quote stays the empty string.
		mTextEffectSelected.setTextQuote(quoteReceived);

		/* For Editing Text Efefcts */
		if (getIntent().hasExtra("isEditTextEffect")
				&& getIntent().hasExtra("EditOnIndexValue")) {
			// Both extras must be present. Edit mode also needs the flag to be true, and then the
			// index picks the stored entry.
			isEditTextEffect = getIntent()
					.getBooleanExtra("isEditTextEffect", false);
			index_edit_received = getIntent().getIntExtra("EditOnIndexValue",
					-1);

			Log.i(tag + " onCreate", " Quote: " + quoteReceived);
			Log.i(tag + " onCreate", " isEditTextEffect: " + isEditTextEffect);
			Log.i(tag + " onCreate", " index_edit_received: "
					+ index_edit_received);

			if (isEditTextEffect == true) {
				// Fields are copied into the new mTextEffectSelected, and the quote stays the one
				// from the intent. The stored entry itself is replaced only when Done is pressed.
				TextEffect mTextEffectTemp = AppConstant.mTextEffects
						.get(index_edit_received);
				// Setting Again Germane Values to the TExtEffect Object

				mTextEffectSelected.setFontTypeFace(mTextEffectTemp
						.getFontTypeFace());
				mTextEffectSelected.setTextGradientImage(mTextEffectTemp
						.getTextGradientImage());
				mTextEffectSelected.setTextColor(mTextEffectTemp
						.getTextColor());
				mTextEffectSelected.setmShadowEffect(mTextEffectTemp
						.getmShadowEffect());
				mTextEffectSelected.setShadowColor(mTextEffectTemp
						.getShadowColor());
				// Shadows are drawn in the global shadow color, so it becomes this effect's own.
				AppConstant.SHADOW_COLOR = mTextEffectTemp.getShadowColor();

				mTextEffectSelected.printAll();

				// Clears all flags, then marks only the first font whose name matches the stored
				// typeface, ignoring case.
				for (int i = 0; i < mStringsFonts.length; i++) {
					font_selected[i] = false;
				}

				for (int i = 0; i < mStringsFonts.length; i++) {
					if (mTextEffectSelected.getFontTypeFace() != null) {
						if (mTextEffectSelected.getFontTypeFace()
								.equalsIgnoreCase(mStringsFonts[i])) {
							font_selected[i] = true;
							break;
						}
					}
				}

				// Marks the stored style as selected in the list, matched by its display name, and
				// remembers it so that later color changes re-apply this same style.
				for (int i = 0; i < mShadowEffects.size(); i++) {
					if (mTextEffectSelected.getmShadowEffect() != null) {
						if (mTextEffectSelected.getmShadowEffect()
								.getShadowName()
								.equalsIgnoreCase(mShadowEffects.get(i).getShadowName())) {
							mShadowEffects.get(i).setSelected(true);
							lastAppliedStyleEffectIndex = i;
							break;
						}
					}
				}

				// Redraws the preview from the stored entry at index_edit_received, not from
				// mTextEffectSelected.
				applyTextEffect();
			}
		} else {
			/*
			 * TABS default values
			 */
			mTextEffectSelected.setFontTypeFace("ALGER"); // Setting for the
															// StringsFont
			font_selected[0] = true; // setting for the First Fonct All
			// 0 means no gradient, so the defaults are white text, a yellow shadow and style 0.
			mTextEffectSelected.setTextGradientImage(0); // select the
															// resource
															// saved in the
															// gradient effect
			mTextEffectSelected.setTextColor(Color.WHITE); // Setting color
															// as WHITE
			mTextEffectSelected.setShadowColor(Color.YELLOW); // Shadow
																// default
																// color
																// Yellow
			mTextEffectSelected.setmShadowEffect(mShadowEffects.get(0));
			mTextEffectSelected.getmShadowEffect().setSelected(true);
			AppConstant.SHADOW_COLOR = Color.YELLOW;
			// With lastAppliedStyleEffectIndex still 0, this draws the simple shadow in yellow.
			// Because the model color is white, applyShadowEffect also sets white text.
			mTextViewQuote.getPaint().reset();
			applyShadowEffect(lastAppliedStyleEffectIndex);
			/* applying the Text color as White */
			mTextViewQuote.setTextColor(Color.WHITE);
			// Set text Typeface
			/* applying the First font in the font List */
			if (mTextEffectSelected.getFontTypeFace() != null) {

				mTextViewQuote.setTypeface(Typeface.createFromAsset(
						getAssets(),
						"fonts/" + mTextEffectSelected.getFontTypeFace()
								+ ".ttf"));
			}
		}
		// The screen opens on the font panel with both color picker overlays hidden.
		mTextViewQuote.invalidate();
		setTabSelected(mTextViewFont);// Font Tab
		mLinearLayoutColorPickerText.setVisibility(View.GONE);
		mLinearLayoutColorPickerShadow.setVisibility(View.GONE);
		
		
		mListViewFonts
		
				.setAdapter(new FontAdapter(Act_TextEffect.this, mStringsFonts, font_selected));
		// ColorAdapter
		mGridViewColors.setAdapter(new ColorAdapter(Act_TextEffect.this,
				gridColor));

		// Init ViewPager
		setupViewPager();

		// Color Adapter
		mHListViewShadowColor.setAdapter(new ColorAdapter(Act_TextEffect.this,
				gridColor));

		// ShadowAdapter
		mListViewStylesEffects.setAdapter(new ShadowStyleAdapter(
				Act_TextEffect.this, mShadowEffects));

		// Every tap marks a color as chosen, which keeps the Done handler from replacing the text
		// color with white.
		mGridViewColors.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				iscolorClicked = true;
				int colorSelected;
				// Grid position 0 opens the text color picker instead of applying a fixed color.
				// At this point selectedTextColor still holds the last picker color, which is
				// applied again; with none picked yet the text keeps its own. Live changes then
				// arrive through the picker listener.
				if (position == 0) {
					initTextColorPicker(mTextEffectSelected.getTextColor());
					if (selectedTextColor == 0)
						return;
					colorSelected = selectedTextColor;
				} else
					colorSelected = gridColor[position];
				applyColorEffect(colorSelected);
			}
		});
		// Position 0 opens the shadow picker and re-applies the current global color. Any other
		// position stores its color globally before the last style is redrawn; for example,
		// tapping position 3 sets SHADOW_COLOR to gridColor[3] and re-runs the style at
		// lastAppliedStyleEffectIndex.
		mHListViewShadowColor
				.setOnItemClickListener(new it.sephiroth.android.library.widget.AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(
							it.sephiroth.android.library.widget.AdapterView<?> adapter,
							View v, int position, long id) {
						int colorSelected;
						if (position == 0) {
							initShadowColorPicker(AppConstant.SHADOW_COLOR);
							colorSelected = AppConstant.SHADOW_COLOR; 
						} else
							colorSelected = gridColor[position];
						AppConstant.SHADOW_COLOR = colorSelected;
						applyShadowEffect(lastAppliedStyleEffectIndex);
					}
				});
		// The index is stored first, so later color changes reuse this style. The selected flag
		// then moves to this row alone, and the adapter is told to redraw.
		mListViewStylesEffects.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						lastAppliedStyleEffectIndex = position;
						applyShadowEffect(position);
						for (int i = 0; i < mShadowEffects.size(); i++) {
							mShadowEffects.get(i).setSelected(false);
						}
						mShadowEffects.get(position).setSelected(true);
						((ShadowStyleAdapter) mListViewStylesEffects
								.getAdapter()).notifyDataSetChanged();
					}
				});

	}

	/**
	 * Does nothing when the list is empty. A non-zero color with no gradient restores the color
	 * and its shadow. A gradient with a color of 0 restores the gradient. When both are 0 or both
	 * are set, neither is restored, and only the font and size are applied.
	 */
	private void applyTextEffect() {
		if (AppConstant.mTextEffects.size() > 0) {
			TextEffect mTextEffect = AppConstant.mTextEffects
					.get(index_edit_received);
			mTextViewQuote.setText(mTextEffect.getTextQuote());
			mTextViewQuote.setTag(AppConstant.mTextEffects.size());

			// Text Effects
			if ((mTextEffect.getTextColor() != 0)
					&& (mTextEffect.getTextGradientImage() == 0)) {
				// The restored color is the user's choice, so the done handler keeps it.
				iscolorClicked = true;
				/*
				 * Shadow Effect
				 */
				if (mTextEffect.getmShadowEffect() != null) {
					applyShadowEffect(mTextEffect, mTextViewQuote);
				}
				Log.e(tag, "Texteffect.java applyTextEffect()  TextColor effect applied");
				mTextViewQuote.setTextColor(mTextEffect.getTextColor());
			}  

			/*
			 * Image Gradient Effect
			 */
			if ((mTextEffect.getTextGradientImage() != 0)
					&& (mTextEffect.getTextColor() == 0)) {
				iscolorClicked = true; 
				Log.e(tag, "Texteffect.java applyTextEffect()  Gradient effect applied");
				TextEffectsUtils
						.applyImageGradientEffect(
								Act_TextEffect.this, mTextViewQuote,
								mTextEffect.getTextGradientImage());
			}

			/*
			 * for Fonts
			 */
			if (mTextEffect.getFontTypeFace() != null
					&& mTextEffect.getFontTypeFace().length() > 0) { 
				try {
					String selectedTypeFace = mTextEffect.getFontTypeFace();
					Log.e("applyTextEffect()", "Selected TypeFace: "
							+ selectedTypeFace);
					Typeface mTypeface = Typeface.createFromAsset(getAssets(),
							"fonts/" + selectedTypeFace + ".ttf");
					mTextViewQuote.setTypeface(mTypeface);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Size is set again here because the shadow variant resets the paint, which drops the
			// text size.
			mTextViewQuote
			.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size));
			mTextViewQuote.invalidate();
		}
	}

	/**
	 * Variant used when restoring a saved effect. It uses the effect's own radius and offsets, and
	 * the global AppConstant.SHADOW_COLOR, which onCreate set to the effect's stored shadow color.
	 */
	private void applyShadowEffect(TextEffect mTextEffect, TextView mTextViewQuote) {

		// Each name is compared, ignoring case, against the same string resources
		// fillShadowEffects uses. A stored name that matches no branch leaves the paint reset with
		// no shadow at all.
		Resources mResources = getResources();
		String simple_shadow = mResources.getString(R.string.simple_shadow);
		String soft_shadow = mResources.getString(R.string.soft_shadow);
		String soft_shadow_above = mResources
				.getString(R.string.soft_shadow_above);
		String soft_shadow_below = mResources
				.getString(R.string.soft_shadow_below);
		String engrave_shadow = mResources.getString(R.string.engrave_shadow);
		String glowing_shadow = mResources.getString(R.string.glowing_shadow);
		String ethereal_shadow = mResources.getString(R.string.ethereal_shadow); 
		String spooky_shadow = mResources.getString(R.string.spooky_shadow);
		String normal_blur_text = mResources
				.getString(R.string.normal_blur_text);
		String solid_text = mResources.getString(R.string.solid_text);
		String inner_text = mResources.getString(R.string.inner_text);
		String outer_text = mResources.getString(R.string.outlined_text);
		String emboss = mResources.getString(R.string.emboss);
		String Deboss = mResources.getString(R.string.deboss);
		String strike_through = mResources.getString(R.string.strike_through);
		String gradient_shadow = mResources
				.getString(R.string.gradient_shadow);

		String shadowName = mTextEffect.getmShadowEffect().getShadowName();

		double r = mTextEffect.getmShadowEffect().getShadowRadius();
		int x = mTextEffect.getmShadowEffect().getShadowDx();
		int y = mTextEffect.getmShadowEffect().getShadowDy();

		// Resetting clears the previous style's mask filter, strike-through flag, shadow, typeface
		// and text size before the new style is drawn.
		mTextViewQuote.getPaint().reset();

		if (shadowName.equalsIgnoreCase(simple_shadow)) {
			mTextViewQuote.setShadowLayer((float) r, x, y,
					AppConstant.SHADOW_COLOR);

		} else if (shadowName.equalsIgnoreCase(soft_shadow)) {
			mTextViewQuote.setShadowLayer((float) r, x, y,
					AppConstant.SHADOW_COLOR);
		} else if (shadowName.equalsIgnoreCase(soft_shadow_above)) {
			mTextViewQuote.setShadowLayer((float) r, x, y,
					AppConstant.SHADOW_COLOR);
		} else if (shadowName.equalsIgnoreCase(soft_shadow_below)) {
			mTextViewQuote.setShadowLayer((float) r, x, y,
					AppConstant.SHADOW_COLOR);
		} else if (shadowName.equalsIgnoreCase(engrave_shadow)) {
			mTextViewQuote.setShadowLayer((float) r, x, y,
					AppConstant.SHADOW_COLOR);
		} else if (shadowName.equalsIgnoreCase(glowing_shadow)) {
			mTextViewQuote.setShadowLayer((float) r, x, y,
					AppConstant.SHADOW_COLOR);
		} else if (shadowName.equalsIgnoreCase(ethereal_shadow)) {
			mTextViewQuote.setShadowLayer((float) r, x, y,
					AppConstant.SHADOW_COLOR);

		} else if (shadowName.equalsIgnoreCase(spooky_shadow)) {
			mTextViewQuote.setShadowLayer((float) r, x, y,
					AppConstant.SHADOW_COLOR);
		} else if (shadowName.equalsIgnoreCase(normal_blur_text)) {
			mTextViewQuote.setShadowLayer((float) r, x, y,
					AppConstant.SHADOW_COLOR);
			// The blur, emboss, deboss and strike-through styles are stored with radius 0, and a
			// shadow layer with radius 0 draws no shadow, so only the mask filter or flag shows
			// for them.
			TextEffectsUtils.applyBlurMaskFilter_NEW(mTextViewQuote,
					BlurMaskFilter.Blur.NORMAL);
		} else if (shadowName.equalsIgnoreCase(solid_text)) {
			mTextViewQuote.setShadowLayer((float) r, x, y,
					AppConstant.SHADOW_COLOR);
			TextEffectsUtils.applyBlurMaskFilter_NEW(mTextViewQuote,
					BlurMaskFilter.Blur.SOLID);

		} else if (shadowName.equalsIgnoreCase(inner_text)) {
			mTextViewQuote.setShadowLayer((float) r, x, y,
					AppConstant.SHADOW_COLOR);
			TextEffectsUtils.applyBlurMaskFilter_NEW(mTextViewQuote,
					BlurMaskFilter.Blur.INNER);

		} else if (shadowName.equalsIgnoreCase(outer_text)) {
			mTextViewQuote.setShadowLayer((float) r, x, y,
					AppConstant.SHADOW_COLOR);
			TextEffectsUtils.applyBlurMaskFilter_NEW(mTextViewQuote,
					BlurMaskFilter.Blur.OUTER);

		} else if (shadowName.equalsIgnoreCase(emboss)) {
			mTextViewQuote.setShadowLayer((float) r, x, y,
					AppConstant.SHADOW_COLOR);
			// Emboss and deboss pass fixed values to applyEmbossMaskFilter; only the sign of the
			// second direction component flips, 1 here and -1 for deboss.
			float mDirection[] = { 0, 1, 0.5f };
			TextEffectsUtils.applyEmbossMaskFilter(mTextViewQuote, mDirection,
					0.8f, 3, 3);

		} else if (shadowName.equalsIgnoreCase(Deboss)) {
			mTextViewQuote.setShadowLayer((float) r, x, y,
					AppConstant.SHADOW_COLOR);
			float mDirection[] = { 0, -1, 0.5f };
			TextEffectsUtils.applyEmbossMaskFilter(mTextViewQuote, mDirection,
					0.8f, 15, 1);

		} else if (shadowName.equalsIgnoreCase(strike_through)) {
			mTextViewQuote.setShadowLayer((float) r, x, y,
					AppConstant.SHADOW_COLOR);
			mTextViewQuote.setPaintFlags(mTextViewQuote.getPaintFlags()
					| Paint.STRIKE_THRU_TEXT_FLAG);
		} else if (shadowName.equalsIgnoreCase(gradient_shadow)) {
			mTextViewQuote.setBackgroundResource(R.drawable.gradient);
		}
		mTextViewQuote.invalidate();
	}

	/**
	 * Initiate ViewPager and Set Fragments
	 */
	private void setupViewPager() {
		// Fragments are added in a fixed order: Candy, Hot Metal, Text. The offscreen limit equals
		// the page count of 3, so all three pages stay attached while the user swipes between
		// them.
		mCandyShaderFragment = new CandyShaderFragment();
		mHotMetalShaderFragment = new HotMetalShaderFragment();
		mTextShaderFragment = new TextShaderFragment();

		adapter = new ViewPagerAdapter(getSupportFragmentManager(),this);
		adapter.addFrag(mCandyShaderFragment, "Candy");
		adapter.addFrag(mHotMetalShaderFragment, "Hot Metal");
		adapter.addFrag(mTextShaderFragment, "Text");

		viewPager.setAdapter(adapter);
		tabLayout.setupWithViewPager(viewPager);
		viewPager.setOffscreenPageLimit(adapter.getCount());
		viewPager.setCurrentItem(0);
	}

	@Override
	public void onClick(View v) {
		// Only the four tab labels are matched; the picker overlays share this listener and fall
		// through to the default case.
		switch (v.getId()) {
		case R.id.texteffect_tabtxt_font:
			setTabSelected(mTextViewFont);
			break;
		case R.id.texteffect_tabtxt_shader:
			setTabSelected(mTextViewShader);
			break;
		case R.id.texteffect_tabtxt_color:
			setTabSelected(mTextViewColor);
			break;
		case R.id.texteffect_tabtxt_style:
			setTabSelected(mTextViewStyle);
			break;
		default:
			break;
		}
	}

	/**
	 * Every panel is hidden and every label reset before the chosen one is shown, so only one
	 * panel is visible at a time. From API level M, the overload of setTextAppearance that takes
	 * no context is used.
	 */
	@SuppressLint("NewApi")
	private void setTabSelected(TextView mTabSelected) {
		setTabNormal();
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			mTabSelected.setTextAppearance(R.style.tab_text_selected);
		} else {
			mTabSelected.setTextAppearance(getApplicationContext(), R.style.tab_text_selected);
		}

		if (mTabSelected.getId() == R.id.texteffect_tabtxt_font) {
			mLinearLayoutFont.setVisibility(View.VISIBLE);
		} else if (mTabSelected.getId() == R.id.texteffect_tabtxt_shader) {
			mLinearLayoutShader.setVisibility(View.VISIBLE);
		} else if (mTabSelected.getId() == R.id.texteffect_tabtxt_color) {
			mLinearLayoutColor.setVisibility(View.VISIBLE);
		} else if (mTabSelected.getId() == R.id.texteffect_tabtxt_style) {
			mLinearLayoutStyle.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Hides all four panels and gives all four labels the normal style.
	 */
	@SuppressLint("NewApi")
	private void setTabNormal() {
		mLinearLayoutFont.setVisibility(View.GONE);
		mLinearLayoutShader.setVisibility(View.GONE);
		mLinearLayoutColor.setVisibility(View.GONE);
		mLinearLayoutStyle.setVisibility(View.GONE);

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			mTextViewFont.setTextAppearance(R.style.tab_text_normal);
			mTextViewShader.setTextAppearance(R.style.tab_text_normal);
			mTextViewColor.setTextAppearance(R.style.tab_text_normal);
			mTextViewStyle.setTextAppearance(R.style.tab_text_normal);
		} else {
			mTextViewFont.setTextAppearance(getApplicationContext(), R.style.tab_text_normal);
			mTextViewShader.setTextAppearance(getApplicationContext(), R.style.tab_text_normal);
			mTextViewColor.setTextAppearance(getApplicationContext(), R.style.tab_text_normal);
			mTextViewStyle.setTextAppearance(getApplicationContext(), R.style.tab_text_normal);
		}
	}

	/**
	 * Builds 15 styles whose order fixes their list positions; the arguments are name, preview
	 * drawable, radius, dx and dy. For example, position 2 is soft shadow above, with radius 1.5,
	 * dx -3 and dy 3. Spooky and ethereal also use their dx of 1 as the stroke width.
	 */
	private void fillShadowEffects() {
		mShadowEffects = new ArrayList<ShadowEffect>();
		Resources mResources = getResources();
		// r = shadowRadius, dx = shadowDx, dy = shadowDy
		mShadowEffects.add(new ShadowEffect(mResources
				.getString(R.string.simple_shadow), R.drawable.simpleshadow,
				.01, 2, 2)); 
		mShadowEffects.add(new ShadowEffect(mResources
				.getString(R.string.soft_shadow), R.drawable.softshadow, 3, 2,
				2));
		mShadowEffects.add(new ShadowEffect(mResources
				.getString(R.string.soft_shadow_above),
				R.drawable.softshadowabove, 1.5, -3, 3)); 
		mShadowEffects.add(new ShadowEffect(mResources
				.getString(R.string.soft_shadow_below),
				R.drawable.softshadowbelow, 1.5, 3, -3)); 
		mShadowEffects.add(new ShadowEffect(mResources
				.getString(R.string.engrave_shadow),
				R.drawable.engravedshadow, .6, 1, 1)); 
		mShadowEffects.add(new ShadowEffect(mResources
				.getString(R.string.glowing_shadow), R.drawable.glowingtext,
				12, 0, 0));
		mShadowEffects.add(new ShadowEffect(mResources
				.getString(R.string.ethereal_shadow), R.drawable.etherealtext,
				3, 1, 1));
		mShadowEffects.add(new ShadowEffect(mResources
				.getString(R.string.spooky_shadow),
				R.drawable.spookytext, 5, 1, 1));  
		mShadowEffects.add(new ShadowEffect(mResources
				.getString(R.string.normal_blur_text),
				R.drawable.normalblurtext, 0, 0, 0));
		mShadowEffects.add(new ShadowEffect(
				mResources.getString(R.string.solid_text),
				R.drawable.solidtext, 0, 0, 0));
		mShadowEffects.add(new ShadowEffect(mResources
				.getString(R.string.outlined_text),
				R.drawable.outlinedtext, 0, 0, 0));
		mShadowEffects.add(new ShadowEffect(
				mResources.getString(R.string.inner_text),
				R.drawable.innertext, 0, 0, 0));
		mShadowEffects.add(new ShadowEffect(
				mResources.getString(R.string.emboss), R.drawable.emboss, 0, 0,
				0));
		mShadowEffects.add(new ShadowEffect(
				mResources.getString(R.string.deboss), R.drawable.deboss, 0, 0,
				0));
		mShadowEffects.add(new ShadowEffect(mResources
				.getString(R.string.strike_through), R.drawable.strikethrough,
				0, 0, 0));
	}

	/**
	 * The gradient resource is applied first. The model records the image and sets the color to 0
	 * only when that succeeds, since an exception skips both setters.
	 */
	public void applyImageGradientEffect(int img) {
		try {
			TextEffectsUtils.applyImageGradientEffect(Act_TextEffect.this,
					mTextViewQuote, img);
			mTextViewQuote.setTextSize(TypedValue.COMPLEX_UNIT_PX, textsize);
			mTextViewQuote.invalidate();

			mTextEffectSelected.setTextGradientImage(img);
			mTextEffectSelected.setTextColor(0);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The paint is reset and the last style redrawn, which reads the old model color. The new
	 * color is then set over it, and size and font are applied again because the reset cleared
	 * them. For spooky and ethereal, this replaces the fill those styles set. The model is updated
	 * last, with the gradient cleared.
	 */
	private void applyColorEffect(int color) {
		mTextViewQuote.getPaint().reset();
		applyShadowEffect(lastAppliedStyleEffectIndex);
		mTextViewQuote.setTextColor(color);
		mTextViewQuote.setTextSize(TypedValue.COMPLEX_UNIT_PX, textsize);
		
		if (mTextEffectSelected.getFontTypeFace() != null) {
			try {
				String selectedTypeFace = mTextEffectSelected.getFontTypeFace();
				Log.e("applyColorEffect()", "Selected TypeFace: "
						+ selectedTypeFace);
				Typeface mTypeface = Typeface.createFromAsset(getAssets(),
						"fonts/" + selectedTypeFace + ".ttf");
				mTextViewQuote.setTypeface(mTypeface);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		mTextViewQuote.invalidate();

		mTextEffectSelected.setTextColor(color);
		mTextEffectSelected.setTextGradientImage(0);
	}

	/**
	 * Draws the style at pos, which must be a valid index into mShadowEffects (0 to 14). It uses
	 * the global shadow color, then applies the stroke and fill rules for each style, the size and
	 * the font, and finally records the style and shadow color in the model.
	 */
	@SuppressWarnings("unused")
	private void applyShadowEffect(int pos) {
		Resources mResources = getResources();
		String simple_shadow = mResources.getString(R.string.simple_shadow);
		String soft_shadow = mResources.getString(R.string.soft_shadow);
		String soft_shadow_above = mResources
				.getString(R.string.soft_shadow_above);
		String soft_shadow_below = mResources
				.getString(R.string.soft_shadow_below);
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

		String shadowName = mShadowEffects.get(pos).getShadowName();

		double r = mShadowEffects.get(pos).getShadowRadius();
		int x = mShadowEffects.get(pos).getShadowDx();
		int y = mShadowEffects.get(pos).getShadowDy();

		mTextViewQuote.getPaint().reset();

		if (shadowName.equalsIgnoreCase(simple_shadow)) {
			mTextViewQuote.setShadowLayer((float) r, x, y,
					AppConstant.SHADOW_COLOR);

		} else if (shadowName.equalsIgnoreCase(soft_shadow)) { 
			mTextViewQuote.setShadowLayer((float) r, x, y,
					AppConstant.SHADOW_COLOR);
		} else if (shadowName.equalsIgnoreCase(soft_shadow_above)) {
			mTextViewQuote.setShadowLayer((float) r, x, y,
					AppConstant.SHADOW_COLOR);
		} else if (shadowName.equalsIgnoreCase(soft_shadow_below)) {
			mTextViewQuote.setShadowLayer((float) r, x, y,
					AppConstant.SHADOW_COLOR);
		} else if (shadowName.equalsIgnoreCase(engrave_shadow)) {
			mTextViewQuote.setShadowLayer((float) r, x, y,
					AppConstant.SHADOW_COLOR);
		} else if (shadowName.equalsIgnoreCase(glowing_shadow)) {
			mTextViewQuote.setShadowLayer((float) r, x, y,
					AppConstant.SHADOW_COLOR);
		} else if (shadowName.equalsIgnoreCase(ethereal_shadow)) {
			// Ethereal sets a black fill before its shadow, and the stroke section below sets it
			// black again.
			mTextViewQuote.setTextColor(Color.BLACK);
			mTextViewQuote.setShadowLayer((float) r, x, y,
					AppConstant.SHADOW_COLOR);
			
		} else if (shadowName.equalsIgnoreCase(spooky_shadow)) {
			mTextViewQuote.setShadowLayer((float) r, x, y,
					AppConstant.SHADOW_COLOR);
		} else if (shadowName.equalsIgnoreCase(normal_blur_text)) {
			mTextViewQuote.setShadowLayer((float) r, x, y,
					AppConstant.SHADOW_COLOR);
			TextEffectsUtils.applyBlurMaskFilter_NEW(mTextViewQuote,
					BlurMaskFilter.Blur.NORMAL);
		} else if (shadowName.equalsIgnoreCase(solid_text)) {
			mTextViewQuote.setShadowLayer((float) r, x, y,
					AppConstant.SHADOW_COLOR);
			TextEffectsUtils.applyBlurMaskFilter_NEW(mTextViewQuote,
					BlurMaskFilter.Blur.SOLID);

		} else if (shadowName.equalsIgnoreCase(inner_text)) {
			mTextViewQuote.setShadowLayer((float) r, x, y,
					AppConstant.SHADOW_COLOR);
			TextEffectsUtils.applyBlurMaskFilter_NEW(mTextViewQuote,
					BlurMaskFilter.Blur.INNER);

		} else if (shadowName.equalsIgnoreCase(outer_text)) {
			mTextViewQuote.setShadowLayer((float) r, x, y,
					AppConstant.SHADOW_COLOR);
			TextEffectsUtils.applyBlurMaskFilter_NEW(mTextViewQuote,
					BlurMaskFilter.Blur.OUTER);

		} else if (shadowName.equalsIgnoreCase(emboss)) {
			mTextViewQuote.setShadowLayer((float) r, x, y,
					AppConstant.SHADOW_COLOR);
			float mDirection[] = { 0, 1, 0.5f };
			TextEffectsUtils.applyEmbossMaskFilter(mTextViewQuote, mDirection,
					0.8f, 3, 3);

		} else if (shadowName.equalsIgnoreCase(Deboss)) {
			mTextViewQuote.setShadowLayer((float) r, x, y,
					AppConstant.SHADOW_COLOR);
			float mDirection[] = { 0, -1, 0.5f };
			TextEffectsUtils.applyEmbossMaskFilter(mTextViewQuote, mDirection,
					0.8f, 15, 1);

		} else if (shadowName.equalsIgnoreCase(strike_through)) {
			mTextViewQuote.setShadowLayer((float) r, x, y,
					AppConstant.SHADOW_COLOR);
			mTextViewQuote.setPaintFlags(mTextViewQuote.getPaintFlags()
					| Paint.STRIKE_THRU_TEXT_FLAG);

		} else if (shadowName.equalsIgnoreCase(gradient_shadow)) {
			mTextViewQuote.setBackgroundResource(R.drawable.gradient);
		}
		// Set again because the reset above cleared the text size.
		mTextViewQuote.setTextSize(TypedValue.COMPLEX_UNIT_PX, textsize);
		/*
		 * Stroke settings of MyTextView for the spooky and ethereal styles
		 */
		if (shadowName.equalsIgnoreCase(spooky_shadow)) {
			// Spooky uses a transparent fill, with a stroke whose width is the style's
			// dx (1) in the shadow color. Only the outline shows.
			mTextViewQuote.setTextColor(Color.TRANSPARENT);
			// With spooky's dx of 1, the outline is 1 pixel wide.
			mTextViewQuote.set_stroke(x);
			mTextViewQuote.set_bt_stroke_Spooky_color(AppConstant.SHADOW_COLOR);

		} else if (shadowName.equalsIgnoreCase(ethereal_shadow)) {
			mTextViewQuote.setTextColor(Color.BLACK);
			mTextViewQuote.set_stroke(x);
			// Ethereal's stroke is always gray.
			mTextViewQuote.set_bt_stroke_Etherel_color(Color.GRAY);

		} else { // apply original color from the user side
			// A stored color of 0 means a gradient is active. White is used and stored in that
			// case, and the gradient is dropped from the model as from the preview.
			int color = mTextEffectSelected.getTextColor();
			if (color == 0) {
				mTextEffectSelected.setTextColor(Color.WHITE);
				mTextEffectSelected.setTextGradientImage(0);
				mTextViewQuote.setTextColor(Color.WHITE);
			} else {
				mTextViewQuote.setTextColor(mTextEffectSelected.getTextColor());
			}
			// Every other style turns the MyTextView stroke off, so an outline from spooky or
			// ethereal does not carry over.
			mTextViewQuote.set_stroke(0);
			mTextViewQuote.set_bt_stroke_color(0);
		}

		// Set text Typeface
		if (mTextEffectSelected.getFontTypeFace() != null) {
			try {
				String selectedTypeFace = mTextEffectSelected.getFontTypeFace();
				Log.e("applyShadowEffect()", "Selected TypeFace: "
						+ selectedTypeFace);
				Typeface mTypeface = Typeface.createFromAsset(getAssets(),
						"fonts/" + selectedTypeFace + ".ttf");
				mTextViewQuote.setTypeface(mTypeface);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		mTextViewQuote.invalidate();

		// The model keeps the same ShadowEffect object that is in the list, along with the shadow
		// color in use now.
		mTextEffectSelected.setmShadowEffect(mShadowEffects.get(pos));
		mTextEffectSelected.setShadowColor(AppConstant.SHADOW_COLOR);

		mTextViewQuote.invalidate();
	}

	/**
	 * position indexes mStringsFonts; the toast shows the name in lowercase. createFromAsset
	 * throws when the asset is missing, so the model's font changes only if the typeface loaded.
	 */
	public void performFontClick(int position) {
		Toast.makeText(this, mStringsFonts[position].toLowerCase(), Toast.LENGTH_SHORT).show();
		String selectedTypeFace = mStringsFonts[position];
		try {
			Log.e("performFontClick()", "Selected TypeFace: "
					+ selectedTypeFace);
			Typeface mTypeface = Typeface.createFromAsset(getAssets(), "fonts/"
					+ selectedTypeFace + ".ttf");
			mTextViewQuote.setTypeface(mTypeface);
			mTextEffectSelected.setFontTypeFace(selectedTypeFace);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Hides the action bar and shows the overlay, with oldColor in the picker's old-color center.
	 * Each change is stored in selectedTextColor and applied through applyColorEffect. The
	 * listener is replaced on every call, and onBackPressed closes the overlay.
	 */
	private void initTextColorPicker(int oldColor) {
		getSupportActionBar().hide();
		mLinearLayoutColorPickerText.setVisibility(View.VISIBLE);

		mColorPickerText.setShowOldCenterColor(true);
		mColorPickerText.setOldCenterColor(oldColor);
		mColorPickerText
				.setOnColorChangedListener(new ColorPicker.OnColorChangedListener() {
					@Override
					public void onColorChanged(int color) {

						// set the selected color to the Global variable
						selectedTextColor = color;
						applyColorEffect(color);
					}
				});
	}

	/**
	 * Same flow for the shadow: each change writes the global shadow color and redraws the last
	 * chosen style in it.
	 */
	private void initShadowColorPicker(int oldColor) {
		getSupportActionBar().hide();
		mLinearLayoutColorPickerShadow.setVisibility(View.VISIBLE);

		mColorPickerShadow.setShowOldCenterColor(true);
		mColorPickerShadow.setOldCenterColor(oldColor);
		mColorPickerShadow
				.setOnColorChangedListener(new ColorPicker.OnColorChangedListener() {
					@Override
					public void onColorChanged(int color) {
						AppConstant.SHADOW_COLOR = color;
						applyShadowEffect(lastAppliedStyleEffectIndex);
					}
				});
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.texteffect_menu, menu);
		return true;
	}

	/**
	 * Home is handled first by onBackPressed. On Done, result 999 carries the quote, plus the edit
	 * flag and index in edit mode. finish() only schedules closing, so the model and list updates
	 * that follow still run.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();

		if (id == android.R.id.home) {
			onBackPressed();
			return true;
		}

		if (id == R.id.action_done || id == android.R.id.home) {
			Log.e("onOptionsItemSelected: " , "iscolorClicked: " +iscolorClicked);
			if (isEditTextEffect == true) {
				Intent i = new Intent();
				i.putExtra("MESSAGE", quoteReceived);
				i.putExtra("isEditTextEffect", true);
				i.putExtra("EditOnIndexValue", index_edit_received);

				setResult(999, i);
				finish();
				// Normalizes the color: a gradient forces color 0, and with no gradient and no
				// color chosen the color becomes white.
				if (mTextEffectSelected.getTextGradientImage() != 0) {
					mTextEffectSelected.setTextColor(0);
				} else if (mTextEffectSelected.getTextGradientImage() == 0 && !iscolorClicked ) { 
					mTextEffectSelected.setTextColor(getResources().getColor(
						R.color.white));
				}

				/*
				 * First remove the selected TextEffect object from its
				 * previous position
				 */
				AppConstant.printAllTextEffects(index_edit_received);
				// Removing and then inserting at the same index keeps both the list size and
				// order. For example, editing index 2 of 4 entries leaves 3 after removal, and the
				// insert puts the new object back at 2 for 4 again.
				AppConstant.mTextEffects.remove(index_edit_received);
				Log.e("onOptionsItemSelected()",
						"---------------Size of Effects: "
								+ AppConstant.mTextEffects.size());
				mTextEffectSelected.printAll();
				Log.e("onOptionsItemSelected()",
						"---------------------------------");
				/*
				 * Now set the updated TextEffect object selected on its
				 * previous position
				 */
				AppConstant.mTextEffects.add(index_edit_received,
						mTextEffectSelected);
				Log.e("onOptionsItemSelected()",
						"---------------After remove------------");
				AppConstant.printAllTextEffects();
			} else {

				Intent intent = new Intent();
				intent.putExtra("MESSAGE", quoteReceived);
				setResult(999, intent);
				finish();
				if (mTextEffectSelected.getTextGradientImage() != 0) {
					mTextEffectSelected.setTextColor(0);
				} else if (mTextEffectSelected.getTextGradientImage() == 0 && !iscolorClicked ) { 
					mTextEffectSelected.setTextColor(getResources().getColor(
						R.color.white));
				}

				// Outside edit mode, the new effect is appended to the end of the shared list.
				AppConstant.mTextEffects.add(mTextEffectSelected);

				AppConstant.printAllTextEffects();
			}

			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * An open picker overlay is closed first, the text picker before the shadow one, and the
	 * action bar is shown again. Only when neither overlay is visible does the activity end.
	 */
	@Override
	public void onBackPressed() {
		if (mLinearLayoutColorPickerText.getVisibility() == View.VISIBLE) {
			mLinearLayoutColorPickerText.setVisibility(View.GONE);
			getSupportActionBar().show();
		} else if (mLinearLayoutColorPickerShadow.getVisibility() == View.VISIBLE) {
			mLinearLayoutColorPickerShadow.setVisibility(View.GONE);
			getSupportActionBar().show();
		} else {
			finish();
			super.onBackPressed();
		}
	}

	/**
	 * startAppAd is created in loadAd during onCreate, so it is present by the time onResume runs.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		/* StartApp */
		startAppAd.onResume();
	}
	/*
	 * Load Admob and StartApp
	 */
	private void loadAd(Bundle savedInstanceState) {
		/* start app */
		StartAppAd.init(this, getString(R.string.startapp_app_id),
				getString(R.string.startapp_dev_id));
		// Initializes both ad libraries with ids from string resources and preloads an offerwall.
		// It then builds the shared adRequest and starts loading the interstitial.
		startAppAd = new StartAppAd(this);
		startAppAd.loadAd(StartAppAd.AdMode.OFFERWALL);

		StartAppSDK.init(this, getString(R.string.startapp_app_id),
				String.valueOf(true));

		adRequest = new AdRequest.Builder().build();
		interstitial = new InterstitialAd(getApplicationContext());
		interstitial.setAdUnitId(getResources().getString(
				R.string.admob_interstial));
		interstitial.loadAd(adRequest);
	}

	/**
	 * Starts a new load, then shows the interstitial only if one is already loaded at that moment;
	 * otherwise nothing is shown.
	 */
	public void displayInterstitial() {
		interstitial.loadAd(adRequest);
		if (interstitial.isLoaded()) {
			interstitial.show();
		}
	}
}
