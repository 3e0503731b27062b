package unnamed;

import android.hardware.camera2.CaptureRequest;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.annotation.RestrictTo;
import androidx.camera.camera2.impl.Camera2ImplConfig;
import androidx.camera.camera2.interop.ExperimentalCamera2Interop;
import androidx.camera.core.ExtendableBuilder;
import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.MutableConfig;
import androidx.camera.core.impl.MutableOptionsBundle;
import androidx.camera.core.impl.OptionsBundle;
import androidx.camera.core.impl.ReadableConfig;

/**
 * Config holding options keyed by Camera2 {@link CaptureRequest.Key}s.
 */
@RequiresApi(21)
@ExperimentalCamera2Interop
public class Camera2Config implements ReadableConfig {
    /**
     * Every getter reads through this store; the class keeps no other state.
     */
    public final Config config;

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public Camera2Config(@NonNull Config config) {
        this.config = config;
    }

    @Override
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    @NonNull
    public Config getConfig() {
        return config;
    }

    /**
     * Retrieves the value of a Camera2 {@link CaptureRequest.Key}.
     *
     * @param key   The key to retrieve.
     * @param <ValueT> The type of the value to be retrieved.
     * @return The value for the key.
     */
    @Nullable
    public <ValueT> ValueT getCaptureRequestOption(@NonNull CaptureRequest.Key<ValueT> key) {
        // The CaptureRequest key is turned into a Config.Option id by
        // Camera2ImplConfig.createCaptureRequestOption before lookup, the
        // same conversion the Builder uses when storing.
        Config.Option<Object> config = Camera2ImplConfig.createCaptureRequestOption(key);
        // The cast is unchecked, so a stored value of another type fails only where the caller
        // uses the result.
        return (ValueT) this.config.retrieveOption(config, null);
    }

    /**
     * Retrieves the value of a Camera2 {@link CaptureRequest.Key}
     *
     * @param key          The key to retrieve.
     * @param defaultValue The value to return if the CaptureRequest key does not exist,
     * @param <ValueT>        The type of the value to be retrieved.
     * @return The value for the key, or defaultValue if it is not set.
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    @Nullable
    public <ValueT> ValueT retrieveCaptureRequestOption(@NonNull CaptureRequest.Key<ValueT> key,
            @Nullable ValueT defaultValue) {
        Config.Option<Object> config = Camera2ImplConfig.createCaptureRequestOption(key);
        // Unlike getCaptureRequestOption, the caller's defaultValue is passed through in place of
        // null.
        return (ValueT) this.config.retrieveOption(config, defaultValue);
    }

    /**
     * Builder for a {@link Camera2Config}.
     */
    @RequiresApi(21)
    public static final class Builder implements ExtendableBuilder<Camera2Config> {
        public final MutableOptionsBundle mutableOptionsBundle = MutableOptionsBundle.create();

        /**
         * Builds a {@link Camera2Config} from the options set so far.
         *
         * @return a new Camera2Config object.
         */
        @Override
        @NonNull
        public Camera2Config build() {
            // The bundle is read when build() runs, so only options set before this call are
            // included.
            return new Camera2Config(OptionsBundle.from(mutableOptionsBundle));
        }

        @Override
        @RestrictTo(RestrictTo.Scope.LIBRARY)
        @NonNull
        public MutableConfig getMutableConfig() {
            // This is the live bundle, not a copy, so writes through it change what a later
            // build() produces.
            return mutableOptionsBundle;
        }

        /**
         * Inserts a {@link CaptureRequest.Key} and value into the builder.
         *
         * @param key A {@link CaptureRequest.Key} to use as the key for the value.
         * @param value         An object to use as the value.
         * @param <ValueT>         The type of the value.
         * @return The current Builder instance.
         */
        @NonNull
        public <ValueT> Builder setCaptureRequestOption(@NonNull CaptureRequest.Key<ValueT> key,
                @NonNull ValueT value) {
            Config.Option<Object> objectOpt = Camera2ImplConfig.createCaptureRequestOption(key);
            mutableOptionsBundle.insertOption(objectOpt, value);
            return this;
        }

        /**
         * Removes a {@link CaptureRequest.Key} from the builder.
         *
         * @param key A {@link CaptureRequest.Key} to remove.
         * @return The current Builder instance.
         */
        @NonNull
        public <ValueT> Builder clearCaptureRequestOption(
                @NonNull CaptureRequest.Key<ValueT> key) {
            Config.Option<Object> objectOpt = Camera2ImplConfig.createCaptureRequestOption(key);
            mutableOptionsBundle.removeOption(objectOpt);
            return this;
        }

        /**
         * Copies all available CaptureRequest options to a
         * {@link Camera2Config.Builder}.
         *
         * @param config Config whose options are to be copied.
         */
        @RestrictTo(RestrictTo.Scope.LIBRARY)
        @NonNull
        public static Builder from(@NonNull Config config) {
            Builder builder = new Builder();
            // Only option ids matching this prefix are visited; every other option in config is
            // left out of the builder.
            config.findOptions("camera2.captureRequest.option.",
                    optionId -> copyOption(builder, config, optionId));

            return builder;
        }

        /**
         * Copies the id together with the results of config.getOptionPriority and config.retrieveOption
         * for that id. It always returns true, and that result is what the lambda in from() hands back
         * to findOptions.
         */
        public static boolean copyOption(Builder builder, Config config, Config.Option optionId) {
            builder.getMutableConfig().insertOption(
                    optionId,
                    config.getOptionPriority(optionId),
                    config.retrieveOption(optionId));
            return true;
        }

    }
}
