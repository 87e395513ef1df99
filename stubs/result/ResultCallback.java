// Stand-in: minimal declaration of a library-internal type (androidx.activity ActivityResultCallback, activity 1.2+) that the merged code in app/content/KindedCallback.java implements.
package result;

public interface ResultCallback {
    /**
     * Glide-free androidx ActivityResultCallback names this method onActivityResult; this stub
     * names it differently.
     */
    void deliverActivityResult(Object result);
}
