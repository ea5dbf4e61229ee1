package com.meltarel.doodleartnamemaker.doodlesimple.Photo_Grid;

import com.meltarel.doodleartnamemaker.doodlesimple.R;

/**
 * Collage frame with three photo places; it works as GridCollageFrameOne with its own layout.
 */
public class GridCollageFrameThree extends GridCollageFrameOne {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_grid_collage_frame_three;
    }
}
