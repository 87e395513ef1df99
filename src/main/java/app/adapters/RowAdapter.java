/*
 * Shows categories with a layout chosen at runtime by name. Each CategoryItem becomes the tag of
 * its row, which the holder's click reads, and its image is loaded from the images prefix. The
 * owner context serves both the layout lookup and the image loads.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.garlefen.tinyappstore.R;

import java.util.ArrayList;

import api.ApiConstants;
import app.models.CategoryItem;

/**
 * Categories as grid cells ("rv_grid") or rows ("rv_row"); owner is the activity, which the
 * click (ClickDispatcher kind 14) uses to open the category.
 */
public class RowAdapter extends RecyclerView.Adapter<CategoryHolder> {
    public Context owner;
    public final ArrayList items;
    public final String rvType;

    public RowAdapter(Context owner, ArrayList items, String rvType) {
        this.owner = owner;
        this.items = items;
        this.rvType = rvType;
    }

    @Override
    public CategoryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout name is resolved on every onCreateViewHolder call. A name with no layout
        // gives 0, and inflating 0 throws Resources.NotFoundException.
        int layoutId = owner.getResources().getIdentifier(rvType, "layout", owner.getPackageName());
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        return new CategoryHolder(view, this);
    }

    @Override
    public void onBindViewHolder(CategoryHolder holder, int position) {
        // The untyped list must hold CategoryItem objects; anything else fails this cast.
        CategoryItem categoryItem = (CategoryItem) items.get(position);
        holder.itemView.setTag(categoryItem);
        holder.title.setText(categoryItem.title);
        // Loads are tied to the owner, so Glide stops them with that screen's lifecycle. A
        // category image "a.png" is loaded from imageBaseUrl plus "a.png".
        Glide.with(owner).load(ApiConstants.imageBaseUrl + categoryItem.image).placeholder(R.drawable.sample_place_four).into(holder.image);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
