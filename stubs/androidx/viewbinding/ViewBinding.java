// Stand-in for androidx.databinding:viewbinding, which only Google's own repository serves: the
// interface that the generated-style binding classes implement.
package androidx.viewbinding;

import android.view.View;
import androidx.annotation.NonNull;

public interface ViewBinding {
    @NonNull
    View getRoot();
}
