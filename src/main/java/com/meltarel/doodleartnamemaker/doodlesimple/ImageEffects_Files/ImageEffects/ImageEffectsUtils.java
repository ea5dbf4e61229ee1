package com.meltarel.doodleartnamemaker.doodlesimple.ImageEffects_Files.ImageEffects;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import com.meltarel.doodleartnamemaker.doodlesimple.AppUtils.AppConstant;

/**
 * Colour effects on the picture being edited, read as the editor reads it: the file
 * AppConstant.IMAGE_EDIT_PATH when set, else the drawable AppConstant.IMAGE_EDIT_RESOURCE. It runs
 * off the main thread, so it touches no views.
 */
public class ImageEffectsUtils {

    /**
     * Returns a new bitmap: 0 original, 1 gray, 2 sepia, 3 binary, 4 invert, 5 blue tint, 6 pink
     * tint, 7 blur; null when the picture can't be read.
     */
    public static Bitmap loadImageEffect(Context context, int effect) {
        Bitmap mSource;
        if (AppConstant.IMAGE_EDIT_PATH != null && AppConstant.IMAGE_EDIT_PATH.length() > 5) {
            mSource = BitmapFactory.decodeFile(AppConstant.IMAGE_EDIT_PATH);
        } else {
            mSource = BitmapFactory.decodeResource(context.getResources(), AppConstant.IMAGE_EDIT_RESOURCE);
        }
        if (mSource == null)
            return null;

        int width = mSource.getWidth();
        int height = mSource.getHeight();
        int[] pixels = new int[width * height];
        mSource.getPixels(pixels, 0, width, 0, 0, width, height);
        if (effect == 7) {
            pixels = blur(pixels, width, height);
        } else if (effect > 0) {
            for (int i = 0; i < pixels.length; i++) {
                pixels[i] = applyColorEffect(pixels[i], effect);
            }
        }
        Bitmap mResult = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        mResult.setPixels(pixels, 0, width, 0, 0, width, height);
        return mResult;
    }

    private static int applyColorEffect(int pixel, int effect) {
        int a = Color.alpha(pixel), r = Color.red(pixel), g = Color.green(pixel), b = Color.blue(pixel);
        int gray = (int) (0.299 * r + 0.587 * g + 0.114 * b);
        switch (effect) {
            case 1:
                return Color.argb(a, gray, gray, gray);
            case 2:
                return Color.argb(a, Math.min(255, (int) (0.393 * r + 0.769 * g + 0.189 * b)),
                        Math.min(255, (int) (0.349 * r + 0.686 * g + 0.168 * b)),
                        Math.min(255, (int) (0.272 * r + 0.534 * g + 0.131 * b)));
            case 3:
                int binary = gray >= 128 ? 255 : 0;
                return Color.argb(a, binary, binary, binary);
            case 4:
                return Color.argb(a, 255 - r, 255 - g, 255 - b);
            case 5:
                return Color.argb(a, r / 2, g / 2, (b + 255) / 2);
            case 6:
                return Color.argb(a, (r + 255) / 2, (g + 105) / 2, (b + 180) / 2);
            default:
                return pixel;
        }
    }

    /**
     * 5x5 box blur: each pixel becomes the mean of its neighbours, clamped at the edges.
     */
    private static int[] blur(int[] pixels, int width, int height) {
        int radius = 2;
        int[] result = new int[pixels.length];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int a = 0, r = 0, g = 0, b = 0, count = 0;
                for (int dy = -radius; dy <= radius; dy++) {
                    for (int dx = -radius; dx <= radius; dx++) {
                        int p = pixels[Math.min(height - 1, Math.max(0, y + dy)) * width + Math.min(width - 1, Math.max(0, x + dx))];
                        a += Color.alpha(p);
                        r += Color.red(p);
                        g += Color.green(p);
                        b += Color.blue(p);
                        count++;
                    }
                }
                result[y * width + x] = Color.argb(a / count, r / count, g / count, b / count);
            }
        }
        return result;
    }
}
