/*
 * Extension helpers for Android views, text fields, images, windows and coroutines. Size
 * animations share one pattern: a ValueAnimator drives an int that a private helper writes into
 * the view's layout params before asking for a new layout. Image helpers either hand a request to
 * Glide or stream bytes to a timestamped PNG in the external cache directory and report the
 * outcome through a (result, path) callback. The keyboard helpers build on preDrawFlow, which
 * emits once per frame until its collector is cancelled.
 */
package unnamed

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.Selection
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewTreeObserver
import android.view.Window
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

/**
 * Only afterTextChanged forwards anything; a null Editable reaches the lambda as the string "null"
 * because toString is called on the nullable value.
 */
fun EditText.addAfterTextChangedListener(afterTextChanged: (String) -> Unit){
  addTextChangedListener(object : TextWatcher {
    override fun afterTextChanged(p0: Editable?) {
      afterTextChanged.invoke(p0.toString())
    }
    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
    }
    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
    }
  })
}

/**
 * Animates width or height from one pixel value to another over 300 ms with ease-in-out timing,
 * for example 0 to 200 for height, then calls endComplete from onAnimationEnd.
 */
fun View.animateSize(isHeight: Boolean, from: Int, to: Int, endComplete: () -> Unit) {
  val anim = ValueAnimator.ofInt(from, to)
    .setDuration(300)
  anim.addUpdateListener { valueAnimator ->
    applyAnimatedSize(isHeight, this, valueAnimator)
  }
  val animatorSet = AnimatorSet()
  animatorSet.apply {
    interpolator = AccelerateDecelerateInterpolator()
    play(anim)
    start()
  }
  animatorSet.addListener(object : Animator.AnimatorListener {
    override fun onAnimationStart(p0: Animator) {}
    override fun onAnimationEnd(p0: Animator) = endComplete()
    override fun onAnimationCancel(p0: Animator) {}
    override fun onAnimationRepeat(p0: Animator) {}
  })
}

/**
 * Casting animatedValue to Int holds because ofInt produced the animator; requestLayout is what
 * makes the new size take effect on screen.
 */
private fun applyAnimatedSize(isHeight: Boolean, view: View, valueAnimator: ValueAnimator) {
  val value = valueAnimator.animatedValue as Int
  if (isHeight) view.layoutParams.height = value
  else view.layoutParams.width = value
  view.requestLayout()
}

/**
 * Cancels any Glide load bound to this view and frees the resources it held.
 */
fun ImageView.clearImage(){
  Glide.with(context)
    .clear(this)
}

/**
 * Runs the request asynchronously through OkHttp, so both onResponse and onFailure call the
 * callback on an OkHttp worker thread, not the main thread; a new client is created for every
 * call.
 */
fun Activity.downloadImage(url: String, callback: (result: Boolean, filePath: String?) -> Unit) {
  OkHttpClient().newCall(Request.Builder()
    .url(url)
    .build()
  ).enqueue(object :Callback {
    override fun onResponse(call: Call, response: Response) {
      var inputStream: InputStream? = null
      var outputStream: FileOutputStream? = null

      try {
        // Copies the body in 4 KiB chunks so the whole image never has to sit in memory.
        val buff = ByteArray(4 * 1024)
        var read: Int
        // A response without a body, or with an error status, reports failure with no file path.
        response.body?.takeIf { response.isSuccessful }?.let {
          // The name has one-second resolution, so an existing file with the same name is reused
          // and FileOutputStream overwrites it.
          val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())

          val file = File("${externalCacheDir?.absolutePath}/IMAGE_$timeStamp.png")
          if (!file.exists())
            file.createNewFile()
          inputStream = it.byteStream()
          outputStream = FileOutputStream(file)

          // Each read result goes into read; a null stream is mapped to -1 so the loop ends, and a
          // real -1 marks end of stream.
          while(inputStream?.read(buff).also { res ->
              read = res ?: -1} != -1) {
            outputStream?.write(buff, 0, read)
          }

          outputStream?.flush()
          callback(true, file.absolutePath)
        } ?:callback(false, null)


      } catch (ex: IOException) {
        // Any IOException while creating, reading or writing the file reports failure with no
        // path.
        callback(false, null)
      } finally {
        // Both streams are closed on every path, including after the callback has already run.
        inputStream?.close()
        outputStream?.close()
      }
    }

    override fun onFailure(call: Call, e: IOException) {
      callback(false, null)
    }
  })
}

/**
 * Unlike downloadImage this runs synchronously on the calling thread and calls the callback before
 * returning, using the same timestamped cache file naming.
 */
