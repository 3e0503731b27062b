package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.viewbinding.ViewBinding
import javax.inject.Inject

/**
 * Base of the app's fragments: inflates the view binding, then calls setupViews and
 * onLifecycleEvent with the event that ends the subscriptions made there.
 */
abstract class BaseFragment<VB : ViewBinding>(
    private val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> VB
) : Fragment() {

    @Inject
    lateinit var prefs: AppPreferences

    lateinit var binding: VB
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = bindingInflater(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        onLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    }

    abstract fun setupViews()

    /** Subscriptions made here last until the given event of the fragment's lifecycle. */
    open fun onLifecycleEvent(event: Lifecycle.Event) {}

    /** The system screens the fragment opens (app settings...). */
    fun settings(): IntentLauncher = IntentLauncher(requireContext().applicationContext, prefs)
}
