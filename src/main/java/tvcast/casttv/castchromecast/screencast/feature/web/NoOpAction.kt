/*
 * Empty () -> Unit action; invoking it has no effect at all.
 */
package tvcast.casttv.castchromecast.screencast.feature.web

/** Function0 no-op. */
object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
