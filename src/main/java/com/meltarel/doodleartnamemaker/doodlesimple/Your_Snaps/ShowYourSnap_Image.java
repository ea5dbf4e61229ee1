/*
 * Shows one saved image from the path in the "imgPath" extra and lets the user delete or share it.
 * onCreate loads a banner ad, stores the extra in selectedFilePath and wires the delete and share
 * icons. Delete opens a confirm dialog, while share sends the file through a system chooser. Both
 * actions read selectedFilePath, so they act on whatever onCreate stored there.
 */
package com.meltarel.doodleartnamemaker.doodlesimple.Your_Snaps;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.meltarel.doodleartnamemaker.doodlesimple.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.File;

public class ShowYourSnap_Image extends AppCompatActivity {

    private AdView mAdView ;
    ImageView mImageView, mImageViewDelete, mImageViewShare;

    /**
     * Stays empty when no usable path arrives, so delete then acts on an empty path, and share
     * throws, since the file provider holds no such file.
     */
    String selectedFilePath = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_show_your_snap__image);

        mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);


        mImageView = (ImageView) findViewById(R.id.show_your_snap_image);
        mImageViewDelete = (ImageView) findViewById(R.id.show_your_snap_image_delete);
        mImageViewShare = (ImageView) findViewById(R.id.show_your_snap_image_share);

        // There are three cases. A present, non-null extra shows the image. A present but null
        // extra shows the placeholder and a toast. An absent extra is only logged, and the image
        // view keeps whatever the layout gives it.
        if(getIntent().hasExtra("imgPath"))
        {
            if(getIntent().getStringExtra("imgPath")!=null)
            {
                selectedFilePath = getIntent().getStringExtra("imgPath");
                // The path carries no scheme, so setImageURI treats the parsed Uri as a file path
                // and decodes from it.
                mImageView.setImageURI(Uri.parse(selectedFilePath));
                System.out.println("Image File received: "+selectedFilePath);
                System.out.println("Image File received: "+getIntent().getStringExtra("imgPath"));
            }
            else
            {
                mImageView.setImageResource(R.drawable.no_image);
                Toast.makeText(this,"Image source can not be found.",Toast.LENGTH_SHORT).show();
            }

        }
        else
            System.out.println("Image File is not received:");

        mImageViewDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showRemoveDialog();
            }
        });

        mImageViewShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startSharing();
            }
        });

    }


    private void showRemoveDialog() {
        // Builds an untitled dialog from dialog_delete. Yes deletes the file and closes this
        // screen, while no only dismisses the dialog.
        final Dialog mDialog = new Dialog(this);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(R.layout.dialog_delete);
        ((TextView) mDialog.findViewById(R.id.dialog_delete_message)).setText("Are you sure you want to delete this image ?");

        mDialog.findViewById(R.id.dialog_delete_yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                File file = new File(selectedFilePath);
                boolean deleted = file.delete();
                // On failure only a toast is shown and the activity still finishes, so the file
                // remains in the grid when the list screen reloads from disk.
                if(!deleted)
                {
                    Toast.makeText(ShowYourSnap_Image.this,"Sorry, File can not be delete now, please try later.",Toast.LENGTH_SHORT).show();
                }
                mDialog.dismiss();
                // Returns to the grid, whose onResume rereads the folder, so a file deleted here
                // no longer appears.
                finish();
            }
        });

        mDialog.findViewById(R.id.dialog_delete_no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });

        mDialog.show();
    }

    private void startSharing() {
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);

        sharingIntent.setType("image/png");
        // The file provider's content Uri lets the receiving app read the file; the type is always
        // image/png whatever the file holds.
        Uri screenshotUri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", new File(selectedFilePath));
        // Grants the receiving app read access to the content Uri; without it the target could not
        // open the shared file.
        sharingIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        // Html.fromHtml turns the paragraph into styled text, which goes along with the image as
        // its caption.
        sharingIntent.putExtra(Intent.EXTRA_TEXT, Html.fromHtml("<p>Picture Quote.</p>"));
        sharingIntent.putExtra(Intent.EXTRA_STREAM, screenshotUri);
        // The chooser makes the system offer the list of matching apps each time, instead of
        // sending straight to a remembered default.
        startActivity(Intent.createChooser(sharingIntent, "Share using"));


    }
}
