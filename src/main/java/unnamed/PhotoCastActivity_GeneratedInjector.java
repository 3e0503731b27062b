package unnamed;

import tvcast.casttv.castchromecast.screencast.feature.photos.cast.PhotoCastActivity;

/** Members injector of PhotoCastActivity, implemented by the activity component (Components.FeatureComponent). */
public interface PhotoCastActivity_GeneratedInjector {
  void inject(PhotoCastActivity photoCastActivity);
}
