/*
 * Polls the DownloadManager row of the details screen's current download every half second, on
 * whatever thread runs this task. It posts a 0 to 100 percentage to the screen's progress bar on
 * the UI thread. The stall limit counts from the last change in the byte count, not from the
 * start. Every kind, not only 17, takes the same branch and casts target to FileDetailsActivity.
 * The activity's downloadManager, downloadId and downloadProgressBar must be set before the task
 * runs.
 */
package app.download;

import android.app.DownloadManager;
import android.database.Cursor;
import android.util.Log;

import com.garlefen.tinyappstore.activity.FileDetailsActivity;

/**
 * Background task started with a kind; kind 17 polls the details screen's download and shows
 * its progress, and ends when the download has succeeded or failed, is gone, the screen is
 * finishing, or nothing has been received for a minute (the download-complete receiver still
 * handles the end).
 */
public final class DownloadProgressTask implements Runnable {
    private static final long POLL_MS = 500;
    private static final long STALLED_MS = 60 * 1000;

    public final int kind;
    public final Object target;

    public DownloadProgressTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 17:
            default:
                FileDetailsActivity activity = (FileDetailsActivity) target;
                // Starting at -1 means the first reading, even 0 bytes, counts as a change, so the
                // bar is painted at once and the stall timer restarts.
                long lastDone = -1;
                long lastChange = System.currentTimeMillis();
                try {
                    while (System.currentTimeMillis() - lastChange < STALLED_MS && !activity.isFinishing() && !activity.isDestroyed()) {
                        // A null cursor or an empty one (next check) means the download row is
                        // gone, so polling stops.
                        Cursor cursor = activity.downloadManager.query(new DownloadManager.Query().setFilterById(activity.downloadId));
                        if (cursor == null) {
                            return;
                        }
                        long done;
                        long total;
                        int status;
                        try {
                            if (!cursor.moveToFirst()) {
                                return;
                            }
                            done = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                            total = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                            status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
                        } finally {
                            // The cursor is closed in finally, so it is closed on the early return
                            // and when a column read throws.
                            cursor.close();
                        }
                        boolean ended = status == DownloadManager.STATUS_SUCCESSFUL || status == DownloadManager.STATUS_FAILED;
                        if (done != lastDone || ended) {
                            // For example, 3,000,000 bytes of 12,000,000 gives 25. An unknown
                            // total, reported as -1, gives 0. Success always shows 100.
                            // Multiplying in long avoids overflow for large files.
                            final int progress = status == DownloadManager.STATUS_SUCCESSFUL ? 100
                                    : total > 0 ? (int) (done * 100 / total) : 0;
                            // progress is final so the lambda can capture it. The bar is only
                            // touched on the UI thread.
                            activity.runOnUiThread(() -> activity.downloadProgressBar.setProgress(progress));
                            lastDone = done;
                            lastChange = System.currentTimeMillis();
                        }
                        if (ended) {
                            return;
                        }
                        // The sleep comes after the end check, so a finished download returns
                        // without waiting another half second.
                        Thread.sleep(POLL_MS);
                    }
                } catch (InterruptedException e) {
                    // The interrupt flag is set again so the code running this task can still see
                    // that it was interrupted.
                    Thread.currentThread().interrupt();
                } catch (RuntimeException e) {
                    // A RuntimeException here, such as a missing column or an unset field, ends
                    // polling with a log line instead of crashing the thread.
                    Log.d("MyTag", "Download progress stopped: " + e);
                }
                return;
        }
    }
}
