package unnamed;

import android.os.Build;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 事件转发监听者，接收一个事件请求，然后转发给子监听者。
 * <p>
 * Helper for assembling listeners.
 */
@RequiresApi2(Build.VERSION_CODES.LOLLIPOP)
public final class Listeners {

    /**
     * 返回一个空监听者
     * Returns a listener that does nothing.
     */
    @NonNull2
    public static EventListener2 empty() {
        return new NoOpListener();
    }


    /**
     * 返回一个组合事件转发监听者，根据事件列表构造返回。
     * <p>
     * Returns a listener that forwards events to the given listeners.
     */
    @NonNull2
    public static EventListener2 composeAll(@NonNull2 EventListener2 ... listeners) {
        // Arrays.asList wraps the varargs array without copying it. A single argument comes back
        // unwrapped.
        return compose(Arrays.asList(listeners));
    }

    /**
     * 返回一个组合事件转发监听者，根据事件列表构造返回。
     * <p>
     * Returns a listener that forwards events to the given listeners.
     *
     * <p>An empty list gives a listener that does nothing, a single listener is
     * returned as it is.
     */
    @NonNull2
    public static EventListener2 compose(@NonNull2 List<EventListener2> listeners) {
        if (listeners.isEmpty()) return empty();
        // A single listener is returned itself, so the result is not always a CompositeListener.
        if (listeners.size() == 1) return listeners.get(0);
        return new CompositeListener(listeners);
    }


    /** 空监听者，无任何动作 */
    public static final class NoOpListener extends EventListener2 {
        @Override public void dispatchInput(@NonNull2 InputEvent2 event) {}
        @Override public void dispatchMotion(@NonNull2 MotionEvent2 event) {}
    }

    /** A listener that forwards events to other listeners, leaving out no-op ones. */
    public static final class CompositeListener extends EventListener2 {

        public final List<EventListener2> listeners = new ArrayList<>();

        /**
         * The given list is copied, and later changes to it do not affect dispatch. No-op
         * listeners are dropped. Nested composites are kept whole, not flattened.
         */
        public CompositeListener(@NonNull2 List<EventListener2> listeners) {
            for (EventListener2 listener : listeners) {
                if (!(listener instanceof NoOpListener)) {
                    this.listeners.add(listener);
                }
            }
        }

        @NonNull2
        public List<EventListener2> getListeners() {
            // Returns the internal list itself, so changing it changes who receives events.
            return listeners;
        }

        @Override public void reset() {
            for (EventListener2 listener : listeners) {
                listener.reset();
            }
        }

        @Override public void dispatchInput(@NonNull2 InputEvent2 event) {
            // Listeners are called in list order. An exception from one stops delivery to the
            // rest.
            for (EventListener2 listener : listeners) {
                listener.dispatchInput(event);
            }
        }

        @Override public void dispatchMotion(@NonNull2 MotionEvent2 event) {
            for (EventListener2 listener : listeners) {
                listener.dispatchMotion(event);
            }
        }
    }
}
