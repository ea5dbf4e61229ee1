/*
 * Tests Act_TextEffect, the screen that styles one text, opened either as the editor opens it for
 * a written text or straight from an edit-mode intent. Each tab (font, shader, colour, style) is
 * driven, and its effect is read from the preview MyTextView's typeface, paint, colours, shadow
 * and stroke fields. On done the screen must return result code 999 and write a TextEffect into
 * the static AppConstant.mTextEffects. The tests therefore clear that list before reading index 0,
 * or fill it themselves to check that edit mode replaces only the entry at EditOnIndexValue.
 */
package com.meltarel.doodleartnamemaker.doodlesimple.MyWidgets;

import static com.meltarel.doodleartnamemaker.doodlesimple.TestScreens.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.larswerkman.holocolorpicker.ColorPicker;
import com.meltarel.doodleartnamemaker.doodlesimple.AppUtils.AppConstant;
import com.meltarel.doodleartnamemaker.doodlesimple.ImageEffects_Files.Act_EditGalleryImage;
import com.meltarel.doodleartnamemaker.doodlesimple.R;
import com.meltarel.doodleartnamemaker.doodlesimple.TestScreens;
import com.meltarel.doodleartnamemaker.doodlesimple.TextEffects_Files.Act_TextEffect;
import com.meltarel.doodleartnamemaker.doodlesimple.TextEffects_Files.ShadowEffect;
import com.meltarel.doodleartnamemaker.doodlesimple.TextEffects_Files.TextEffect;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowLooper;

