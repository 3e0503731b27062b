package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.basic.common.widget.LsCardView;

import java.util.Iterator;

import tvcast.casttv.castchromecast.screencast.domain.model.Language;

@wwc("SMAP\nLanguageAdapter.kt\nKotlin\n*S Kotlin\n*F\n+ 1 LanguageAdapter.kt\ntvcast/casttv/castchromecast/screencast/feature/languge/LanguageAdapter\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,55:1\n1#2:56\n*E\n")
public final class LanguageAdapter extends BaseBindingAdapter<Language, ItemLanguageBinding> {
    @d99
    public final AppPreferences prefs;
    @d99
    public final ColorManager colorManager;
    @wa9
    public Language selectedLanguage;

    @t66
    public LanguageAdapter(@d99 AppPreferences appPreferences, @d99 ColorManager colorManager) {
        oe6.p(appPreferences, "prefs");
        oe6.p(colorManager, "colorManager");
        // Kotlin default-argument constructor: mask 2 leaves the boolean argument at its default
        super(LanguageItemInflater.INSTANCE, false, 2, null);
        this.prefs = appPreferences;
        this.colorManager = colorManager;
        setItems(Language.getEntries());
        Language selected;
        // Until the user has chosen a language, English is preselected no matter what the stored
        // language value is.
        if (((Boolean) appPreferences.languageChosen().get()).booleanValue()) {
            Iterable entries = Language.getEntries();
            Object match = null;
            Iterator iterator = entries.iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    break;
                }
                Object element = iterator.next();
                // The first entry whose language code equals the stored preference wins. If none
                // matches, selectedLanguage stays null and no row shows as checked.
                if (oe6.g(((Language) element).getLanguage(), appPreferences.language().get())) {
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

    @wa9
    public final Language getSelectedLanguage() {
        return selectedLanguage;
    }

    @Override
    @SuppressLint({"ResourceType"})
    public void bind(@d99 final Language item, @d99 ItemLanguageBinding binding, int position) {
        oe6.p(item, "item");
        oe6.p(binding, "binding");
        binding.ivFlag.setImageResource(item.getFlag());
        binding.tvLanguage.setText(binding.tvLanguage.getContext().getString(item.getDisplay()));
        // The drawable is cleared on unselected rows because rows are reused. For the same reason,
        // every selection-dependent property below is set in both branches.
        binding.checkbox.setImageDrawable(this.selectedLanguage == item ? xc2.getDrawable(binding.checkbox.getContext(), ResourceIds.Drawable2.icChecked) : null);
        AppCompatImageView appCompatImageView = binding.checkbox;
        oe6.o(appCompatImageView, "checkbox");
        Context context = binding.checkbox.getContext();
        oe6.o(context, "getContext(...)");
        ViewClicks.tint(appCompatImageView, ContextExtensions.getColorCompat(context, this.selectedLanguage == item ? ResourceIds.Color2.selected : ResourceIds.Color2.unselected));
        AppCompatImageView appCompatImageView2 = binding.checkbox;
        oe6.o(appCompatImageView2, "checkbox");
        Context context2 = binding.checkbox.getContext();
        oe6.o(context2, "getContext(...)");
        ViewClicks.backgroundTint(appCompatImageView2, ContextExtensions.getColorCompat(context2, this.selectedLanguage == item ? ResourceIds.Color2.selected : ResourceIds.Color2.unselected));
        if (this.selectedLanguage == item) {
            binding.tvLanguage.setTextColor(ContextExtensions.getColorCompat(binding.tvLanguage.getContext(), ResourceIds.Color2.selectedText));
            binding.viewClicks.setStrokeColor(binding.viewClicks.getContext().getColor(ResourceIds.Color2.selected));
        } else {
            binding.tvLanguage.setTextColor(binding.viewClicks.getContext().getColor(ResourceIds.Color2.unselected));
            binding.viewClicks.setStrokeColor(binding.viewClicks.getContext().getColor(ResourceIds.Color2.unselected));
        }
        // A 6.0 stroke marks the selected flag, and 0 removes it from a reused row.
        binding.ivFlag.setStrokeWidth(this.selectedLanguage == item ? 6.0f : 0.0f);
        LsCardView lsCardView = binding.viewClicks;
        oe6.o(lsCardView, "viewClicks");
        // Kotlin default-argument call: mask 3 leaves the first two arguments at their defaults
        ViewClicks.clicks(lsCardView, 0L, false, new ItemClickListener(item), 3, (Object) null);
    }

    /**
     * Passing the current selection does nothing. Both the new row and the old row are refreshed
     * so the check mark moves, and a position of -1 is skipped. Null is accepted and clears the
     * selection.
     */
    public final void selectLanguage(@wa9 Language language) {
        if (this.selectedLanguage != language) {
            Integer newIndex = Integer.valueOf(eu1.d3(getItems(), language));
            Integer newPosition = ((Number) newIndex).intValue() != -1 ? newIndex : null;
            if (newPosition != null) {
                notifyItemChanged(newPosition.intValue());
            }
            Integer oldIndex = Integer.valueOf(eu1.d3(getItems(), this.selectedLanguage));
            Integer oldPosition = ((Number) oldIndex).intValue() != -1 ? oldIndex : null;
            if (oldPosition != null) {
                notifyItemChanged(oldPosition.intValue());
            }
            this.selectedLanguage = language;
        }
    }

    /**
     * Click handler for one row. It captures that row's language, so selection goes by item rather
     * than by adapter position.
     */
    final class ItemClickListener extends b67 implements s85 {
        private final Language item;

        ItemClickListener(Language item) {
            super(1);
            this.item = item;
        }

        public final void onItemClick(@d99 View view) {
            oe6.p(view, "it");
            LanguageAdapter.this.selectLanguage(item);
        }

        @Override
        public Object invoke(Object p1) {
            onItemClick((View) p1);
            return ree.a;
        }
    }
}
