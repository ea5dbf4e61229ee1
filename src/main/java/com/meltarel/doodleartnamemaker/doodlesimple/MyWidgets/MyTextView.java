package com.meltarel.doodleartnamemaker.doodlesimple.MyWidgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView that can draw an outline of its text, under the fill. A stroke width of 0 draws none.
 * The spooky style gives the text a transparent fill, so only the outline shows.
 */
public class MyTextView extends TextView {

    int strokeWidth = 0;
    int strokeColor = 0;

    public MyTextView(Context context) {
        super(context);
    }

    public MyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void set_stroke(int width) {
        strokeWidth = width;
        invalidate();
    }

    public void set_bt_stroke_color(int color) {
        strokeColor = color;
        invalidate();
    }

    public void set_bt_stroke_Spooky_color(int color) {
        set_bt_stroke_color(color);
    }

    public void set_bt_stroke_Etherel_color(int color) {
        set_bt_stroke_color(color);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Layout mLayout = getLayout();
        if (strokeWidth > 0 && mLayout != null) {
            TextPaint mPaint = getPaint();
            int fillColor = mPaint.getColor();
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(strokeWidth);
            mPaint.setColor(strokeColor);
            canvas.save();
            canvas.translate(getCompoundPaddingLeft(), getExtendedPaddingTop());
            mLayout.draw(canvas);
            canvas.restore();
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(fillColor);
        }
        super.onDraw(canvas);
    }
}