import it.sephiroth.android.library.widget.HListView;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TextEffectScreenTest {

    /**
     * Filled by openFromEditor, so it is valid only after that has run.
     */
    int[] colors;

    @Before
    public void setUp() {
        AppConstant.IMAGE_EDIT_PATH = null;
        AppConstant.IMAGE_EDIT_RESOURCE = R.drawable.bk_1;
    }

    /** Opens the text effect screen as the editor does for a written text. */
    private Act_TextEffect openFromEditor(String text) {
        // A fresh editor on each call. The text goes through the editor's own done button, so the
        // effect screen receives the same intent as in the app.
        Act_EditGalleryImage editor = Robolectric.buildActivity(Act_EditGalleryImage.class).setup().get();
        click(editor.findViewById(R.id.footer_add_quote));
        click(editor.findViewById(R.id.layout_quotes_options_writequote));
        ((EditText) editor.findViewById(R.id.edit_gallery_edt_quote)).setText(text);
        click(editor.findViewById(R.id.edit_gallery_img_done_add_quote));
        Act_TextEffect screen = TestScreens.next(editor, Act_TextEffect.class);
        colors = screen.getResources().getIntArray(R.array.color_codes);
        return screen;
    }

    private static void clickItem(GridView grid, int position) {
        // Passes a real cell view from the adapter rather than null, then idles the main looper so
        // posted UI work is done before the assertions.
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
        ShadowLooper.idleMainLooper();
    }

    private static void done(Act_TextEffect screen) {
        // Runs the same path as the action bar's done item.
        screen.onOptionsItemSelected(new RoboMenuItem(R.id.action_done));
    }

    /** A cell of the shadow colour row: the HListView holds a scroll view holding the row. */
    private static View shadowColorCell(Act_TextEffect screen, int position) {
        HListView shadowColors = screen.findViewById(R.id.text_effect_style_color);
        // Position 0 of this row opens the shadow colour picker; another position n is expected to
        // set colors[n] as the shadow colour.
        return ((ViewGroup) ((ViewGroup) shadowColors.getChildAt(0)).getChildAt(0)).getChildAt(position);
    }

    private static void chooseStyle(Act_TextEffect screen, int position) {
        ListView styles = screen.findViewById(R.id.text_effect_list_style_effects);
        styles.performItemClick(null, position, position);
    }

    @Test
    public void eachTabChangesThePreviewAndDoneHandsTheEffectBack() {
        Act_TextEffect screen = openFromEditor("Hello");
        MyTextView preview = screen.mTextViewQuote;
        assertEquals("Hello", preview.getText().toString());

        // Font
        ListView fonts = screen.findViewById(R.id.text_effect_list_font_names);
        Typeface before = preview.getTypeface();
        click(fonts.getChildAt(1).findViewById(R.id.font_parent_main));
        // Only a change of Typeface object is checked here; the font name is checked on the
        // returned effect.
        assertNotSame(before, preview.getTypeface());

        // Shader: the first page's first cell fills the text with its picture.
        click(screen.findViewById(R.id.texteffect_tabtxt_shader));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.text_effect_layout_shader).getVisibility());
        ViewPager pager = screen.findViewById(R.id.text_effect_shader_viewpager);
        // Page 1 of the shader pager is titled Hot Metal; page 0 holds the candy grid used below.
        assertEquals("Hot Metal", pager.getAdapter().getPageTitle(1));
        GridView candy = (GridView) pager.getChildAt(0).findViewById(R.id.frag_candy_shader_grid);
        // The click goes to the image inside the first cell, and that alone must put a
        // BitmapShader on the preview's paint.
        candy.getAdapter().getView(0, null, candy).findViewById(R.id.grid_image_file_image).performClick();
        assertTrue(preview.getPaint().getShader() instanceof BitmapShader);

        // Colour: a cell colours the text; the first cell opens the picker, whose changes apply;
        // until then the text keeps its colour.
        click(screen.findViewById(R.id.texteffect_tabtxt_color));
        GridView grid = screen.findViewById(R.id.text_effect_grid_colors);
        // Cell 3 sets colors[3]. Cell 0 opens the picker instead and leaves colors[3] in place
        // until the picker changes it.
        clickItem(grid, 3);
        assertEquals(colors[3], preview.getCurrentTextColor());
        clickItem(grid, 0);
        assertEquals(colors[3], preview.getCurrentTextColor());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.colorpicker_layout_text).getVisibility());
        assertFalse(screen.getSupportActionBar().isShowing());
        ((ColorPicker) screen.findViewById(R.id.texteffect_picker_text)).setNewCenterColor(Color.BLUE);
        assertEquals(Color.BLUE, preview.getCurrentTextColor());
        // Back with the picker open closes only the picker and brings back the action bar; the
        // screen must not finish. Delayed UI tasks run before the checks.
        screen.onBackPressed();
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks();
        assertEquals(View.GONE, screen.findViewById(R.id.colorpicker_layout_text).getVisibility());
        assertTrue(screen.getSupportActionBar().isShowing());
        assertFalse(screen.isFinishing());

        // Style, then a shadow colour; the first shadow cell opens the shadow picker.
        click(screen.findViewById(R.id.texteffect_tabtxt_style));
        // Style row 1 is expected to give a shadow radius of 3.
        chooseStyle(screen, 1);
        assertEquals(3f, preview.getShadowRadius(), 0.01);
        shadowColorCell(screen, 4).performClick();
        assertEquals(colors[4], preview.getShadowColor());
        shadowColorCell(screen, 0).performClick();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.colorpicker_layout_shadow).getVisibility());
        ((ColorPicker) screen.findViewById(R.id.texteffect_picker_shadow)).setNewCenterColor(Color.GREEN);
        assertEquals(Color.GREEN, preview.getShadowColor());
        screen.onBackPressed();
        assertEquals(View.GONE, screen.findViewById(R.id.colorpicker_layout_shadow).getVisibility());

        // Cleared so that the effect done adds lands at index 0.
        AppConstant.mTextEffects.clear();
        done(screen);
        // The effect holds the last choice of each kind: the picker's blue rather than cell 3, and
        // the shadow picker's green rather than cell 4. Style row 1 must be the soft shadow.
        assertEquals(999, shadowOf(screen).getResultCode());
        assertEquals("Hello", shadowOf(screen).getResultIntent().getStringExtra("MESSAGE"));
        TextEffect effect = AppConstant.mTextEffects.get(0);
        assertEquals("DejaVuSerif", effect.getFontTypeFace());
        assertEquals(Color.BLUE, effect.getTextColor());
        assertEquals(screen.getString(R.string.soft_shadow), effect.getmShadowEffect().getShadowName());
        assertEquals(Color.GREEN, effect.getShadowColor());
    }

    @Test
    public void spookyShowsOnlyAnOutlineAndEtherealIsBlackWithAGrayOne() {
        Act_TextEffect screen = openFromEditor("Boo");
        MyTextView preview = screen.mTextViewQuote;
        // Style row 7 must make the text colour 0, which is fully transparent, with stroke width 1
        // in AppConstant.SHADOW_COLOR.
        chooseStyle(screen, 7);
        assertEquals(0, preview.getCurrentTextColor());
        assertEquals(1, preview.strokeWidth);
        assertEquals(AppConstant.SHADOW_COLOR, preview.strokeColor);

        // Style row 6 must give black text with the stroke colour asserted below.
        chooseStyle(screen, 6);
        assertEquals(Color.BLACK, preview.getCurrentTextColor());
        assertEquals(0xFF888888, preview.strokeColor);

        // Style row 0 must reset the stroke width to 0.
        chooseStyle(screen, 0);
        assertEquals(0, preview.strokeWidth);

        // The outline is drawn: a transparent text shows only where the stroke is.
        MyTextView outlined = new MyTextView(screen);
        outlined.setText("W");
        outlined.setTextSize(40);
        outlined.setTextColor(0);
        outlined.measure(0, 0);
        outlined.layout(0, 0, outlined.getMeasuredWidth(), outlined.getMeasuredHeight());
        // With no stroke and transparent text, no red is drawn. After a red stroke of width 3,
        // more than 20 red pixels must appear.
        assertEquals(0, redPixels(outlined));
        outlined.set_stroke(3);
        outlined.set_bt_stroke_Spooky_color(Color.RED);
        assertTrue(redPixels(outlined) > 20);
    }

    /**
     * Counts pixels whose alpha and red are both above 128; green and blue are not checked.
     */
    private static int redPixels(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        int count = 0;
        for (int x = 0; x < bitmap.getWidth(); x++)
            for (int y = 0; y < bitmap.getHeight(); y++)
                if (Color.alpha(bitmap.getPixel(x, y)) > 128 && Color.red(bitmap.getPixel(x, y)) > 128)
                    count++;
        return count;
    }

    @Test
    public void colourAndShaderExcludeEachOther() {
        Act_TextEffect screen = openFromEditor("Mix");
        MyTextView preview = screen.mTextViewQuote;
        screen.applyImageGradientEffect(R.drawable.shader_candy_1);
        clickItem((GridView) screen.findViewById(R.id.text_effect_grid_colors), 5);
        assertNull(preview.getPaint().getShader());
        AppConstant.mTextEffects.clear();
        done(screen);
        assertEquals(colors[5], AppConstant.mTextEffects.get(0).getTextColor());
        assertEquals(0, AppConstant.mTextEffects.get(0).getTextGradientImage());

        screen = openFromEditor("Mix");
        clickItem((GridView) screen.findViewById(R.id.text_effect_grid_colors), 5);
        screen.applyImageGradientEffect(R.drawable.shader_candy_1);
        AppConstant.mTextEffects.clear();
        done(screen);
        assertEquals(0, AppConstant.mTextEffects.get(0).getTextColor());
        assertEquals(R.drawable.shader_candy_1, AppConstant.mTextEffects.get(0).getTextGradientImage());
    }

    @Test
    public void doneInEditModeReplacesTheEffectInPlace() {
        // Called for its side effects, among them filling colors; the list is then filled by hand
        // with three effects.
        openFromEditor("First");
        for (String text : new String[]{"First", "Second", "Third"}) {
            TextEffect effect = new TextEffect();
            effect.setTextQuote(text);
            effect.setFontTypeFace("ALGER");
            effect.setTextGradientImage(0);
            effect.setmShadowEffect(new ShadowEffect("Simple Shadow", R.drawable.simpleshadow, 0.01, 2, 2));
            AppConstant.mTextEffects.add(effect);
        }
        // Edit-mode extras carry the quote, the flag and index 1. The class name is set so
        // buildActivity gets an explicit component.
        Intent intent = new Intent().putExtra("Quote", "Second").putExtra("isEditTextEffect", true).putExtra("EditOnIndexValue", 1);
        intent.setClassName("com.meltarel.doodleartnamemaker.doodlesimple", Act_TextEffect.class.getName());
        Act_TextEffect screen = Robolectric.buildActivity(Act_TextEffect.class, intent).setup().get();
        clickItem((GridView) screen.findViewById(R.id.text_effect_grid_colors), 3);
        done(screen);

        // The result echoes the flag and the index. Only entry 1 gets colors[3]; the list keeps
        // three entries and its neighbours stay untouched.
        Intent result = shadowOf(screen).getResultIntent();
        assertEquals(999, shadowOf(screen).getResultCode());
        assertTrue(result.getBooleanExtra("isEditTextEffect", false));
        assertEquals(1, result.getIntExtra("EditOnIndexValue", -1));
        assertEquals(3, AppConstant.mTextEffects.size());
        assertEquals("First", AppConstant.mTextEffects.get(0).getTextQuote());
        assertEquals(colors[3], AppConstant.mTextEffects.get(1).getTextColor());
        assertEquals("Third", AppConstant.mTextEffects.get(2).getTextQuote());
    }
}
