package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * A {@link pl2} of a fixed size that clears itself on the main thread
 * once its request has completed.
 *
 * @param <Z> the type of resource that will be loaded
 */
public final class SizedRequestTarget<Z> extends CustomTarget<Z> {
    public static final int MSG_SIZE_READY = 1;

    /**
     * A single handler on the main looper. Message obj carries the target, so onSizeReady always
     * runs on the main thread. Other message codes are left unclaimed.
     */
    public static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            if (message.what == MSG_SIZE_READY) {
                ((SizedRequestTarget<?>) message.obj).onSizeReady();
                return true;
            }
            return false;
        }
    });

    public final RequestManager requestManager;

    /**
     * Creates a new target that will override the given size.
     *
     * @param requestManager the request manager used to clear this target
     * @param width          the target width
     * @param height         the target height
     */
    public SizedRequestTarget(RequestManager requestManager, int width, int height) {
        super(width, height);
        this.requestManager = requestManager;
    }

    /**
     * Creates a new target that will override the given size
     *
     * @param requestManager the request manager
     * @param width          the target width
     * @param height         the target height
     */
    public static <Z> SizedRequestTarget<Z> of(RequestManager requestManager, int width, int height) {
        return new SizedRequestTarget<>(requestManager, width, height);
    }

    /**
     * Reached only through MAIN_HANDLER, so the request manager is called on the main thread.
     */
    public void onSizeReady() {
        requestManager.clear(this);
    }

    /**
     * Posts a message to clear this target once its request has completed.
     */
    @Override
    public void onResourceReady(@NonNull Z resource, @Nullable Transition<? super Z> transition) {
        // The clear is posted rather than run here, so it happens after this callback returns.
        // Nothing is posted when there is no request or request.isComplete() is false.
        Request request = getRequest();
        if (request != null && request.isComplete()) {
            MAIN_HANDLER.obtainMessage(MSG_SIZE_READY, this).sendToTarget();
        }
    }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
        // Do nothing.
    }
}
