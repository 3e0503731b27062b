package unnamed;

/** Members injector of SongsFragment, implemented by the fragment component (Components.MainComponent). */
public interface SongsFragmentInjector {
  void injectSongsFragment(SongsFragment fragment);
}
