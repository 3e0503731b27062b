/*
 * An immutable record of a device: a required id, an optional name and description, and an enabled
 * flag fixed at construction.
 */
package tvcast.casttv.castchromecast.screencast.domain.model;

import kotlin.jvm.internal.Intrinsics;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DeviceConnect {
    @Nullable
    private final String description;
    private final boolean enable;
    @NonNull
    private final String id;
    @Nullable
    private final String name;

    public DeviceConnect(@NonNull String id, @Nullable String name, @Nullable String description, boolean enable) {
        // Rejects a null id with Kotlin's null-check exception before any field is set, so getId
        // never returns null.
        Intrinsics.checkNotNullParameter(id, "id");
        this.id = id;
        this.name = name;
        this.description = description;
        this.enable = enable;
    }

    @Nullable
    public final String getDescription() {
        return description;
    }

    public final boolean getEnable() {
        return enable;
    }

    @NonNull
    public final String getId() {
        return id;
    }

    @Nullable
    public final String getName() {
        return name;
    }
}
