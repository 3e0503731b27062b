package unnamed;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.method.Touch;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 *  Link movement method that hands taps outside the text of a line to {@link Touch}
 *  instead of treating them as link clicks.
 */
public class TouchLinkMovement extends LinkMovementMethod {
    public static TouchLinkMovement instance;

    @p89
    public static TouchLinkMovement getInstance() {
        // No locking is used. The instance is created on the first call and reused after that.
        if (instance == null) {
            instance = new TouchLinkMovement();
        }
        return instance;
    }

    @yn9(
            markerClass = {kz0.b.class}
    )
    @Override
    public boolean onTouchEvent(@xa9 TextView widget, @xa9 Spannable buffer, @xa9 MotionEvent event) {
        // When kz0.m() is true, every event goes straight to LinkMovementMethod.
        if (!kz0.m()) {
            int action = event.getAction();
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {//conditions to intercept
                int x = (int) event.getX();
                int y = (int) event.getY();
                // Converts view coordinates to layout coordinates. Example: x 50, left padding 16,
                // scroll 0 gives 34.
                x -= widget.getTotalPaddingLeft();
                y -= widget.getTotalPaddingTop();
                x += widget.getScrollX();
                y += widget.getScrollY();

                Layout layout = widget.getLayout();
                // Touches above or below the text go to Touch. The selection is cleared first so
                // no link stays highlighted.
                if (y < 0 || y > layout.getHeight()) {
                    Selection.removeSelection(buffer);
                    return Touch.onTouchEvent(widget, buffer, event);
                }
                int line = layout.getLineForVertical(y);
                if (x < layout.getLineLeft(line) || x > layout.getLineRight(line)) {//if touch event has been fired in blank space ,MUST NOT continue to handle it.
                    Selection.removeSelection(buffer);
                    return Touch.onTouchEvent(widget, buffer, event);
                }

            }
        }

        // Events other than UP and DOWN, and taps on the text itself, get normal link handling.
        return super.onTouchEvent(widget, buffer, event);
    }
}
