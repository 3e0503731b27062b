package unnamed

import javax.inject.Inject

/** The rewarded-ad popup the cast screens inject; it has no members and shows no ad. */
class PopupWatchAds @Inject constructor()
