/* Stand-in for the loader library's fetch plan: size and, when already cached, the result ʽ. */
package n5;

public class d_2 {
    public final int width, height;
    public final p5.b_2 ʽ;

    public d_2(int width, int height, p5.b_2 cached) { this.width = width; this.height = height; ʽ = cached; }
}
