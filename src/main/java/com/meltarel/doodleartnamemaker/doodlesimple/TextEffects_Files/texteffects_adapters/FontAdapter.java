/*
 * Lists font names, drawing each name in its own typeface loaded from assets and marking selected
 * rows with an image. The selection flags live in the boolean array passed in, which the adapter
 * writes to directly, so the caller sees the same flags. A tap reports the position to
 * performFontClick, then clears all flags, sets the tapped one and redraws.
 */
package com.meltarel.doodleartnamemaker.doodlesimple.TextEffects_Files.texteffects_adapters;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meltarel.doodleartnamemaker.doodlesimple.R;
import com.meltarel.doodleartnamemaker.doodlesimple.TextEffects_Files.Act_TextEffect;

public class FontAdapter extends BaseAdapter {

    private Act_TextEffect activity;
    private LayoutInflater inflater;
    String[] font_names;
    /**
     * Must be at least as long as font_names, because getView and initSelectedFontImage index it
     * by positions in font_names.
     */
    boolean[] font_selected;
    ViewHolder mViewHolder;

    public FontAdapter(Activity context, String[] mFont, boolean[] selected) {
        this.activity = (Act_TextEffect) context;
        inflater = LayoutInflater.from(context);
        this.font_names = mFont;
        this.font_selected = selected;
    }

    @Override
    public int getCount() {
        return font_names.length;
    }

    @Override
    public String getItem(int i) {
        return font_names[i];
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
            view = inflater.inflate(R.layout.adapter_font, viewGroup, false);

            mViewHolder.mLayoutMain = (RelativeLayout) view.findViewById(R.id.font_parent_main);
            mViewHolder.mTextView = (TextView) view.findViewById(R.id.font_txt_fontname);
            mViewHolder.mImageView = (ImageView) view.findViewById(R.id.font_img_font_selected);

            // Attached once per inflated row, so it reads the position from the tag set on each
            // bind instead of capturing i, which would go stale when the row is recycled.
            mViewHolder.mLayoutMain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = (int) v.getTag();
                    activity.performFontClick(pos);
                    // Clearing before setting leaves one mark: tapping position 2 after 0 leaves
                    // only font_selected[2] true.
                    initSelectedFontImage();
                    font_selected[pos] = true;
                    notifyDataSetChanged();
                }
            });
            view.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) view.getTag();
        }

        mViewHolder.mLayoutMain.setTag(i);
        mViewHolder.mTextView.setText(font_names[i]);
        try {
            // A name such as "Bold" loads fonts/Bold.ttf; a missing file throws, the error is
            // printed, and the row still shows the name set above.
            Typeface face = Typeface.createFromAsset(activity.getAssets(), "fonts/" + font_names[i] + ".ttf");
            mViewHolder.mTextView.setTypeface(face);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (font_selected[i]) {
            mViewHolder.mImageView.setVisibility(View.VISIBLE);
        } else {
            mViewHolder.mImageView.setVisibility(View.GONE);
        }

        return view;
    }

    private void initSelectedFontImage() {
        for (int i = 0; i < font_names.length; i++) {
            font_selected[i] = false;
        }
    }

    class ViewHolder {
        RelativeLayout mLayoutMain;
        TextView mTextView;
        ImageView mImageView;
    }
}
