/*
 * Fills a grid with shader images listed in the hot-metals typed-array resource, reusing the
 * layout and grid id of the other shader fragments. The typed array is obtained in onCreateView
 * and recycled in onDestroyView, so it can only be read between those two calls.
 */
package com.meltarel.doodleartnamemaker.doodlesimple.TextEffects_Files.shader_fragments;

import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.meltarel.doodleartnamemaker.doodlesimple.R;
import com.meltarel.doodleartnamemaker.doodlesimple.TextEffects_Files.texteffects_adapters.ShaderImageAdapter;

public class HotMetalShaderFragment extends Fragment {

    GridView mGridView;
    TypedArray mTypedArrayHotMetals;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_candy_shader, container, false);

        mGridView = (GridView) view.findViewById(R.id.frag_candy_shader_grid);
        mTypedArrayHotMetals = getResources().obtainTypedArray(R.array.shader_hot_metals);
        // The adapter gets the same TypedArray instance held in the field, so once onDestroyView
        // recycles the field the adapter's source is no longer readable.
        mGridView.setAdapter(new ShaderImageAdapter(getActivity(), mTypedArrayHotMetals));

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The grid that read the typed array goes with the view; a new view obtains it again.
        mTypedArrayHotMetals.recycle();
    }
}
