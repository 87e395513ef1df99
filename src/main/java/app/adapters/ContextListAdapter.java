package app.adapters;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/** A list adapter that knows its screen (context) and its items; ClickDispatcher kind 16 opens the gallery from context. */
public abstract class ContextListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Must be set before a gallery row is clicked.
     */
    public Context context;
    /**
     * May stay null; ImageListAdapter counts that as no rows.
     */
    public ArrayList items;
}
