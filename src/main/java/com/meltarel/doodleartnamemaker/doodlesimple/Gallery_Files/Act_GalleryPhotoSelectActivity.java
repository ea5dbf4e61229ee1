package com.meltarel.doodleartnamemaker.doodlesimple.Gallery_Files;

import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.Toast;

import com.meltarel.doodleartnamemaker.doodlesimple.AppUtils.AppConstant;
import com.meltarel.doodleartnamemaker.doodlesimple.ImageEffects_Files.Act_EditGalleryImage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Asks the gallery for a picture, copies it into the app's own storage (the editor opens a file
 * path) and opens the editor on it. A cancelled pick returns to the home screen.
 */
public class Act_GalleryPhotoSelectActivity extends AppCompatActivity {

    static final int PICK_IMAGE_REQUEST = 21;
    String tag = "GalleryPhotoSelect";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            Intent mIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            mIntent.setType("image/*");
            startActivityForResult(mIntent, PICK_IMAGE_REQUEST);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PICK_IMAGE_REQUEST && resultCode == RESULT_OK && data != null && data.getData() != null) {
            File mFile = new File(getFilesDir(), "gallery_photo");
            try {
                InputStream in = getContentResolver().openInputStream(data.getData());
                OutputStream out = new FileOutputStream(mFile);
                byte[] buffer = new byte[8192];
                for (int read = in.read(buffer); read > 0; read = in.read(buffer))
                    out.write(buffer, 0, read);
                in.close();
                out.close();

                AppConstant.IMAGE_EDIT_PATH = mFile.getAbsolutePath();
                AppConstant.IMAGE_EDIT_RESOURCE = 0;
                startActivity(new Intent(this, Act_EditGalleryImage.class));
            } catch (Exception e) {
                Log.e(tag, "Picked picture can not be read: " + e);
                Toast.makeText(getApplicationContext(), "Sorry, this picture can not be opened.", Toast.LENGTH_SHORT).show();
            }
        }
        finish();
    }
}
