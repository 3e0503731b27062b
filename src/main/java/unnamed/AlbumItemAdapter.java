package unnamed;

import android.view.View;

import com.basic.common.widget.LsConstraintView;
import com.basic.common.widget.LsImageView;
import com.basic.common.widget.LsTextView;

import tvcast.casttv.castchromecast.screencast.domain.model.Album;
import tvcast.casttv.castchromecast.screencast.domain.model.Audio;

public final class AlbumItemAdapter extends BaseBindingAdapter<Album, ItemAlbumsMusicBinding> {

    @wa9
    public s85<? super Album, ree> onItemClick;

    @t66
    public AlbumItemAdapter() {
        super(AlbumBindingInflater.INSTANCE, false, 2, null);
    }

    @Override
    public void bindItem(@d99 final Album item, @d99 ItemAlbumsMusicBinding binding, int position) {
        oe6.p(item, "item");
        oe6.p(binding, "binding");
        Audio firstAudio = eu1.G2(item.getAudios());
        new StringBuilder().append("bindItem: ").append(firstAudio != null ? firstAudio.getImageUri() : null);
        binding.textAlbumName.setText(item.getName());
        // Artist and image follow the audio returned by eu1.G2. A null result takes the no-audio
        // branch.
        Audio audio = eu1.G2(item.getAudios());

        if (audio != null) {
            binding.textArtist.setText(audio.getArtist());
            LsImageView previewImage = binding.previewImgAlbum;
            oe6.o(previewImage, "previewImgAlbum");
            // Both branches load the same default album drawable. They differ only in the fifth
            // argument and the trailing int.
            ImageViewExtKt.loadImage(previewImage, R.drawable.ic_album_default, 0.0F, null, R.drawable.ic_album_default, null, 22, null);
        } else {
            // album without audio
            LsTextView artistText = binding.textArtist;
            artistText.setText(artistText.getContext().getString(R.string.no_audio));
            LsImageView previewImage = binding.previewImgAlbum;
            oe6.o(previewImage, "previewImgAlbum");
            ImageViewExtKt.loadImage(previewImage, R.drawable.ic_album_default, 0.0F, null, null, null, 30, null);
        }

        LsConstraintView root = binding.getRoot();
        oe6.o(root, "getRoot(...)");

        // The listener is read at click time, so setting onItemClick after binding still takes
        // effect. With no listener set, a click does nothing.
        final class ItemClickListener extends b67 implements s85 {
            ItemClickListener() {
                super(1);
            }

            public final void onClick(@d99 View it) {
                oe6.p(it, "it");
                s85<Album, ree> listener = AlbumItemAdapter.this.getOnItemClick();
                if (listener != null) {
                    listener.invoke(item);
                }

            }

            @Override
            public Object invoke(Object p1) {
                this.onClick((View) p1);
                // Returning ree.a satisfies the s85 contract after handling the click.
                return ree.a;
            }
        }

        // The click is bound to the whole row root, not to a single child view.
        ViewClicks.setOnClick(root, 0L, false, new ItemClickListener(), 3, null);
    }

    @wa9
    public final s85<Album, ree> getOnItemClick() {
        // Unchecked cast narrowing the stored ? super Album function to an Album-typed one.
        // Calling it with an Album stays type-correct.
        return (s85<Album, ree>) this.onItemClick;
    }

    public final void setOnItemClick(@wa9 s85<? super Album, ree> onItemClick) {
        this.onItemClick = onItemClick;
    }
}
