/*
 * Stand-in for the library's horizontal list, which no registry serves: a horizontally scrolling
 * row that shows every view of its adapter, rebuilds it when the data changes and reports a
 * tapped item's position to the OnItemClickListener.
 */
package it.sephiroth.android.library.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

public class HListView extends AdapterView<ListAdapter> {

    LinearLayout mLinearLayoutItems;
    ListAdapter mAdapter;

    public HListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        HorizontalScrollView mScrollView = new HorizontalScrollView(context);
        mLinearLayoutItems = new LinearLayout(context);
        mScrollView.addView(mLinearLayoutItems);
        addView(mScrollView);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        mAdapter = adapter;
        adapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                fillItems();
            }
        });
        fillItems();
    }

    private void fillItems() {
        mLinearLayoutItems.removeAllViews();
        for (int i = 0; i < mAdapter.getCount(); i++) {
            final int position = i;
            final View item = mAdapter.getView(i, null, mLinearLayoutItems);
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null)
                        mOnItemClickListener.onItemClick(HListView.this, item, position, mAdapter.getItemId(position));
                }
            });
            mLinearLayoutItems.addView(item);
        }
    }
}
