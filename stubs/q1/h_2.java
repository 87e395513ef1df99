// Stands in for Glide's CenterCrop transformation under its obfuscated name q1.h_2.
package q1;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;

public class h_2 extends CenterCrop {
}
