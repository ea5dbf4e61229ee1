/*
 * Backs a grid of shadow-style thumbnails, one per ShadowEffect in the list it receives, which it
 * keeps by reference. Each cell shows the effect's image and shows a marker when that effect
 * reports itself selected, so changing the selection means updating the ShadowEffect objects and
 * then calling notifyDataSetChanged. Cells are reused through a ViewHolder stored in each view's
 * tag.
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
import com.meltarel.doodleartnamemaker.doodlesimple.TextEffects_Files.ShadowEffect;

import java.util.ArrayList;

public class ShadowStyleAdapter extends BaseAdapter {

    private Act_TextEffect activity;
    private LayoutInflater inflater;
    ViewHolder mViewHolder;
    /**
     * Shared with the caller; getCount follows its current size, and edits show after
     * notifyDataSetChanged.
     */
    ArrayList<ShadowEffect> mShadowEffects;

    public ShadowStyleAdapter(Activity context, ArrayList<ShadowEffect> mEffects) {
        this.activity = (Act_TextEffect) context;
        inflater = LayoutInflater.from(context);
        this.mShadowEffects = mEffects;
    }

    @Override
    public int getCount() {
        return mShadowEffects.size();
    }

    @Override
    public ShadowEffect getItem(int i) {
        return mShadowEffects.get(i);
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
            view = inflater.inflate(R.layout.adapter_shadow_style, viewGroup, false);
            mViewHolder.mImageViewShadowStyle = (ImageView) view.findViewById(R.id.shadow_style_img_styleimage);
            mViewHolder.mImageViewSelected = (ImageView) view.findViewById(R.id.shadow_style_img_style_selected);
            view.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) view.getTag();
        }

        // getShadowEffectImage must return a drawable resource id, since it goes straight to
        // setImageResource.
        mViewHolder.mImageViewShadowStyle.setImageResource(mShadowEffects.get(i).getShadowEffectImage());

        if (mShadowEffects.get(i).isSelected()) {
            mViewHolder.mImageViewSelected.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the marker's space, so selected and unselected
            // cells lay out alike.
            mViewHolder.mImageViewSelected.setVisibility(View.INVISIBLE);

        }

        return view;
    }

    class ViewHolder {
        ImageView mImageViewShadowStyle;
        ImageView mImageViewSelected;
    }
}
