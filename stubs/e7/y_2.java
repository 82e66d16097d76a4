/* Stand-in for the HTTP client's response: its body ˈ, null when there is none. */
package e7;

public class y_2 {
    public final a0_2 ˈ;

    public y_2(a0_2 body) { ˈ = body; }
}
