package app.adapters;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.ClickDispatcher;

import com.garlefen.tinyappstore.R;

/** One gallery row; a click (ClickDispatcher 16) shows the row's ImageItem tag full screen. */
public final class ImageHolder extends RecyclerView.ViewHolder {
    public final ContextListAdapter adapter;
    public final ImageView image;

    public ImageHolder(View itemView, ContextListAdapter adapter) {
        super(itemView);
        this.adapter = adapter;
        this.image = itemView.findViewById(R.id.gallery_image);
        // Set once per holder. The image shown full screen is the row's current tag, which is
        // replaced on every bind.
        itemView.setOnClickListener(new ClickDispatcher(this, 16));
    }
}
