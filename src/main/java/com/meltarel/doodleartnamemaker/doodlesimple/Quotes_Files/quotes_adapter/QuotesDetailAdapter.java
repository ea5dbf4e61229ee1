/*
 * Shows the text of each Quotes object in a row, and, while the global
 * AppConstant.isManageQuoteSelected flag is on, a favorite icon that shows whether that quote is
 * selected. Row views are inflated once and reused through a ViewHolder kept in the row's tag. The
 * flag is read again on every bind, so toggling it and calling notifyDataSetChanged updates rows
 * already on screen.
 */
package com.meltarel.doodleartnamemaker.doodlesimple.Quotes_Files.quotes_adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.meltarel.doodleartnamemaker.doodlesimple.AppUtils.AppConstant;
import com.meltarel.doodleartnamemaker.doodlesimple.Quotes_Files.Quotes;
import com.meltarel.doodleartnamemaker.doodlesimple.R;

import java.util.ArrayList;

public class QuotesDetailAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private Activity activity;

    /**
     * Only the String[] constructor sets this array; getCount, getItem and getView all read
     * mQuotes instead.
     */
    String[] quotes_text;
    ArrayList<Quotes> mQuotes;

    public QuotesDetailAdapter(Activity context, String[] quotes) {
        activity = context;
        inflater = LayoutInflater.from(context);
        quotes_text = quotes;
    }

    /**
     * getCount, getItem and getView all read the list passed here; the adapter keeps this
     * reference rather than copying it.
     */
    public QuotesDetailAdapter(Activity context, ArrayList<Quotes> mArrayList) {
        activity = context;
        inflater = LayoutInflater.from(context);
        mQuotes = mArrayList;
    }

    @Override
    public int getCount() {
        return mQuotes.size();
    }

    @Override
    public Object getItem(int i) {
        return mQuotes.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    ViewHolder mViewHolder;

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        mViewHolder = null;
        if (view == null) {
            mViewHolder = new ViewHolder();
            view = inflater.inflate(R.layout.quotes_detail_design, viewGroup, false);

            mViewHolder.mTextView = (TextView) view.findViewById(R.id.quotes_detail_design_txt_quote);
            mViewHolder.mImageView = (ImageView) view.findViewById(R.id.quotes_detail_design_img_favorite);

            // This only sets the icon's state for a newly inflated row; the same check after
            // binding applies it to reused rows as well.
            if (AppConstant.isManageQuoteSelected)
                mViewHolder.mImageView.setVisibility(View.VISIBLE);
            else
                mViewHolder.mImageView.setVisibility(View.GONE);

            view.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) view.getTag();
        }

        mViewHolder.mTextView.setText(mQuotes.get(i).getQuoteText());

        // The check repeats on every bind because a recycled row may have been inflated under the
        // other flag value. Example: a row built while the flag was off has its icon GONE, and
        // this branch makes it VISIBLE once the flag is on.
        if (AppConstant.isManageQuoteSelected) {
            mViewHolder.mImageView.setVisibility(View.VISIBLE);
            // A selected quote gets fav_selected and any other quote gets fav_normal, so a reused
            // row never keeps the previous quote's icon.
            if (mQuotes.get(i).isQuoteSelected())
                mViewHolder.mImageView.setImageResource(R.drawable.fav_selected);
            else
                mViewHolder.mImageView.setImageResource(R.drawable.fav_normal);
        } else {
            mViewHolder.mImageView.setVisibility(View.GONE);
        }

        return view;
    }

    class ViewHolder {
        ImageView mImageView;
        TextView mTextView;
    }
}
