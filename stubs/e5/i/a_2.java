/* Stand-in for the image library's load options, with its cache policy ʽ. */
package e5.i;

public class a_2 {
    public e5.c_2 ʽ = new e5.c_2();
}
