package app.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garlefen.tinyappstore.R;

import app.callbacks.ClickDispatcher;

/** One row of the language list; a click (ClickDispatcher 17) saves the language of the row's tag. */
public final class LanguageHolder extends RecyclerView.ViewHolder {
    public LanguageAdapter adapter;
    public TextView title;
    public ImageView check;

    public LanguageHolder(View itemView, LanguageAdapter adapter) {
        super(itemView);
        this.adapter = adapter;
        this.title = itemView.findViewById(R.id.language_title);
        this.check = itemView.findViewById(R.id.language_check);
        // The language saved comes from the row's LanguageItem tag, set on each bind, so a
        // recycled row saves the language it now shows.
        itemView.setOnClickListener(new ClickDispatcher(this, 17));
    }
}
