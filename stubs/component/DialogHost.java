/* Stand-in for the dialog host of the activity library: runs the runnable posted to it once. */
package component;

public class DialogHost {
    public Runnable posted;

    public static void runPosted(DialogHost host) {
        Runnable r = host.posted;
        host.posted = null;
        if (r != null) r.run();
    }
}
