/*
 * Runs the main screen: a four-page ViewPager2 holding the remote, apps, cast and settings
 * fragments, switched only through a bottom tab bar, under a header that shows the connected
 * device. Each page selection is pushed into modeSubject, whose subscriber sets the header title,
 * the micro button and the tab tints. The device stream updates the header name, the cast icon and
 * the micro button. The connection result stream shows a dialog and switches devices. setupViews
 * wires the observers before the pager and the listeners. onActivityResult resyncs devices when
 * the purchase screen (1001) or the device search screen (2002) returns OK.
 */
package tvcast.casttv.castchromecast.screencast.feature.main

import android.annotation.SuppressLint
import android.content.Intent
import android.os.StrictMode
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.connectsdk.device.ConnectableDevice
import com.uber.autodispose.android.lifecycle.scope
import com.uber.autodispose.autoDispose
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import javax.inject.Inject
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import tvcast.casttv.castchromecast.screencast.common.App
import tvcast.casttv.castchromecast.screencast.common.base.LsActivity
import tvcast.casttv.castchromecast.screencast.databinding.ActivityNewMainBinding
import tvcast.casttv.castchromecast.screencast.R
import unnamed.CastSessionViewModel
import unnamed.AppPreferences
import unnamed.AppsFragment
import unnamed.CastFragment
import unnamed.CastNamePresenter
import unnamed.CastPagerAdapter
import unnamed.ConnectedDialog
import unnamed.DeviceTypes
import unnamed.RemoteFragment
import unnamed.ResourceIds
import unnamed.SettingFragment
import unnamed.SyncRemoteConfig
import unnamed.ToastUtils
import unnamed.WindowInsetsHelper
import unnamed.resolveString
import unnamed.DialogUtils
import unnamed.ViewClicks

