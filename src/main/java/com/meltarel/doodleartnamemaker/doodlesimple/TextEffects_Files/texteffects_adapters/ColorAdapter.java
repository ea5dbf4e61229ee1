/*
 * Feeds a grid of color swatches, one cell per entry of the color_codes integer-array resource.
 * getView reuses cells through a ViewHolder kept in each view's tag. An entry of 0 gets the
 * palette selector drawable, and any other entry fills the cell with that color. Both constructors
 * cast the context to Act_TextEffect, so only that activity can host it.
 */
package com.meltarel.doodleartnamemaker.doodlesimple.TextEffects_Files.texteffects_adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.meltarel.doodleartnamemaker.doodlesimple.R;
import com.meltarel.doodleartnamemaker.doodlesimple.TextEffects_Files.Act_TextEffect;

public class ColorAdapter extends BaseAdapter {

    private Act_TextEffect activity;
    private LayoutInflater inflater;
    int[] gridColor;
    ViewHolder mViewHolder;
    boolean isTextColor = true;

    public ColorAdapter(Activity context, int[] mArray) {
        // A context that is not an Act_TextEffect throws ClassCastException here.
        this.activity = (Act_TextEffect) context;
        inflater = LayoutInflater.from(context);
        this.gridColor = activity.getResources().getIntArray(R.array.color_codes);
    }

    public ColorAdapter(Activity context, int[] mArray, boolean isTextColor) {
        this.activity = (Act_TextEffect) context;
        inflater = LayoutInflater.from(context);
        this.gridColor = activity.getResources().getIntArray(R.array.color_codes);
        this.isTextColor = isTextColor;
    }

    @Override
    public int getCount() {

        return gridColor.length;
    }

    @Override
    public Object getItem(int i) {

        return gridColor[i];
    }

    @Override
    public long getItemId(int i) {

        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        mViewHolder = null;

        if (view == null) {
            mViewHolder = new ViewHolder();
            view = inflater.inflate(R.layout.adapter_color, viewGroup, false);

            mViewHolder.mImageView = (ImageView) view.findViewById(R.id.color_img_color);
            // Storing the holder in the tag lets a recycled cell skip findViewById on later calls.
            view.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) view.getTag();
        }

        // Zero shows the selector drawable; any other value, e.g. 0xFFFF0000, becomes the cell's
        // solid ARGB background.
        if (gridColor[i] == 0) {
            mViewHolder.mImageView.setBackgroundResource(R.drawable.selector_color_palet);
        } else {
            mViewHolder.mImageView.setBackgroundColor(gridColor[i]);
        }
        return view;
    }

    class ViewHolder {
        ImageView mImageView;
    }
}
