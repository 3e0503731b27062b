package unnamed;

/** Members injector of AlbumsFragment, implemented by the fragment component (Components.MainComponent). */
public interface AlbumsFragmentInjector {
  void injectAlbumsFragment(AlbumsFragment fragment);
}
