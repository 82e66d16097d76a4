/* Stand-in for the loader library's failure callback. */
package d5;

public interface e_2 {
    void ʽ(Exception error);
}
