/*
 * Builds a message screen entirely from its arguments: theTitle, messageImage, messageTitle,
 * messageDescription and messageButton. The image name is looked up at run time with
 * getIdentifier, which returns 0 when no drawable of that name exists in the app's package. Any
 * button tap is handed to a dispatcher that receives this fragment.
 */
package app.content;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.button.MaterialButton;
import com.garlefen.tinyappstore.R;

import app.callbacks.ClickDispatcher;

/**
 * No-data / no-connection screen: image (a drawable name in "messageImage"), title, description
 * and one button; the button's work is ClickDispatcher kind 22, which reads title.
 */
public class MessageFragment extends Fragment {
    public String title;
    public ImageView messageImage;
    public TextView messageTitle;
    public TextView messageDescription;
    public MaterialButton messageButton;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_message, container, false);
        // Every value comes from getArguments, so a fragment created without a bundle throws
        // NullPointerException here.
        this.title = getArguments().getString("theTitle");
        getActivity().setTitle(this.title);
        this.messageImage = view.findViewById(R.id.img_message);
        this.messageTitle = view.findViewById(R.id.tv_message_title);
        this.messageDescription = view.findViewById(R.id.tv_message_description);
        this.messageButton = view.findViewById(R.id.btn_message);
        // The image is named, e.g. "img_no_data_found"; an unknown name leaves the view empty.
        int imageId = getResources().getIdentifier(getArguments().getString("messageImage"), "drawable", getActivity().getPackageName());
        // The check skips setImageResource for id 0, which does not name any resource.
        if (imageId != 0) {
            this.messageImage.setImageResource(imageId);
        }
        this.messageTitle.setText(getArguments().getString("messageTitle"));
        this.messageDescription.setText(getArguments().getString("messageDescription"));
        this.messageButton.setText(getArguments().getString("messageButton"));
        this.messageButton.setOnClickListener(new ClickDispatcher(this, 22));
        return view;
    }
}
