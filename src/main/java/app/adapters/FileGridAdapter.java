package app.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.garlefen.tinyappstore.R;

import java.util.ArrayList;

import api.ApiConstants;
import app.models.FileItem;
import app.models.PostItem;

/**
 * Grid or row of files, or list of post cards; rvType names the row layout ("rv_file_grid",
 * "rv_file_row", "rv_post_big_image_card", "rv_post_small_image_card"). Each row view is tagged
 * with its item, which the click (ClickDispatcher kind 15 for files, 19 for posts) reads.
 */
public class FileGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used for the layout lookup and for Glide in every bind.
     */
    public Context context;
    /** Set by the row click just before it starts the screen. */
    public Intent intent;
    /**
     * Must hold PostItem elements for "rv_post" layouts and FileItem elements otherwise.
     */
    public final ArrayList items;
    public final String rvType;
    public final int kind;

    public FileGridAdapter(Context context, ArrayList items, String rvType, int kind) {
        this.context = context;
        this.items = items;
        this.rvType = rvType;
        this.kind = kind;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getIdentifier returns 0 when no layout has this name, and inflating 0 throws, so rvType
        // must be an exact layout name.
        int layoutId = context.getResources().getIdentifier(rvType, "layout", context.getPackageName());
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        // Any layout name starting with "rv_post" gets a PostHolder. Every other name gets a
        // FileItemHolder.
        if (rvType.startsWith("rv_post")) {
            return new PostHolder(view, this);
        }
        return new FileItemHolder(view, this);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object item = items.get(position);
        // Tagged before the branch, so both post and file clicks read the item bound last.
        holder.itemView.setTag(item);
        if (holder instanceof PostHolder) {
            PostHolder postHolder = (PostHolder) holder;
            // If items and rvType do not match, a ClassCastException is thrown here or below.
            PostItem postItem = (PostItem) item;
            postHolder.title.setText(postItem.title);
            postHolder.category.setText(postItem.categoryTitle);
            postHolder.date.setText(postItem.date);
            postHolder.views.setText(postItem.views);
            Glide.with(context).load(ApiConstants.imageBaseUrl + postItem.image).placeholder(R.drawable.sample_place_four).centerCrop().into(postHolder.image);
            return;
        }
        FileItemHolder fileHolder = (FileItemHolder) holder;
        FileItem fileItem = (FileItem) item;
        fileHolder.title.setText(fileItem.title);
        // The ribbon shows only when the file has one, e.g. "NEW".
        if (fileItem.powerRibbon == null || fileItem.powerRibbon.equals("")) {
            // Both branches set visibility, since a recycled holder keeps the state of the file it
            // showed before.
            fileHolder.ribbon.setVisibility(View.GONE);
        } else {
            fileHolder.ribbon.setText(fileItem.powerRibbon);
            fileHolder.ribbon.setVisibility(View.VISIBLE);
        }
        Glide.with(context).load(ApiConstants.FILE_IMAGES_URL + fileItem.image).placeholder(R.drawable.sample_place_four).into(fileHolder.image);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
