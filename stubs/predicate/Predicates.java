/* Stand-in for a library predicate holder: a test on one whole number. */
package predicate;

public final class Predicates {
    public interface IntPredicate {
        Boolean test(Integer value);
    }
}
