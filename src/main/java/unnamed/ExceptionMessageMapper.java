/*
 * Maps exception classes to integer message IDs and finds an ID for a throwable by walking its
 * cause chain. register fills the shared map and returns the mapper so calls can be chained.
 * findMessageIdInCauses calls lookupMessageId on each link of the chain, which tries an exact
 * class match first and then the most specific registered supertype.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;

public class ExceptionMessageMapper {
    /**
     * Registered exception types and their IDs; registering a type twice keeps the last ID, since
     * register uses put.
     */
    public final Map<Class<? extends Throwable>, Integer> messageIds;

    public ExceptionMessageMapper() {
        messageIds = new HashMap<>();
    }

    public ExceptionMessageMapper register(Class<? extends Throwable> exceptionType, int messageId) {
        messageIds.put(exceptionType, messageId);
        return this;
    }

    public Integer findMessageIdInCauses(Throwable throwable) {
        Throwable originalThrowable = throwable;

        Integer messageId = null;
        // Caps the walk at 20 links so a cyclic cause chain cannot loop forever; the loop also
        // ends when the chain returns to the starting throwable or reaches null.
        int remainingJumps = 20;
        do {
            messageId = lookupMessageId(throwable);
            if (messageId != null) {
                return messageId;
            }
            throwable = throwable.getCause();
        } while (--remainingJumps > 0 && throwable != originalThrowable && throwable != null);

        java.util.logging.Logger.getLogger(ExceptionMessageMapper.class.getName()).log(Level.FINE, "No specific message resource ID found for " + originalThrowable);
        return null;
    }

    public Integer lookupMessageId(Throwable throwable) {
        Class<?> curClass = throwable.getClass();
        Integer messageId = messageIds.get(curClass);
        if (messageId == null) {
            Class<?> matchClass = null;

            // Pick the most specific registered supertype.
            for (Map.Entry<Class<? extends Throwable>, Integer> e : messageIds.entrySet()) {
                Class<? extends Throwable> candidate = e.getKey();
                // A candidate replaces the current match only if it is a subtype of it. With
                // IOException and Exception registered, a FileNotFoundException matches both, and
                // IOException wins because Exception.isAssignableFrom(IOException) is true.
                if (candidate.isAssignableFrom(curClass) && (matchClass == null || matchClass.isAssignableFrom(candidate))) {
                    matchClass = candidate;
                    messageId = e.getValue();
                }
            }
        }

        return messageId;
    }
}
