/*
 * Holds the image, title and ribbon views of one file cell, filled in by FileGridAdapter for every
 * layout except the post cards. It keeps its adapter so the click can reach it.
 */
package app.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garlefen.tinyappstore.R;

import app.callbacks.ClickDispatcher;

/** One file cell; a tap opens the file's details (ClickDispatcher kind 15). */
public class FileItemHolder extends RecyclerView.ViewHolder {
    public final FileGridAdapter adapter;
    public final ImageView image;
    public final TextView title;
    public final TextView ribbon;

    public FileItemHolder(View itemView, FileGridAdapter adapter) {
        super(itemView);
        this.adapter = adapter;
        this.image = itemView.findViewById(R.id.file_image);
        this.title = itemView.findViewById(R.id.file_title);
        this.ribbon = itemView.findViewById(R.id.file_ribbon);
        // One listener per holder; the file it opens comes from the tag FileGridAdapter sets on
        // each bind.
        itemView.setOnClickListener(new ClickDispatcher(this, 15));
    }
}
