/* Stand-in for an interceptor chain of the networking library: each configurer either ends it or passes it on. */
package chain;

public class Chain {
    public interface Callback {
        void onDone();
        void onChain(Chain chain);
    }

    public interface Configurer {
        void onConfigure(Callback callback, Chain chain);
    }
}
