package unnamed;

import tvcast.casttv.castchromecast.screencast.feature.camera.CameraActivity;

/** Members injector of CameraActivity, implemented by the activity component (Components.FeatureComponent). */
public interface CameraActivityInjector {
  void injectCameraActivity(CameraActivity cameraActivity);
}
