package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

/**
 * Stateless singleton passed to the adapter as its row inflater. The 3 given to super is the
 * argument count of inflate.
 */
public final class LanguageItemInflater extends ea5 implements i95 {
    public static final LanguageItemInflater INSTANCE = new LanguageItemInflater();

    public LanguageItemInflater() {
        super(3, ItemLanguageBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Ltvcast/casttv/castchromecast/screencast/databinding/ItemLanguageBinding;", 0);
    }

    @d99
    public final ItemLanguageBinding inflate(@d99 LayoutInflater layoutInflater, @wa9 ViewGroup viewGroup, boolean attachToParent) {
        oe6.p(layoutInflater, "p0");
        return ItemLanguageBinding.inflate(layoutInflater, viewGroup, attachToParent);
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        // p3 is unboxed, so it must be a non-null Boolean.
        return inflate((LayoutInflater) p1, (ViewGroup) p2, ((Boolean) p3).booleanValue());
    }
}
