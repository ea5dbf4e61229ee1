/*
 * Small helpers shared by the screens: logging, telling the media scanner about a saved picture and
 * sharing a picture together with a text.
 */
package com.meltarel.doodleartnamemaker.doodlesimple.AppUtils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import java.io.File;

public class AppUtils {

    public static void printLogI(String tag, String message) {
        Log.i(tag, message);
    }

    public static void printLogE(String tag, String message) {
        Log.e(tag, message);
    }

    /**
     * Broadcasts the new file to the media scanner so that gallery apps list it.
     */
    public static void refreshGallery(Context context, File file) {
        Intent mIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        mIntent.setData(Uri.fromFile(file));
        context.sendBroadcast(mIntent);
    }

    /**
     * Offers the picture and the text (the app link) to a share chooser.
     */
    public static void shareImageWithAppLink(Activity activity, Uri imageUri, String text) {
        Intent mIntent = new Intent(Intent.ACTION_SEND);
        mIntent.setType("image/*");
        mIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
        mIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        mIntent.putExtra(Intent.EXTRA_TEXT, text);
        activity.startActivity(Intent.createChooser(mIntent, "Share using"));
    }
}
