// Stand-in: minimal declaration of a library-internal type (Glide's asset path fetchers) under the obfuscated name the merged code in app/content/MultiTypeHandler.java and app/ui/MultiTypeListener.kt creates.
package com.bumptech.glide.load.data;

import android.content.res.AssetManager;

public class k_2 implements e_2 {
    public k_2(AssetManager assetManager, String path, int kind) {
    }
}
