package unnamed;

/** Members injector of ArtistsFragment, implemented by the fragment component (Components.MainComponent). */
public interface ArtistsFragmentInjector {
  void injectArtistsFragment(ArtistsFragment fragment);
}
