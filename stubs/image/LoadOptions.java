/* Stand-in for the image library's load options, with its cache policy. */
package image;

public class LoadOptions {
    public CachePolicy cachePolicy = new CachePolicy();
}
