/* Stand-in for the loader library's completion callback: error or result. */
package d5;

public interface g_2<T> {
    void ʻ(Exception error, T result);
}
