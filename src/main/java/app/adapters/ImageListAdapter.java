package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import api.ApiConstants;

import app.models.AdItem;
import app.models.ImageItem;

import com.bumptech.glide.Glide;
import com.garlefen.tinyappstore.R;

import java.util.ArrayList;

/**
 * Horizontal image list picked by kind: 0 (the Context, list constructor) the store's own ads
 * (AdItem rows, AdHolder holders, a tap opens the ad link), 1 the gallery of a file (ImageItem
 * rows, ImageHolder holders, a tap opens the screenshot viewer). Each row view carries its item
 * as tag.
 */
public class ImageListAdapter extends ContextListAdapter {
    public final int kind;

    /**
     * Kind 0 only. This is the one constructor that sets context and items.
     */
    public ImageListAdapter(Context context, ArrayList items) {
        this.kind = 0;
        this.context = context;
        this.items = items;
    }

    /**
     * Leaves context and items null. Both must be set before a gallery click, and until items is
     * set the list shows no rows.
     */
    public ImageListAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Any kind other than 1 builds ad rows.
        if (kind == 1) {
            return new ImageHolder(inflater.inflate(R.layout.rv_image_item, parent, false), this);
        }
        return new AdHolder(inflater.inflate(R.layout.rv_ad_item, parent, false), this);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (kind == 1) {
            ImageItem item = (ImageItem) items.get(position);
            ImageHolder row = (ImageHolder) holder;
            row.itemView.setTag(item);
            // Glide is bound to the row view rather than to context, which kind 1 may leave unset.
            Glide.with(row.image).load(ApiConstants.imageBaseUrl + item.image).placeholder(R.drawable.placeholder).into(row.image);
            return;
        }
        AdItem item = (AdItem) items.get(position);
        AdHolder row = (AdHolder) holder;
        row.itemView.setTag(item);
        row.title.setText(item.title);
        Glide.with(row.image).load(ApiConstants.imageBaseUrl + item.image).placeholder(R.drawable.placeholder).into(row.image);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of throwing.
        return items == null ? 0 : items.size();
    }
}
