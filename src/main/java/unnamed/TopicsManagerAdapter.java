/*
 * Adapts the shared Topics API implementation to Android's platform TopicsManager, fetching it as
 * a system service from the given Context.
 */
package unnamed;

import androidx.privacysandbox.ads.adservices.topics.TopicsManagerImplCommon;

import android.adservices.topics.TopicsManager;
import android.annotation.SuppressLint;
import android.content.Context;
import androidx.annotation.NonNull;
import androidx.annotation.RequiresExtension;
import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY)
@RequiresExtension(version = 4, extension = 1000000)
@SuppressLint({"NewApi", "ClassVerificationFailure"})
public final class TopicsManagerAdapter extends TopicsManagerImplCommon {
    public TopicsManagerAdapter(@NonNull Context context) {
        // The system service looked up by class is passed unchanged to the common implementation.
        super((TopicsManager) context.getSystemService(TopicsManager.class));
    }
}
