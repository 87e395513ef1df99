package app.adapters;

import adapter.PageAdapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.ClickDispatcher;

import com.garlefen.tinyappstore.R;

/** One row of the pages list; a click (ClickDispatcher 18) opens the page of the row's tag. */
public final class PageHolder extends RecyclerView.ViewHolder {
    public PageAdapter adapter;
    public TextView title;

    public PageHolder(View itemView, PageAdapter adapter) {
        super(itemView);
        this.adapter = adapter;
        this.title = itemView.findViewById(R.id.page_title);
        // The page opened is the row's PageItem tag, set by PageAdapter on each bind.
        itemView.setOnClickListener(new ClickDispatcher(this, 18));
    }
}
