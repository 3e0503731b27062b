package unnamed

/**
 * Asks for a playlist's new name; the field starts with the name passed as argument NAME_PLAYLIST.
 * OK hands the trimmed text (possibly empty) to the rename listener.
 */
class RenameIptvDialog : ViewBindingDialogFragment<DialogRenameIptvBinding>(DialogRenameIptvBinding::inflate) {

    private var onRename: (String) -> Unit = {}

    fun setOnRenameListener(listener: (String) -> Unit) {
        onRename = listener
    }

    override fun initViews() {
        binding.edtName.setText(arguments?.getString(NAME_PLAYLIST).orEmpty())
        ViewClicks.setOnClick(binding.cancel) { dismiss() }
        ViewClicks.setOnClick(binding.ok) {
            onRename(binding.edtName.text.toString().trim())
            dismiss()
        }
    }

    companion object {
        const val NAME_PLAYLIST = "NAME_PLAYLIST"
    }
}
