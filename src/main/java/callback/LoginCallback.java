/*
 * The Integer-and-String result callback taken by IWx login, mini-program and business-view calls.
 */
package callback;

import com.lt.plugin.ResultCallback;

public interface LoginCallback extends ResultCallback<Integer, String> {
}
