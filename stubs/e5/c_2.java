/* Stand-in for the image library's cache policy. */
package e5;

public class c_2 {
    public boolean memory = true;
}
