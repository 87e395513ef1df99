package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.MenuHolder;
import app.models.MenuItemData;

import com.garlefen.tinyappstore.R;

import java.util.ArrayList;


/** The pages list's adapter (kind 2): one MenuHolder row per page, tagged with its MenuItemData. */
public final class ItemAdapter extends RecyclerView.Adapter<MenuHolder> {
    public final int kind;
    public FragmentActivity activity;
    public Context context;
    public ArrayList items;

    public ItemAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public MenuHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The page row click (ClickDispatcher 18) needs the host activity as this context
        this.context = activity != null ? activity : parent.getContext();
        View view = LayoutInflater.from(this.context).inflate(R.layout.rv_page_item, parent, false);
        return new MenuHolder(view, this);
    }

    @Override
    public void onBindViewHolder(MenuHolder holder, int position) {
        MenuItemData item = (MenuItemData) items.get(position);
        holder.itemView.setTag(item);
        holder.title.setText(item.title);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
