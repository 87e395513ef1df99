/*
 * Holds the image, title, category, date and views of one post card. FileGridAdapter creates it
 * when rvType starts with "rv_post" and fills the fields on each bind.
 */
package app.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.ClickDispatcher;

import com.garlefen.tinyappstore.R;

/** One post card (a view holder); a tap opens the post (ClickDispatcher kind 19). */
public class PostHolder extends RecyclerView.ViewHolder {
    public final FileGridAdapter adapter;
    public final ImageView image;
    public final TextView title;
    public final TextView category;
    public final TextView date;
    public final TextView views;

    public PostHolder(View itemView, FileGridAdapter adapter) {
        super(itemView);
        this.adapter = adapter;
        this.image = itemView.findViewById(R.id.post_image);
        this.title = itemView.findViewById(R.id.post_title);
        this.category = itemView.findViewById(R.id.post_category);
        this.date = itemView.findViewById(R.id.post_date);
        this.views = itemView.findViewById(R.id.post_views);
        // One listener per holder; the post it opens is read from the tag FileGridAdapter sets on
        // bind.
        itemView.setOnClickListener(new ClickDispatcher(this, 19));
    }
}
