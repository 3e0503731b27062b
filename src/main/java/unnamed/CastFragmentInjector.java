package unnamed;

/** Members injector of CastFragment, implemented by the fragment component (Components.MainComponent). */
public interface CastFragmentInjector {
  void injectCastFragment(CastFragment fragment);
}
