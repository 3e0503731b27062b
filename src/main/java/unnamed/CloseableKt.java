/*
 * Runs a block against an AutoCloseable and then closes it, in the manner of Kotlin's use. When
 * the block throws, a failure in close is attached to the block's exception as a suppressed
 * exception, so the original one propagates. When the block succeeds, a failure in close
 * propagates directly.
 */
package unnamed;

import kotlin.ExceptionsKt;
import kotlin.PublishedApi;
import kotlin.SinceKotlin;
import kotlin.internal.InlineOnly;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.Nullable;

public final class CloseableKt {
    @PublishedApi
    @SinceKotlin(version = "1.2")
    public static final void closeFinally(@Nullable AutoCloseable $this$closeFinally, @Nullable Throwable cause) throws Exception {
        // A null resource is never closed.
        if ($this$closeFinally != null) {
            if (cause == null) {
                $this$closeFinally.close();
                return;
            }

            // With a pending cause, a failure in close must not hide it, so the failure is added
            // as suppressed instead.
            try {
                $this$closeFinally.close();
            } catch (Throwable closeException) {
                ExceptionsKt.addSuppressed(cause, closeException);
            }

        }
    }

    @InlineOnly
    @SinceKotlin(version = "1.2")
    public static final <T extends AutoCloseable, R> R use(T $this$use, Function1<? super T, ? extends R> block) throws Exception {
        Intrinsics.checkNotNullParameter(block, "block");

        Object result;
        try {
            result = block.invoke($this$use);
        } catch (Throwable cause) {
            // Rethrows the block's failure, and the finally closes with that cause attached.
            try {
                throw cause;
            } finally {
                closeFinally($this$use, cause);
            }
        }

        // Normal path: closes with no cause, so exceptions from close propagate.
        closeFinally($this$use, null);
        return (R) result;
    }
}
