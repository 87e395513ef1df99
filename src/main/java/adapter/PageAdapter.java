package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.PageHolder;
import app.models.PageItem;

import com.garlefen.tinyappstore.R;

import java.util.ArrayList;

/** The pages list's adapter (kind 2): one PageHolder row per page, tagged with its PageItem. */
public final class PageAdapter extends RecyclerView.Adapter<PageHolder> {
    public final int kind;
    public FragmentActivity activity;
    public Context context;
    public ArrayList items;

    /**
     * Only kind is set here. items must be assigned before the list is attached, since
     * getItemCount reads it without a null check.
     */
    public PageAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public PageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The page row click (ClickDispatcher 18) needs the host activity as this context
        this.context = activity != null ? activity : parent.getContext();
        View view = LayoutInflater.from(this.context).inflate(R.layout.rv_page_item, parent, false);
        return new PageHolder(view, this);
    }

    @Override
    public void onBindViewHolder(PageHolder holder, int position) {
        // Every element must be a PageItem, or this cast throws ClassCastException.
        PageItem item = (PageItem) items.get(position);
        // The tag is set on every bind, so a recycled row opens the page it now shows.
        holder.itemView.setTag(item);
        holder.title.setText(item.title);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
