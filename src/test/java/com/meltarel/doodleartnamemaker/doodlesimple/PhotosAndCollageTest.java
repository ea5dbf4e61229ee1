/*
 * End-to-end tests for getting a picture into the editor: from the home screen's photos button
 * through a gallery pick, and from the grid button through the love frames to collage screens with
 * one, two or three photos. Picked photos are small solid-colour PNGs that TestScreens.picture
 * writes into the cache directory, and pick answers the pending ACTION_PICK request with that file
 * or with a cancel. The checks follow the picture through AppConstant.IMAGE_EDIT_PATH and
 * IMAGE_EDIT_RESOURCE to the editor's ImageView. They read pixels at known spots to tell which
 * photo or frame landed where.
 */
package com.meltarel.doodleartnamemaker.doodlesimple;

import static com.meltarel.doodleartnamemaker.doodlesimple.TestScreens.click;
import static com.meltarel.doodleartnamemaker.doodlesimple.TestScreens.picture;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import com.meltarel.doodleartnamemaker.doodlesimple.AppUtils.AppConstant;
import com.meltarel.doodleartnamemaker.doodlesimple.Gallery_Files.Act_GalleryPhotoSelectActivity;
import com.meltarel.doodleartnamemaker.doodlesimple.ImageEffects_Files.Act_EditGalleryImage;
import com.meltarel.doodleartnamemaker.doodlesimple.Photo_Grid.GridCollageFrameOne;
import com.meltarel.doodleartnamemaker.doodlesimple.Photo_Grid.GridCollageFrameThree;
import com.meltarel.doodleartnamemaker.doodlesimple.Photo_Grid.GridCollageFrameTwo;
import com.meltarel.doodleartnamemaker.doodlesimple.Quote_Background.Act_QuoteBackground;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotosAndCollageTest {

    /**
     * A 40x40 file of one colour, so any pixel read from it has that colour.
     */
    private Uri photo(String name, int color) throws Exception {
        File dir = RuntimeEnvironment.getApplication().getCacheDir();
        return Uri.fromFile(picture(new File(dir, name), 40, 40, color));
    }

    /** Hands a picked picture back to a screen that asked the gallery (ACTION_PICK) for one. */
    private void pick(Activity screen, Uri picked) {
        // Uses up the next start-for-result and requires it to be a gallery pick. A null uri
        // answers RESULT_CANCELED with no data; any other uri answers RESULT_OK with the uri as
        // data.
        ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, request.intent.getAction());
        shadowOf(screen).receiveResult(request.intent, picked == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK,
                picked == null ? null : new Intent().setData(picked));
    }

    private Act_GalleryPhotoSelectActivity openPhotos() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(home.findViewById(R.id.img_photos));
        return TestScreens.next(home, Act_GalleryPhotoSelectActivity.class);
    }

    @Test
    public void pickedPhotoOpensInTheEditor() throws Exception {
        Act_GalleryPhotoSelectActivity photos = openPhotos();
        pick(photos, photo("picked.png", Color.rgb(10, 120, 200)));
        // A pick must finish the photo screen and switch the editor to the file: resource 0 and a
        // path that exists.
        assertTrue(photos.isFinishing());
        assertEquals(0, AppConstant.IMAGE_EDIT_RESOURCE);
        assertTrue(new File(AppConstant.IMAGE_EDIT_PATH).exists());

        Act_EditGalleryImage editor = TestScreens.next(photos, Act_EditGalleryImage.class);
        ImageView image = editor.findViewById(R.id.edit_gallery_image);
        // Pixel (5,5) lies inside the 40x40 solid photo, so it must hold the picked colour.
        assertEquals(Color.rgb(10, 120, 200), ((BitmapDrawable) image.getDrawable()).getBitmap().getPixel(5, 5));
        TestScreens.runTasksInline();
        click(editor.findViewById(R.id.footer_menu_invert));
        // Invert maps each channel c to 255 - c, so (10,120,200) becomes (245,135,55).
        assertEquals(Color.rgb(245, 135, 55), ((BitmapDrawable) image.getDrawable()).getBitmap().getPixel(5, 5));
    }

    @Test
    public void cancelledPickReturnsHome() {
        Act_GalleryPhotoSelectActivity photos = openPhotos();
        // A cancel must finish the photo screen too.
        pick(photos, null);
        assertTrue(photos.isFinishing());
        // The pick is the last screen it started: no editor.
        assertEquals(Intent.ACTION_PICK, shadowOf(photos).getNextStartedActivity().getAction());
    }

    private Act_QuoteBackground openFrames() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The grid button leads to the frame categories, and the love category lists the frames of
        // R.array.love_frames.
        click(home.findViewById(R.id.img_grid));
        Act_QuoteBackground frames = TestScreens.next(home, Act_QuoteBackground.class);
        click(frames.findViewById(R.id.quote_bk_layout_love));
        return frames;
    }

    /**
     * position picks one of the 9 love frames, type is the screen expected for that frame, and
     * places is how many photo slots it has.
     */
    private void collage(int position, Class<? extends GridCollageFrameOne> type, int places) throws Exception {
        Act_QuoteBackground frames = openFrames();
        GridView grid = frames.findViewById(R.id.quote_bk_gridview);
        assertEquals(9, grid.getAdapter().getCount());
        grid.performItemClick(null, position, position);
        ShadowActivity.IntentForResult request = shadowOf(frames).getNextStartedActivityForResult();
        assertEquals(type.getName(), request.intent.getComponent().getClassName());
        // The drawable at this position in love_frames must arrive as the img_id extra.
        int frameId = frames.getResources().obtainTypedArray(R.array.love_frames).getResourceId(position, 0);
        assertEquals(frameId, request.intent.getIntExtra("img_id", 0));

        // visible() attaches the views so they get real positions, which the pixel checks below
        // need.
        GridCollageFrameOne screen = Robolectric.buildActivity(type, request.intent).setup().visible().get();
        int[] placeIds = {R.id.grid_collage_img_place_1, R.id.grid_collage_img_place_2, R.id.grid_collage_img_place_3};
        int[] colors = {Color.RED, Color.GREEN, Color.BLUE};
        // Slot i gets a solid photo: red, green or blue.
        for (int i = 0; i < places; i++) {
            click(screen.findViewById(placeIds[i]));
            pick(screen, photo("place" + i + ".png", colors[i]));
        }
        // A screen with fewer slots must not have the next slot id at all.
        if (places < 3)
            assertNull(screen.findViewById(placeIds[places]));
        screen.onOptionsItemSelected(new RoboMenuItem(R.id.action_done));
        assertEquals(AppConstant.ACTIVITY_GRIDCOLLAGE_RESULT, shadowOf(screen).getResultCode());
        String path = shadowOf(screen).getResultIntent().getStringExtra("GridCollageFilePath");

        Bitmap saved = BitmapFactory.decodeFile(path);
        int frameColor = BitmapFactory.decodeResource(frames.getResources(), frameId).getPixel(0, 0);
        // Pixel (2,2) of the saved file must hold the frame's top-left colour.
        assertEquals(frameColor, saved.getPixel(2, 2));
        // A slot's centre in the saved image is its row's offset plus the slot's offset and half
        // its size. For example, a row at left 0 and a slot at left 100 with width 80 give x =
        // 140.
        for (int i = 0; i < places; i++) {
            ImageView place = screen.findViewById(placeIds[i]);
            View row = (View) place.getParent();
            assertEquals(colors[i], saved.getPixel(row.getLeft() + place.getLeft() + place.getWidth() / 2,
                    row.getTop() + place.getTop() + place.getHeight() / 2));
        }

        // The collage result goes to the frames screen, which must set the file path, clear the
        // resource and start the editor on that file.
        shadowOf(frames).receiveResult(request.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        assertEquals(path, AppConstant.IMAGE_EDIT_PATH);
        assertEquals(0, AppConstant.IMAGE_EDIT_RESOURCE);
        Act_EditGalleryImage editor = TestScreens.next(frames, Act_EditGalleryImage.class);
        ImageView image = editor.findViewById(R.id.edit_gallery_image);
        assertEquals(frameColor, ((BitmapDrawable) image.getDrawable()).getBitmap().getPixel(2, 2));
    }

    @Test
    public void oneTwoAndThreePhotoCollagesOpenInTheEditor() throws Exception {
        collage(1, GridCollageFrameOne.class, 1);
        collage(4, GridCollageFrameTwo.class, 2);
        collage(8, GridCollageFrameThree.class, 3);
    }

    @Test
    public void backFromAFrameGivesNoResultAndTheCategoryScreenStays() {
        Act_QuoteBackground frames = openFrames();
        ((GridView) frames.findViewById(R.id.quote_bk_gridview)).performItemClick(null, 0, 0);
        ShadowActivity.IntentForResult request = shadowOf(frames).getNextStartedActivityForResult();
        GridCollageFrameOne screen = Robolectric.buildActivity(GridCollageFrameOne.class, request.intent).setup().get();
        screen.onBackPressed();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).getResultCode());
        shadowOf(frames).receiveResult(request.intent, Activity.RESULT_CANCELED, null);
        assertTrue(!frames.isFinishing());
        assertEquals(GridCollageFrameOne.class.getName(), shadowOf(frames).getNextStartedActivity().getComponent().getClassName());
    }
}
