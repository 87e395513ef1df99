// Stand-in: minimal declaration of a library-internal type (Glide's local Uri fetchers) under the obfuscated name the merged code in app/content/MultiTypeHandler.java creates.
package com.bumptech.glide.load.data;

import android.content.ContentResolver;
import android.net.Uri;

public class a_2 implements e_2 {
    public a_2(ContentResolver contentResolver, Uri uri, int kind) {
    }
}
