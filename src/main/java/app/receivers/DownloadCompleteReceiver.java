/*
 * Handles a finished-download broadcast for the details screen. The owner is cast to
 * FileDetailsActivity, and the broadcast's id must match that screen's downloadId. The download
 * manager's status then chooses between an error toast and the install path. Only a reported
 * failed status takes the error path; a missing manager, cursor, row or status column counts as
 * success.
 */
package app.receivers;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import app.callbacks.ClickDispatcher;
import app.download.DownloadReceiver;

import com.garlefen.tinyappstore.R;
import com.garlefen.tinyappstore.activity.FileDetailsActivity;

/**
 * Download-complete receiver of the details screen (kind 2, owner a FileDetailsActivity): when
 * the screen's own download has finished it hides the progress bar, turns the button into the
 * install button and starts the installer through the FileProvider.
 */
public final class DownloadCompleteReceiver extends DownloadReceiver {
    public final int kind;
    public final boolean flag;

    public DownloadCompleteReceiver(int kind, Object owner, boolean flag) {
        super(owner);
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // case 2 and default share one branch, so every kind value runs this handling and casts
        // owner to FileDetailsActivity; an owner of any other type throws ClassCastException here.
        switch (kind) {
            case 2:
            default:
                FileDetailsActivity activity = (FileDetailsActivity) owner;
                long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                // -1 is the fallback when the broadcast carries no id. A completion with any other
                // id is also ignored, so only the download recorded in the screen's downloadId
                // changes the UI.
                if (id == -1 || id != activity.downloadId) {
                    return;
                }
                Log.d("MyTag", "Download completed: " + id);
                activity.downloadProgressBar.setVisibility(View.GONE);
                // On failure the button is re-enabled with the install text but keeps its current
                // click listener; only the success path installs a new one.
                if (downloadFailed(activity, id)) {
                    Log.d("MyTag", "Download failed: " + id);
                    Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.error), Toast.LENGTH_LONG).show();
                    activity.downloadButton.setText(R.string.install);
                    activity.downloadButton.setEnabled(true);
                    return;
                }
                activity.downloadProgressBar.setProgress(100);
                activity.downloadButton.setText(R.string.install);
                activity.downloadButton.setEnabled(true);
                activity.downloadButton.setOnClickListener(new ClickDispatcher(this, 1));
                // The installer starts at once, without waiting for a tap; the listener set just
                // above only affects later taps on the button.
                FileDetailsActivity.installDownloadedApk(activity);
                return;
        }
    }

    /** True only when the download manager reports the download as failed. */
    private static boolean downloadFailed(FileDetailsActivity activity, long id) {
        if (activity.downloadManager == null) {
            return false;
        }
        // The query is filtered to this single download id, so at most the one matching row is
        // read.
        Cursor cursor = activity.downloadManager.query(new DownloadManager.Query().setFilterById(id));
        if (cursor == null) {
            return false;
        }
        try {
            int column = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS);
            // moveToFirst is false when no row matches the id, and column is -1 when the status
            // column is absent; in either case the result is false.
            return cursor.moveToFirst() && column >= 0 && cursor.getInt(column) == DownloadManager.STATUS_FAILED;
        } finally {
            // Closed in finally, so the cursor is released even when reading the status throws.
            cursor.close();
        }
    }
}
