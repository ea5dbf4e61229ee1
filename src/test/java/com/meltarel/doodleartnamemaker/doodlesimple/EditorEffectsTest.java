package com.meltarel.doodleartnamemaker.doodlesimple;

import static com.meltarel.doodleartnamemaker.doodlesimple.TestScreens.click;
import static com.meltarel.doodleartnamemaker.doodlesimple.TestScreens.picture;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.meltarel.doodleartnamemaker.doodlesimple.AppUtils.AppConstant;
import com.meltarel.doodleartnamemaker.doodlesimple.ImageEffects_Files.Act_EditGalleryImage;
import com.meltarel.doodleartnamemaker.doodlesimple.ImageEffects_Files.ImageEffects.ImageEffectsUtils;
import com.meltarel.doodleartnamemaker.doodlesimple.TextEffects_Files.Act_TextEffect;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileWriter;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorEffectsTest {

    static final int DARK = Color.rgb(20, 40, 60);
    static final int LIGHT = Color.rgb(240, 200, 160);
    Context context;

    @Before
    public void setUp() throws Exception {
        TestScreens.runTasksInline();
        context = RuntimeEnvironment.getApplication();
        // Rows alternate dark and light, so blur has neighbours to mix.
        AppConstant.IMAGE_EDIT_PATH = picture(new File(context.getFilesDir(), "known.png"), 6, 6, DARK, LIGHT).getAbsolutePath();
        AppConstant.IMAGE_EDIT_RESOURCE = 0;
    }

    private static int pixel(ImageView view) {
        return ((BitmapDrawable) view.getDrawable()).getBitmap().getPixel(2, 2);
    }

    @Test
    public void effectsStripShowsEachEffectAndOriginalBringsThePictureBack() {
        Act_EditGalleryImage editor = Robolectric.buildActivity(Act_EditGalleryImage.class).setup().get();
        ImageView image = editor.findViewById(R.id.edit_gallery_image);
        assertEquals(DARK, pixel(image));

        click(editor.findViewById(R.id.footer_image_effect));
        click(editor.findViewById(R.id.footer_menu_gray));
        int gray = pixel(image);
        assertTrue(Color.red(gray) == Color.green(gray) && Color.green(gray) == Color.blue(gray));

        click(editor.findViewById(R.id.footer_menu_invert));
        assertEquals(Color.rgb(235, 215, 195), pixel(image));
        assertEquals(4, AppConstant.IMAGE_EFFECT_POSITION);

        click(editor.findViewById(R.id.footer_menu_original));
        assertEquals(DARK, pixel(image));

        // The text effect screen shows the last effect as its background.
        Intent intent = new Intent(editor, Act_TextEffect.class).putExtra("Quote", "Hello");
        Act_TextEffect textEffect = Robolectric.buildActivity(Act_TextEffect.class, intent).setup().get();
        assertEquals(Color.rgb(235, 215, 195), pixel(textEffect.findViewById(R.id.text_effect_img_editimage)));
    }

    @Test
    public void eachEffectGivesItsPixels() {
        Bitmap original = ImageEffectsUtils.loadImageEffect(context, 0);
        assertEquals(DARK, original.getPixel(0, 0));
        assertEquals(LIGHT, original.getPixel(0, 1));

        int gray = ImageEffectsUtils.loadImageEffect(context, 1).getPixel(0, 1);
        assertEquals(Color.rgb(207, 207, 207), gray);

        int sepia = ImageEffectsUtils.loadImageEffect(context, 2).getPixel(0, 1);
        assertEquals(Color.rgb(255, 247, 193), sepia);

        Bitmap binary = ImageEffectsUtils.loadImageEffect(context, 3);
        assertEquals(Color.BLACK, binary.getPixel(0, 0));
        assertEquals(Color.WHITE, binary.getPixel(0, 1));

        assertEquals(Color.rgb(255 - 240, 255 - 200, 255 - 160), ImageEffectsUtils.loadImageEffect(context, 4).getPixel(0, 1));
        assertEquals(Color.rgb(10, 20, 157), ImageEffectsUtils.loadImageEffect(context, 5).getPixel(0, 0));
        assertEquals(Color.rgb(137, 72, 120), ImageEffectsUtils.loadImageEffect(context, 6).getPixel(0, 0));

        // Blur mixes the dark and light rows: neither colour is left as it was.
        int blurred = ImageEffectsUtils.loadImageEffect(context, 7).getPixel(2, 2);
        assertNotEquals(DARK, blurred);
        assertTrue(Color.red(blurred) > 20 && Color.red(blurred) < 240);
    }

    @Test
    public void unreadablePictureGivesTheToast() throws Exception {
        File broken = new File(context.getFilesDir(), "broken.png");
        try (FileWriter writer = new FileWriter(broken)) {
            writer.write("not a picture");
        }
        AppConstant.IMAGE_EDIT_PATH = broken.getAbsolutePath();
        assertNull(ImageEffectsUtils.loadImageEffect(context, 1));

        Act_EditGalleryImage editor = Robolectric.buildActivity(Act_EditGalleryImage.class).setup().get();
        click(editor.findViewById(R.id.footer_menu_sepia));
        assertEquals("Oh Sorry! Effect can not be applied, please try after some time.", ShadowToast.getTextOfLatestToast());
    }
}
