/*
 * Tests the gradient TextViews and the TextEffectsUtils helpers under native graphics by reading
 * pixels and paint state. render draws the same text at the same size into an ARGB bitmap and
 * returns its pixels, so two views can be compared pixel for pixel. FireStyle must paint red
 * through a LinearGradient. SunSet built without attributes must draw exactly like a plain
 * TextGradientColors, and colours given as attributes must change the drawing.
 */
package com.meltarel.doodleartnamemaker.doodlesimple;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.EmbossMaskFilter;
import android.graphics.LinearGradient;
import android.view.View;
import android.widget.TextView;

import com.meltarel.doodleartnamemaker.doodlesimple.TextEffects_Files.texteffects_gradients.FireStyle;
import com.meltarel.doodleartnamemaker.doodlesimple.TextEffects_Files.texteffects_gradients.SunSet;
import com.meltarel.doodleartnamemaker.doodlesimple.TextEffects_Files.texteffects_gradients.TextEffectsUtils;
import com.meltarel.doodleartnamemaker.doodlesimple.TextEffects_Files.texteffects_gradients.TextGradientColors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GradientTextViewsTest {

    /**
     * Measure specs of 0 are UNSPECIFIED, so the view takes its natural size for this text. It is
     * then laid out and drawn into a bitmap of that size.
     */
    private static int[] render(TextView view) {
        view.setText("WWWW");
        view.setTextSize(48);
        view.measure(0, 0);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return pixels;
    }

    @Test
    public void gradientViewsPaintTheirTextWithTheirColours() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FireStyle fire = new FireStyle(activity);
        int redder = 0;
        // Counts mostly opaque pixels whose red exceeds blue by more than 100. For example,
        // (200,40,30) counts and (120,40,80) does not; more than 50 such pixels is taken as a red
        // fill.
        for (int pixel : render(fire))
            if (Color.alpha(pixel) > 128 && Color.red(pixel) > Color.blue(pixel) + 100)
                redder++;
        assertTrue(fire.getPaint().getShader() instanceof LinearGradient);
        assertTrue(redder > 50);

        int[] sunset = render(new SunSet(activity));
        int[] fallback = render(new TextGradientColors(activity));
        // SunSet must draw pixel for pixel like TextGradientColors built without attributes.
        assertTrue(Arrays.equals(sunset, fallback));

        // Built as layout inflation builds it, from the attributes alone.
        TextGradientColors own = new TextGradientColors(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.textgradient_colors_entries, "@array/color_codes").build());
        assertFalse(Arrays.equals(sunset, render(own)));
    }

    @Test
    public void textEffectsUtilsSetTheFiltersAndTheShader() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TextView text = new TextView(activity);
        text.setText("Doodle");
        // The _NEW variant must set a blur mask and a software layer and must leave the text as it
        // is.
        TextEffectsUtils.applyBlurMaskFilter_NEW(text, BlurMaskFilter.Blur.SOLID);
        assertTrue(text.getPaint().getMaskFilter() instanceof BlurMaskFilter);
        assertEquals(View.LAYER_TYPE_SOFTWARE, text.getLayerType());
        assertEquals("Doodle", text.getText().toString());

        // The other variant, by contrast, replaces the text with the name of the blur style, here
        // OUTER.
        TextEffectsUtils.applyBlurMaskFilter(text, BlurMaskFilter.Blur.OUTER);
        assertEquals("OUTER", text.getText().toString());

        TextEffectsUtils.applyEmbossMaskFilter(text, new float[]{0, 1, 0.5f}, 0.8f, 3, 3);
        assertTrue(text.getPaint().getMaskFilter() instanceof EmbossMaskFilter);

        // A drawable id becomes a BitmapShader on the text's paint.
        TextEffectsUtils.applyImageGradientEffect(activity, text, R.drawable.shader_text_1);
        assertTrue(text.getPaint().getShader() instanceof BitmapShader);
    }
}
