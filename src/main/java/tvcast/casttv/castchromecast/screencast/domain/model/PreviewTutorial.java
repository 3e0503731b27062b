package tvcast.casttv.castchromecast.screencast.domain.model;

import unnamed.DrawableRes;
import unnamed.EnumEntries;
import unnamed.EnumEntriesKt;
import unnamed.NonNull;
import unnamed.ResourceIds;
import unnamed.StringRes;

/**
 * Tutorial pages. getEntries() returns them from Tutorial1 to Tutorial3 in declaration order. Each
 * page needs its own drawable plus title and description strings, so adding a page means adding
 * all three resources.
 */
public enum PreviewTutorial {
    Tutorial1(ResourceIds.Drawable2.tutorial_1, ResourceIds.String.tutorial_title_1, ResourceIds.String.tutorial_description_1),
    Tutorial2(ResourceIds.Drawable2.tutorial_2, ResourceIds.String.tutorial_title_2, ResourceIds.String.tutorial_description_2),
    Tutorial3(ResourceIds.Drawable2.tutorial_3, ResourceIds.String.tutorial_title_3, ResourceIds.String.tutorial_description_3);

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
