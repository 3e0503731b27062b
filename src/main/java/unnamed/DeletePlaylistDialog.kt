package unnamed

import javax.inject.Inject

/** Asks to confirm deleting a playlist; OK runs the confirm listener. */
class DeletePlaylistDialog @Inject constructor() :
    ViewBindingDialogFragment<DialogDeletePlaylistBinding>(DialogDeletePlaylistBinding::inflate) {

    private var onConfirm: () -> Unit = {}

    fun setOnConfirmListener(listener: () -> Unit) {
        onConfirm = listener
    }

    override fun initViews() {
        ViewClicks.setOnClick(binding.cancel) { dismiss() }
        ViewClicks.setOnClick(binding.ok) {
            onConfirm()
            dismiss()
        }
    }
}
