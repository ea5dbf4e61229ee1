package com.meltarel.doodleartnamemaker.doodlesimple;

import static com.meltarel.doodleartnamemaker.doodlesimple.TestScreens.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.widget.GridView;
import android.widget.ImageView;

import com.meltarel.doodleartnamemaker.doodlesimple.AppUtils.AppConstant;
import com.meltarel.doodleartnamemaker.doodlesimple.ImageEffects_Files.Act_EditGalleryImage;
import com.meltarel.doodleartnamemaker.doodlesimple.Your_Snaps.Act_YourSnapsImages;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorSaveShareTest {

    Act_EditGalleryImage editor;
    File folder;

    @Before
    public void setUp() {
        TestScreens.runTasksInline();
        AppConstant.IMAGE_EDIT_PATH = null;
        AppConstant.IMAGE_EDIT_RESOURCE = R.drawable.bk_5;
        TestScreens.deviceStorage();
        editor = Robolectric.buildActivity(Act_EditGalleryImage.class).setup().visible().get();
        folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), editor.getString(R.string.app_name));
    }

    private File savedFile(Intent saved) {
        assertEquals(SavedActivity.class.getName(), saved.getComponent().getClassName());
        File file = new File(saved.getStringExtra("path"));
        assertTrue(file.exists());
        assertEquals(folder, file.getParentFile());
        assertTrue(file.getName().matches("DoodleAddict_\\d+\\.png"));
        return file;
    }

    @Test
    public void saveWritesThePictureWithItsTextAndShowsIt() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        TestScreens.writeText(editor, "WWWWWW", 3);
        int textColor = editor.getResources().getIntArray(R.array.color_codes)[3];

        click(editor.findViewById(R.id.footer_save));
        Intent saved = shadowOf(editor).getNextStartedActivity();
        File file = savedFile(saved);

        Bitmap picture = BitmapFactory.decodeFile(file.getPath());
        int background = BitmapFactory.decodeResource(editor.getResources(), R.drawable.bk_5).getPixel(0, 0);
        assertEquals(background, picture.getPixel(picture.getWidth() / 2, picture.getHeight() / 2));
        int textPixels = 0;
        for (int x = 0; x < picture.getWidth(); x++)
            for (int y = 0; y < 80; y++)
                if (picture.getPixel(x, y) == textColor)
                    textPixels++;
        assertTrue(textPixels > 10);

        Intent scan = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertEquals(Uri.fromFile(file), scan.getData());

        SavedActivity shown = Robolectric.buildActivity(SavedActivity.class, saved).setup().get();
        assertTrue(((ImageView) shown.findViewById(R.id.saved_image)).getDrawable() != null);

        Act_YourSnapsImages snaps = Robolectric.buildActivity(Act_YourSnapsImages.class).setup().get();
        assertEquals(1, ((GridView) snaps.findViewById(R.id.your_snaps_gridview)).getAdapter().getCount());
    }

    @Test
    public void shareSavesAndOffersTheFileWithTheAppLink() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        click(editor.findViewById(R.id.edit_gallery_img_share));
        // Robolectric hands the started intents back newest first: the chooser, then SavedActivity.
        Intent chooser = shadowOf(editor).getNextStartedActivity();
        File file = savedFile(shadowOf(editor).getNextStartedActivity());

        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getType().startsWith("image/"));
        // The receiving app reads the picture through a content Uri it is allowed to open.
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(ContentResolver.SCHEME_CONTENT, stream.getScheme());
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        Bitmap shared = BitmapFactory.decodeStream(editor.getContentResolver().openInputStream(stream));
        assertEquals(BitmapFactory.decodeFile(file.getPath()).getPixel(0, 0), shared.getPixel(0, 0));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=" + editor.getPackageName()));
    }

    @Test
    public void withStorageNotMountedNothingIsWrittenAndTheEditorStays() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        click(editor.findViewById(R.id.footer_save));
        assertNull(shadowOf(editor).getNextStartedActivity());
        assertFalse(folder.exists() && folder.list().length > 0);
        assertFalse(editor.isFinishing());

        // Share offers nothing, neither before any save nor after one that worked.
        click(editor.findViewById(R.id.edit_gallery_img_share));
        assertNull(shadowOf(editor).getNextStartedActivity());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        click(editor.findViewById(R.id.edit_gallery_img_share));
        shadowOf(editor).clearNextStartedActivities();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        click(editor.findViewById(R.id.edit_gallery_img_share));
        assertNull(shadowOf(editor).getNextStartedActivity());
    }
}
