package unnamed;

/**
 * Per-fragment injector of the fragment component: fills the Settings tab's injected fields.
 */
public interface SettingFragmentInjector {
    void injectSettingFragment(SettingFragment fragment);
}
