/*
 * Lists favorite quote strings, each with a delete icon, and removes a quote when its icon is
 * tapped. After the removal it saves AppConstant.mQuotesFavorites through Store_pref and refreshes
 * the list. Rows are recycled through a ViewHolder. The click listener is attached once per
 * inflated row and finds the current position from the icon's tag, which getView rewrites on every
 * bind.
 */
package com.meltarel.doodleartnamemaker.doodlesimple.Quotes_Files.quotes_adapter;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.meltarel.doodleartnamemaker.doodlesimple.AppUtils.AppConstant;
import com.meltarel.doodleartnamemaker.doodlesimple.AppUtils.Store_pref;
import com.meltarel.doodleartnamemaker.doodlesimple.R;

import java.util.ArrayList;

public class QuotesFavoriteAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private Activity activity;

    Store_pref mStore_pref;
    ArrayList<String> mQuotes;

    public QuotesFavoriteAdapter(Activity context, ArrayList<String> quotes) {
        activity = context;
        inflater = LayoutInflater.from(context);
        mQuotes = quotes;
        // Store_pref is created once per adapter and used by every delete click.
        mStore_pref = new Store_pref(activity);
    }

    @Override
    public int getCount() {
        return mQuotes.size();
    }

    @Override
    public String getItem(int i) {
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

            // Visibility is decided only when the row is inflated; a reused row keeps whatever
            // state it was given then.
            if (AppConstant.isManageQuoteSelected)
                mViewHolder.mImageView.setVisibility(View.VISIBLE);
            else
                mViewHolder.mImageView.setVisibility(View.GONE);

            // This listener is created once for each inflated row, and the i it captures is the
            // position the row was built for. The position it acts on comes from the tag instead.
            mViewHolder.mImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tag holds the position currently bound to this row. Example: a row
                    // inflated for position 0 and later reused for position 3 carries tag 3, so a
                    // tap removes index 3 and not 0.
                    int pos = (Integer) v.getTag();
                    Log.e("QuotesFavoriteAdapter", "Built at: " + i);
                    Log.e("QuotesFavoriteAdapter", "Position: " + pos + " val: " + mQuotes.get(pos));
                    // Removing the entry shifts every later entry down by one index.
                    // notifyDataSetChanged then rebinds the rows so their tags match the new
                    // positions.
                    mQuotes.remove(pos);
                    mStore_pref.setFavorite(AppConstant.mQuotesFavorites);
                    notifyDataSetChanged();
                }
            });

            view.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) view.getTag();
        }

        // The tag must be rewritten on every bind, reused rows included, or a tap would remove the
        // entry at the row's old position.
        mViewHolder.mImageView.setTag(i);

        mViewHolder.mTextView.setText(mQuotes.get(i));
        // The icon is always delete_normal here, whatever the flag says; the flag only affects
        // visibility.
        mViewHolder.mImageView.setImageResource(R.drawable.delete_normal);
        Log.e("QuotesFavoriteAdapter", "Position: " + i + " Tag: " + mViewHolder.mImageView.getTag());
        Log.e("QuotesFavoriteAdapter", "Position: " + i + " Quote: " + mQuotes.get(i));
        return view;
    }

    class ViewHolder {
        ImageView mImageView;
        TextView mTextView;
    }
}
