package unnamed;

import tvcast.casttv.castchromecast.screencast.feature.photos.PhotosActivity;

/** Members injector of PhotosActivity, implemented by the activity component (Components.FeatureComponent). */
public interface PhotosActivity_GeneratedInjector {
  void inject(PhotosActivity photosActivity);
}
