/*
 * Item-click callback that takes a list position and smooth-scrolls the FAQ recycler view to it.
 * FaqActivity hands an instance to the adapter's setOnItemClick.
 */
package tvcast.casttv.castchromecast.screencast.feature.main.setting.faq;

import unnamed.ActivityFaqBinding;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ScrollAction extends Lambda implements Function1 {
    public final ActivityFaqBinding binding;

    public ScrollAction(final ActivityFaqBinding binding) {
        super(1);
        this.binding = binding;
    }

    public final void scrollToPosition(final int position) {
        this.binding.recyclerView.smoothScrollToPosition(position);
    }

    @Override
    public Object invoke(final Object position) {
        // The boxed argument must be a Number, whose int value is the target position. For
        // example, 4 scrolls to the fifth item. Unit is returned to satisfy Function1.
        this.scrollToPosition(((Number) position).intValue());
        return Unit.INSTANCE;
    }
}
