package unnamed;

/** Members injector of FolderVideosFragment, implemented by the fragment component (Components.MainComponent). */
public interface FolderVideosFragmentInjector {
  void injectFolderVideosFragment(FolderVideosFragment fragment);
}
