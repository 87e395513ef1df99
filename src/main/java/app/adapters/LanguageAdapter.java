package app.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.ClickDispatcher;

import com.garlefen.tinyappstore.R;

/** One row of the language list; a click (ClickDispatcher 17) saves the language of the row's tag. */
public final class LanguageAdapter extends RecyclerView.ViewHolder {
    public LanguageHolder holder;
    public TextView title;
    public ImageView check;

    public LanguageAdapter(View itemView, LanguageHolder holder) {
        super(itemView);
        this.holder = holder;
        this.title = itemView.findViewById(R.id.language_title);
        this.check = itemView.findViewById(R.id.language_check);
        itemView.setOnClickListener(new ClickDispatcher(this, 17));
    }
}
