/*
 * Integer view-type codes: 1 marks title rows, 2 marks app or game rows.
 */
package tvcast.casttv.castchromecast.screencast.domain.model;

public final class AppsGamesKt {
    public static final int APP_OR_GAME_VIEW_TYPE = 2;
    public static final int TITLE_VIEW_TYPE = 1;
}
