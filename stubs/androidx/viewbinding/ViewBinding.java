// Replacement for androidx.viewbinding's ViewBinding (the library is not served by the registry).
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

/** A generated binding of a layout's views. */
public interface ViewBinding {
  @NonNull
  View getRoot();
}
