/* Stand-in for the loader library's fetch plan: size and, when already cached, the cached result. */
package loader;

public class FetchPlan {
    public final int width, height;
    public final BitmapInfo cached;

    public FetchPlan(int width, int height, BitmapInfo cached) { this.width = width; this.height = height; this.cached = cached; }
}
