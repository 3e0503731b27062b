/*
 * Stateless () -> Unit whose invoke returns Unit and does nothing.
 */
package tvcast.casttv.castchromecast.screencast.feature.web

/**
 * Function0 no-op.
 */
object NoOpStartAction : () -> Unit {
    override fun invoke() = Unit
}
