package unnamed

import javax.inject.Inject

/** The rewarded-ad popup the cast screens inject; this build shows no ads, so it has no members. */
class PopupWatchAds @Inject constructor()
