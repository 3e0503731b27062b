/*
 * Screen that shows a list backed by an injected FaqAdapter, with a back button. setupViews runs
 * setupList and then setupClickListeners. setupList applies edge-to-edge layout, paints both
 * system bars with the same color, attaches the adapter and routes item clicks to a ScrollAction
 * bound to this screen's binding. The back button finishes the activity.
 */
package tvcast.casttv.castchromecast.screencast.feature.main.setting.faq;

import android.view.View;

import unnamed.ActivityFaqBinding;
import dagger.hilt.android.AndroidEntryPoint;
import unnamed.FaqAdapter;
import unnamed.ResourceIds;
import javax.inject.Inject;
import kotlin.jvm.internal.Intrinsics;
import androidx.annotation.NonNull;
import tvcast.casttv.castchromecast.screencast.R;
import unnamed.WindowInsetsHelper;

@AndroidEntryPoint
public final class FaqActivity extends Hilt_FaqActivity<ActivityFaqBinding> {
    @Inject
    public FaqAdapter adapter;

    public FaqActivity() {
        // The FaqInflater singleton is what lets the base class build an ActivityFaqBinding from a
        // LayoutInflater.
        super(FaqInflater.INSTANCE);
    }

    private final void setupList() {
        final ActivityFaqBinding binding = getBinding();
        WindowInsetsHelper.applyEdgeToEdge(this);

        final int primaryColor = R.color.system_bar;
        getWindow().setStatusBarColor(getColor(primaryColor));
        getWindow().setNavigationBarColor(getColor(primaryColor));

        // getAdapter throws if injection has not yet filled the field, so this step depends on
        // injection having already run.
        binding.recyclerView.setAdapter(getAdapter());
        getAdapter().setOnItemClick(new ScrollAction(binding));
    }

    private final void setupClickListeners() {
        final FaqActivity activity = this;
        ((ActivityFaqBinding) getBinding()).backButton.setOnClickListener(view -> onBackClicked(activity, view));
    }

    public static final void onBackClicked(final FaqActivity activity, final View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Finishes directly, without any custom exit handling.
        activity.finish();
    }

    @Override
    public void setupViews() {
        setupList();
        setupClickListeners();
    }

    @NonNull
    public final FaqAdapter getAdapter() {
        // A null field means injection has not run. throwUninitializedPropertyAccessException
        // always throws in that case, so the null return below is never reached.
        FaqAdapter adapter = this.adapter;
        if (adapter != null) {
            return adapter;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            return null;
        }
    }

    public final void setAdapter(@NonNull FaqAdapter adapter) {
        // Passing null throws instead of clearing the injected adapter.
        Intrinsics.checkNotNullParameter(adapter, "<set-?>");
        this.adapter = adapter;
    }
}
