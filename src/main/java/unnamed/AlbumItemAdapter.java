/*
 * Binds Album items into ItemAlbumsMusicBinding rows through BaseBindingAdapter, which receives
 * the shared AlbumBindingInflater to create each row. For each item, bindItem shows the album name
 * and takes the artist from the album's first audio. When the audio list is empty it shows the
 * no-audio string instead, and both branches load the default album drawable into the preview. A
 * tap on the row root calls whatever onItemClick holds at tap time, passing the album that row was
 * bound with.
 */
package unnamed;

import tvcast.casttv.castchromecast.screencast.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import javax.inject.Inject;
import kotlin.collections.CollectionsKt;

import android.view.View;

import com.basic.common.widget.LsConstraintView;
import com.basic.common.widget.LsImageView;
import com.basic.common.widget.LsTextView;

import tvcast.casttv.castchromecast.screencast.domain.model.Album;
import tvcast.casttv.castchromecast.screencast.domain.model.Audio;

public final class AlbumItemAdapter extends BaseBindingAdapter<Album, ItemAlbumsMusicBinding> {

    /**
     * Read only when a row is tapped, so a callback set after binding still applies; while it is
     * null, taps do nothing.
     */
    @Nullable
    public Function1<? super Album, Unit> onItemClick;

    @Inject
    public AlbumItemAdapter() {
        super(AlbumBindingInflater.INSTANCE, false);
    }

    @Override
    public void bindItem(@NotNull final Album item, @NotNull ItemAlbumsMusicBinding binding, int position) {
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(binding, "binding");
        Audio firstAudio = CollectionsKt.firstOrNull(item.getAudios());
        new StringBuilder().append("bindItem: ").append(firstAudio != null ? firstAudio.getImageUri() : null);
        binding.textAlbumName.setText(item.getName());
        Audio audio = CollectionsKt.firstOrNull(item.getAudios());

        // Only the first audio decides the artist text; later entries in the album are not
        // consulted.
        if (audio != null) {
            binding.textArtist.setText(audio.getArtist());
            LsImageView previewImage = binding.previewImgAlbum;
            Intrinsics.checkNotNullExpressionValue(previewImage, "previewImgAlbum");
            ViewKtKt.loadImageDrawable(previewImage, R.drawable.ic_album_default, 1.0F, null, R.drawable.ic_album_default);
        } else {
            // album without audio
            LsTextView artistText = binding.textArtist;
            artistText.setText(artistText.getContext().getString(R.string.no_audio));
            LsImageView previewImage = binding.previewImgAlbum;
            Intrinsics.checkNotNullExpressionValue(previewImage, "previewImgAlbum");
            ViewKtKt.loadImageDrawable(previewImage, R.drawable.ic_album_default);
        }

        LsConstraintView root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");

        // Captures the item of this bind, so the callback receives the album shown when the row
        // was last bound.
        final class ItemClickListener extends Lambda implements Function1 {
            ItemClickListener() {
                super(1);
            }

            public final void onClick(@NotNull View it) {
                Intrinsics.checkNotNullParameter(it, "it");
                Function1<Album, Unit> listener = AlbumItemAdapter.this.getOnItemClick();
                if (listener != null) {
                    listener.invoke(item);
                }

            }

            @Override
            public Object invoke(Object p1) {
                this.onClick((View) p1);
                // Returning Unit.a satisfies the Function1 contract after handling the click.
                return Unit.INSTANCE;
            }
        }

        // A new listener object is built on every bind; 500L and true are handed to
        // ViewClicks.setOnClick as given.
        ViewClicks.setOnClick(root, 500L, true, new ItemClickListener());
    }

    @Nullable
    public final Function1<Album, Unit> getOnItemClick() {
        // Unchecked cast from the wildcard field type to the exact Function1 type callers receive.
        return (Function1<Album, Unit>) this.onItemClick;
    }

    public final void setOnItemClick(@Nullable Function1<? super Album, Unit> onItemClick) {
        this.onItemClick = onItemClick;
    }
}
