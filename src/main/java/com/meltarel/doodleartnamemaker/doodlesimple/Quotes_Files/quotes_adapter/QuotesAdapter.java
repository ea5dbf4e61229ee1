/*
 * Supplies a list with one row per category name, showing the name beside the drawable at the same
 * index of a typed resource array. Each row is inflated once, and its image and text views are
 * kept in a ViewHolder stored as the row's tag. When the row is reused, getView takes the views
 * from the tag instead of looking them up again.
 */
package com.meltarel.doodleartnamemaker.doodlesimple.Quotes_Files.quotes_adapter;

import android.app.Activity;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.meltarel.doodleartnamemaker.doodlesimple.R;

public class QuotesAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private Activity activity;

    String[] quotes_categories;
    TypedArray img_quotes_selected;
 
    /**
     * quotes_cat and img_selected are read as parallel arrays, so img_selected needs at least as
     * many entries as there are names. getCount reports the name count, and getView asks for an
     * image at every such index.
     */
    public QuotesAdapter(Activity context, String[] quotes_cat, TypedArray img_selected) {
        activity = context;
        inflater = LayoutInflater.from(context);
        quotes_categories = quotes_cat;
        img_quotes_selected = img_selected;
        
    }

    @Override
    public int getCount() {
        return quotes_categories.length;
    }

    @Override
    public String getItem(int i) {
        return quotes_categories[i];
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * This single holder field is overwritten on every getView call and only means anything within
     * that call.
     */
    ViewHolder mViewHolder;
    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        mViewHolder = null;
        if (view == null) {
            mViewHolder = new ViewHolder();
            view = inflater.inflate(R.layout.quotes_design, viewGroup, false);

            mViewHolder.mImageView = (ImageView)view.findViewById(R.id.quotes_design_img);
            mViewHolder.mTextView = (TextView)view.findViewById(R.id.quotes_design_txt_quote_name);

            view.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder)view.getTag();
        }

        // If the entry at index i is not a resource reference, getResourceId returns the fallback
        // 0 given here.
        mViewHolder.mImageView.setImageResource(img_quotes_selected.getResourceId(i, 0));
        mViewHolder.mTextView.setText(quotes_categories[i]);
        
        return view;
    }

    class ViewHolder{
        ImageView mImageView;
        TextView mTextView;
    }
}
