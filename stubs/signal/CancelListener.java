// Stand-in: minimal declaration of a library-internal type (androidx.core CancellationSignal.OnCancelListener) that the merged code in app/content/KindedCallback.java implements.
package signal;

public interface CancelListener {
    void onCancel();
}
