/* Stand-in for the loader library's cancellable future. */
package t5;

public interface a_2 {
    boolean cancel();
}
