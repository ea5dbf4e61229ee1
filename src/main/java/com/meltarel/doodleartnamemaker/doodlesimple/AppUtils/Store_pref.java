/*
 * Wraps two private SharedPreferences files. One keeps a single image-path string. The other keeps
 * the favorite-quotes list as one JSON string written by Gson. Every setter opens a fresh editor
 * and commits at once, so callers need not call open_editor or open_favorite_editor first.
 */
package com.meltarel.doodleartnamemaker.doodlesimple.AppUtils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class Store_pref
{ 
	SharedPreferences mSharedPreferencesAppData;
	SharedPreferences.Editor mEditorAppData;
	Context c;
	String APP_PREF_DATA ="pref_picture_quote";
	String SESSION_IMAGE_EDIT_PATH="key_img_path";

	SharedPreferences mSharedPreferencesFavoriteQuoteData;
	SharedPreferences.Editor mEditorFavoriteQuote;
	String PREF_FAVORITE_QUOTE ="pref_favorite_quotes";
	String SESSION_KEY_FAVORITE_QUOTE ="key_favorite_quote";


	public Store_pref(Context con)
	{
		c=con;
		mSharedPreferencesAppData=c.getSharedPreferences(APP_PREF_DATA,
				Context.MODE_PRIVATE);
		mSharedPreferencesFavoriteQuoteData=c.getSharedPreferences(PREF_FAVORITE_QUOTE,
				Context.MODE_PRIVATE);
	}
	public void open_editor()
	{
		mEditorAppData=mSharedPreferencesAppData.edit();
	}
	/*SESSION_IMAGE_EDIT_PATH*/
	public void setImagePath(String imgPath)
	{
		open_editor();
		mEditorAppData.putString(SESSION_IMAGE_EDIT_PATH, imgPath);
		// commit writes synchronously and returns a success flag, which is ignored here.
		mEditorAppData.commit();
		Log.e("StorePref.setImagePath(): ", "SESSION_IMAGE_EDIT_PATH: "+imgPath);
	}
	/**
	 * Returns the stored image path, or an empty string when no path has been set.
	 */
	public String getImagePath()
	{
		return mSharedPreferencesAppData.getString(SESSION_IMAGE_EDIT_PATH, "");
	}
	/**
	 * Clears only the image-path file; the favorites file is left as it is.
	 */
	public void removeAll()
	{
		open_editor();
		mEditorAppData.clear();
		mEditorAppData.commit();
	}

	/* FAVORITE
	 * 
	 */
	public void open_favorite_editor()
	{
		mEditorFavoriteQuote=mSharedPreferencesFavoriteQuoteData.edit();
	}

	/*SESSION_KEY_FAVORITE_QUOTE*/
	public void setFavorite(ArrayList<String> mFavorite)
	{
		  open_favorite_editor();
		  
		  Gson gson = new Gson();
		  String jsonFavorites = gson.toJson(mFavorite);
			
		  
		  mEditorFavoriteQuote.putString(SESSION_KEY_FAVORITE_QUOTE,jsonFavorites);
		  mEditorFavoriteQuote.commit();
		  Log.e("StorePref.setFavorite(): ", "SESSION_KEY_FAVORITE_QUOTE: "+jsonFavorites);
	}
	/**
	 * When nothing is stored the lookup yields an empty string, which Gson parses to null, so
	 * callers must handle a null list. Malformed stored JSON makes fromJson throw.
	 */
	public ArrayList<String> getFavorites()
	{
		ArrayList<String> mQuotesArrayList;
		Gson gson = new Gson();//Retrieve
		String jsonFavorite = mSharedPreferencesFavoriteQuoteData.getString(SESSION_KEY_FAVORITE_QUOTE,"");
		Log.e("StorePref.getFavorites(): ", "SESSION_KEY_FAVORITE_QUOTE: "+jsonFavorite);
		
		// The anonymous TypeToken subclass keeps the generic type, so Gson builds an ArrayList of
		// String rather than raw objects.
		Type type = new TypeToken<ArrayList<String>>(){}.getType();
		mQuotesArrayList = gson.fromJson(jsonFavorite, type);
		
		if(mQuotesArrayList!=null)
		{
			Log.e("StorePref.getFavorites(): ", "Size of mQuotesArrayList: "+mQuotesArrayList.size());
		}

		return mQuotesArrayList;

	}
}
