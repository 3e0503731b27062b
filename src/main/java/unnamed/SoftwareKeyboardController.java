/*
 * Implements the Compose software keyboard controller by passing each hide and show call straight
 * to the TextInputService given at construction. That service is also exposed through a getter,
 * and the class holds no other state.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.compose.ui.ExperimentalComposeUiApi;
import androidx.compose.ui.text.input.TextInputService;

@ExperimentalComposeUiApi
public final class SoftwareKeyboardController implements androidx.compose.ui.platform.SoftwareKeyboardController {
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
