/*
 * Exposes an ActivityResultRegistry from any implementing object; the getter is declared never to
 * return null.
 */
package unnamed;

import androidx.activity.result.ActivityResultRegistry;
import androidx.annotation.NonNull;

public interface ActivityResultRegistryOwner {

    @NonNull
    ActivityResultRegistry getActivityResultRegistry();
}
