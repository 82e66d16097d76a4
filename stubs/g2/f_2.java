/* Stand-in for a library predicate holder. */
package g2;

public final class f_2 {
    public interface e_2 {
        Boolean isInRange(Integer value);
    }
}
