/* Stand-in for the loader library's value converter. */
package async.future;

public interface ValueConverter {
    Object convert(Object from);
}
