package unnamed;

import android.hardware.camera2.CaptureRequest;

/**
 * Config holding options keyed by Camera2 {@link CaptureRequest.Key}s.
 */
@rfb(21)
@wd4
public class Camera2Config implements g1b {
    /**
     * Every getter reads through this store; the class keeps no other state.
     */
    public final r52 config;

    @oib(oib.a.LIBRARY)
    public Camera2Config(@p89 r52 config) {
        this.config = config;
    }

    @Override
    @oib(oib.a.LIBRARY)
    @p89
    public r52 e() {
        return config;
    }

    /**
     * Retrieves the value of a Camera2 {@link CaptureRequest.Key}.
     *
     * @param key   The key to retrieve.
     * @param <ValueT> The type of the value to be retrieved.
     * @return The value for the key.
     */
    @xa9
    public <ValueT> ValueT getCaptureRequestOption(@p89 CaptureRequest.Key<ValueT> key) {
        // The CaptureRequest key is turned into an r52.a option id by na1.t0 before lookup, the
        // same conversion the Builder uses when storing.
        r52.a<Object> config = na1.t0(key);
        // The cast is unchecked, so a stored value of another type fails only where the caller
        // uses the result.
        return (ValueT) this.config.d(config, null);
    }

    /**
     * Retrieves the value of a Camera2 {@link CaptureRequest.Key}
     *
     * @param key          The key to retrieve.
     * @param defaultValue The value to return if the CaptureRequest key does not exist,
     * @param <ValueT>        The type of the value to be retrieved.
     * @return The value for the key, or defaultValue if it is not set.
     */
    @oib(oib.a.LIBRARY)
    @xa9
    public <ValueT> ValueT retrieveCaptureRequestOption(@p89 CaptureRequest.Key<ValueT> key,
            @xa9 ValueT defaultValue) {
        r52.a<Object> config = na1.t0(key);
        // Unlike getCaptureRequestOption, the caller's defaultValue is passed through in place of
        // null.
        return (ValueT) this.config.d(config, defaultValue);
    }

    /**
     * Builder for a {@link Camera2Config}.
     */
    @rfb(21)
    public static final class Builder implements cg4<Camera2Config> {
        public final ty8 mutableOptionsBundle = ty8.v0();

        /**
         * Builds a {@link Camera2Config} from the options set so far.
         *
         * @return a new Camera2Config object.
         */
        @Override
        @p89
        public Camera2Config build() {
            // The bundle is read when build() runs, so only options set before this call are
            // included.
            return new Camera2Config(qo9.t0(mutableOptionsBundle));
        }

        @Override
        @oib(oib.a.LIBRARY)
        @p89
        public hy8 d() {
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
        @p89
        public <ValueT> Builder setCaptureRequestOption(@p89 CaptureRequest.Key<ValueT> key,
                @p89 ValueT value) {
            r52.a<Object> objectOpt = na1.t0(key);
            mutableOptionsBundle.N(objectOpt, value);
            return this;
        }

        /**
         * Removes a {@link CaptureRequest.Key} from the builder.
         *
         * @param key A {@link CaptureRequest.Key} to remove.
         * @return The current Builder instance.
         */
        @p89
        public <ValueT> Builder clearCaptureRequestOption(
                @p89 CaptureRequest.Key<ValueT> key) {
            r52.a<Object> objectOpt = na1.t0(key);
            mutableOptionsBundle.m0(objectOpt);
            return this;
        }

        /**
         * Copies all available CaptureRequest options to a
         * {@link Camera2Config.Builder}.
         *
         * @param config Config whose options are to be copied.
         */
        @oib(oib.a.LIBRARY)
        @p89
        public static Builder from(@p89 r52 config) {
            Builder builder = new Builder();
            // Only option ids matching this prefix are visited; every other option in config is
            // left out of the builder.
            config.k("camera2.captureRequest.option.",
                    optionId -> copyOption(builder, config, optionId));

            return builder;
        }

        /**
         * Copies the id together with the results of config.i and config.g for that id. It always
         * returns true, and that result is what the lambda in from() hands back to k.
         */
        public static boolean copyOption(Builder builder, r52 config, r52.a optionId) {
            builder.d().h0(
                    optionId,
                    config.i(optionId),
                    config.g(optionId));
            return true;
        }

    }
}
