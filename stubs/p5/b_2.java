/* Stand-in for the loader library's cached result: error ˈ and bitmap ˆ. */
package p5;

public class b_2 {
    public final Exception ˈ;
    public final Object ˆ;

    public b_2(Exception error, Object value) { ˈ = error; ˆ = value; }
}
