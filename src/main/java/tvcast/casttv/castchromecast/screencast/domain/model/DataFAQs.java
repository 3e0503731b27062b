/*
 * FAQ entries, each a pair of string resource ids for the question title and the answer text, plus
 * an optional image resource id. Every constant is built through the default-argument constructor,
 * whose mask leaves image null. The three-argument constructor does the actual field assignment.
 */
package tvcast.casttv.castchromecast.screencast.domain.model;

import androidx.annotation.Keep;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import unnamed.R;

@Keep
public enum DataFAQs {
    FAQ1(R.string.faq_title_1, R.string.faq_desc_1, null, 4, null),
    FAQ2(R.string.faq_title_2, R.string.faq_desc_2, null, 4, null),
    FAQ3(R.string.faq_title_3, R.string.faq_desc_3, null, 4, null),
    FAQ4(R.string.faq_title_4, R.string.faq_desc_4, null, 4, null),
    FAQ5(R.string.faq_title_5, R.string.faq_desc_5, null, 4, null);

    private final int desc;
    @Nullable
    private final Integer image;
    private final int title;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    private DataFAQs(int title, int desc, Integer image) {
        this.title = title;
        this.desc = desc;
        this.image = image;
    }

    // Default-argument constructor: mask bit 4 selects a null image.
    private DataFAQs(int title, int desc, Integer image, int mask, DefaultConstructorMarker marker) {
        // With mask 4, as every constant passes, 4 & 4 is 4, so image becomes null whatever value
        // is given. A mask of 0 would keep the passed image.
        this(title, desc, (mask & 4) != 0 ? null : image);
    }

    @NonNull
    public static EnumEntries<DataFAQs> getEntries() {
        return $ENTRIES;
    }

    public final int getDesc() {
        return this.desc;
    }

    @Nullable
    public final Integer getImage() {
        return this.image;
    }

    public final int getTitle() {
        return this.title;
    }
}
