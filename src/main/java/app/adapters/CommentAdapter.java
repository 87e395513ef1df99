/*
 * Shows a post's comments. Each CommentItem is bound to author, text and a formatted date, and is
 * set as the row's tag. The holder type is nested here because no other list uses it.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garlefen.tinyappstore.R;

import java.util.ArrayList;

import api.ApiConstants;
import app.models.CommentItem;

/** The comments of a post: author, text and date; rows are not clickable. */
public class CommentAdapter extends RecyclerView.Adapter<CommentAdapter.CommentHolder> {
    /** Set by the screen to its own list, which the comments response fills. */
    public ArrayList items = new ArrayList();

    @Override
    public CommentHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent without attaching gives the row the parent's layout params;
        // RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_comment_item, parent, false);
        return new CommentHolder(view);
    }

    @Override
    public void onBindViewHolder(CommentHolder holder, int position) {
        // The list is untyped, so anything other than a CommentItem in it throws
        // ClassCastException here.
        CommentItem commentItem = (CommentItem) items.get(position);
        holder.itemView.setTag(commentItem);
        holder.author.setText(commentItem.authorName);
        holder.text.setText(commentItem.comment);
        // formatDate turns a null createdAt into empty text and keeps unparseable text as it is.
        holder.date.setText(ApiConstants.formatDate(holder.itemView.getContext(), commentItem.createdAt));
    }

    @Override
    public int getItemCount() {
        // Reports the size of the list at the time it is asked; after filling the list, the screen
        // has to notify the adapter before new rows appear.
        return items.size();
    }

    /**
     * Looks up the three text views once per row, so binding only sets text.
     */
    public static class CommentHolder extends RecyclerView.ViewHolder {
        public final TextView author;
        public final TextView text;
        public final TextView date;

        public CommentHolder(View itemView) {
            super(itemView);
            this.author = itemView.findViewById(R.id.comment_author);
            this.text = itemView.findViewById(R.id.comment_text);
            this.date = itemView.findViewById(R.id.comment_date);
        }
    }
}
