/*
 * Lets the signed-in user pick a new profile picture and upload it. onCreate loads the current
 * image from the server, builds a candidate file name, checks storage permission, and wires the
 * image and the button to EditImageClickListener with the arguments 0 and 1. When a picked image
 * returns to onActivityResult with request code 2, it is decoded, encoded into encodedImage and
 * shown in place of the old one. The public fields are the state shared with the click listeners
 * and ImageUtils, which all receive this activity.
 */
package com.garlefen.tinyappstore.activity;

import utils.ImageUtils;

import api.ApiConstants;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.callbacks.EditImageClickListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.button.MaterialButton;
import com.garlefen.tinyappstore.R;
import com.garlefen.tinyappstore.app.AppController;

import java.io.IOException;
import java.util.Locale;
import java.util.Random;

public class EditProfileImageActivity extends AppCompatActivity {

    public ImageView profileImage;
    public MaterialButton uploadButton;
    public String userId, oldImageName, newImageName;
    public ProgressBar progressBar;
    /**
     * Stays empty until a pick succeeds, so an empty value means no new image has been chosen.
     */
    public String encodedImage = "";


    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled result, another request code or a result without a URI leaves the shown
        // image and encodedImage unchanged.
        if (requestCode == 2 && resultCode == RESULT_OK && data != null && data.getData() != null) {
            Uri path = data.getData();

            try {
                // getBitmap reads the full-size image through the content resolver. On IOException
                // the trace is printed and encodedImage keeps its earlier value.
                Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), path);
                encodedImage = ImageUtils.encodeImage(bitmap);
                RequestManager requestManager = Glide.with(this);
                // Displays the picked bitmap with the same centre crop and 120-pixel rounded
                // corners as the server image loaded in onCreate.
                requestManager.load(bitmap)
                        .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE)).apply(new RequestOptions()
                        .centerCrop().transform(new CenterCrop(), new RoundedCorners(120)).diskCacheStrategy(DiskCacheStrategy.ALL).priority(Priority.HIGH)).into(profileImage);

            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_profile_image);

        if (SplashActivity.language != null) {
            ApiConstants.setLocale(this, new Locale(SplashActivity.language));
        } else {
            ApiConstants.setLocale(this, new Locale(ApiConstants.defaultLanguage));
        }

        progressBar = findViewById(R.id.progressBar);
        // INVISIBLE keeps the bar's layout space, unlike GONE.
        progressBar.setVisibility(View.INVISIBLE);

        profileImage = findViewById(R.id.img_profile);
        uploadButton = findViewById(R.id.btn_upload_image);

        userId = ((AppController) getApplication()).userId;
        // Without a signed-in user the screen hands over to the main screen and closes.
        if (userId == null) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
            // The return stops view and Glide setup from running for a null user id.
            return;
        }
        oldImageName = ((AppController) getApplication()).userImage;

        // A null userImage is concatenated as the text "null", so the URL ends in "null".
        Glide.with(this).load(ApiConstants.imageBaseUrl + oldImageName)
                .apply(new RequestOptions()
                        .centerCrop().transform(new CenterCrop(), new RoundedCorners(120)).diskCacheStrategy(DiskCacheStrategy.ALL)
                        .priority(Priority.HIGH)).into(profileImage);

        // nextInt gives 0 to 999999, and userId is appended with no separator. For example, 4821
        // and user "17" give "img_482117".
        newImageName = "img_" + new Random().nextInt(1000000) + userId;


        // Only the write permission is checked, but both read and write are requested when it is
        // missing. requestPermissions returns before the user answers, so afterPermissionCheck
        // runs right away in both branches.
        if (ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {

            Log.d("MyTag", "Has permission.");
            ImageUtils.afterPermissionCheck(this);

        } else {

            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    1);
            Log.d("MyTag", "Permission added.");
            ImageUtils.afterPermissionCheck(this);
        }

        // One listener class serves both views, told apart by the second argument: 0 for tapping
        // the image and 1 for the upload button.
        profileImage.setOnClickListener(new EditImageClickListener(this, 0));
        uploadButton.setOnClickListener(new EditImageClickListener(this, 1));
    }
}
