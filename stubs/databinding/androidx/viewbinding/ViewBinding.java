// Stands in for androidx.viewbinding:viewbinding (not served): the interface generated view bindings implement.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
