package app.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import adapter.ItemAdapter;

import app.callbacks.ClickDispatcher;

import com.garlefen.tinyappstore.R;

/** One row of the pages list; a click (ClickDispatcher 18) opens the page of the row's tag. */
public final class MenuHolder extends RecyclerView.ViewHolder {
    public ItemAdapter adapter;
    public TextView title;

    public MenuHolder(View itemView, ItemAdapter adapter) {
        super(itemView);
        this.adapter = adapter;
        this.title = itemView.findViewById(R.id.page_title);
        itemView.setOnClickListener(new ClickDispatcher(this, 18));
    }
}
