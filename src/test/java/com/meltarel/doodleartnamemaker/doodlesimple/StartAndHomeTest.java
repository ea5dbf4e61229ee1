/*
 * Robolectric tests for the launcher splash and the home screen's buttons. Splash tests poll the
 * started intents in real time, because the splash opens home from a timed thread or at once on a
 * touch. They also check that home opens only once when the splash is left or recreated. The first
 * test also saves a picture of the laid-out home screen.
 */
package com.meltarel.doodleartnamemaker.doodlesimple;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;

import com.meltarel.doodleartnamemaker.doodlesimple.AppUtils.AppConstant;
import com.meltarel.doodleartnamemaker.doodlesimple.Famous_Emoji.FamousPeople_Emoji_Quote;
import com.meltarel.doodleartnamemaker.doodlesimple.Gallery_Files.Act_GalleryPhotoSelectActivity;
import com.meltarel.doodleartnamemaker.doodlesimple.Quote_Background.Act_QuoteBackground;
import com.meltarel.doodleartnamemaker.doodlesimple.Quotes_Files.Act_Quotes;
import com.meltarel.doodleartnamemaker.doodlesimple.Your_Snaps.Act_YourSnapsImages;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Instant;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartAndHomeTest {

    /** Waits for the splash thread to start the home screen, at most a few seconds. */
    private Intent waitForHome(Activity splash, long maxMillis) throws InterruptedException {
        // Polls every 50 ms until an intent is started or the deadline passes; on timeout it
        // returns null. With 8000 ms that is at most about 160 polls.
        long end = Instant.now().toEpochMilli() + maxMillis;
        Intent started;
        while ((started = shadowOf(splash).getNextStartedActivity()) == null && Instant.now().toEpochMilli() < end)
            Thread.sleep(50);
        return started;
    }

    /** Also the README's start command: it saves the home screen as target/home.png. */
    @Test
    public void launcherSplashOpensHomeAfterThreeSeconds() throws Exception {
        // Limited to this app's package, so the first launcher match must be the splash.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0).get(0);
        assertEquals(SplashScreen.class.getName(), info.activityInfo.name);

        // Timed from before setup, so the 2900 ms floor leaves 100 ms of slack under three
        // seconds.
        long start = Instant.now().toEpochMilli();
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        Intent home = waitForHome(splash, 8000);
        assertNotNull(home);
        assertTrue(Instant.now().toEpochMilli() - start >= 2900);
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // Built from the splash's intent and made visible so the decor view has a non-zero size; a
        // zero-size bitmap could not be created.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, home).setup().visible().get();
        View root = main.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        // Native graphics mode makes this draw real pixels; for PNG the quality of 100 has no
        // effect.
        root.draw(new Canvas(bitmap));
        new File("target").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/home.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void touchOnSplashOpensHomeAtOnce() throws Exception {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // A down event at (10, 10) with zero event times.
        splash.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // 1500 ms is well under three seconds, so home here must come from the touch and not the
        // timer.
        Intent home = waitForHome(splash, 1500);
        assertNotNull(home);
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
    }

    @Test
    public void aSplashLeftOrTurnedOpensHomeOnlyOnce() throws Exception {
        // One splash is backed out. A second is recreated, and after four seconds, past the
        // three-second delay, the recreated instance must have started home exactly once.
        Robolectric.buildActivity(SplashScreen.class).setup().get().onBackPressed();
        ActivityController<SplashScreen> turned = Robolectric.buildActivity(SplashScreen.class).setup();
        turned.recreate();
        Thread.sleep(4000);
        assertEquals(MainActivity.class.getName(), shadowOf(turned.get()).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(turned.get()).getNextStartedActivity());
    }

    /**
     * A fresh home per click keeps each intent apart from the others.
     */
    private Intent clickOnHome(int id) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(id).performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void eachHomeButtonOpensItsScreen() {
        // Your Snaps and purchase both open the saved-pictures screen.
        assertEquals(Act_YourSnapsImages.class.getName(), clickOnHome(R.id.btn_your_snaps).getComponent().getClassName());
        assertEquals(Act_YourSnapsImages.class.getName(), clickOnHome(R.id.btn_purchase).getComponent().getClassName());
        assertEquals(Act_GalleryPhotoSelectActivity.class.getName(), clickOnHome(R.id.img_photos).getComponent().getClassName());

        Intent quotes = clickOnHome(R.id.img_quotes);
        assertEquals(Act_QuoteBackground.class.getName(), quotes.getComponent().getClassName());
        // Quotes clears the static collage flag and grid sets it, so each is checked straight
        // after its own click.
        assertEquals(false, AppConstant.isCollageGridSelected);
        Intent grid = clickOnHome(R.id.img_grid);
        assertEquals(Act_QuoteBackground.class.getName(), grid.getComponent().getClassName());
        assertEquals(true, AppConstant.isCollageGridSelected);

        Intent manage = clickOnHome(R.id.img_manage_quotes);
        assertEquals(Act_Quotes.class.getName(), manage.getComponent().getClassName());
        // The screens read their mode from the Title and ForActivity extras.
        assertEquals("Manage Quotes", manage.getStringExtra("Title"));

        Intent famous = clickOnHome(R.id.img_famous);
        assertEquals(FamousPeople_Emoji_Quote.class.getName(), famous.getComponent().getClassName());
        assertEquals("FamousPeople", famous.getStringExtra("ForActivity"));
        assertEquals("Emoji", clickOnHome(R.id.img_emojis).getStringExtra("ForActivity"));

        // More apps opens a view intent on a store listing; only the URL prefix is checked.
        Intent more = clickOnHome(R.id.moreapp);
        assertEquals(Intent.ACTION_VIEW, more.getAction());
        assertTrue(more.getData().toString().startsWith("https://play.google.com/store/apps/details?id="));
    }
}
