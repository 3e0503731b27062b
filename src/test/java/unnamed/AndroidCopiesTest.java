/*
 * Runs two Glide helpers on a Robolectric main looper. The first test checks that BitmapTarget's
 * transition factory cross-fades a view to a drawable wrapping the very bitmap it was given. The
 * second checks that SizedRequestTarget drops its request after a resource arrives, but only when
 * that request reports complete and only once the main looper has run its posted work.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.drawable.*;
import android.os.Looper;
import android.widget.ImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

/**
 * The copies that need Android classes at run time: Glide transition and target.
 * They need none of the app, so a plain Application hosts them. Conscrypt is off: it reads
 * android.os.Build outside the sandbox, which a plain test run earlier in this JVM (kotlinx and
 * Kotlin probe it) has left failed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class AndroidCopiesTest {

    @Test
    public void bitmapTransitionCrossFadesTheBitmapItself() {
        Application app = RuntimeEnvironment.getApplication();
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        ImageView view = new ImageView(app);
        // A starting drawable gives the cross-fade something to fade from, which is why the view
        // then holds a TransitionDrawable.
        view.setImageDrawable(new ColorDrawable(0));
        BitmapTarget factory = new BitmapTarget(new DrawableCrossFadeFactory.Builder().build());

        // Glide's transition returns true when it has set the view's drawable itself. REMOTE with
        // false marks a resource fetched remotely that is not the first one to arrive.
        assertTrue(factory.build(DataSource.REMOTE, false).transition(bitmap, new DrawableImageViewTarget(view)));
        TransitionDrawable shown = (TransitionDrawable) view.getDrawable();
        // Layer 1 is the incoming image, and assertSame shows it wraps the given bitmap object
        // itself, not an equal copy.
        assertSame(bitmap, ((BitmapDrawable) shown.getDrawable(1)).getBitmap());
    }

    @Test
    public void sizedTargetClearsItselfOnceItsRequestCompletes() {
        Application app = RuntimeEnvironment.getApplication();
        SizedRequestTarget<Drawable> target = SizedRequestTarget.of(Glide.with(app), 8, 8);
        // A request still running is kept: even after the main looper has idled, the target must
        // not clear it.
        FakeRequest pending = new FakeRequest(false);
        target.setRequest(pending);
        target.onResourceReady(new ColorDrawable(0), null);
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(pending, target.getRequest());

        FakeRequest done = new FakeRequest(true);
        target.setRequest(done);
        // For a completed request the clear is posted rather than done inline. The request is
        // still set right after onResourceReady, and it is cleared and gone only after the looper
        // idles.
        target.onResourceReady(new ColorDrawable(0), null);
        assertSame(done, target.getRequest());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(done.cleared);
        assertNull(target.getRequest());
    }

    /** A Glide request whose completion the test decides. */
    private static final class FakeRequest implements Request {
        /**
         * complete answers both isComplete and isAnyResourceSet; cleared records whether the
         * target called clear(), which the second test asserts.
         */
        final boolean complete;
        boolean cleared;

        FakeRequest(boolean complete) {
            this.complete = complete;
        }

        @Override public void begin() { }
        @Override public void clear() { cleared = true; }
        @Override public void pause() { }
        @Override public boolean isRunning() { return false; }
        @Override public boolean isComplete() { return complete; }
        @Override public boolean isCleared() { return cleared; }
        @Override public boolean isAnyResourceSet() { return complete; }
        /**
         * Only the same object counts as equivalent.
         */
        @Override public boolean isEquivalentTo(Request other) { return other == this; }
    }
}
