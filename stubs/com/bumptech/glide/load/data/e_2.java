// Stand-in: minimal declaration of a library-internal type (Glide DataFetcher) under the obfuscated name the merged code in app/content/MultiTypeHandler.java uses.
package com.bumptech.glide.load.data;

public interface e_2 {
}
