/*
 * Shows every Language as a row in a list, marks one row as selected, and records which row the
 * user taps. The constructor loads all entries and picks the starting selection from the
 * preferences. bindItem styles each row from the selectedLanguage field and attaches a click
 * listener. That listener calls selectLanguage, which moves the selection and marks both affected
 * rows as changed so their look follows the field.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.basic.common.widget.LsCardView;

import java.util.Iterator;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.SourceDebugExtension;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import androidx.core.content.ContextCompat;
import tvcast.casttv.castchromecast.screencast.R;
import tvcast.casttv.castchromecast.screencast.domain.model.Language;

@SourceDebugExtension("SMAP\nLanguageAdapter.kt\nKotlin\n*S Kotlin\n*F\n+ 1 LanguageAdapter.kt\ntvcast/casttv/castchromecast/screencast/feature/languge/LanguageAdapter\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,55:1\n1#2:56\n*E\n")
public final class LanguageAdapter extends BaseBindingAdapter<Language, ItemLanguageBinding> {
    @NotNull
    public final AppPreferences prefs;
    @NotNull
    public final ColorManager colorManager;
    /**
     * Null when the saved language code matches no entry; in that case no row is drawn as
     * selected.
     */
    @Nullable
    public Language selectedLanguage;

    @Inject
    public LanguageAdapter(@NotNull AppPreferences appPreferences, @NotNull ColorManager colorManager) {
        // LanguageItemInflater.INSTANCE supplies the row binding for each item.
        super(LanguageItemInflater.INSTANCE, false);
        Intrinsics.checkNotNullParameter(appPreferences, "prefs");
        Intrinsics.checkNotNullParameter(colorManager, "colorManager");
        this.prefs = appPreferences;
        this.colorManager = colorManager;
        // The rows are the enum constants themselves, so bindItem can compare the selection by
        // identity and selectLanguage can find it by index.
        setItems(Language.getEntries());
        Language selected;
        // If no language was ever saved, English is the default. Otherwise the first entry whose
        // getLanguage() equals the stored value is taken, or null if none matches; a stored code
        // that no entry has leaves nothing checked.
        if (((Boolean) appPreferences.languageSelected().get()).booleanValue()) {
            Iterable entries = Language.getEntries();
            Object match = null;
            Iterator iterator = entries.iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    break;
                }
                Object element = iterator.next();
                if (Intrinsics.areEqual(((Language) element).getLanguage(), appPreferences.language().get())) {
                    match = element;
                    break;
                }
            }
            selected = (Language) match;
        } else {
            selected = Language.English;
        }
        selectedLanguage = selected;
    }

    @Nullable
    public final Language getSelectedLanguage() {
        return selectedLanguage;
    }

    @Override
    @SuppressLint({"ResourceType"})
    public void bindItem(@NotNull final Language item, @NotNull ItemLanguageBinding binding, int position) {
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(binding, "binding");
        binding.ivFlag.setImageResource(item.getFlag());
        binding.tvLanguage.setText(binding.tvLanguage.getContext().getString(item.getDisplay()));
        // A null drawable clears the check mark, so a reused row that was selected before does not
        // keep it.
        binding.checkbox.setImageDrawable(this.selectedLanguage == item ? ContextCompat.getDrawable(binding.checkbox.getContext(), R.drawable.ic_checked) : null);
        AppCompatImageView appCompatImageView = binding.checkbox;
        Intrinsics.checkNotNullExpressionValue(appCompatImageView, "checkbox");
        Context context = binding.checkbox.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        // Tint and background tint both follow the same selected/unselected colour choice.
        ViewClicks.tint(appCompatImageView, ContextExtensions.getColorCompat(context, this.selectedLanguage == item ? R.color.selected : R.color.unselected));
        AppCompatImageView appCompatImageView2 = binding.checkbox;
        Intrinsics.checkNotNullExpressionValue(appCompatImageView2, "checkbox");
        Context context2 = binding.checkbox.getContext();
        Intrinsics.checkNotNullExpressionValue(context2, "getContext(...)");
        ViewClicks.backgroundTint(appCompatImageView2, ContextExtensions.getColorCompat(context2, this.selectedLanguage == item ? R.color.selected : R.color.unselected));
        // Each branch sets both text and stroke colour, so a reused row never keeps values from a
        // previous item.
        if (this.selectedLanguage == item) {
            binding.tvLanguage.setTextColor(ContextExtensions.getColorCompat(binding.tvLanguage.getContext(), R.color.selected_text));
            binding.viewClicks.setStrokeColor(binding.viewClicks.getContext().getColor(R.color.selected));
        } else {
            binding.tvLanguage.setTextColor(binding.viewClicks.getContext().getColor(R.color.unselected));
            binding.viewClicks.setStrokeColor(binding.viewClicks.getContext().getColor(R.color.unselected));
        }
        // Only the selected flag gets a stroke of 6.0f; zero removes the outline for the rest.
        binding.ivFlag.setStrokeWidth(this.selectedLanguage == item ? 6.0f : 0.0f);
        LsCardView lsCardView = binding.viewClicks;
        Intrinsics.checkNotNullExpressionValue(lsCardView, "viewClicks");
        // The listener captures this row's item rather than its position, so a tap selects the
        // language that row shows.
        ViewClicks.setOnClick(lsCardView, 500L, true, new ItemClickListener(item));
    }

    public final void selectLanguage(@Nullable Language language) {
        // Selecting the language that is already selected does nothing, which avoids needless
        // redraws.
        if (this.selectedLanguage != language) {
            Integer newIndex = Integer.valueOf(CollectionsKt.indexOf(getItems(), language));
            // indexOf yields -1 for a null or absent language, and that row is skipped; for
            // example, the first pick after a null start marks only the new row.
            Integer newPosition = ((Number) newIndex).intValue() != -1 ? newIndex : null;
            if (newPosition != null) {
                notifyItemChanged(newPosition.intValue());
            }
            // The old row is also marked changed so its check mark and colours are cleared when it
            // is redrawn.
            Integer oldIndex = Integer.valueOf(CollectionsKt.indexOf(getItems(), this.selectedLanguage));
            Integer oldPosition = ((Number) oldIndex).intValue() != -1 ? oldIndex : null;
            if (oldPosition != null) {
                notifyItemChanged(oldPosition.intValue());
            }
            this.selectedLanguage = language;
        }
    }

    /**
     * Kotlin function object of arity 1 handed to ViewClicks.setOnClick; invoke casts its argument
     * to View, selects the captured item and returns Unit.
     */
    final class ItemClickListener extends Lambda implements Function1 {
        private final Language item;

        ItemClickListener(Language item) {
            super(1);
            this.item = item;
        }

        public final void onItemClick(@NotNull View view) {
            Intrinsics.checkNotNullParameter(view, "it");
            LanguageAdapter.this.selectLanguage(item);
        }

        @Override
        public Object invoke(Object p1) {
            onItemClick((View) p1);
            return Unit.INSTANCE;
        }
    }
}
