/*
 * Singleton () -> Unit; calling it performs no work and returns Unit.
 */
package tvcast.casttv.castchromecast.screencast.feature.web

/**
 * Function0 no-op.
 */
object NoOpStopAction : () -> Unit {
    override fun invoke() = Unit
}
