/*
 * Shows a splash layout, animates the logo, then hands off to MainActivity. onCreate plays the
 * first animation option and starts a background thread that waits up to _splashTime on its own
 * monitor. A touch wakes that thread early through onTouchEvent. When the wait ends, the thread
 * starts MainActivity and closes the splash unless the activity is already finishing or being
 * recreated.
 */
package com.meltarel.doodleartnamemaker.doodlesimple;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

public class SplashScreen extends AppCompatActivity {

    /**
     * Used both as the maximum wait and as the extra sleep the thread takes after the hand-off.
     */
    protected int _splashTime = 3000; // time to display the splash screen in ms

    public static final String SPLASH_SCREEN_OPTION = "com.csform.android.uiapptemplate.SplashScreensActivity";
    public static final String SPLASH_SCREEN_OPTION_1 = "Option 1";
    public static final String SPLASH_SCREEN_OPTION_2 = "Option 2";
    public static final String SPLASH_SCREEN_OPTION_3 = "Option 3";

    private Thread splashThread;
    private ImageView mLogo;
    private TextView welcomeText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
        mLogo = (ImageView) findViewById(R.id.logo);
        welcomeText = (TextView) findViewById(R.id.welcome_text);

        // Only option 1 is requested here, so the logo zoom of animation1 is what plays.
        setAnimation(SPLASH_SCREEN_OPTION_1);

        // thread for displaying the SplashScreen
        splashThread = new Thread() {
            @Override
            public void run() {
                try {
                    // wait requires holding the monitor of the object it is called on. Here that
                    // is the thread object itself, the same one onTouchEvent notifies.
                    synchronized (this) {
                        // A touch ends this wait through notifyAll, which returns normally rather
                        // than throwing InterruptedException. Either way, control reaches the
                        // finally block.
                        wait(_splashTime);
                    }
                } catch (InterruptedException e) {
                    // the finally block moves on to MainActivity
                } finally {
                    // This runs on a background thread, so MainActivity starts whether the wait
                    // timed out or was cut short, unless the user has left the splash or it is
                    // being recreated, whose new thread opens the home screen instead.
                    if (!isFinishing() && !isChangingConfigurations()) {
                        finish();
                        Intent i = new Intent();
                        i.setClass(SplashScreen.this, MainActivity.class);
                        startActivity(i);
                        finish();
                    }
                    try {
                        // Keeps the background thread alive for another _splashTime after the
                        // hand-off; an interrupt here only prints the stack trace.
                        sleep(_splashTime);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        };
        splashThread.start();

    }

    /**
     * Matches the option with equals, so a null category throws and an unknown one plays nothing.
     * Option 3 combines the slide-in of animation2 with the text fade of animation3.
     */
    private void setAnimation(String category) {
        if (category.equals(SPLASH_SCREEN_OPTION_1)) {
            animation1();
        } else if (category.equals(SPLASH_SCREEN_OPTION_2)) {
            animation2();
        } else if (category.equals(SPLASH_SCREEN_OPTION_3)) {
            animation2();
            animation3();
        }
    }

    @SuppressWarnings("deprecation")
    @SuppressLint("NewApi")
    private void animation1() {
        // Below Honeycomb nothing animates and the logo stays as laid out. From Honeycomb on, the
        // logo shrinks from five times its size to normal while fading in. All three animators run
        // together for 1200 ms after a 500 ms delay, so the logo settles at 1700 ms.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            ObjectAnimator scaleXAnimation = ObjectAnimator.ofFloat(mLogo, "scaleX", 5.0f, 1.0f);
            scaleXAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
            scaleXAnimation.setDuration(1200);

            ObjectAnimator scaleYAnimation = ObjectAnimator.ofFloat(mLogo, "scaleY", 5.0f, 1.0f);
            scaleYAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
            scaleYAnimation.setDuration(1200);

            ObjectAnimator alphaAnimation = ObjectAnimator.ofFloat(mLogo, "alpha", 0.0f, 1.0f);
            alphaAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
            alphaAnimation.setDuration(1200);

            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.play(scaleXAnimation).with(scaleYAnimation).with(alphaAnimation);
            animatorSet.setStartDelay(500);
            animatorSet.start();
        }
    }

    @SuppressWarnings("deprecation")
    @SuppressLint("NewApi")
    private void animation2() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            // Sets the logo fully opaque, through ViewCompat on older platforms, before the slide
            // from the top starts.
            mLogo.setAlpha(1.0f);
        } else {
            ViewCompat.setAlpha(mLogo, 1.0f);
        }
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.translate_top_to_center);
        mLogo.startAnimation(anim);
    }

    @SuppressWarnings("deprecation")
    @SuppressLint("NewApi")
    private void animation3() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            ObjectAnimator alphaAnimation = ObjectAnimator.ofFloat(welcomeText, "alpha", 0.0f, 1.0f);
            // Starting at 1700 ms and lasting 500 ms, the fade leaves the text fully shown at 2200
            // ms, inside the 3000 ms splash wait.
            alphaAnimation.setStartDelay(1700);
            alphaAnimation.setDuration(500);
            alphaAnimation.start();
        } else {
            // A duration of 0 with fillAfter jumps straight to full opacity and keeps it, since no
            // animator is available to fade with.
            AlphaAnimation animation = new AlphaAnimation(0, 1);
            animation.setDuration(0);
            animation.setFillAfter(true);
            welcomeText.startAnimation(animation);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent evt) {
        if (evt.getAction() == MotionEvent.ACTION_DOWN) {
            // notifyAll must hold the thread's monitor, and it wakes the wait in run, so only a
            // press cuts the splash short, not a move or a release. Returning true consumes every
            // touch event.
            synchronized (splashThread) {
                splashThread.notifyAll();
            }
        }
		return true;
    }

	@Override
	public void onBackPressed() {
		// Default back handling finishes the activity, which makes isFinishing true, so the thread
		// does not open MainActivity.
		super.onBackPressed();
	}
}
