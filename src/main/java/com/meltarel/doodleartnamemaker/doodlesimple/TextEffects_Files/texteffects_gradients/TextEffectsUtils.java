/*
 * Static helpers that change how a TextView's paint draws its glyphs, using blur or emboss mask
 * filters or a tiled bitmap shader. Each mask-filter helper first switches the view to a software
 * layer on API 11 and up, then sets the filter on the view's Paint, replacing any mask filter set
 * before.
 */
package com.meltarel.doodleartnamemaker.doodlesimple.TextEffects_Files.texteffects_gradients;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.BlurMaskFilter;
import android.graphics.EmbossMaskFilter;
import android.graphics.Paint;
import android.graphics.Shader;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

public class TextEffectsUtils {

    /**
     * Set LAYER_TYPE_SOFTWARE to prevent hardware acceleration from killing your blur
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static void setSoftwareLayerType(View v) {
        v.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    public static void applyBlurMaskFilter(TextView t, BlurMaskFilter.Blur blurStyle) {
        // setLayerType only exists from API 11, so older devices skip the call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            setSoftwareLayerType(t);
        }
        // The view's text becomes the style's enum name, such as NORMAL or OUTER.
        t.setText(blurStyle.name());
        // The radius uses the text size from before setTextSize(30) below, so 60 px text gives a 6
        // px blur.
        BlurMaskFilter filter = new BlurMaskFilter(t.getTextSize() / 10, blurStyle);
        t.getPaint().setMaskFilter(filter);
        // The flag is added to those already set, so anti-alias stays on.
        t.setPaintFlags(t.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
        t.setTextSize(30);
    }

    public static void applyBlurMaskFilter_NEW(TextView t, BlurMaskFilter.Blur blurStyle) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            setSoftwareLayerType(t);
        }
        BlurMaskFilter filter = new BlurMaskFilter(t.getTextSize() / 10, blurStyle);
        t.getPaint().setMaskFilter(filter);
        // Sets the paint flags to the subpixel flag alone, so any flags already set are cleared.
        t.setPaintFlags(Paint.SUBPIXEL_TEXT_FLAG);
    }

    public static void applyEmbossMaskFilter(TextView t, float[] direction, float ambient, float specular, float blurRadius) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            setSoftwareLayerType(t);
        }
        EmbossMaskFilter emboss = new EmbossMaskFilter(direction, ambient, specular, blurRadius);
        t.getPaint().setMaskFilter(emboss);
        t.setPaintFlags(Paint.SUBPIXEL_TEXT_FLAG);
    }

    public static void applyImageGradientEffect(Context mContext, TextView mTextView, int img) {
        Bitmap bp = BitmapFactory.decodeResource(mContext.getResources(), img);
        // REPEAT on both axes tiles the bitmap from the view's origin, so text larger than the
        // image shows it again.
        BitmapShader textShader = new BitmapShader(bp, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        mTextView.getPaint().setShader(textShader);
    }

}
