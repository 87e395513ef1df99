/*
 * Holds the image and title views of one ad row and its adapter. The click listener is created
 * once per holder and reads the ad from the row's tag.
 */
package app.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.ClickDispatcher;

import com.garlefen.tinyappstore.R;

/** One ad row; a click (ClickDispatcher 13) opens the link of the row's AdItem tag. */
public final class AdHolder extends RecyclerView.ViewHolder {
    public final ImageListAdapter host;
    public final ImageView image;
    public final TextView title;

    public AdHolder(View itemView, ImageListAdapter host) {
        super(itemView);
        this.host = host;
        this.image = itemView.findViewById(R.id.ad_image);
        this.title = itemView.findViewById(R.id.ad_title);
        // Rebinding the row to another ad only changes the tag, so no new listener is needed.
        itemView.setOnClickListener(new ClickDispatcher(this, 13));
    }
}
