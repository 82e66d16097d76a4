/* Stand-in for the loader library's cached result: error and bitmap. */
package loader;

public class BitmapInfo {
    public final Exception error;
    public final Object bitmap;

    public BitmapInfo(Exception error, Object value) { this.error = error; bitmap = value; }
}
