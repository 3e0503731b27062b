/*
 * Equality test for pairs that compares only the string part and ignores the Int.
 */
package tvcast.casttv.castchromecast.screencast.feature.web

internal object SameUrlComparator : Function2<Pair<String, Int>, Pair<String, Int>, Boolean> {

    override fun invoke(p1: Pair<String, Int>, p2: Pair<String, Int>): Boolean {
        return p1.first == p2.first
    }
}