@AndroidEntryPoint
class NewMainActivity :
  Hilt_NewMainActivity<ActivityNewMainBinding>(ActivityNewMainBinding::inflate) {
  @Inject
  lateinit var configApp: CastSessionViewModel

  @Inject
  lateinit var connectedDialog: ConnectedDialog

  @Inject
  lateinit var prefs: AppPreferences

  @Inject
  lateinit var syncRemoteConfig: SyncRemoteConfig
  /**
   * Carries the selected page index. A PublishSubject keeps no value, so only pages selected after
   * initObserver subscribes reach the header.
   */
  private val modeSubject: Subject<Int> = PublishSubject.create<Int>()
  /**
   * Built on supportFragmentManager and the activity lifecycle. setupPager fills it with the four
   * fragments in tab order.
   */
  private val fragmentAdapter by lazy { CastPagerAdapter(supportFragmentManager, lifecycle) }
  private val remoteFragment by lazy { RemoteFragment() }
  private val appsFragment by lazy { AppsFragment() }
  private val castFragment by lazy { CastFragment() }
  private val settingFragment by lazy { SettingFragment() }
  private val presenter by lazy { CastNamePresenter() }
  /**
   * Read once, on first access, from the launching intent. A missing extra counts as not
   * purchased.
   */
  private val isPurchased: Boolean by lazy { intent.getBooleanExtra("isPurchased", false) }

  private fun initObserver() {
    // Page indices map to titles as follows: 0 gives the device name, 1 gives title_channel, 2
    // gives title_cast and any other index gives title_setting. distinctUntilChanged skips the
    // same page emitted twice in a row.
    modeSubject
      .distinctUntilChanged()
      .autoDispose(scope())
      .subscribe { it ->
        when (it) {
          0 -> {
            showDeviceTitle()
          }

          1 -> {
            showRemoteTitle()
          }

          2 -> {
            showChannelTitle()
          }

          else -> {
            showCastTitle()
          }
        }
        // The micro button is only offered on the first tab
        binding.btnMicro.isVisible =
          configApp.connectedDevice == null && it == 0 || !DeviceTypes.isMicroUnsupported(configApp.connectedDevice) && it == 0
        // Retints the tabs for the page index just emitted.
        updateTabColors(it)
      }
    // This subscription lasts until ON_DESTROY instead of the default matching scope. It is moved
    // to the main thread because it touches views.
    configApp.deviceStream
      .observeOn(AndroidSchedulers.mainThread())
      .autoDispose(scope(Lifecycle.Event.ON_DESTROY))
      .subscribe {
        // Without a device the name label keeps its previous text; the disconnect paths set the
        // no-device string themselves.
        it.device?.let { d ->
          with(binding) {
            // A null friendly name falls back to the model name. An empty name falls back to
            // the model name.
            textDeviceName.text = d.friendlyName?.takeIf { fn -> fn.isNotEmpty() }
                ?: d.modelName
          }
        }
        binding.apply {
          btnCast.setImageResource(if (it.device != null) R.drawable.ic_cast_connected else R.drawable.ic_cast_disconnected)
        }
        // && binds tighter than ||, so the button shows only on page 0 and only when there is no
        // device or the device is not micro-unsupported. On page 2 it stays hidden whatever the
        // device.
        binding.btnMicro.isVisible =
          it.device == null && binding.viewPager.currentItem == 0 || !DeviceTypes.isMicroUnsupported(it.device) && binding.viewPager.currentItem == 0
        // The tabs are retinted here because the active tab color depends on the connected device.
        updateTabColors(binding.viewPager.currentItem)
      }
    // Only successful results pass, and debounce waits for 500 ms of quiet. Two true results 200
    // ms apart therefore give one handler call, with the later pair.
    configApp.connectionResultStream
      .filter { pair -> pair.first }
      .debounce(500, TimeUnit.MILLISECONDS)
      .observeOn(AndroidSchedulers.mainThread())
      .autoDispose(scope())
      .subscribe { dv ->
        val booleanValue = dv.first
        val device = dv.second
        // The filter already guarantees the flag, so this check only guards against a null device.
        if (booleanValue && device != null) {
          connectAndShowDialogConnected(device)
        }
        // Pushes a false pair back into the same stream. The filter above drops it, so it never
        // re-enters this handler.
        configApp.connectionResultStream.onNext(Pair(false, null))
      }
    // The premium button shows only while the premium preference is false.
    prefs
      .premium()
      .asObservable()
      .autoDispose(scope())
      .subscribe { it ->
        binding.premium.isVisible = !it
      }
  }

  private fun setListeners() {

    // The callback is always enabled, so every back press finishes the activity directly.
    onBackPressedDispatcher.addCallback(
      object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
          finish()
        }
      },
    )

    with(binding) {
      // Opens the purchase flow with request code 1001, which onActivityResult handles.
      ViewClicks.setOnClick(premium) {
        DialogUtils.startIapForResult(this@NewMainActivity, false, 1001, {

        })
      }

      // Smooth scrolling is off, so a tab tap jumps straight to its page. Swiping is disabled in
      // setupPager, which leaves these tabs as the way to change pages.
      tabRemote.setOnClickListener { binding.viewPager.setCurrentItem(0, false) }
      tabChannel.setOnClickListener { binding.viewPager.setCurrentItem(1, false) }
      tabCast.setOnClickListener { binding.viewPager.setCurrentItem(2, false) }
      tabSetting.setOnClickListener { binding.viewPager.setCurrentItem(3, false) }
      btnMicro.setOnClickListener { remoteFragment.handleAction() }

      ViewClicks.setOnClick(btnCast) {
        // With no device, this opens device search with request code 2002. Otherwise the presenter
        // is shown with the friendly name, or with the model name when the friendly name is null
        // or empty. Its showListener disconnects the device and resets the label.
        if (configApp.connectedDevice == null) {
          DialogUtils.startSearchDeviceActivity(this@NewMainActivity, true, 2002, {

          })
        } else {
          presenter.show(
                  this@NewMainActivity,
                  (configApp.connectedDevice!!.friendlyName?.takeIf { it.isNotEmpty() }
                      ?: configApp.connectedDevice!!.modelName)!!,
                  showListener = {
                    App.app.disconnectOldDevice()
                    textDeviceName.text = resolveString(this@NewMainActivity, lsPrefs.language().get(), R.string.no_device_connected)
                  },
              )
        }
      }
      // Any presenter listener event also resets the header to the no-device string.
      presenter.addListener {
        textDeviceName.text = resolveString(this@NewMainActivity, lsPrefs.language().get(), R.string.no_device_connected)
      }
      // The name area behaves the same as the cast button.
      ViewClicks.setOnClick(layoutNameCast) {
        if (configApp.connectedDevice == null) {
          DialogUtils.startSearchDeviceActivity(this@NewMainActivity, true, 2002, {

          })
        } else {
          presenter
            .show(
              this@NewMainActivity,
              (configApp.connectedDevice!!.friendlyName?.takeIf { it.isNotEmpty() }
                ?: configApp.connectedDevice!!.modelName)!!,
              showListener = {
                App.app.disconnectOldDevice()
                textDeviceName.text = resolveString(this@NewMainActivity, lsPrefs.language().get(), R.string.no_device_connected)
              },
            )
        }
      }
    }
  }

  override fun setupViews() {
    window.statusBarColor = getColor(R.color.system_bar)
    window.navigationBarColor = getColor(R.color.system_bar)
    WindowInsetsHelper.applyStatusBarInsets(this@NewMainActivity)
    WindowInsetsHelper.applyNavigationBarInsets(this@NewMainActivity)
    StrictMode.setThreadPolicy(StrictMode.ThreadPolicy.Builder().permitAll().build())
    syncRemoteConfig.execute(Unit)
    // A purchase flagged in the launching intent starts a device sync 500 ms later on the IO
    // dispatcher, the same as a successful 1001 result.
    if (isPurchased) {
      lifecycleScope.launch(Dispatchers.IO) {
        delay(500)
        App.app.syncDevices()
      }
    }
    // Observers subscribe first because modeSubject does not replay, so a page emitted during
    // setupPager before subscription would be lost.
    initObserver()
    setupPager()
    setListeners()
  }

  private fun setupPager() {
    binding.viewPager.apply {
      adapter =
        fragmentAdapter.apply {
          setFragments(
            listOf(
              remoteFragment,
              appsFragment,
              castFragment,
              settingFragment,
            ),
          )
        }
      // This equals the page count of four, so every fragment stays created and keeps its view for
      // the fade-in below.
      offscreenPageLimit = fragmentAdapter.itemCount
      isUserInputEnabled = false
      registerOnPageChangeCallback(
        object : ViewPager2.OnPageChangeCallback() {
          override fun onPageSelected(position: Int) {
            modeSubject.onNext(position)
            // Fade in the newly selected page
            fragmentAdapter.fragments[position].view?.apply {
              // The page starts fully transparent and fades to opaque over 500 ms. A fragment with
              // no view yet is skipped by the safe call.
              alpha = 0f
              animate().alpha(1f).setDuration(500).start()
            }
            super.onPageSelected(position)
          }
        },
      )
    }
  }

  private fun updateTabColors(position: Int) {
    // The active tint comes from the connected device's theme color resource, so it changes with
    // the device. The other tabs use tab_inactive.
    val color = ContextCompat.getColor(
        this@NewMainActivity,
        DeviceTypes.themeColorRes(configApp.connectedDevice),
    )
    val deColor = ContextCompat.getColor(this@NewMainActivity, R.color.tab_inactive)

    with(binding) {
      // For position 2, only imageCast and textCast get the active color, and the other three
      // pairs get the inactive one.
      ViewClicks.tint(imageRemote, if (position == 0) color else deColor)
      textRemote.setTextColor(if (position == 0) color else deColor)

      ViewClicks.tint(imageChannel, if (position == 1) color else deColor)
      textChannel.setTextColor(if (position == 1) color else deColor)

      ViewClicks.tint(imageCast, if (position == 2) color else deColor)
      textCast.setTextColor(if (position == 2) color else deColor)

      ViewClicks.tint(imageSetting, if (position == 3) color else deColor)
      textSetting.setTextColor(if (position == 3) color else deColor)
    }
  }

  /**
   * The text argument wins over the integer string resource. showBack sets the visibility of
   * btnCast, and showMicro sets the visibility of deviceIndicator.
   */
  private fun showTitle(
    integer: Int?,
    text: String?,
    showBack: Boolean,
    showMicro: Boolean,
  ) {
    with(binding) {
      btnCast.visibility = if (showBack) View.VISIBLE else View.GONE
      deviceIndicator.visibility = if (showMicro) View.VISIBLE else View.GONE
      // When both text and integer are null, the label is set to null.
      textDeviceName.text =
        text ?: integer?.let { value ->
          resolveString(this@NewMainActivity, App.app.prefs.language().get(), value)
        }
    }
    // Shows the support action bar when it is not showing. With no action bar, both calls do
    // nothing.
    if (supportActionBar?.isShowing != true) supportActionBar?.show()
  }

  private fun showRemoteTitle() {
    // Page 1 shows the title_channel string without the device indicator.
    showTitle(R.string.title_channel, null, true, false)
  }

  private fun showChannelTitle() {
    showTitle(R.string.title_cast, null, true, false)
  }

  @SuppressLint("AutoDispose", "CheckResult")
  private fun showDeviceTitle() {
    // Takes the device stream's first item by blocking and uses only the friendly name. A missing
    // device or a null name falls back to no_device_connected in the chosen language.
    val device: String? =
      configApp.deviceStream.blockingFirst().device?.friendlyName
        ?: resolveString(this@NewMainActivity, lsPrefs.language().get(), R.string.no_device_connected)
    // Of the four titles, only this one shows the device indicator.
    showTitle(null, device, true, true)
  }

  private fun showCastTitle() {
    showTitle(R.string.title_setting, null, true, false)
  }

  override fun onActivityResult(
    requestCode: Int,
    resultCode: Int,
    data: Intent?,
  ) {
    // A successful purchase syncs devices after 500 ms and a successful device search after 3000
    // ms, both on the IO dispatcher. Canceled results and other codes are only passed on to super.
    if (requestCode == 1001 && resultCode == RESULT_OK) {
      lifecycleScope.launch(Dispatchers.IO) {
        delay(500)
        App.app.syncDevices()
      }
    } else if (requestCode == 2002 && resultCode == RESULT_OK) {
      lifecycleScope.launch(Dispatchers.IO) {
        delay(3000)
        App.app.syncDevices()
      }
    }
    super.onActivityResult(requestCode, resultCode, data)
  }

  private fun connectAndShowDialogConnected(device: ConnectableDevice) {
    // The wait runs on the IO dispatcher, while each dialog and device step is handed to the main
    // thread.
    lifecycleScope.launch(Dispatchers.IO) {
      ToastUtils.runOnMainThread {
        connectedDialog.show(this@NewMainActivity)
      }
      // Keep the dialog visible for a moment before switching devices
      delay(2000)
      // The old device is disconnected before the new one is connected, and the dialog is
      // dismissed last.
      ToastUtils.runOnMainThread {
        App.app.disconnectOldDevice()
      }
      ToastUtils.runOnMainThread {
        App.app.connectDevice(device)
      }
      ToastUtils.runOnMainThread {
        connectedDialog.dismiss()
      }
    }
  }
}
