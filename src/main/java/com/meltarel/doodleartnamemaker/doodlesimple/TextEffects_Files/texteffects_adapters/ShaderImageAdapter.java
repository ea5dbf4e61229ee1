package com.meltarel.doodleartnamemaker.doodlesimple.TextEffects_Files.texteffects_adapters;

import android.app.Activity;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.meltarel.doodleartnamemaker.doodlesimple.R;
import com.meltarel.doodleartnamemaker.doodlesimple.TextEffects_Files.Act_TextEffect;

/**
 * Grid of shader pictures; a tap fills the preview text with the tapped picture.
 */
public class ShaderImageAdapter extends BaseAdapter {

    private Act_TextEffect activity;
    private LayoutInflater inflater;
    TypedArray images;
    ViewHolder mViewHolder;

    public ShaderImageAdapter(Activity context, TypedArray images) {
        this.activity = (Act_TextEffect) context;
        inflater = LayoutInflater.from(context);
        this.images = images;
    }

    @Override
    public int getCount() {
        return images.length();
    }

    @Override
    public Integer getItem(int i) {
        return images.getResourceId(i, 0);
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
            view = inflater.inflate(R.layout.grid_bk_quote, viewGroup, false);
            mViewHolder.mImageView = (ImageView) view.findViewById(R.id.grid_image_file_image);
            // Attached once per inflated cell, so the position is read from the tag.
            mViewHolder.mImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.applyImageGradientEffect(getItem((int) v.getTag()));
                }
            });
            view.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) view.getTag();
        }

        mViewHolder.mImageView.setTag(i);
        mViewHolder.mImageView.setImageResource(images.getResourceId(i, 0));
        return view;
    }

    class ViewHolder {
        ImageView mImageView;
    }
}
