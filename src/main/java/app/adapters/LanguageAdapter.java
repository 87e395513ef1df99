/*
 * Shows the available languages; binding tags each row with its LanguageItem for the click, and
 * shows a check only on the row whose locale equals SplashActivity.currentLocale.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garlefen.tinyappstore.R;
import com.garlefen.tinyappstore.activity.SplashActivity;

import app.models.LanguageItem;

import java.util.ArrayList;

/** The language list's adapter (its rows are LanguageHolder holders); the language in use is checked. */
public final class LanguageAdapter extends RecyclerView.Adapter<LanguageHolder> {
    public Context context;
    public ArrayList<LanguageItem> items;

    public LanguageAdapter(Context context, ArrayList<LanguageItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public LanguageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_language_item, parent, false);
        return new LanguageHolder(view, this);
    }

    @Override
    public void onBindViewHolder(LanguageHolder holder, int position) {
        // The tag is what LanguageHolder's click reads to know which language was picked.
        LanguageItem item = items.get(position);
        holder.itemView.setTag(item);
        holder.title.setText(item.title);
        // item.locale is the receiver of equals, so it must not be null. INVISIBLE rather than
        // GONE keeps the check's space, so every title lines up.
        holder.check.setVisibility(item.locale.equals(SplashActivity.currentLocale) ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
