package com.meltarel.doodleartnamemaker.doodlesimple.MyWidgets;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.meltarel.doodleartnamemaker.doodlesimple.ImageEffects_Files.Act_EditGalleryImage;

/**
 * Touch handling of a text on the editor's picture: one finger drags it, two fingers pinch-scale
 * it, and a touch that doesn't move is a tap, which shows the text's border and icons.
 */
public class MultiTouchListener implements View.OnTouchListener {

    Act_EditGalleryImage activity;
    int touchSlop;
    float downRawX, downRawY, startTranslationX, startTranslationY;
    float startSpacing, startScale;
    boolean isMoved;

    public MultiTouchListener(Act_EditGalleryImage activity) {
        this.activity = activity;
        touchSlop = ViewConfiguration.get(activity).getScaledTouchSlop();
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                startTranslationX = view.getTranslationX();
                startTranslationY = view.getTranslationY();
                isMoved = false;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                startSpacing = spacing(event);
                startScale = view.getScaleX();
                isMoved = true;
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() > 1) {
                    if (startSpacing > 0) {
                        float scale = startScale * spacing(event) / startSpacing;
                        view.setScaleX(scale);
                        view.setScaleY(scale);
                    }
                } else {
                    float dx = event.getRawX() - downRawX;
                    float dy = event.getRawY() - downRawY;
                    if (isMoved || Math.abs(dx) > touchSlop || Math.abs(dy) > touchSlop) {
                        isMoved = true;
                        view.setTranslationX(startTranslationX + dx);
                        view.setTranslationY(startTranslationY + dy);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                if (!isMoved)
                    activity.showBorderOnClickedView(view);
                break;
        }
        return true;
    }

    private float spacing(MotionEvent event) {
        return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
    }
}
