/*
 * Shows one image full size. The "imgImage" extra is appended to the image base URL and loaded by
 * Glide, the close icon is wired through ClickDispatcher, and system-bar insets are applied to the
 * root layout.
 */
package com.garlefen.tinyappstore.activity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;

import app.callbacks.ClickDispatcher;
import app.callbacks.SystemBarsPaddingListener;

import api.ApiConstants;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.garlefen.tinyappstore.R;

public class ImageGalleryActivity extends AppCompatActivity {
    public static final int DEFAULT_INDEX = 0;

    public String imageName;
    public ImageView galleryImage;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_image_gallery);

        View rootView = findViewById(R.id.rootGalleryLayout);
        ViewCompat.setOnApplyWindowInsetsListener(rootView, new SystemBarsPaddingListener(22));

        String theId = getIntent().getStringExtra("imgId");
        imageName = getIntent().getStringExtra("imgImage");

        galleryImage = findViewById(R.id.imgImageGallery);

        ImageView closeIcon = findViewById(R.id.icon_close);

        closeIcon.setOnClickListener(new ClickDispatcher(this,2));


        // Glide shows the placeholder until the image arrives, crops it to fill the view, and
        // caches both the original data and the transformed result on disk.
        Glide.with(ImageGalleryActivity.this).load(ApiConstants.imageBaseUrl + imageName).apply(new RequestOptions().placeholder(R.drawable.placeholder).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).priority(Priority.HIGH)).into(galleryImage);



    }

}
