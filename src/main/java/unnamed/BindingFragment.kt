package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.viewbinding.ViewBinding

/**
 * Base of the tab fragments: inflates the view binding, calls initViews once the view exists and
 * onLifecycleEvent each time the fragment starts, with ON_STOP as the event its subscriptions end
 * at, so they only run while the view is there.
 */
abstract class BindingFragment<VB : ViewBinding>(
    private val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> VB
) : Fragment() {

    private var viewBinding: VB? = null

    /** The binding of the current view; valid between onCreateView and onDestroyView. */
    val binding: VB
        get() = viewBinding ?: throw IllegalStateException("The view of ${javaClass.simpleName} is not created")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return bindingInflater(inflater, container, false).also { viewBinding = it }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    override fun onStart() {
        super.onStart()
        onLifecycleEvent(Lifecycle.Event.ON_STOP)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewBinding = null
    }

    /** Sets up the views of a newly created view. */
    abstract fun initViews()

    /** Subscribes to what the screen shows; the subscriptions end at the given event. */
    abstract fun onLifecycleEvent(event: Lifecycle.Event)
}
