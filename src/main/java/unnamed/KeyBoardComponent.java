package unnamed;

import tvcast.casttv.castchromecast.screencast.feature.keyboard.KeyBoardActivity;

/**
 * Injector of KeyBoardActivity: the activity component implements it, and Hilt_KeyBoardActivity
 * calls it once the context is available.
 */
public interface KeyBoardComponent {
   void injectKeyBoardActivity(KeyBoardActivity activity);
}
