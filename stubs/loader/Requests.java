/* Stand-in for the loader library's entry point: with(Context) starts a request, with(ImageView) loads a url into an ImageView, EXECUTOR runs the fetches. */
package loader;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;
import async.future.SimpleFuture;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class Requests {
    public static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(2);

    public static RequestBuilder with(Context context) { return new RequestBuilder(context); }

    public static ImageViewRequest with(ImageView view) { return new ImageViewRequest(view); }

    public static final class ImageViewRequest {
        final ImageView view;

        ImageViewRequest(ImageView view) { this.view = view; }

        public void load(String url) {
            BitmapRequest request = new BitmapRequest(with(view.getContext()).load("GET", url));
            PendingFetch pending = new PendingFetch();
            SimpleFuture<Object> future = pending;
            EXECUTOR.execute(new FetchTask(request, request.plan(0, 0), pending, 1));
            future.setCallback((e, bitmap) -> { if (bitmap != null) view.setImageBitmap((Bitmap) bitmap); });
        }
    }
}
