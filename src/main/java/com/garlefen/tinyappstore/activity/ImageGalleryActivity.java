package com.garlefen.tinyappstore.activity;

import A3.F_2;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;

import app.callbacks.ClickDispatcher;

import api.ApiConstants;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.b_2;
import com.garlefen.tinyappstore.R;


import j1.j;

public class ImageGalleryActivity extends AppCompatActivity {
    public static final int DEFAULT_INDEX = 0;

    public String imageName;
    public ImageView galleryImage;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_image_gallery);

        View rootView = findViewById(R.id.rootGalleryLayout);
        ViewCompat.setOnApplyWindowInsetsListener(rootView, new F_2(22));

        String theId = getIntent().getStringExtra("imgId");
        imageName = getIntent().getStringExtra("imgImage");

        galleryImage = findViewById(R.id.imgImageGallery);

        ImageView icon_close = findViewById(R.id.icon_close);

        icon_close.setOnClickListener(new ClickDispatcher(this,2));


        b_2.b(ImageGalleryActivity.this).c(ImageGalleryActivity.this).m(ApiConstants.imageBaseUrl + imageName).a(((y1.e_2) ((y1.e_2) ((y1.e_2) new y1.e_2().k(R.drawable.placeholder)).f()).d(j.b)).e()).A(galleryImage);



    }

}
