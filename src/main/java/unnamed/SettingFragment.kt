package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The main screen's Settings tab: the rows of the settings screen (language, rate us, privacy,
 * terms, contact, share) and the premium icon, shown while not premium, that opens the paywall.
 */
@AndroidEntryPoint
class SettingFragment : Hilt_SettingFragment() {

    @Inject
    lateinit var navigator: IntentLauncher

    @Inject
    lateinit var prefs: AppPreferences

    private var binding: FragmentSettingBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentSettingBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = binding ?: return
        ViewClicks.setOnClick(binding.languageView) { DialogUtils.startLanguageActivity(requireActivity(), true) {} }
        ViewClicks.setOnClick(binding.rateUsView) { navigator.openStoreListing() }
        ViewClicks.setOnClick(binding.privacyView) { navigator.openPrivacyPolicy() }
        ViewClicks.setOnClick(binding.termOfUseView) { navigator.openTermsOfService() }
        ViewClicks.setOnClick(binding.contactView) { navigator.sendSupportEmail() }
        ViewClicks.setOnClick(binding.shareAppView) { navigator.shareApp() }
        // The result reaches the main screen, which looks for devices again after a purchase.
        ViewClicks.setOnClick(binding.iconPremium) { DialogUtils.startIapForResult(requireActivity(), false, 1001) {} }
    }

    override fun onResume() {
        super.onResume()
        binding?.iconPremium?.isVisible = !prefs.premium().get()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
