/*
 * Shows a three-column grid of cast and web sources and sends each tap to the screen that handles
 * it. Every tap first passes a gate. The gate sends the user to a purchase screen when the premium
 * flag is off, or to device search when no device is connected. For local media it then checks a
 * runtime permission, and the answer comes back through onRequestPermissionsResult by request
 * code. A device stream rebuilds the list whenever the receiver changes. A picked PDF is rendered
 * page by page to PNG files in the cache directory and handed to the photo cast screen.
 */
package unnamed

import tvcast.casttv.castchromecast.screencast.R

import android.app.Activity
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.TransitionManager
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.android.schedulers.AndroidSchedulers
import java.io.File
import java.io.FileOutputStream
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tvcast.casttv.castchromecast.screencast.domain.model.Cast
import tvcast.casttv.castchromecast.screencast.domain.model.CastType
import tvcast.casttv.castchromecast.screencast.domain.model.PhotoModel
import tvcast.casttv.castchromecast.screencast.domain.model.Web
import unnamed.CastItemAdapter.Item

/**
 * Hilt fills the four lateinit fields below, so reading one before injection throws instead of
 * returning null.
 */
@AndroidEntryPoint
class CastFragment : Hilt_CastFragment<FragmentCastBinding>(FragmentCastBinding::inflate) {

  @Inject
  lateinit var castItemAdapter: CastItemAdapter

  @Inject
  lateinit var configApp: CastSessionViewModel

  @Inject
  lateinit var permissionManager: PermissionManager

  @Inject
  lateinit var loadingDialog: LoadingDialog

  /**
   * Stays null until setupViews registers it, and openPdfPicker does nothing while it is null.
   */
  private var openDocumentLauncher: ActivityResultLauncher<Intent>? = null

  override fun onRequestPermissionsResult(
    requestCode: Int,
    permissions: Array<String?>,
    grantResults: IntArray
  ) {
    // Each code matches the one passed to permissionManager.request or requestCamera in
    // onLifecycleEvent. The result is read again from permissionManager, not from grantResults.
    // For example, a Video tap without access requests with 789: if access is then granted the
    // videos screen opens, otherwise the app settings page opens.
    when {
      requestCode == 456 && permissionManager.isGranted(CastType.Photo) -> {
        activity?.let {
          DialogUtils.startPhotosActivity(it) {}
        }
      }

      requestCode == 456 && !permissionManager.isGranted(CastType.Photo) -> {
        settings().openAppSettings()
      }

      requestCode == 789 && permissionManager.isGranted(CastType.Video) -> {
        activity?.let {
          DialogUtils.startVideosActivity(it) {}
        }
      }

      requestCode == 789 && !permissionManager.isGranted(CastType.Video) -> {
        settings().openAppSettings()
      }

      requestCode == 111 && permissionManager.isGranted(CastType.Audio) -> {
        activity?.let {
          DialogUtils.startMusicActivity(it) {}
        }
      }

      requestCode == 111 && !permissionManager.isGranted(CastType.Audio) -> {
        settings().openAppSettings()
      }

      requestCode == 1002 && permissionManager.isCameraGranted() -> {
        activity?.let {
          DialogUtils.startCameraActivity(it) {}
        }
      }

      requestCode == 1002 && !permissionManager.isCameraGranted() -> {
        settings().openAppSettings()
      }
    }
    // Runs for every code, including codes that match no branch above.
    super.onRequestPermissionsResult(requestCode, permissions, grantResults)
  }


  // Runs the action only when connected and a device is selected; otherwise shows a prompt.
  private fun runWithPermission(action: () -> Unit) {
    // The gate reads the premium preference, not the connection. When it is false, the purchase
    // screen starts with request code 1001 and the action is dropped.
    val isConnected = configApp.prefs.premium().get()
    if (!isConnected) {
      activity?.let { act ->
        DialogUtils.startIapForResult(act, false, 1001) {}
      }
      return
    }

    // Only when premium is on and connectedDevice is non-null does the action run. A missing
    // device opens device search with code 2002.
    val device = configApp.connectedDevice
    if (device == null) {
      activity?.let { act ->
        DialogUtils.startSearchDeviceActivity(act, true, 2002) {}
      }
      return
    }

    action()
  }

