// Stands in for Glide's Glide class under its obfuscated name b_2, with the retriever, request manager and request builder calls it chains into.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.target.ViewTarget;

/** b(context).c(activity).m(url).a(options).A(view) is Glide.with(activity).load(url).apply(options).into(view). */
public final class b_2 {
    private b_2() {
    }

    /** getRetriever(context) */
    public static Retriever b(Context context) {
        return new Retriever(Glide.get(context).getRequestManagerRetriever());
    }

    public static final class Retriever {
        private final RequestManagerRetriever retriever;

        public Retriever(RequestManagerRetriever retriever) {
            this.retriever = retriever;
        }

        /** get(activity) */
        public Manager c(FragmentActivity activity) {
            return new Manager(retriever.get(activity));
        }
    }

    public static final class Manager {
        private final RequestManager requestManager;

        public Manager(RequestManager requestManager) {
            this.requestManager = requestManager;
        }

        /** load(String) */
        public Builder m(String url) {
            return new Builder(requestManager.load(url));
        }
    }

    public static final class Builder {
        private RequestBuilder<Drawable> request;

        public Builder(RequestBuilder<Drawable> request) {
            this.request = request;
        }

        /** apply(options) */
        public Builder a(BaseRequestOptions<?> options) {
            request = request.apply(options);
            return this;
        }

        /** into(view) */
        public ViewTarget<ImageView, Drawable> A(ImageView view) {
            return request.into(view);
        }
    }
}
