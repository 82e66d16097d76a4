/* Stand-in for AndroidX Consumer: takes one value. */
package androidx.core.util;

public interface Consumer {
    void accept(Object value);
}