  private fun setupRecyclerView() = binding.apply {
    recyclerView.setHasFixedSize(true)
    // Three columns: an item of view type 0 or 1 takes all three spans, and every other item takes
    // one, so three entries share a row.
    recyclerView.layoutManager = GridLayoutManager(
      requireContext(),
      3,
      RecyclerView.VERTICAL,
      false
    ).apply {
      // View types 0 and 1 take the full row.
      spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int = when (castItemAdapter.getItemViewType(position)) {
          0, 1 -> 3
          else -> 1
        }
      }
    }
    recyclerView.adapter = castItemAdapter.apply {
      // This starting list is unfiltered, with every Cast and Web entry. The first deviceStream
      // emission replaces it with a list filtered for the device.
      val originList = mutableListOf<Item>().apply {
        add(Item.Empty)
        add(Item.Title(getString(R.string.cast_title)))
        addAll(Cast.entries.map { Item.Entry(it) })
        add(Item.Title(getString(R.string.web_title)))
        addAll(Web.entries.map { Item.Entry(it) })
      }
      submitList(originList)
    }
  }

  private fun convertPdfToImages(uri: Uri) {
    // The whole conversion runs on the IO dispatcher. Only the dialog work and the final launch
    // switch to the main thread.
    lifecycleScope.launch(Dispatchers.IO) {
      activity?.let { activity ->
        showLoadingDialog()
        val imagePaths = mutableListOf<String>()
        val photoModels = mutableListOf<PhotoModel>()
        // A null descriptor ends the conversion after hiding the dialog, and no screen is opened.
        val descriptor = activity.contentResolver.openFileDescriptor(uri, "r")

        if (descriptor == null) {
          ToastUtils.runSafely {
            loadingDialog.dismiss()
          }
          return@let
        }

        // A damaged or password-protected file can't be opened either: the same is done.
        val pdfRenderer = try {
          PdfRenderer(descriptor)
        } catch (e: Exception) {
          e.printStackTrace()
          descriptor.close()
          ToastUtils.runSafely {
            loadingDialog.dismiss()
          }
          return@let
        }
        // Pages are taken in order from 0, so the image list keeps the document's page order.
        for (i in 0 until pdfRenderer.pageCount) {
          val page = pdfRenderer.openPage(i)
          // Each bitmap has the device screen's full pixel size whatever the page size. Pages are
          // rendered one at a time and closed before the next opens.
          val bitmap = Bitmap.createBitmap(
            Resources.getSystem().displayMetrics.widthPixels,
            Resources.getSystem().displayMetrics.heightPixels,
            Bitmap.Config.ARGB_8888
          )
          val canvas = Canvas(bitmap)
          // Painting the background first keeps transparent parts of the page from staying clear
          // in the PNG.
          canvas.drawColor(ContextCompat.getColor(requireContext(), R.color.pdf_page_background))
          page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
          // Names run pdf_page_0.png, pdf_page_1.png and so on. They are the same on every
          // conversion, so a new PDF overwrites the files of the last one. A page whose save fails
          // is skipped.
          val outputFilePath = saveBitmap(bitmap, "pdf_page_$i.png")
          if (outputFilePath != null) {
            imagePaths.add(outputFilePath)
            photoModels.add(PhotoModel(outputFilePath, true, outputFilePath))
          }
          page.close()
        }

        // The renderer and descriptor are closed only after all pages are saved. The photo screen
        // gets a copy of the path list and starts at index 0, the first page.
        withContext(Dispatchers.Main) {
          ToastUtils.runSafely {
            loadingDialog.dismiss()
          }
          pdfRenderer.close()
          descriptor.close()
          DialogUtils.startPhotoCastActivity(activity, ArrayList(imagePaths), 0) {}
        }
      }
    }
  }

  private fun onPdfPicked(uri: Uri) {
    convertPdfToImages(uri)
  }

  private fun openPdfPicker() {
    // With the PDF MIME type and the openable category, the picker offers only PDFs that can be
    // opened as a stream.
    val intent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
      type = "application/pdf"
      addCategory(Intent.CATEGORY_OPENABLE)
    }
    openDocumentLauncher?.launch(intent)
  }

  private fun saveBitmap(bitmap: Bitmap, fileName: String): String? {
    // Files go to the app cache directory.
    val directory = requireContext().cacheDir
    val file = File(directory, fileName)
    // Returns the absolute path on success, or null after printing the stack trace if opening or
    // writing the file throws.
    return try {
      FileOutputStream(file).use { out ->
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
      }
      file.absolutePath
    } catch (e: Exception) {
      e.printStackTrace()
      null
    }
  }

  private fun showLoadingDialog() {
    lifecycleScope.launch(Dispatchers.Main) {
      ToastUtils.runSafely {
        // The isAdded check stops a second call from adding the same dialog instance twice.
        if (!loadingDialog.isAdded) {
          loadingDialog.showIn(this@CastFragment)
        }
      }
    }
  }

  override fun onLifecycleEvent(event: Lifecycle.Event) {
    // Both subscriptions in this method are bound to the lifecycle scope built from the given
    // event, so they are disposed by AutoDispose instead of by hand.
    castItemAdapter.clicks()
      .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, event)))
      .subscribe {
        // A click emits a Cast value, a Web value or Unit. Each goes through the premium and
        // device gate before any screen opens.
        when (it) {
          is Cast -> runWithPermission {
            runWithPermission {
              when (it) {
                // Photo, Video, Music and Camera open at once when access is held. Otherwise they
                // request it, and the matching branch in onRequestPermissionsResult continues.
                Cast.Photo -> {
                  when {
                    permissionManager.isGranted(CastType.Photo) -> {
                      activity?.let { act ->
                        DialogUtils.startPhotosActivity(act) {}
                      }
                    }

                    else -> permissionManager.request(this@CastFragment, CastType.Photo, 456)
                  }
                }

                Cast.Video -> {
                  when {
                    permissionManager.isGranted(CastType.Video) -> {
                      activity?.let { act ->
                        DialogUtils.startVideosActivity(act) {}
                      }
                    }

                    else -> permissionManager.request(this@CastFragment, CastType.Video, 789)
                  }
                }

                Cast.Music -> {
                  when {
                    permissionManager.isGranted(CastType.Audio) -> {
                      activity?.let { act ->
                        DialogUtils.startMusicActivity(act) {}
                      }
                    }

                    else -> permissionManager.request(this@CastFragment, CastType.Audio, 111)
                  }
                }

                // IPTV and online images need no runtime permission.
                Cast.IPTV -> {
                  activity?.let { act ->
                    DialogUtils.startIptvActivity(act) {}
                  }
                }

                Cast.ImageOnline -> {
                  activity?.let { act ->
                    DialogUtils.startImageOnlineActivity(act) {}
                  }
                }

                Cast.Camera -> {
                  when {
                    permissionManager.isCameraGranted() -> {
                      activity?.let { act ->
                        DialogUtils.startCameraActivity(act) {}
                      }
                    }

                    else -> permissionManager.requestCamera(this@CastFragment, 1002)
                  }
                }

                // The picked file arrives through the launcher callback set up in setupViews.
                Cast.PDF -> {
                  openPdfPicker()
                }
              }
            }
          }

          is Web -> {
            runWithPermission {
              activity?.let { act ->
                DialogUtils.startWebActivity(act, it) {}
              }
            }
          }

          // Unit is the emission handled as screen mirroring.
          Unit -> {
            runWithPermission {
              activity?.let { act ->
                DialogUtils.startScreenMirrorActivity(act) {}
              }
            }
          }
        }
      }

    // Results are observed on the main thread because the handler changes views. The delayed
    // transition animates the swap to the new list.
    configApp.deviceStream
      .observeOn(AndroidSchedulers.mainThread())
      .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, event)))
      .subscribe { device ->
        TransitionManager.beginDelayedTransition(binding.root)

        castItemAdapter.submitList(
          mutableListOf<Item>().apply {
            // The Empty item, a full-width row, is shown only when there is no device or the
            // device is Wi-Fi Direct.
            if (device.device == null || DeviceTypes.isWifiDirect(device.device)) {
              add(Item.Empty)
            }

            add(Item.Title(getString(R.string.cast_title)))
            addAll(
              Cast.entries.toMutableList()
                .apply {
                  // IPTV is dropped when there is no device or the device is limited.
                  if (device.device == null || DeviceTypes.isLimitedDevice(device.device)) {
                    remove(Cast.IPTV)
                  }
                }.map { Item.Entry(it) }
            )

            // The web section is left out for limited receivers; otherwise its entries depend on the device.
            if (device.device == null || !DeviceTypes.isLimitedDevice(device.device)) {
              val list = when {
                DeviceTypes.isLimitedDevice(device.device) -> emptyList<Web>()
                else -> Web.entries.toMutableList().apply {
                  when {
                    // A restricted device loses eight web entries. Any other non-null device loses
                    // Instagram, Snapchat and Youtube. With no device only Youtube is removed, so
                    // the web section shows every other entry.
                    DeviceTypes.isRestrictedDevice(device.device) -> {
                      remove(Web.Twitch)
                      remove(Web.Twitter)
                      remove(Web.ShareChat)
                      remove(Web.Imgur)
                      remove(Web.Instagram)
                      remove(Web.PiXaBay)
                      remove(Web.Youtube)
                      remove(Web.Snapchat)
                    }

                    device.device != null -> {
                      remove(Web.Instagram)
                      remove(Web.Snapchat)
                      remove(Web.Youtube)
                    }

                    else -> {
                      remove(Web.Youtube)
                    }
                  }
                }
              }

              add(Item.Title(getString(R.string.web_title)))
              addAll(list.map { Item.Entry(it) })
            }
          }
        )
      }
  }

  override fun setupViews() {
    // Registering the launcher here, during view setup, is required because
    // registerForActivityResult has to run before the fragment is started.
    openDocumentLauncher = registerForActivityResult(
      ActivityResultContracts.StartActivityForResult()
    ) { result ->
      if (result.resultCode == Activity.RESULT_OK) {
        // Only a RESULT_OK result that carries a non-null URI starts the conversion. A cancelled
        // pick does nothing.
        result.data?.data?.also { uri ->
          onPdfPicked(uri)
        }
      }
    }
    setupRecyclerView()
  }
}
