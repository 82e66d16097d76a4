/* Stand-in for the image library's cache policy. */
package image;

public class CachePolicy {
    public boolean memory = true;
}
