package unnamed;

/**
 * Links the generated injector entry point to the view component.
 */
@if_(components = "dagger.hilt.android.components.ViewComponent", entryPoints = "com.basic.common.widget.lsSwitch.LsSwitchView_GeneratedInjector")
public class LsSwitchViewComponentEntry {
}
