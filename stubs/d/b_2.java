/* Stand-in for a library one-argument consumer. */
package d;

public interface b_2 {
    void ʾ(Object value);
}
