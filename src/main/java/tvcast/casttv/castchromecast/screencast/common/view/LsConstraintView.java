package tvcast.casttv.castchromecast.screencast.common.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import kotlin.Pair;
import kotlin.Unit;

/**
 * The remote's touch areas (d-pad, volume and channel rockers, touchpad): a tap is published on
 * {@link #getClicks()} as its screen point (the panel then finds the button under it) and also
 * performs a click; a fling is published on {@link #getSwipes()} as its direction. The area tilts
 * toward the finger while pressed and levels out on release.
 */
public class LsConstraintView extends ConstraintLayout {
    /** Where a swipe went. */
    public enum Direction {
        Left, Right, Top, Bottom
    }

    /** One touch on the area, in its own coordinates. */
    public static final class Event {
        public final int action;
        public final float x;
        public final float y;

        public Event(int action, float x, float y) {
            this.action = action;
            this.x = x;
            this.y = y;
        }
    }

    private static final float MAX_TILT = 8f;

    private final PublishSubject<Pair<Float, Float>> clicks = PublishSubject.create();
    private final PublishSubject<Direction> swipes = PublishSubject.create();
    private final PublishSubject<Event> touches = PublishSubject.create();
    private final int touchSlop;
    private float downX;
    private float downY;
    private boolean pending;
    private boolean animating;
    private float pendingRotationY;
    private float pendingRotationX;
    private long animationDuration = 100L;

    public LsConstraintView(@NonNull Context context) {
        this(context, null);
    }

    public LsConstraintView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop() * 3;
        touches.subscribe(ItemConsumer.INSTANCE::invoke);
        clicks.subscribe(FloatPairConsumer.INSTANCE::invoke);
    }

    /** Taps, as (rawX, rawY) screen points. */
    public final Observable<Pair<Float, Float>> getClicks() {
        return clicks;
    }

    /** Flings, as the direction the finger moved. */
    public final Observable<Direction> getSwipes() {
        return swipes;
    }

    /** Every touch on the area. */
    public final Observable<Event> getTouches() {
        return touches;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        touches.onNext(new Event(event.getActionMasked(), event.getX(), event.getY()));
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                tiltToward(event.getX(), event.getY());
                return true;
            case MotionEvent.ACTION_UP:
                level();
                float dx = event.getX() - downX;
                float dy = event.getY() - downY;
                if (Math.max(Math.abs(dx), Math.abs(dy)) > touchSlop) {
                    swipes.onNext(Math.abs(dx) > Math.abs(dy)
                            ? (dx > 0 ? Direction.Right : Direction.Left)
                            : (dy > 0 ? Direction.Bottom : Direction.Top));
                } else {
                    clicks.onNext(new Pair<>(event.getRawX(), event.getRawY()));
                    performClick();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                level();
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /** Tilts the area toward the point; a tilt asked for while one runs follows it. */
    private void tiltToward(float x, float y) {
        float w = Math.max(getWidth(), 1);
        float h = Math.max(getHeight(), 1);
        float rotationY = (x / w - 0.5f) * 2 * MAX_TILT;
        float rotationX = (0.5f - y / h) * 2 * MAX_TILT;
        if (animating) {
            pending = true;
            pendingRotationY = rotationY;
            pendingRotationX = rotationX;
            return;
        }
        new FlipAnimator(rotationY, rotationX, this).invoke(animate());
    }

    private void level() {
        pending = false;
        RotationResetAnimator.INSTANCE.invoke(animate());
    }

    // Accessors the flip animation helpers use.

    public static void setPending(LsConstraintView view, boolean pending) {
        view.pending = pending;
    }

    public static void setAnimating(LsConstraintView view, boolean animating) {
        view.animating = animating;
    }

    public static boolean isPending(LsConstraintView view) {
        return view.pending;
    }

    /** Runs the tilt asked for during the last one. */
    public static void runPending(LsConstraintView view) {
        view.animating = false;
        view.pending = false;
        new FlipAnimator(view.pendingRotationY, view.pendingRotationX, view).invoke(view.animate());
    }

    public static long getAnimationDuration(LsConstraintView view) {
        return view.animationDuration;
    }

    /** Unit for callers that need a value for "nothing". */
    static Unit unit() {
        return Unit.INSTANCE;
    }
}
