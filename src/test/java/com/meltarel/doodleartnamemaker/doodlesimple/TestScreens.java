package com.meltarel.doodleartnamemaker.doodlesimple;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import com.meltarel.doodleartnamemaker.doodlesimple.ImageEffects_Files.Act_EditGalleryImage;
import com.meltarel.doodleartnamemaker.doodlesimple.TextEffects_Files.Act_TextEffect;

import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Helpers that walk the app's screens as a user would under Robolectric. */
public class TestScreens {

    /** Takes the next activity the screen started, checks its class and builds it. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Runs AsyncTasks on the calling thread, so a click's task has finished after idle(). */
    public static void runTasksInline() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /** The text effect screen: picks colour cell colorIndex, presses Done, hands the result back. */
    public static void styleAndReturn(Activity caller, ShadowActivity.IntentForResult[] request, int colorIndex) {
        Act_TextEffect screen = Robolectric.buildActivity(Act_TextEffect.class, request[0].intent).setup().get();
        GridView grid = screen.findViewById(R.id.text_effect_grid_colors);
        grid.performItemClick(null, colorIndex, colorIndex);
        screen.onOptionsItemSelected(new RoboMenuItem(R.id.action_done));
        shadowOf(caller).receiveResult(request[0].intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        ShadowLooper.idleMainLooper();
    }

    /** Writes a text in the editor and styles it with colour cell colorIndex. */
    public static void writeText(Act_EditGalleryImage editor, String text, int colorIndex) {
        click(editor.findViewById(R.id.footer_add_quote));
        click(editor.findViewById(R.id.layout_quotes_options_writequote));
        ((EditText) editor.findViewById(R.id.edit_gallery_edt_quote)).setText(text);
        click(editor.findViewById(R.id.edit_gallery_img_done_add_quote));
        ShadowActivity.IntentForResult[] request = {shadowOf(editor).getNextStartedActivityForResult()};
        styleAndReturn(editor, request, colorIndex);
    }

    /**
     * As on a device, DCIM lies in the external storage directory, the same one for every test,
     * since the share screens' FileProvider keeps the first root it is given. The saved pictures
     * are removed first.
     */
    public static void deviceStorage() {
        File storage = new File("target/external-storage").getAbsoluteFile();
        ShadowEnvironment.setExternalStorageDirectory(storage.toPath());
        ShadowEnvironment.setExternalStoragePublicDirectory(storage.toPath());
        File[] saved = new File(storage, "DCIM/DoodleSimple").listFiles();
        for (int i = 0; saved != null && i < saved.length; i++)
            saved[i].delete();
    }

    public static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Writes a PNG whose rows take the given colours in turn. */
    public static File picture(File file, int width, int height, int... rowColors) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < height; y++)
            for (int x = 0; x < width; x++)
                bitmap.setPixel(x, y, rowColors[y % rowColors.length]);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
