/*
 * Lets Glide reuse a Drawable transition factory for resources that are already plain Bitmaps, by
 * wrapping the given factory.
 */
package unnamed;

import androidx.annotation.NonNull;
import com.bumptech.glide.request.transition.BitmapContainerTransitionFactory;
import com.bumptech.glide.request.transition.TransitionFactory;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public class BitmapTarget extends BitmapContainerTransitionFactory<Bitmap> {
    public BitmapTarget(@NonNull TransitionFactory<Drawable> factory) {
        super(factory);
    }

    @Override
    @NonNull
    public Bitmap getBitmap(@NonNull Bitmap bitmap) {
        return bitmap;
    }
}