fun Activity.saveUriToFile(uri: Uri, callback: (result: Boolean, filePath: String?) -> Unit) {
  val contentResolver = contentResolver
  var inputStream: InputStream? = null
  var outputStream: FileOutputStream? = null
  try {
    println("Uri: $uri")
    // openInputStream can return null for a uri whose provider yields no stream, which is reported
    // as failure below.
    inputStream = contentResolver.openInputStream(uri)
    if (inputStream != null) {
      val buff = ByteArray(4 * 1024)
      var read: Int
      val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
      val file = File("${externalCacheDir?.absolutePath}/IMAGE_$timeStamp.png")
      if (!file.exists())
        file.createNewFile()
      outputStream = FileOutputStream(file)
      while (inputStream.read(buff).also { read = it } != -1) {
        outputStream.write(buff, 0, read)
      }
      outputStream.flush()
      callback(true, file.absolutePath)
    } else {
      println("Input stream is null")
      callback(false, null)
    }
  } catch (ex: IOException) {
    println("IOException: ${ex.message}")
    callback(false, null)
  } finally {
    inputStream?.close()
    outputStream?.close()
  }
}

/**
 * Returns the launched Job; onPreExecute and onPostExecute run on the scope's dispatcher, while
 * doInBackground runs on Dispatchers.IO and its result is passed along after withContext resumes.
 */
fun <R> CoroutineScope.executeAsyncTask(
  onPreExecute: () -> Unit,
  doInBackground: () -> R,
  onPostExecute: (R) -> Unit) = launch {
  onPreExecute()

  val result = withContext(Dispatchers.IO) {
    doInBackground()
  }
  onPostExecute(result)
}

/**
 * Each pair gives a piece of the current text and its click action; every search starts one
 * character after the previous link's start, so the pairs must follow their order of appearance in
 * the text.
 */
fun TextView.setClickableLinks(vararg links: Pair<String, () -> Unit>) {
  val spannable = SpannableString(text)
  var startIndexOfLink = -1
  for (link in links) {
    val clickableSpan = object : ClickableSpan() {
      // Draws each link in the view's own text color, underlined, at 1.1 times the text size, so
      // 40 px text gives 44 px links.
      override fun updateDrawState(textPaint: TextPaint) {
        // use this to change the link color
        textPaint.color = this@setClickableLinks.currentTextColor
        // toggle below value to enable/disable
        // the underline shown below the clickable text
        textPaint.isUnderlineText = true
        textPaint.textSize = 1.1f * this@setClickableLinks.textSize
      }

      override fun onClick(view: View) {
        // Resetting the selection to offset 0 removes the highlight LinkMovementMethod leaves on
        // the tapped span.
        Selection.setSelection((view as TextView).text as Spannable, 0)
        view.invalidate()
        link.second()
      }
    }
    // indexOf returns the first match at or after the given index, so repeated link texts are
    // matched in turn.
    startIndexOfLink = text.indexOf(link.first, startIndexOfLink + 1)
    spannable.setSpan(
      clickableSpan, startIndexOfLink, startIndexOfLink + link.first.length,
      Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
  }
  this.movementMethod = LinkMovementMethod.getInstance() // without LinkMovementMethod, link can not click
  // BufferType.SPANNABLE keeps the text spannable, which the cast in onClick depends on.
  this.setText(spannable, TextView.BufferType.SPANNABLE)
}

/**
 * JvmOverloads generates Java overloads for the default arguments; thumb is a size multiplier for
 * a smaller thumbnail request loaded first.
 */
@JvmOverloads
fun ImageView.loadImageDrawable(
  path: Any?,
  thumb: Float = 1f,
  placeholder: Int? = null,
  error文件: Int? = null,
  done: (Drawable?) -> Unit = {},
) {
  // The listener returns false in both cases so Glide still sets the image or error drawable on
  // the view after done is called.
  var request:RequestBuilder<Drawable> = Glide.with(context)
    .load(path)
    .centerCrop()
    .thumbnail(thumb)
    .transition(DrawableTransitionOptions.withCrossFade())
    .listener(object : RequestListener<Drawable> {
      override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean,
      ): Boolean {
        done(resource)
        return false
      }

      override fun onLoadFailed(
        err: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean
      ): Boolean {
        done(null)
        return false
      }

    })
  // The builder is reassigned because each placeholder or error call returns the builder to keep
  // using.
  placeholder?.apply {
    request = request.placeholder(this)
  }

  error文件?.apply {
    request = request.error(this)
  }

  // into binds the request to this view, replacing any earlier load on it.
  request.into(this)
}

/**
 * Same flow as loadImageDrawable but decodes to a Bitmap and has no thumbnail step; done gets the
 * bitmap, or null on failure.
 */
fun ImageView.loadBitmap(
  path: Any?,
  placeholder: Int? = null,
  errorFile: Int? = null,
  done: (Bitmap?) -> Unit = {},
) {
  var request:RequestBuilder<Bitmap> = Glide.with(context)
      .asBitmap()
      .load(path)
      .centerCrop()
      .transition(BitmapTransitionOptions.withCrossFade())
      .listener(object : RequestListener<Bitmap> {
        override fun onResourceReady(
          bitmap: Bitmap,
          model: Any,
          target: Target<Bitmap>?,
          dataSource: DataSource,
          isFirstResource: Boolean,
        ): Boolean {
          done(bitmap)
          return false
        }

        override fun onLoadFailed(
          err: GlideException?,
          model: Any?,
          target: Target<Bitmap>,
          isFirstResource: Boolean
        ): Boolean {
          done(null)
          return false
        }

      })
  placeholder?.apply {
    request = request.placeholder(this)
  }

  errorFile?.apply {
    request = request.error(this)
  }

  request.into(this)
}

