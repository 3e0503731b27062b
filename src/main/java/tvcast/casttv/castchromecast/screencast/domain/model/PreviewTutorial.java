/*
 * Describes three tutorial pages. Each holds a drawable id plus string resource ids for its title
 * and description. getEntries returns them in declaration order, so index 0 is Tutorial1 and index
 * 2 is Tutorial3.
 */
package tvcast.casttv.castchromecast.screencast.domain.model;

import unnamed.ResourceIds;
import androidx.annotation.DrawableRes;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import androidx.annotation.NonNull;
import tvcast.casttv.castchromecast.screencast.R;
import androidx.annotation.StringRes;

public enum PreviewTutorial {
    Tutorial1(R.drawable.tutorial_1, R.string.tutorial_title_1, R.string.tutorial_description_1),
    Tutorial2(R.drawable.tutorial_2, R.string.tutorial_title_2, R.string.tutorial_description_2),
    Tutorial3(R.drawable.tutorial_3, R.string.tutorial_title_3, R.string.tutorial_description_3);

    /**
     * Created once from values(), so getEntries keeps returning the same three-item list.
     */
    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    public static @NonNull EnumEntries<PreviewTutorial> getEntries() {
        return ENTRIES;
    }

    private final int preview;
    private final int title;
    private final int description;

    PreviewTutorial(@DrawableRes int preview, @StringRes int title, @StringRes int description) {
        this.preview = preview;
        this.title = title;
        this.description = description;
    }

    public final int getDescription() {
        return description;
    }

    public final int getPreview() {
        return preview;
    }

    public final int getTitle() {
        return title;
    }
}
