/*
 * A TextView whose glyphs are painted with a four-color fire gradient, rebuilt on each size change
 * so the run matches the view's width.
 */
package com.meltarel.doodleartnamemaker.doodlesimple.TextEffects_Files.texteffects_gradients;

import android.content.Context;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.TextView;

import com.meltarel.doodleartnamemaker.doodlesimple.R;

public class FireStyle extends TextView {

    public FireStyle(Context context) {
        super(context);
    }

    public FireStyle(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FireStyle(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        int[] fire =  new int[] {
                getResources().getColor(R.color.fire_dark_yellow),
                getResources().getColor(R.color.fire_orange),
                getResources().getColor(R.color.fire_red),
                getResources().getColor(R.color.fire_dark_red)
        };
        // Null positions put the colors at 0, 1/3, 2/3 and 1 along a vertical run of length w; the
        // 90-degree rotation lays it along negative x, and MIRROR reflects it so x=0 to x=w goes
        // dark yellow to dark red.
        Shader shader = new LinearGradient( 0, 0, 0, w, fire, null, Shader.TileMode.MIRROR );
        Matrix matrix = new Matrix();
        matrix.setRotate(90.0f);
        shader.setLocalMatrix(matrix);
        this.getPaint().setShader( shader );
    }

}
