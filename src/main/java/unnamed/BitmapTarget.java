package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public class BitmapTarget extends wr0<Bitmap> {
    public BitmapTarget(@p89 o3e<Drawable> factory) {
        super(factory);
    }

    /**
     * Identity conversion: the bitmap is returned unchanged, with no copy or scaling.
     */
    @Override
    @p89
    public Bitmap b(@p89 Bitmap bitmap) {
        return bitmap;
    }
}
