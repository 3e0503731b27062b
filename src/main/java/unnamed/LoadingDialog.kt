package unnamed

import android.os.Handler
import android.os.Looper

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import javax.inject.Inject

/** A spinner shown over a screen while it works. */
class LoadingDialog @Inject constructor() : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ProgressBar(inflater.context)

    /** Shows it over the fragment's screen at once (a later posted dismiss finds it added), not cancelable. */
    fun showIn(fragment: Fragment) {
        isCancelable = false
        showNow(fragment.childFragmentManager, "loading")
    }

    /** Callable from any thread; runs after a show already posted to the main thread. */
    override fun dismiss() {
        Handler(Looper.getMainLooper()).post { if (isAdded) dismissAllowingStateLoss() }
    }
}
