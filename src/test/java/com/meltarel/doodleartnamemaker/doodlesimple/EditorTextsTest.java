/*
 * Robolectric tests for the text overlays of the gallery editor. Each test builds
 * Act_EditGalleryImage over the bundled drawable bk_3, then drives its views and the screens it
 * starts for a result, handing each result back by hand with receiveResult. Texts reach the
 * picture in two ways: by writing them (TestScreens.writeText), or through the quote category and
 * detail screens, and both routes go through Act_TextEffect. The checks compare the overlay
 * children of the top container against the static lists AppConstant.mTextEffects and mViewsAdded.
 * Those lists must keep the same order as the children, and the icon tags must carry each child's
 * index.
 */
package com.meltarel.doodleartnamemaker.doodlesimple;

import static com.meltarel.doodleartnamemaker.doodlesimple.TestScreens.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.meltarel.doodleartnamemaker.doodlesimple.AppUtils.AppConstant;
import com.meltarel.doodleartnamemaker.doodlesimple.ImageEffects_Files.Act_EditGalleryImage;
import com.meltarel.doodleartnamemaker.doodlesimple.Quotes_Files.Act_Quotes;
import com.meltarel.doodleartnamemaker.doodlesimple.Quotes_Files.Act_QuotesDetail;
import com.meltarel.doodleartnamemaker.doodlesimple.Quotes_Files.Quotes;
import com.meltarel.doodleartnamemaker.doodlesimple.Quotes_Files.QuoteTypes;
import com.meltarel.doodleartnamemaker.doodlesimple.TextEffects_Files.Act_TextEffect;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorTextsTest {

    Act_EditGalleryImage editor;
    ViewGroup container;
    /**
     * Colour table from R.array.color_codes; choosing colour cell n in the effect screen is
     * expected to give the text colors[n].
     */
    int[] colors;

    @Before
    public void setUp() {
        // Both statics are set before buildActivity, so the editor starts from the drawable bk_3
        // rather than from a path left behind by an earlier test.
        AppConstant.IMAGE_EDIT_PATH = null;
        AppConstant.IMAGE_EDIT_RESOURCE = R.drawable.bk_3;
        editor = Robolectric.buildActivity(Act_EditGalleryImage.class).setup().get();
        // Each text added to the picture becomes one child of this container, in the order it was
        // added; the helpers below index into it.
        container = editor.findViewById(R.id.edit_gallery_layout_top_container);
        colors = editor.getResources().getIntArray(R.array.color_codes);
    }

    /** Opens the screen the activity started for a result, and returns it with that request. */
    private <T extends Activity> T open(Activity from, Class<T> type, ShadowActivity.IntentForResult[] request) {
        // Takes the next pending start-for-result, so each call uses up one request. The array
        // slot hands the request back because the caller later needs its intent for receiveResult.
        request[0] = shadowOf(from).getNextStartedActivityForResult();
        assertEquals(type.getName(), request[0].intent.getComponent().getClassName());
        // Builds the target screen with the very intent that was sent, so it receives the same
        // extras as in the app.
        return Robolectric.buildActivity(type, request[0].intent).setup().get();
    }

    /**
     * The quote TextView inside the overlay child at this index; the index follows the order in
     * which texts were added.
     */
    private TextView textAt(int index) {
        return container.getChildAt(index).findViewById(R.id.quote_on_image_txt_quote);
    }

    private View iconAt(int index, int id) {
        return container.getChildAt(index).findViewById(id);
    }

    /**
     * Down time 0 and the current uptime. The coordinates are in the touched view's own frame, so
     * a drag from (10,10) to (70,50) should move the view by (60,40).
     */
    private void touch(View view, int action, float x, float y) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, y, 0));
    }

    /**
     * Done with an empty field shows a toast and adds nothing. A written text with colour cell 3
     * then becomes the single child, with colors[3] as its colour.
     */
    @Test
    public void writtenTextComesBackStyledOnThePicture() {
        click(editor.findViewById(R.id.footer_add_quote));
        click(editor.findViewById(R.id.layout_quotes_options_writequote));
        click(editor.findViewById(R.id.edit_gallery_img_done_add_quote));
        assertEquals("Please enter doodle first.", ShadowToast.getTextOfLatestToast());

        TestScreens.writeText(editor, "Hello there", 3);
        assertEquals(1, container.getChildCount());
        assertEquals("Hello there", textAt(0).getText().toString());
        assertEquals(colors[3], textAt(0).getCurrentTextColor());
    }

    @Test
    public void pickedQuoteGoesThroughCategoryAndDetailOntoThePicture() {
        click(editor.findViewById(R.id.layout_quotes_options_listquotes));
        ShadowActivity.IntentForResult[] toQuotes = new ShadowActivity.IntentForResult[1];
        Act_Quotes quotes = open(editor, Act_Quotes.class, toQuotes);
        assertFalse(AppConstant.isManageQuoteSelected);
        ListView categories = quotes.findViewById(R.id.quotes_list);
        // Love is fourth in this list, so love is 3, and that row of the category list is clicked.
        int love = java.util.Arrays.asList(QuoteTypes.COLUMN_Birthday, QuoteTypes.COLUMN_Wedding,
                QuoteTypes.COLUMN_Vacation, QuoteTypes.COLUMN_Love).indexOf(QuoteTypes.COLUMN_Love);
        categories.performItemClick(null, love, love);

        ShadowActivity.IntentForResult[] toDetail = new ShadowActivity.IntentForResult[1];
        Act_QuotesDetail detail = open(quotes, Act_QuotesDetail.class, toDetail);
        ListView list = detail.findViewById(R.id.quotes_detail_list);
        // Row 1 of the detail list must be the same quote as get(1) of the Love list read below.
        list.performItemClick(null, 1, 1);
        String quote = Quotes.getQuotesList(QuoteTypes.COLUMN_Love).get(1).getQuoteText();

        ShadowActivity.IntentForResult[] toEffect = new ShadowActivity.IntentForResult[1];
        toEffect[0] = shadowOf(detail).getNextStartedActivityForResult();
        assertEquals(quote, toEffect[0].intent.getStringExtra("Quote"));
        // The result chain runs back by hand. The effect screen returns to the detail screen,
        // which must set 888. Its intent goes to the quotes screen, which must set 777, and that
        // intent goes to the editor. Skipping a hop leaves the editor without the quote.
        TestScreens.styleAndReturn(detail, toEffect, 2);
        assertEquals(888, shadowOf(detail).getResultCode());
        shadowOf(quotes).receiveResult(toDetail[0].intent, 888, shadowOf(detail).getResultIntent());
        assertEquals(777, shadowOf(quotes).getResultCode());
        shadowOf(editor).receiveResult(toQuotes[0].intent, 777, shadowOf(quotes).getResultIntent());

        assertEquals(1, container.getChildCount());
        assertEquals(quote, textAt(0).getText().toString());
    }

    @Test
    public void textsDragAndATapShowsTheBorderUntilTheEmptyPictureIsTapped() {
        TestScreens.writeText(editor, "One", 3);
        TestScreens.writeText(editor, "Two", 4);
        View second = container.getChildAt(1);
        // The drag moves the second text by 60 and 40, and a move alone must not show its edit
        // icon.
        touch(second, MotionEvent.ACTION_DOWN, 10, 10);
        touch(second, MotionEvent.ACTION_MOVE, 70, 50);
        touch(second, MotionEvent.ACTION_UP, 70, 50);
        assertEquals(60f, second.getTranslationX(), 0.5);
        assertEquals(40f, second.getTranslationY(), 0.5);
        assertEquals(View.INVISIBLE, iconAt(1, R.id.quote_on_image_img_edit_effects).getVisibility());

        // A down and an up at one point count as a tap: the second text's icons show and the first
        // text's remove icon stays hidden.
        touch(second, MotionEvent.ACTION_DOWN, 20, 20);
        touch(second, MotionEvent.ACTION_UP, 20, 20);
        assertEquals(View.VISIBLE, iconAt(1, R.id.quote_on_image_img_edit_effects).getVisibility());
        assertEquals(View.VISIBLE, iconAt(1, R.id.quote_on_image_img_remove).getVisibility());
        assertEquals(View.INVISIBLE, iconAt(0, R.id.quote_on_image_img_remove).getVisibility());

        // Runs pending main-looper work before the edit icon's bounds are read to find its centre.
        ShadowLooper.idleMainLooper();
        View editIcon = iconAt(1, R.id.quote_on_image_img_edit_effects);
        // Centre of the edit icon from its left, top, width and height. A tap there on the overlay
        // must start Act_TextEffect carrying that text, "Two".
        float x = editIcon.getLeft() + editIcon.getWidth() / 2f, y = editIcon.getTop() + editIcon.getHeight() / 2f;
        touch(second, MotionEvent.ACTION_DOWN, x, y);
        touch(second, MotionEvent.ACTION_UP, x, y);
        ShadowLooper.idleMainLooper();
        Intent toEffect = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(Act_TextEffect.class.getName(), toEffect.getComponent().getClassName());
        assertEquals("Two", toEffect.getStringExtra("Quote"));

        // A click on the container outside any text clears the selection and hides the icons
        // again.
        click(container);
        assertEquals(View.INVISIBLE, iconAt(1, R.id.quote_on_image_img_edit_effects).getVisibility());
    }

    /**
     * Taps the edit icon of the text at index and checks that the request carries that index and
     * the current text. It then styles with colour cell colorIndex and returns the result to the
     * editor.
     */
    private void edit(int index, int colorIndex) {
        click(iconAt(index, R.id.quote_on_image_img_edit_effects));
        ShadowActivity.IntentForResult[] request = new ShadowActivity.IntentForResult[1];
        request[0] = shadowOf(editor).getNextStartedActivityForResult();
        // -1 is the default, so an intent without the extra fails here.
        assertEquals(index, request[0].intent.getIntExtra("EditOnIndexValue", -1));
        assertEquals(textAt(index).getText().toString(), request[0].intent.getStringExtra("Quote"));
        TestScreens.styleAndReturn(editor, request, colorIndex);
    }

    /**
     * Four orders must agree index for index: the container children, mTextEffects, the Integer
     * tags of both icons, and mViewsAdded. A removal that shifts the children without renumbering
     * the tags fails here.
     */
    private void assertTexts(String... texts) {
        assertEquals(texts.length, container.getChildCount());
        assertEquals(texts.length, AppConstant.mTextEffects.size());
        for (int i = 0; i < texts.length; i++) {
            assertEquals(texts[i], textAt(i).getText().toString());
            assertEquals(texts[i], AppConstant.mTextEffects.get(i).getTextQuote());
            assertEquals(i, (int) (Integer) iconAt(i, R.id.quote_on_image_img_edit_effects).getTag());
            assertEquals(i, (int) (Integer) iconAt(i, R.id.quote_on_image_img_remove).getTag());
            // Identity, not equality: the list must hold the very view that sits in the container.
            assertTrue(container.getChildAt(i) == AppConstant.mViewsAdded.get(i));
        }
    }

    /** Texts "One", "Two" and "Three" in colour cells 3, 4 and 5. */
    private void writeThreeTexts() {
        TestScreens.writeText(editor, "One", 3);
        TestScreens.writeText(editor, "Two", 4);
        TestScreens.writeText(editor, "Three", 5);
    }

    @Test
    public void editingTheMiddleThenTheLastTextReplacesEachInPlace() {
        writeThreeTexts();

        edit(1, 6);
        assertTexts("One", "Two", "Three");
        assertEquals(colors[3], textAt(0).getCurrentTextColor());
        assertEquals(colors[6], textAt(1).getCurrentTextColor());
        assertEquals(colors[5], textAt(2).getCurrentTextColor());

        edit(2, 7);
        assertTexts("One", "Two", "Three");
        assertEquals(colors[6], textAt(1).getCurrentTextColor());
        assertEquals(colors[7], textAt(2).getCurrentTextColor());

        // Later edits still reach the text tapped.
        edit(1, 8);
        assertEquals(colors[8], textAt(1).getCurrentTextColor());
        assertEquals(colors[7], textAt(2).getCurrentTextColor());
    }

    @Test
    public void editingKeepsTheColourAndTheStyleThatWereNotChanged() {
        click(editor.findViewById(R.id.footer_add_quote));
        click(editor.findViewById(R.id.layout_quotes_options_writequote));
        ((EditText) editor.findViewById(R.id.edit_gallery_edt_quote)).setText("Styled");
        click(editor.findViewById(R.id.edit_gallery_img_done_add_quote));
        ShadowActivity.IntentForResult[] request = new ShadowActivity.IntentForResult[1];
        Act_TextEffect screen = open(editor, Act_TextEffect.class, request);
        ((GridView) screen.findViewById(R.id.text_effect_grid_colors)).performItemClick(null, 3, 3);
        ((ListView) screen.findViewById(R.id.text_effect_list_style_effects)).performItemClick(null, 5, 5);
        screen.onOptionsItemSelected(new RoboMenuItem(R.id.action_done));
        // 999 is the result code the editor is fed for the effect screen's done.
        shadowOf(editor).receiveResult(request[0].intent, 999, shadowOf(screen).getResultIntent());
        // Style row 5 is expected to be the shadow named by this string.
        String glowing = editor.getString(R.string.glowing_shadow);

        // Only the font changes.
        click(iconAt(0, R.id.quote_on_image_img_edit_effects));
        screen = open(editor, Act_TextEffect.class, request);
        ListView fonts = screen.findViewById(R.id.text_effect_list_font_names);
        // Font row 1 is expected to be DejaVuSerif, as asserted below.
        click(fonts.getChildAt(1).findViewById(R.id.font_parent_main));
        screen.onOptionsItemSelected(new RoboMenuItem(R.id.action_done));
        shadowOf(editor).receiveResult(request[0].intent, 999, shadowOf(screen).getResultIntent());
        ShadowLooper.idleMainLooper();
        assertEquals("DejaVuSerif", AppConstant.mTextEffects.get(0).getFontTypeFace());
        assertEquals(colors[3], textAt(0).getCurrentTextColor());
        assertEquals(glowing, AppConstant.mTextEffects.get(0).getmShadowEffect().getShadowName());

        // Only the colour changes.
        edit(0, 7);
        assertEquals(colors[7], textAt(0).getCurrentTextColor());
        assertEquals(glowing, AppConstant.mTextEffects.get(0).getmShadowEffect().getShadowName());
        // The glowing shadow's radius of 12 must survive too, not only its name.
        assertEquals(12f, textAt(0).getShadowRadius(), 0.01);
    }

    @Test
    public void removeAsksFirstAndNoKeepsTheText() {
        writeThreeTexts();
        edit(1, 6);

        click(iconAt(1, R.id.quote_on_image_img_remove));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        click(dialog.findViewById(R.id.dialog_delete_no));
        assertTexts("One", "Two", "Three");

        click(iconAt(1, R.id.quote_on_image_img_remove));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_delete_yes));
        assertTexts("One", "Three");
        // After Two is removed, Three moves to index 1 but keeps colour cell 5 from when it was
        // written, so the effect list shifted together with the views.
        assertEquals(colors[5], textAt(1).getCurrentTextColor());

        click(iconAt(1, R.id.quote_on_image_img_remove));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_delete_yes));
        assertTexts("One");
    }
}
