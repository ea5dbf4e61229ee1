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

/**
 * Shows the candy shader images in a grid; each cell comes from the shader_candy typed array
 * handed to ShaderImageAdapter.
 */
public class CandyShaderFragment extends Fragment {

    GridView mGridView;
    TypedArray mTypedArrayCandy;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_candy_shader, container, false);

        mGridView = (GridView) view.findViewById(R.id.frag_candy_shader_grid);
        // The typed array is kept in a field and passed to the adapter, so it has to stay readable
        // while the grid is showing, and is recycled when the view is destroyed.
        mTypedArrayCandy = getResources().obtainTypedArray(R.array.shader_candy);
        mGridView.setAdapter(new ShaderImageAdapter(getActivity(), mTypedArrayCandy));

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The grid that read the typed array goes with the view; a new view obtains it again.
        mTypedArrayCandy.recycle();
    }
}
