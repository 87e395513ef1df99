// Stand-in: minimal declaration of a library-internal type (GlideExperiments.Builder, Glide 4.12+) under the obfuscated name the merged code in app/content/KindedCallback.java reads.
package com.bumptech.glide;

import java.util.HashMap;
import java.util.Map;

public class f_2 {
    public final Map a = new HashMap();
}
