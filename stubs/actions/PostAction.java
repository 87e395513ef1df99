// Stand-in: minimal declaration of a library-internal type (the Runnable Volley runs after delivering a response) that the merged code in app/content/KindedCallback.java references.
package actions;

public interface PostAction extends Runnable {
}
