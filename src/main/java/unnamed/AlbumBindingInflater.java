package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

/**
 * Shared singleton that adapts ItemAlbumsMusicBinding.inflate to the three-argument invoke form.
 */
public final class AlbumBindingInflater extends ea5 implements i95 {
    public static final AlbumBindingInflater INSTANCE = new AlbumBindingInflater();

    public AlbumBindingInflater() {
        super(3, ItemAlbumsMusicBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Ltvcast/casttv/castchromecast/screencast/databinding/ItemAlbumsMusicBinding;", 0);
    }

    @d99
    public final ItemAlbumsMusicBinding inflate(@d99 LayoutInflater p0, @wa9 ViewGroup p1, boolean p2) {
        oe6.p(p0, "p0");
        return ItemAlbumsMusicBinding.inflate(p0, p1, p2);
    }

    @Override
    public Object invoke(Object inflater, Object parent, Object attachToParent) {
        // Arguments are cast blindly. The third must be a non-null Boolean because it is unboxed.
        return this.inflate((LayoutInflater) inflater, (ViewGroup) parent, (Boolean) attachToParent);
    }
}
