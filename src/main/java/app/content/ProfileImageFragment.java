package app.content;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import api.ApiConstants;

import com.bumptech.glide.Glide;
import com.garlefen.tinyappstore.R;
import com.garlefen.tinyappstore.app.AppController;
import com.google.android.material.button.MaterialButton;

import java.io.IOException;
import java.util.Random;

import utils.ImageUtils;

/**
 * Profile image screen of the account menu: the picked image is kept base64-encoded in codedImage
 * and uploaded under a new name (ProfileImageClickListener 0 picks, 1 uploads). The picker is started
 * from this fragment, so its answer reaches onActivityResult here.
 */
public class ProfileImageFragment extends Fragment {
    public String title;
    public ImageView profileImage;
    public MaterialButton pickButton;
    public MaterialButton uploadButton;
    public ProgressBar progressBar;
    public String userId;
    public String newImageName;
    public String oldImageName;
    /**
     * Stays empty until an image is picked; the upload refuses an empty value.
     */
    public String codedImage = "";

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search, container, false);
        this.title = getArguments().getString("theTitle");
        getActivity().setTitle(this.title);
        this.progressBar = view.findViewById(R.id.progressbar_profile_image);
        this.progressBar.setVisibility(View.INVISIBLE);
        this.profileImage = view.findViewById(R.id.img_profile_image);
        this.pickButton = view.findViewById(R.id.btn_pick_image);
        this.uploadButton = view.findViewById(R.id.btn_upload_profile_image);
        // The application must be an AppController. The user id and the current image name are
        // read once, when the view is created.
        AppController appController = (AppController) getActivity().getApplication();
        this.userId = appController.userId;
        this.oldImageName = appController.userImage;
        // A random number up to 999999 followed by the user id, as on the activity screen.
        this.newImageName = "img_" + new Random().nextInt(1000000) + this.userId;
        Glide.with(this).load(ApiConstants.PROFILE_IMAGE_URL + this.oldImageName).into(this.profileImage);
        this.profileImage.setOnClickListener(new ProfileImageClickListener(this, 0));
        this.pickButton.setOnClickListener(new ProfileImageClickListener(this, 0));
        this.uploadButton.setOnClickListener(new ProfileImageClickListener(this, 1));
        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 2 is the gallery picker's.
        if (requestCode == 2 && resultCode == -1 && data != null && data.getData() != null) {
            Uri path = data.getData();
            try {
                // If decoding fails nothing changes, so codedImage keeps an earlier pick or its
                // empty value.
                Bitmap bitmap = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), path);
                this.codedImage = ImageUtils.encodeImage(bitmap);
                this.profileImage.setImageBitmap(bitmap);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
