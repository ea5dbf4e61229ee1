/*
 * Supplies grid cells from one of two image sources: a TypedArray of drawable resources or a list
 * of URI strings. Each constructor sets one source and nulls the other. getCount and getView then
 * check which one is non-null to decide how to count and draw cells. Cell views are recycled
 * through a ViewHolder kept in each view's tag.
 */
package com.meltarel.doodleartnamemaker.doodlesimple.Quote_Background;

import android.app.Activity;
import android.content.res.TypedArray;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.meltarel.doodleartnamemaker.doodlesimple.R;

import java.util.ArrayList;

public class QuoteBKGridImageAdapter extends BaseAdapter
{
    private Activity activity;
    private LayoutInflater mInflater;
    TypedArray images;
    ArrayList<String> images_paths;

    /**
     * Source for images given as URI strings; the TypedArray stays null, so cells are drawn with
     * setImageURI.
     */
    public QuoteBKGridImageAdapter(Activity activity, ArrayList<String> images)
    {
        super();
        this.activity = activity;
        mInflater = LayoutInflater.from(activity);
        this.images = null;
        this.images_paths = images;
        Log.e("QuoteBKGridImageAdapter: ", "Size of array: " + this.images_paths.size());
    }

    /**
     * Source for drawable resources. The loop only prints an android.resource URI for each entry
     * and changes no state.
     */
    public QuoteBKGridImageAdapter(Activity activity, TypedArray images)
    {
        super();
        this.activity = activity;
        mInflater = LayoutInflater.from(activity);
        this.images = images;
        this.images_paths = null;

        Log.e("QuoteBKGridImageAdapter: ", "Size of array: " + this.images.length());

        for(int t=0;t<images.length();t++)
        {
           Uri  mUri = Uri.parse("android.resource://com.meltarel.doodleartnamemaker.doodlesimple/"
                    + images.getResourceId(t, 0));

            System.out.println("Path: "+mUri);
        }
    }



    @Override
    public int getCount() {
        // A null TypedArray means the path list is the source.
        return ( this.images == null ? images_paths.size() : this.images.length());
    }

    @Override
    public Object getItem(int position) {
        // Returns the drawable resource id at the position, read from the TypedArray with 0 as the
        // fallback, or the path when the adapter was built from paths.
        return this.images == null ? images_paths.get(position) : this.images.getResourceId(position, 0);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        ViewHolder holder = null;
        // A new cell is inflated only when there is no recycled view. A recycled view already
        // holds its ImageView in the tag.
        if(convertView == null)
        {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.grid_bk_quote, null);
            holder.imgShow = (ImageView) convertView.findViewById(R.id.grid_image_file_image);
            convertView.setTag(holder);
        }
        else
        {
            holder = (ViewHolder) convertView.getTag();
        }

        // Stores the current position on the image view, updated each time the cell is rebound.
        holder.imgShow.setTag(position);

        // Drawables are checked first, matching the order of the null test in getCount.
        if(images != null)
        {
            holder.imgShow.setImageResource(images.getResourceId(position, 0));
        }else
        {
            holder.imgShow.setImageURI(Uri.parse(images_paths.get(position)));
        }

        return convertView;
    }

    // classic viewholder pattern
    private class ViewHolder
    {
        ImageView imgShow;
    }


}
