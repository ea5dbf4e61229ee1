package com.meltarel.doodleartnamemaker.doodlesimple;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

/**
 * Shows the picture the editor has just saved; the file path comes as the "path" extra.
 */
public class SavedActivity extends AppCompatActivity {

    ImageView mImageViewSaved;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saved);
        mImageViewSaved = (ImageView) findViewById(R.id.saved_image);
        if (getIntent().getStringExtra("path") != null)
            mImageViewSaved.setImageURI(Uri.parse(getIntent().getStringExtra("path")));
    }
}
