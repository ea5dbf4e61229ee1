/*
 * Describes one shadow preset: a display name, a preview drawable, a blur radius and x/y offsets.
 * All of these are set by the only constructor and have no setters. The one mutable field is a
 * selection flag. The class is Serializable so it can travel inside a serialized TextEffect.
 */
package com.meltarel.doodleartnamemaker.doodlesimple.TextEffects_Files;

import com.meltarel.doodleartnamemaker.doodlesimple.R;

import java.io.Serializable;

/**
 * Keep the information of Shadow Effect
 */
public class ShadowEffect implements Serializable {

    private String shadowName = "";
    private int shadowEffectImage = R.drawable.black;
    /**
     * The only constructor assigns every one of these fields, so these initial values are always
     * replaced.
     */
    private double shadowRadius = 0.5;
    private int shadowDx = 1;
    private int shadowDy = 1;

    /**
     * This is the only field with a setter; it starts false for each new preset.
     */
    private boolean isSelected = false;

    public ShadowEffect(String shadowName, int shadowEffectImage, double shadowRadius, int shadowDx, int shadowDy) {
        this.shadowName = shadowName;
        this.shadowEffectImage = shadowEffectImage;
        this.shadowRadius = shadowRadius;
        this.shadowDx = shadowDx;
        this.shadowDy = shadowDy;
    }

    public String getShadowName() {
        return shadowName;
    }

    public int getShadowEffectImage() {
        return shadowEffectImage;
    }

    public double getShadowRadius() {
        return shadowRadius;
    }

    public int getShadowDx() {
        return shadowDx;
    }

    public int getShadowDy() {
        return shadowDy;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        this.isSelected = selected;
    }
}
