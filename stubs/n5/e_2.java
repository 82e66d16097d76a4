/* Stand-in for the loader library's pending fetch future, bound to its request context ˊ. */
package n5;

public class e_2 extends d5.k_2 {
    public g_2.c_2 ˊ;
}
