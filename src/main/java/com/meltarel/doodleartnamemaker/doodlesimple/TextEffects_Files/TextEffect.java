/*
 * Holds the settings for one styled piece of text: the quote, the font name, text and gradient
 * color values, an optional ShadowEffect and a shadow color. It is Serializable, so it and its
 * ShadowEffect can be passed around as one object. printAll writes every field to the log, along
 * with the size of the global AppConstant.mTextEffects collection.
 */
package com.meltarel.doodleartnamemaker.doodlesimple.TextEffects_Files;

import android.graphics.Color;

import com.meltarel.doodleartnamemaker.doodlesimple.AppUtils.AppConstant;
import com.meltarel.doodleartnamemaker.doodlesimple.AppUtils.AppUtils;
import com.meltarel.doodleartnamemaker.doodlesimple.R;

import java.io.Serializable;

/**
 * Keep the information of Text Effect(or Style)
 */
public class TextEffect implements Serializable {

    /**
     * This field is package-private, unlike the others, and starts empty until setTextQuote is
     * called.
     */
    String textQuote = "";

    private String fontTypeFace = "";
    /**
     * These initializers hold resource ids, but the constructor replaces all three with packed
     * ARGB color values. A new instance therefore starts with colors, not resource ids. The
     * setters store whatever int the caller passes.
     */
    private int textGradientImage = R.drawable.white;
    private int textColor = R.color.white;

    /**
     * A null value means no shadow; printAll checks for this before reading the shadow's name.
     */
    private ShadowEffect mShadowEffect; /* No ShadowEffect */

    private int shadowColor = R.color.yellow;

    public TextEffect() {
        super();
        textColor = Color.WHITE;
        // The gradient field starts with a color constant rather than a drawable id.
        textGradientImage = Color.WHITE;
        shadowColor = Color.YELLOW;
    }


    public String getTextQuote() {
        return textQuote;
    }

    public void setTextQuote(String textQuote) {
        this.textQuote = textQuote;
    }

    public String getFontTypeFace() {
        return fontTypeFace;
    }

    public void setFontTypeFace(String fontTypeFace) {
        this.fontTypeFace = fontTypeFace;
    }

    public int getTextGradientImage() {
        return textGradientImage;
    }

    public void setTextGradientImage(int textGradientImage) {
        this.textGradientImage = textGradientImage;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public ShadowEffect getmShadowEffect() {
        return mShadowEffect;
    }

    public void setmShadowEffect(ShadowEffect mShadowEffect) {
        this.mShadowEffect = mShadowEffect;
    }

    public void setShadowColor(int shadowColor) {
        this.shadowColor = shadowColor;
    }

    public int getShadowColor() {
        return shadowColor;
    }

    /**
     * Logs every field at info level between error-level separator lines. The shadow name is
     * printed only when a ShadowEffect is set. It also reads AppConstant.mTextEffects, so that
     * collection must not be null when this runs.
     */
    public void printAll() {
        AppUtils.printLogE("TextEffect", "------------TextEffect------------");
        AppUtils.printLogI("TextEffect.printAll()", "textQuote: " + textQuote);
        AppUtils.printLogI("TextEffect.printAll()", "fontTypeFace: " + fontTypeFace);
        AppUtils.printLogI("TextEffect.printAll()", "textGradientImage: " + textGradientImage);
        AppUtils.printLogI("TextEffect.printAll()", "textColor: " + textColor);
        if (mShadowEffect != null)
            AppUtils.printLogI("TextEffect.printAll()", "ShadowEffect.Name: " + mShadowEffect.getShadowName());
        AppUtils.printLogI("TextEffect.printAll()", "shadowColor: " + shadowColor);
        AppUtils.printLogE("TextEffect", "------------Size of mTextEffects ------------");
        AppUtils.printLogI("TextEffect.printAll()", "AppConstant.mTextEffects.size(): " + AppConstant.mTextEffects.size());
    }
}
