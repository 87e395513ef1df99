package app.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.ClickDispatcher;

import com.garlefen.tinyappstore.R;

/** One category cell or row (a view holder); a tap opens the category (ClickDispatcher kind 14). */
public class CategoryHolder extends RecyclerView.ViewHolder {
    public final RowAdapter host;
    public final ImageView image;
    public final TextView title;

    public CategoryHolder(View itemView, RowAdapter host) {
        super(itemView);
        this.host = host;
        this.image = itemView.findViewById(R.id.category_image);
        this.title = itemView.findViewById(R.id.category_title);
        // One listener per holder. The category opened is read from the tag at click time, so it
        // follows whatever RowAdapter bound last.
        itemView.setOnClickListener(new ClickDispatcher(this, 14));
    }
}
