package tvcast.casttv.castchromecast.screencast.domain.model

/**
 * One row of the Apps tab's headed list: a section title (TITLE_VIEW_TYPE, a full row) or an app
 * or game (APP_OR_GAME_VIEW_TYPE): a ChromecastChannel, FireTvChannel, ChromecastApp or FireTvApp.
 */
sealed class AppsGames(val viewType: Int) {
    data class Title(val title: String) : AppsGames(AppsGamesKt.TITLE_VIEW_TYPE)

    data class AppOrGame(val item: Any) : AppsGames(AppsGamesKt.APP_OR_GAME_VIEW_TYPE)
}
