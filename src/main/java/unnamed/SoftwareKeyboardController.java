package unnamed;

@ExperimentalUiFeature
public final class SoftwareKeyboardController implements KeyboardController {
    @NonNull
    public final TextInputService textInputService;

    public SoftwareKeyboardController(@NonNull TextInputService textInputService) {
        this.textInputService = textInputService;
    }

    @NonNull
    public final TextInputService getTextInputService() {
        return this.textInputService;
    }

    @Override
    public void hide() {
        this.textInputService.hideSoftwareKeyboard();
    }

    @Override
    public void show() {
        this.textInputService.showSoftwareKeyboard();
    }
}
