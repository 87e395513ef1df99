/*
 * Shows the reviews ReviewActivity loads, binding each ReviewItem's fields to one Row and setting
 * the item as the row's tag. The star value arrives as text and is parsed at bind time, falling
 * back to zero.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.models.ReviewItem;

import com.garlefen.tinyappstore.R;

import java.util.ArrayList;

/** The review list of ReviewActivity: name, stars, title, text and date of each review. */
public final class ReviewAdapter extends RecyclerView.Adapter<ReviewAdapter.Row> {
    /**
     * The adapter keeps the list it was given rather than a copy, so the screen adds to this list
     * and then notifies the adapter.
     */
    public final ArrayList<ReviewItem> items;

    public ReviewAdapter(ArrayList<ReviewItem> items) {
        this.items = items;
    }

    @Override
    public Row onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Row(LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_review_item, parent, false));
    }

    @Override
    public void onBindViewHolder(Row row, int position) {
        ReviewItem item = items.get(position);
        row.itemView.setTag(item);
        row.user.setText(item.userName);
        float rating;
        // Text such as "4.5" gives 4.5 stars. Null throws NullPointerException and "abc" throws
        // NumberFormatException; both are RuntimeExceptions, so either one leaves the bar at 0.
        try {
            rating = Float.parseFloat(item.rating);
        } catch (RuntimeException e) {
            rating = 0;
        }
        row.rating.setRating(rating);
        row.title.setText(item.title);
        row.text.setText(item.description);
        // Shown as it arrives; unlike CommentAdapter, this date is not passed through formatDate.
        row.date.setText(item.createdAt);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /** One review row. */
    public static final class Row extends RecyclerView.ViewHolder {
        public final TextView user;
        public final RatingBar rating;
        public final TextView title;
        public final TextView text;
        public final TextView date;

        /**
         * Views are looked up once per row, so each bind only sets values.
         */
        public Row(View itemView) {
            super(itemView);
            user = itemView.findViewById(R.id.review_user);
            rating = itemView.findViewById(R.id.review_rating);
            title = itemView.findViewById(R.id.review_title);
            text = itemView.findViewById(R.id.review_text);
            date = itemView.findViewById(R.id.review_date);
        }
    }
}
