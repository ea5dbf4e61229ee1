/*
 * Holds process-wide static state shared between screens: the image to edit (a file path or a
 * drawable resource id), request and result codes, favorite quotes, the list of TextEffect objects
 * and the list of quote views placed on the image. The print methods only write TextEffect fields
 * or view tags to the log. reArrangeTag renumbers the tags of every added quote view and its text,
 * edit and remove children so that each tag equals that view's current position in mViewsAdded,
 * then logs the new state through printValuesFromView.
 */
package com.meltarel.doodleartnamemaker.doodlesimple.AppUtils;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.meltarel.doodleartnamemaker.doodlesimple.R;
import com.meltarel.doodleartnamemaker.doodlesimple.TextEffects_Files.TextEffect;

import java.util.ArrayList;

public class AppConstant 
{

	static String tag = "AppConstant";
	/**
	 * The grid screen sets this to null before storing a drawable id in IMAGE_EDIT_RESOURCE and
	 * starting the editor.
	 */
	public static String IMAGE_EDIT_PATH;
	public static int IMAGE_EDIT_RESOURCE;
	public static int IMAGE_EFFECT_POSITION=0;
	
	public static int QUOTE_TEXT_ACTIVITY_CODE=77;
	public static int QUOTE_DETAIL_TEXT_ACTIVITY_CODE=88;
	public static int QUOTE_FAVORITE_TEXT_ACTIVITY_CODE=85;
	public static int TEXT_EFFECT_TEXT_ACTIVITY_CODE=99;
	/**
	 * Holds a color resource id, not an ARGB value, so it must be resolved through the app
	 * resources before it is drawn.
	 */
	public static int SHADOW_COLOR=R.color.yellow;

	public static boolean isManageQuoteSelected=false;
	public static ArrayList<String> mQuotesFavorites=new ArrayList<String>();

	public static boolean isCollageGridSelected=false;
	public static int ACTIVITY_GRIDCOLLAGE_REQUEST=11;
	public static int ACTIVITY_GRIDCOLLAGE_RESULT=111;


	/**
	 * Static, so entries live as long as the process unless code clears them.
	 */
	public static ArrayList<TextEffect> mTextEffects=new ArrayList<TextEffect>();
	/*Quote views added on the image*/
	public static ArrayList<View> mViewsAdded= new ArrayList<View> ();
	
	
	/**
	 * Logs the list size, then six properties of every entry in list order; an empty list logs
	 * only the two header lines.
	 */
	public static void printAllTextEffects()
	{
		AppUtils.printLogI("TextEffect.printAllTextEffects()", "AppConstant.mTextEffects.size(): "+AppConstant.mTextEffects.size());
		AppUtils.printLogE("TextEffect.printAllTextEffects()", "------------------------------------------------");
		
		for(int cntr=0;cntr<mTextEffects.size();cntr++)
		{
			AppUtils.printLogI("TextEffect.printAllTextEffects()","Text: "+mTextEffects.get(cntr).getTextQuote());
			AppUtils.printLogI("TextEffect.printAllTextEffects()","TextColor: "+mTextEffects.get(cntr).getTextColor());
			AppUtils.printLogI("TextEffect.printAllTextEffects()","Gradient: "+mTextEffects.get(cntr).getTextGradientImage());
			AppUtils.printLogI("TextEffect.printAllTextEffects()","ShadowEffect: "+mTextEffects.get(cntr).getmShadowEffect().getShadowName());
			AppUtils.printLogI("TextEffect.printAllTextEffects()","FontType: "+mTextEffects.get(cntr).getFontTypeFace());
			AppUtils.printLogI("TextEffect.printAllTextEffects()","ShadowColor: "+mTextEffects.get(cntr).getShadowColor());
		}
	}
	
	/**
	 * Logs one entry; cntr must lie in 0 to size minus 1 or get throws IndexOutOfBoundsException.
	 */
	public static void printAllTextEffects(int cntr)
	{
		AppUtils.printLogE("TextEffect.printAllTextEffects()", "AppConstant.mTextEffects.size(): "+AppConstant.mTextEffects.size());
		AppUtils.printLogE("TextEffect.printAllTextEffects()", "------------------------------------------------");
		

			AppUtils.printLogI("TextEffect.printAllTextEffects()","Text: "+mTextEffects.get(cntr).getTextQuote());
			AppUtils.printLogI("TextEffect.printAllTextEffects()","TextColor: "+mTextEffects.get(cntr).getTextColor());
			AppUtils.printLogI("TextEffect.printAllTextEffects()","Gradient: "+mTextEffects.get(cntr).getTextGradientImage());
			AppUtils.printLogI("TextEffect.printAllTextEffects()","ShadowEffect: "+mTextEffects.get(cntr).getmShadowEffect().getShadowName());
			AppUtils.printLogI("TextEffect.printAllTextEffects()","FontType: "+mTextEffects.get(cntr).getFontTypeFace());
			AppUtils.printLogI("TextEffect.printAllTextEffects()","ShadowColor: "+mTextEffects.get(cntr).getShadowColor());
	}
	/**
	 * Any exception, such as a missing quote text view or a tag that is not an Integer, is caught
	 * and logged, and it ends the loop at that view.
	 */
	public static void printValuesFromView()
	{
		Log.e(tag, "-*-*-*-*-*-*-*-*-*-*-**--*printValuesFromView()-*-*-*-*-*-*-*-*-*-*-*-*-*-*-*-*-");
		try 
		{
			for (int index = 0; index < mViewsAdded.size(); index++) 
			{
				View mViewChild=mViewsAdded.get(index);

				TextView mTextViewTitle = (TextView) mViewChild.findViewById(R.id.quote_on_image_txt_quote);
				// The Integer cast unboxes the tag, so a null tag throws NullPointerException,
				// which the catch below handles.
				int mViewAddedIndex = (Integer)mTextViewTitle.getTag();
				Log. i(tag+" "+"printValuesFromView()", "Index: "+mViewAddedIndex+ "-->Quote-->" + mTextViewTitle.getText());
			}
		} 
		catch (Exception e1) 
		{
			Log. i(tag+" "+"printValuesFromView()", "Sorrry something went wron please try again.");
			e1.printStackTrace();
		}
	}

	/**
	 * For example, if the middle view of three is removed from mViewsAdded, the tags left are 0
	 * and 2, and after this call they are 0 and 1. Unlike printValuesFromView there is no
	 * try/catch, so a view without one of the three children, or with a tag that is not an
	 * Integer, throws to the caller.
	 */
	public static  void reArrangeTag(){

		for (int index = 0; index < mViewsAdded.size(); index++)
		{
			View mViewChild=mViewsAdded.get(index);

			TextView mTextViewTitle = (TextView) mViewChild.findViewById(R.id.quote_on_image_txt_quote);
			ImageView img_edit_effect = (ImageView) mViewChild.findViewById(R.id.quote_on_image_img_edit_effects);
			ImageView img_remove = (ImageView) mViewChild.findViewById(R.id.quote_on_image_img_remove);

			int mViewAddedIndex = (Integer)mTextViewTitle.getTag();
			Log. i(tag+" "+"reArrangeTag()", "Index: "+mViewAddedIndex+ "-->Quote-->" + mTextViewTitle.getText());
			// The view and its three children all receive the same index, so any one of them can
			// be used to find the view's slot in mViewsAdded.
			mViewChild.setTag(index);
			mTextViewTitle.setTag(index);
			img_edit_effect.setTag(index);
			img_remove.setTag(index);

		}
		Log. i(tag+"()", "reArrangeTag() After  Re-arrangements of Tags");
		printValuesFromView();
	}

}
