/* Stand-in for the loader library's entry point: ʽ starts a request, ʼ loads a url into an ImageView, ˏ runs the fetches. */
package n5;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class k_2 {
    public static final ExecutorService ˏ = Executors.newFixedThreadPool(2);

    public static z_2 ʽ(Context context) { return new z_2(context); }

    public static Into ʼ(ImageView view) { return new Into(view); }

    public static final class Into {
        final ImageView view;

        Into(ImageView view) { this.view = view; }

        public void ʾ(String url) {
            o_2 request = new o_2(ʽ(view.getContext()).ˆ("GET", url));
            e_2 pending = new e_2();
            d5.k_2<Object> future = pending;
            ˏ.execute(new h.e_2(request, request.ʼ(0, 0), pending, 1));
            future.ˏ((e, bitmap) -> { if (bitmap != null) view.setImageBitmap((Bitmap) bitmap); });
        }
    }
}
