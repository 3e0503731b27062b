package unnamed;

import tvcast.casttv.castchromecast.screencast.feature.main.remote.fire_tv.RemoteFireTvFragment;

/**
 * Injector of the remote tab's fragments: the fragment component implements it, and each Hilt_
 * base calls its method when the fragment is attached.
 */
public interface RemotePanelInjector {
   void injectRemoteFragment(RemoteFragment fragment);

   void injectRemoteLgFragment(RemoteLgFragment fragment);

   void injectRemoteVizioFragment(RemoteVizioFragment fragment);

   void injectRemoteOtherFragment(RemoteOtherFragment fragment);

   void injectRemoteSamsungFragment(RemoteSamsungFragment fragment);

   void injectRemoteChromecastFragment(RemoteChromecastFragment fragment);

   void injectPowerPanel(PowerPanel fragment);

   void injectRemoteFireTvFragment(RemoteFireTvFragment fragment);
}
