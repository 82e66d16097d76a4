package transfer;

/**
 * Hands a download's progress to its listener on the UI thread.
 */
public final class ProgressUpdate implements Runnable {
    public final DownloadTask task;
    public final long total;
    public final long loaded;

    public ProgressUpdate(DownloadTask task, long total, long loaded) {
        this.task = task;
        this.total = total;
        this.loaded = loaded;
    }

    @Override
    public void run() {
        task.listener.onProgressUpdate(loaded, total);
    }
}
