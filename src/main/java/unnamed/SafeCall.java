package unnamed;

import androidx.annotation.Nullable;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

/**
 * Runs a block and turns any exception it throws into a null result.
 */
public final class SafeCall {
    private SafeCall() {
    }

    /**
     * Returns what block returns, or null when it throws; with logError the exception is logged.
     */
    @Nullable
    public static <T> T execute(boolean logError, Function0<? extends T> block) {
        Intrinsics.checkNotNullParameter(block, "block");
        try {
            return block.invoke();
        } catch (Exception e) {
            if (logError) {
                Timber.e(e);
            }
            return null;
        }
    }

    /**
     * Kotlin default-argument bridge. Bit 1 of mask marks logError as omitted, and it then becomes
     * true.
     */
    @Nullable
    public static <T> T execute$default(boolean logError, Function0<? extends T> block, int mask, Object handler) {
        if ((mask & 1) != 0) {
            logError = true;
        }
        return execute(logError, block);
    }
}
