/*
 * A TextView whose glyphs are painted with a three-color sunset gradient, rebuilt on each size
 * change so the run matches the view's width.
 */
package com.meltarel.doodleartnamemaker.doodlesimple.TextEffects_Files.texteffects_gradients;

import android.content.Context;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.TextView;

import com.meltarel.doodleartnamemaker.doodlesimple.R;

public class SunSet extends TextView {

    public SunSet(Context context) {
        super(context);
    }

    public SunSet(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SunSet(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        int[] sunset = new int[]{
                getResources().getColor(R.color.sunset_blue),
                getResources().getColor(R.color.sunset_red),
                getResources().getColor(R.color.sunset_orange)
        };
        // Null positions put the colors at 0, 0.5 and 1; rotating 120 degrees points the run
        // up-left, and MIRROR reflects it into the view, so the top-right corner (w, 0) sits 0.866
        // along it.
        Shader shader = new LinearGradient(0, 0, 0, w, sunset, null, Shader.TileMode.MIRROR);
        Matrix matrix = new Matrix();
        matrix.setRotate(120.0f);
        shader.setLocalMatrix(matrix);
        this.getPaint().setShader(shader);
    }

}
