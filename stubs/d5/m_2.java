/* Stand-in for the loader library's future transform (then). */
package d5;

public interface m_2 {
    k_2 ʻ(Object from);
}
