/*
 * A TextView that paints its glyphs with a linear gradient whose colors come from the
 * textgradient_colors_entries attribute, an integer-array resource reference. When no usable
 * reference is given it falls back to the sunset colors. The constructors read the attribute once
 * into colors, and onSizeChanged builds the shader from it with the same 120-degree mirrored
 * layout as SunSet.
 */
package com.meltarel.doodleartnamemaker.doodlesimple.TextEffects_Files.texteffects_gradients;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.TextView;

import com.meltarel.doodleartnamemaker.doodlesimple.R;

public class TextGradientColors extends TextView {

    /**
     * Stays null after the one-argument constructor, or when the attribute is absent or resolves
     * to id 0, and null selects the sunset fallback.
     */
    int[] colors;

    public TextGradientColors(Context context) {
        super(context);
    }

    /**
     * Views inflated from XML come through here; the attribute is read as in the three-argument
     * constructor, with the default TextView style.
     */
    public TextGradientColors(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public TextGradientColors(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray mTypedArray = context.obtainStyledAttributes(attrs, R.styleable.TextGradientColors);
        Log.e("TextGradientColors", "Has Value TextGradientColors_textgradient_colors_entries: " + mTypedArray.hasValue(R.styleable.TextGradientColors_textgradient_colors_entries));
        if (mTypedArray.hasValue(R.styleable.TextGradientColors_textgradient_colors_entries)) {
            // getResourceId yields the default 0 when the attribute holds a plain value such as a
            // color literal rather than a reference, so colors stays null.
            int colorref = mTypedArray.getResourceId(R.styleable.TextGradientColors_textgradient_colors_entries, 0);
            if (colorref != 0) {
                colors = getResources().getIntArray(colorref);
            }
        }
        mTypedArray.recycle();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        Log.e("TextGradientColors", "onSizeChanged called");
        int[] sunset = new int[]{
                getResources().getColor(R.color.sunset_blue),
                getResources().getColor(R.color.sunset_red),
                getResources().getColor(R.color.sunset_orange)
        };
        Shader shader = null;
        if (colors != null) {
            // Null positions spread the colors evenly, so five entries get stops at 0, 0.25, 0.5,
            // 0.75 and 1.
            shader = new LinearGradient(0, 0, 0, w, colors, null, Shader.TileMode.MIRROR);
        } else {
            shader = new LinearGradient(0, 0, 0, w, sunset, null, Shader.TileMode.MIRROR);
        }
        Matrix matrix = new Matrix();
        matrix.setRotate(120.0f);
        shader.setLocalMatrix(matrix);
        this.getPaint().setShader(shader);
    }

}
