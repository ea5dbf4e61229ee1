/*
 * Robolectric tests that drive the app's inner screens with taps. Each test reaches a screen by
 * clicking, reads the intent that screen started, and builds the next activity from it through
 * TestScreens.next. The screens share static fields in AppConstant (the image to edit, the
 * manage-quotes flag and the cached favourites) and the favourites saved by Store_pref. Tests
 * therefore set or clear these where the outcome depends on them. Native graphics mode makes saved
 * pictures decode to real pixels.
 */
package com.meltarel.doodleartnamemaker.doodlesimple;

import static com.meltarel.doodleartnamemaker.doodlesimple.TestScreens.click;
import static com.meltarel.doodleartnamemaker.doodlesimple.TestScreens.picture;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.meltarel.doodleartnamemaker.doodlesimple.AppUtils.AppConstant;
import com.meltarel.doodleartnamemaker.doodlesimple.AppUtils.Store_pref;
import com.meltarel.doodleartnamemaker.doodlesimple.Famous_Emoji.FamousPeople_Emoji_Quote;
import com.meltarel.doodleartnamemaker.doodlesimple.ImageEffects_Files.Act_EditGalleryImage;
import com.meltarel.doodleartnamemaker.doodlesimple.Quote_Background.Act_QuoteBackground;
import com.meltarel.doodleartnamemaker.doodlesimple.Quotes_Files.Act_Quotes;
import com.meltarel.doodleartnamemaker.doodlesimple.Quotes_Files.Act_QuotesDetail;
import com.meltarel.doodleartnamemaker.doodlesimple.Quotes_Files.FavoriteQuotes;
import com.meltarel.doodleartnamemaker.doodlesimple.Quotes_Files.QuoteTypes;
import com.meltarel.doodleartnamemaker.doodlesimple.Quotes_Files.Quotes;
import com.meltarel.doodleartnamemaker.doodlesimple.Your_Snaps.Act_YourSnapsImages;
import com.meltarel.doodleartnamemaker.doodlesimple.Your_Snaps.ShowYourSnap_Image;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreensTest {

    /**
     * Builds a fresh home screen on each call, so the only started intent it holds is the one from
     * this click. The screen under test is then built from that intent, with its class checked
     * first.
     */
    private <T extends Activity> T fromHome(int button, Class<T> type) {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(home.findViewById(button));
        return TestScreens.next(home, type);
    }

    @Test
    public void backgroundCategoryOpensItsGridAndATapOpensTheEditor() {
        Act_QuoteBackground backgrounds = fromHome(R.id.img_quotes, Act_QuoteBackground.class);
        View categories = backgrounds.findViewById(R.id.quote_bk_layout_categories);
        View gridLayout = backgrounds.findViewById(R.id.quote_bk_layout_grid_images);
        // Tapping a category should hide the category panel and fill the grid with that category's
        // backgrounds; for the wedding category, position 1 is expected to hold bk_4.
        click(backgrounds.findViewById(R.id.quote_bk_layout_wedding));
        assertEquals(View.GONE, categories.getVisibility());
        GridView grid = backgrounds.findViewById(R.id.quote_bk_gridview);
        assertEquals(R.drawable.bk_4, grid.getAdapter().getItem(1));

        // Plants a leftover file path so the test can show that choosing a background clears it.
        // Otherwise the editor could open the old file instead of the chosen resource.
        AppConstant.IMAGE_EDIT_PATH = "/left/from/a/collage.png";
        // A null view is enough here: position 1 and id 1 pick the second background.
        grid.performItemClick(null, 1, 1);
        assertNull(AppConstant.IMAGE_EDIT_PATH);
        assertEquals(R.drawable.bk_4, AppConstant.IMAGE_EDIT_RESOURCE);
        TestScreens.next(backgrounds, Act_EditGalleryImage.class);

        // With the grid showing, Back must return to the categories and hide the grid rather than
        // close the screen.
        backgrounds.onBackPressed();
        assertEquals(View.VISIBLE, categories.getVisibility());
        assertEquals(View.GONE, gridLayout.getVisibility());
        click(backgrounds.findViewById(R.id.quote_bk_layout_funny));
        // The first Up press only leaves the funny category's grid. The second, with the
        // categories showing, finishes the screen.
        backgrounds.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertEquals(View.VISIBLE, categories.getVisibility());
        assertFalse(backgrounds.isFinishing());
        backgrounds.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(backgrounds.isFinishing());
    }

    @Test
    public void famousAndEmojiGridsOpenTheEditorOnTheTappedPicture() {
        // Position 2 is the third cell, so the expected resource is famous_3.
        FamousPeople_Emoji_Quote famous = fromHome(R.id.img_famous, FamousPeople_Emoji_Quote.class);
        ((GridView) famous.findViewById(R.id.famous_people_quote_gridview)).performItemClick(null, 2, 2);
        assertEquals(R.drawable.famous_3, AppConstant.IMAGE_EDIT_RESOURCE);
        TestScreens.next(famous, Act_EditGalleryImage.class);

        // A second home screen opens the same activity in emoji mode; position 0 must give emoji_1
        // with no file path left set.
        FamousPeople_Emoji_Quote emoji = fromHome(R.id.img_emojis, FamousPeople_Emoji_Quote.class);
        ((GridView) emoji.findViewById(R.id.famous_people_quote_gridview)).performItemClick(null, 0, 0);
        assertEquals(R.drawable.emoji_1, AppConstant.IMAGE_EDIT_RESOURCE);
        assertNull(AppConstant.IMAGE_EDIT_PATH);
    }

    /**
     * Taps a list row with no view, passing the position as the id as well.
     */
    private static void tapRow(ListView list, int position) {
        list.performItemClick(null, position, position);
    }

    @Test
    public void manageQuotesKeepsFavouritesAndOwnQuotes() {
        Act_Quotes categories = fromHome(R.id.img_manage_quotes, Act_Quotes.class);
        assertEquals("Manage Quotes", categories.getTitle().toString());
        assertTrue(AppConstant.isManageQuoteSelected);
        ListView categoryList = categories.findViewById(R.id.quotes_list);
        // No favourites exist yet, so the Birthday category comes first.
        assertEquals(QuoteTypes.COLUMN_Birthday, categoryList.getAdapter().getItem(0));

        tapRow(categoryList, 0);
        Act_QuotesDetail detail = TestScreens.next(categories, Act_QuotesDetail.class);
        ListView quotes = detail.findViewById(R.id.quotes_detail_list);
        // Row 2 is tapped once and stays selected. Row 3 is tapped twice, toggling it on and off,
        // so exactly one favourite is saved.
        tapRow(quotes, 2);
        tapRow(quotes, 3);
        tapRow(quotes, 3);
        assertTrue(((Quotes) quotes.getAdapter().getItem(2)).isQuoteSelected());
        assertFalse(((Quotes) quotes.getAdapter().getItem(3)).isQuoteSelected());
        // Keeps the text of the selected quote to compare with what My Quotes shows after the own
        // quote is deleted.
        String favourite = Quotes.getQuotesList(QuoteTypes.COLUMN_Birthday).get(2).getQuoteText();
        assertEquals(1, new Store_pref(detail).getFavorites().size());

        // Back on the category list the MyQuotes row comes first.
        shadowOf(categories).receiveResult(new Intent(categories, Act_QuotesDetail.class), Activity.RESULT_CANCELED, null);
        // A cancelled result from the detail screen is enough to make the category list rebuild,
        // now with the favourites row on top.
        assertEquals(QuoteTypes.COLUMN_Favorite, categoryList.getAdapter().getItem(0));
        tapRow(categoryList, 0);
        FavoriteQuotes mine = TestScreens.next(categories, FavoriteQuotes.class);
        // The edit button shows because the screen was reached in manage-quotes mode.
        View edit = mine.findViewById(R.id.favoritequote_edit);
        assertEquals(View.VISIBLE, edit.getVisibility());

        click(edit);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.add_custom_quote_img_done_add_quote));
        // An empty quote is refused with a toast and adds nothing; the second dialog below then
        // adds one.
        assertEquals("Please enter quote.", ShadowToast.getTextOfLatestToast());
        click(edit);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.add_custom_quote_edt_quote)).setText("My own quote");
        click(dialog.findViewById(R.id.add_custom_quote_img_done_add_quote));
        ListView list = mine.findViewById(R.id.favoritequote_list);
        // Two rows: the Birthday favourite and the new own quote.
        assertEquals(2, list.getAdapter().getCount());

        // The delete icon removes one.
        list.getAdapter().getView(1, null, list).findViewById(R.id.quotes_detail_design_img_favorite).performClick();
        // Deleting row 1, the own quote, leaves only the Birthday favourite at row 0.
        assertEquals(1, list.getAdapter().getCount());
        assertEquals(favourite, list.getAdapter().getItem(0));

        // Kept across a restart of the screens.
        AppConstant.mQuotesFavorites = null;
        // With the cached list cleared just above, this count can only come from the favourites
        // saved on disk.
        FavoriteQuotes again = Robolectric.buildActivity(FavoriteQuotes.class).setup().get();
        assertEquals(1, ((ListView) again.findViewById(R.id.favoritequote_list)).getAdapter().getCount());
        // The detail screen reads its category from the QuoteCategory extra; reopened, it must
        // mark row 2 as a favourite again and leave row 3 unmarked.
        Intent birthday = new Intent(again, Act_QuotesDetail.class).putExtra("QuoteCategory", QuoteTypes.COLUMN_Birthday);
        Act_QuotesDetail reopened = Robolectric.buildActivity(Act_QuotesDetail.class, birthday).setup().get();
        ListView reopenedQuotes = reopened.findViewById(R.id.quotes_detail_list);
        assertTrue(((Quotes) reopenedQuotes.getAdapter().getItem(2)).isQuoteSelected());
        assertFalse(((Quotes) reopenedQuotes.getAdapter().getItem(3)).isQuoteSelected());
    }

    @Test
    public void myQuotesEmptiedFromAScrolledListTakeAnOwnQuoteAfterTurning() {
        // Nine saved quotes give the list enough rows to scroll, so the rows on screen are not the
        // first views the adapter built.
        ArrayList<String> kept = new ArrayList<>();
        for (int i = 0; i < 9; i++)
            kept.add("Quote " + i);
        new Store_pref(RuntimeEnvironment.getApplication()).setFavorite(kept);
        // Set directly because this screen is not reached through home, and the edit button
        // depends on manage mode.
        AppConstant.isManageQuoteSelected = true;
        // visible() attaches the window so the list is laid out with a real height; the looper is
        // idled before and after scrolling so layout settles.
        ActivityController<FavoriteQuotes> controller = Robolectric.buildActivity(FavoriteQuotes.class).setup().visible();
        ListView list = controller.get().findViewById(R.id.favoritequote_list);
        ShadowLooper.idleMainLooper();
        list.scrollListBy(list.getHeight());
        ShadowLooper.idleMainLooper();
        // Each delete icon removes the row it is shown on, whatever row it was made for.
        while (list.getChildCount() > 0)
            click(list.getChildAt(0).findViewById(R.id.quotes_detail_design_img_favorite));
        // The loop always deletes child 0 until the list has no children, so every quote, scrolled
        // or not, must be gone from the store.
        assertTrue(new Store_pref(controller.get()).getFavorites().isEmpty());

        // recreate() stands for a rotation. The new activity starts from an empty store and must
        // still save and show a single own quote.
        FavoriteQuotes turned = controller.recreate().get();
        click(turned.findViewById(R.id.favoritequote_edit));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.add_custom_quote_edt_quote)).setText("Fresh");
        click(dialog.findViewById(R.id.add_custom_quote_img_done_add_quote));
        assertEquals(1, ((ListView) turned.findViewById(R.id.favoritequote_list)).getAdapter().getCount());
        assertEquals("Fresh", new Store_pref(turned).getFavorites().get(0));
    }

    @Test
    public void yourSnapsListsSavedPicturesAndDeletesOrSharesOne() throws Exception {
        // Points external storage at target/external-storage and clears earlier saved pictures, so
        // the screen starts with none.
        TestScreens.deviceStorage();
        ActivityController<Act_YourSnapsImages> controller = Robolectric.buildActivity(Act_YourSnapsImages.class).setup();
        Act_YourSnapsImages snaps = controller.get();
        GridView grid = snaps.findViewById(R.id.your_snaps_gridview);
        // With no pictures, the no-images panel shows and the grid is hidden.
        assertEquals(View.VISIBLE, snaps.findViewById(R.id.your_snaps_layout_noimages).getVisibility());
        assertEquals(View.GONE, grid.getVisibility());

        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), snaps.getString(R.string.app_name));
        folder.mkdirs();
        // Two 8×8 pictures, one all red and one all blue, so the shared one can be identified by a
        // pixel.
        File first = picture(new File(folder, "DoodleAddict_1.png"), 8, 8, Color.RED);
        picture(new File(folder, "DoodleAddict_2.png"), 8, 8, Color.BLUE);
        // The folder is read again on resume, so a pause and resume picks up the new files.
        controller.pause().resume();
        assertEquals(View.VISIBLE, grid.getVisibility());
        assertEquals(2, grid.getAdapter().getCount());

        // listFiles order is not fixed, so the red picture's grid position is taken from it. If
        // listFiles puts _2 first, index becomes 1.
        int index = new File(folder.listFiles()[0].getPath()).equals(first) ? 0 : 1;
        assertEquals(first.getAbsolutePath(), grid.getItemAtPosition(index));
        grid.performItemClick(null, index, index);
        ShowYourSnap_Image shown = TestScreens.next(snaps, ShowYourSnap_Image.class);

        // Share starts a chooser; the real send intent is its EXTRA_INTENT.
        click(shown.findViewById(R.id.show_your_snap_image_share));
        Intent send = shadowOf(shown).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The read-URI flag lets the receiving app open the content URI. Decoding it to red shows
        // the URI points at the red picture.
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        assertEquals(Color.RED, BitmapFactory.decodeStream(shown.getContentResolver().openInputStream(stream)).getPixel(0, 0));

        click(shown.findViewById(R.id.show_your_snap_image_delete));
        // No keeps the file. Yes then deletes it and closes the viewer.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_delete_no));
        assertTrue(first.exists());
        click(shown.findViewById(R.id.show_your_snap_image_delete));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_delete_yes));
        assertFalse(first.exists());
        assertTrue(shown.isFinishing());

        // Resuming rescans the folder, leaving only the blue picture.
        controller.pause().resume();
        assertEquals(1, grid.getAdapter().getCount());
    }
}
