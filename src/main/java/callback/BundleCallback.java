/*
 * Single-method callback that hands a Bundle and a string to its implementer.
 */
package callback;

import android.os.Bundle;

public interface BundleCallback {
    void deliver(Bundle bundle, String str);
}