/**
 * Asks for dark status bar icons, which suit a light status bar background.
 */
fun Window.setLightStatusBar(){
  WindowCompat.getInsetsController(this, decorView).apply {
    isAppearanceLightStatusBars = true
  }
}

/**
 * Reads the keyboard state from the root window insets; before the view is attached there are no
 * insets and the result is false.
 */
fun View.isImeVisible() = ViewCompat.getRootWindowInsets(this)?.isVisible(WindowInsetsCompat.Type.ime()) ?: false

/**
 * Emits Unit before every draw pass; the listener returns true so drawing is never held back, and
 * awaitClose removes it once collection stops.
 */
fun View.preDrawFlow() = callbackFlow {
  val listener = ViewTreeObserver.OnPreDrawListener {
    trySendBlocking(Unit)
    true
  }
  viewTreeObserver.addOnPreDrawListener(listener)
  awaitClose { viewTreeObserver.removeOnPreDrawListener(listener) }
}

/**
 * Samples keyboard visibility on every frame but emits only when it changes, beginning with the
 * state at the first frame.
 */
fun View.keyboardVisibilityChanges() = preDrawFlow()
  .map { isImeVisible() }
  .distinctUntilChanged()

/**
 * Expects screen coordinates. With the view at screen (100, 200), size 50 by 40 and no scroll, the
 * rect is (100, 200, 150, 240), so (120, 210) is inside while (150, 210) is not, as the right and
 * bottom edges are excluded.
 */
fun View.isPointInView(x: Int, y: Int): Boolean {
  val viewRect = Rect()
  val viewLocation = IntArray(2)
  this.getDrawingRect(viewRect)
  this.getLocationOnScreen(viewLocation)
  viewRect.offset(viewLocation[0], viewLocation[1])
  return viewRect.contains(x, y)
}

/**
 * Scales the view between 97% and 103% twice over one second on both axes, then starts the same
 * set again 300 ms later, so the pulse repeats with no end condition here.
 */
fun View.pulseScale() {
  val animX = ObjectAnimator.ofFloat(this, "scaleX", 0.97f, 1.03f, 0.97f, 1.03f, 0.97f).apply {
    duration = 1000
  }
  val animY = ObjectAnimator.ofFloat(this, "scaleY", 0.97f, 1.03f, 0.97f, 1.03f, 0.97f).apply {
    duration = 1000
  }
  animX.interpolator = AccelerateDecelerateInterpolator()
  animY.interpolator = AccelerateDecelerateInterpolator()
  val animatorSet = AnimatorSet()
  animatorSet.playTogether(animX, animY)
  animatorSet.addListener(object : Animator.AnimatorListener {
    override fun onAnimationStart(p0: Animator) {}
    // onAnimationEnd also fires after a cancel, so cancelling the set still schedules another
    // start.
    override fun onAnimationEnd(p0: Animator) {
      // restart the pulse after a short pause
      ToastUtils.runSafely(
        block = {
          Handler(Looper.getMainLooper()).postDelayed({
            ToastUtils.runSafely(
              block = {
                animatorSet.start()
              }
            )
          }, 300)
        }
      )
      }
    override fun onAnimationCancel(p0: Animator) {}
    override fun onAnimationRepeat(p0: Animator) {}
  })
  animatorSet.start()
}

/**
 * Like animateSize, but the duration can be chosen and task hears true when the animation starts
 * and false when it ends.
 */
fun View.slideSize(
  isHeight: Boolean = false,
  from: Int,
  to: Int,
  duration: Long = 200,
  task: (Boolean) -> Unit = {},
) {
  val anim = ValueAnimator.ofInt(from, to)
    .setDuration(duration)
  anim.addUpdateListener { valueAnimator ->
    applySlideSize(isHeight, this, valueAnimator)
  }
  val animatorSet = AnimatorSet()
  animatorSet.apply {
    interpolator = AccelerateDecelerateInterpolator()
    play(anim)
  }
  // The end listener and the start listener are separate objects; both are attached before start
  // so neither event is missed.
  animatorSet.addListener(object : Animator.AnimatorListener {
    override fun onAnimationStart(p0: Animator) {
    }

    override fun onAnimationEnd(p0: Animator) {
      task(false)
    }

    override fun onAnimationCancel(p0: Animator) {}
    override fun onAnimationRepeat(p0: Animator) {}
  })
  animatorSet.addListener(object : Animator.AnimatorListener {
    override fun onAnimationStart(p0: Animator) {
      task(true)
    }

    override fun onAnimationEnd(p0: Animator) {
    }

    override fun onAnimationCancel(p0: Animator) {}
    override fun onAnimationRepeat(p0: Animator) {}
  })
  animatorSet.start()
}

/**
 * Same size-writing step as applyAnimatedSize, used by slideSize.
 */
private fun applySlideSize(isHeight: Boolean, view: View, valueAnimator: ValueAnimator) {
  val value = valueAnimator.animatedValue as Int
  if (isHeight) view.layoutParams.height = value
  else view.layoutParams.width = value
  view.requestLayout()
}
