/* Stand-in for the loader library's value converter. */
package d5;

public interface l_2 {
    Object ʻ_2(Object from);
}
