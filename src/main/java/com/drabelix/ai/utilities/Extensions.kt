/*
 * Gathers top-level helpers for the app's views, text fields, files, media playback, intents,
 * nullable defaults, number parsing and multipart requests. The functions share no state. Some
 * chain into each other: getCompressedFile and getPdfFileFromUri build cache file names from
 * getFileDisplayName, getFileName and getFileExtension, and EditText.toRequestBody goes through
 * getTrimText and requestBody. File and media helpers find storage through the receiver Context or
 * through the object returned by Controller.getInstance(). Several helpers catch exceptions and
 * fall back to a default, so callers get a value instead of a throw.
 */
package com.drabelix.ai.utilities

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.Point
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.location.Geocoder
import android.location.Location
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Bundle
import android.provider.OpenableColumns
import android.text.Editable
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextWatcher
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.SearchView
import androidx.camera.core.Logger
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.databinding.BindingAdapter
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.media3.common.MediaItem
import androidx.media3.datasource.ByteArrayDataSource
import androidx.media3.datasource.DataSource
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.ProgressiveMediaSource

import coil.Coil
import coil.request.ImageRequest

import com.drabelix.ai.Controller
import com.drabelix.ai.R
import com.drabelix.ai.network.ApiStatus

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Registers a watcher that reports only the final text after each edit; the other two callbacks
 * are left empty. A null Editable reaches the listener as the string "null", because Kotlin's
 * toString on a null receiver gives that text.
 */
fun EditText.afterTextChanged(listener: (String) -> Unit) {
    this.addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(editable: Editable?) {
            listener.invoke(editable.toString())
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    })
}

/**
 * Loads the animation resource anew on every call and starts it at once on this view.
 */
fun ImageView.animateArrowRightToLeft(context: Context) {
    startAnimation(AnimationUtils.loadAnimation(context, R.anim.arrow_translate))
}

/**
 * Scales the drawable to cover the whole view, then pins it to the bottom-right corner. Example: a
 * 100x200 view and a 50x50 drawable give ratio max(2, 4) = 4, a 200x200 image, dx = -100 and dy =
 * 0, so the left half is cut off and the bottom edges line up. The view must already be measured
 * and hold a drawable, and the matrix only takes effect when the scale type is MATRIX.
 */
fun ImageView.bottomCrop() {
    val vw = measuredWidth.toFloat() //view width
    val vh = measuredHeight.toFloat() //view height

    val dw = drawable.intrinsicWidth.toFloat() //drawable width
    val dh = drawable.intrinsicHeight.toFloat() //drawable height

    // Taking the larger of the two ratios makes both scaled sides at least as big as the view, so
    // no empty band is left.
    val ratio = (vw / dw).coerceAtLeast(vh / dh)

    val matrix = Matrix()
    matrix.reset()
    matrix.postScale(ratio, ratio)

    // A negative offset moves the overflow off the left or top edge, which keeps the right and
    // bottom edges visible.
    val dx = vw - dw * ratio
    val dy = vh - dh * ratio
    matrix.postTranslate(dx, dy)
    imageMatrix = matrix
}

/**
 * Writes the bytes to "<name>.mp3" inside an "audio" folder under the internal files directory,
 * creating the folder when it is missing. An existing file with the same name is overwritten,
 * because writeBytes replaces its whole content.
 */
fun createAudioFile(name: String, byteArray: ByteArray): File {
    val dir = File(Controller.getInstance().filesDir, "audio")
    if (!dir.exists()) {
        dir.mkdirs()
    }

    val file = File(dir, "$name.mp3")
    if (!file.exists()) {
        file.createNewFile()
    }
    file.writeBytes(byteArray)

    return file
}


/**
 * Wraps the in-memory bytes as a progressive media source. The factory hands back the same
 * ByteArrayDataSource instance on every call, so all reads share that one source.
 */
fun ByteArray.createMediaSourceFromByteArray(): MediaSource {
    val byteArrayDataSource = ByteArrayDataSource(this)

    val dataSourceFactory = DataSource.Factory {
        byteArrayDataSource
    }

    // Uri.EMPTY is enough here because the data source ignores the item's address and always
    // serves this array.
    return ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(Uri.EMPTY))
}

/**
 * A null receiver gives an empty spannable instead of throwing; other text is parsed in legacy
 * mode, where block elements are separated by blank lines.
 */
fun String?.fromHtml(): Spanned {
    if (this == null) {
        return SpannableString("")
    }
    return Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY)
}

fun Context.getAppVersionName(): String? = packageManager.getPackageInfo(packageName, 0).versionName

/**
 * Android uses -1 as the checked id when no button is selected, and this function returns an empty
 * string in that case.
 */
fun RadioGroup.getCheckedButtonText(): String {
    return if (checkedRadioButtonId != -1) this.findViewById<RadioButton>(checkedRadioButtonId).text.toString()
    else ""
}

/**
 * Uses the runtime class of the receiver, so a subclass reports its own simple name.
 */
fun Any.getClassName(): String = this::class.java.simpleName

/**
 * Re-encodes the image as JPEG at quality 30 into the external cache. "photo.png" becomes
 * "photo_compressed.jpg", and an existing file with that name is overwritten.
 */
fun Activity.getCompressedFile(uri: Uri): File {
    // Keeps only the last path segment of the display name. If no name is found, the template
    // below prints "null", which gives "null_compressed.jpg".
    val displayName = this.getFileDisplayName(uri)?.let { File(it).name }
    val fileName = "${displayName?.getFileName()}_compressed.jpg"
    val file = File(this.externalCacheDir, fileName)
    if (!file.exists()) {
        file.createNewFile()
    }
    // The input stream is closed right after decoding, before compression starts. A stream that
    // cannot be decoded as an image makes the compress call throw.
    FileOutputStream(file).use { fileOutputStream ->
        contentResolver.openInputStream(uri).use { BitmapFactory.decodeStream(it) }
            .compress(Bitmap.CompressFormat.JPEG, 30, fileOutputStream)
    }
    return file
}

/**
 * Produces "test 0" up to "test <length-1>"; a length of zero or less gives an empty list.
 */
fun getDummyList(length: Int): List<String> {
    val strings = mutableListOf<String>()
    for (i in 0 until length) {
        strings.add("test $i")
    }
    return strings.toList()
}

/**
 * will return the file "displayName" like "file.txt"
 */
fun Context.getFileDisplayName(uri: Uri): String? {
    // The query result is asserted non-null, and the cursor is expected to have a first row. The
    // return value of moveToFirst is not checked, so an empty result makes the read below fail.
    return this.contentResolver.query(uri, null, null, null, null)!!.run {
        val nameIndex = this.getColumnIndex(OpenableColumns.DISPLAY_NAME)
        moveToFirst()
        // A missing column makes getColumnIndex return -1.
        val name = if (this.isNull(nameIndex)) null else this.getString(nameIndex)
        this.close()
        name
    }
}

/**
 * will return the extension of a "displayName" like "txt"
 */
fun String.getFileExtension(): String {
    // Example: "a.b.txt" gives "txt". With no dot, lastIndexOf returns -1, the start becomes 0,
    // and the whole string is returned.
    return this.substring(this.lastIndexOf(".") + 1)
}

/**
 * will return the name of a "displayName" without extension like "file"
 */
fun String.getFileName(): String {
    // Cuts at the last dot, so "a.b.txt" gives "a.b". With no dot, the whole string comes back.
    return this.substringBeforeLast(".")
}

/**
 * Returns defaultValue when the intent has no extras at all, and also when the key is missing from
 * them.
 */
fun Intent.getInt(key: String, defaultValue: Int = 0): Int {
    extras?.let {
        return it.getInt(key, defaultValue)
    } ?: return defaultValue
}

/**
 * Starts at 1, so a length of 4 gives "1 Hour", "2 Hour" and "3 Hour". A length of 1 or less gives
 * an empty list.
 */
fun getListHour(length: Int): List<String> {
    val strings = mutableListOf<String>()
    for (i in 1 until length) {
        strings.add("$i Hour")
    }
    return strings
}

/**
 * Treats the receiver as a URI string and builds the source with the default factory, which
 * chooses the extractor from the content.
 */
fun String.getLocalFileAudioSource(): MediaSource {
    val mediaItem: MediaItem = MediaItem.fromUri(this)
    return DefaultMediaSourceFactory(Controller.getInstance()).createMediaSource(mediaItem)
}

fun View.getLocationOnScreen(): Point {
    this.apply {
        val location = IntArray(2)
        // The IntArray argument selects View's own getLocationOnScreen member, not this extension,
        // so this call does not recurse. The result is the view's top-left corner in screen
        // pixels.
        this.getLocationOnScreen(location)
        return Point(location[0], location[1])
    }
}

/**
 * Copies the content behind any content or file URI into the external cache as "<name>_app.<ext>".
 * For example, "report.pdf" becomes "report_app.pdf". A null URI, an empty path or an unopenable
 * stream returns null.
 */
fun Context.getPdfFileFromUri(uri: Uri?): File? {
    if (uri == null || uri.path == null)
        return null

    try {
        val inputStream = this.contentResolver.openInputStream(uri) ?: return null
        val displayName = getFileDisplayName(uri)?.let { File(it).name }
        val fileName = "${displayName?.getFileName()}_app.${displayName?.getFileExtension()}"
        val file = File(externalCacheDir, fileName)
        if (!file.exists()) {
            file.createNewFile()
        }
        // Closes both streams after the copy, even when copying fails partway.
        FileOutputStream(file).use { output ->
            inputStream.use { it.copyTo(output) }
        }
        return file
    } catch(e: FileNotFoundException) {
        e.printStackTrace()
    }

    return null
}

/**
 * Makes a synchronous reverse-geocoding request for at most one address and returns the first
 * postal code it finds. Any exception, or a result without a postal code, falls through to the
 * fixed fallback string below.
 */
fun Location.getPostalCode(context: Context): String {
    try {
        val geoCoder = Geocoder(context)
        val addressList = geoCoder.getFromLocation(latitude, longitude, 1)
        if (addressList != null && addressList.isNotEmpty()) {
            addressList.forEach {
                if (it.postalCode != null) {
                    return it.postalCode!!
                }
            }
        }
    } catch (e: Exception) {
    }
    return "000000"
}

/**
 * Bundle.getString already returns defaultValue for a missing key; the elvis operator also covers
 * a key stored with a null value.
 */
fun Intent.getString(key: String, defaultValue: String = ""): String {
    extras?.let {
        return it.getString(key, defaultValue) ?: defaultValue
    } ?: return defaultValue
}

/**
 * Converts any tag object with toString; a null tag gives an empty string.
 */
fun View.getStringTag(): String {
    tag?.let {
        return tag.toString()
    }
    return ""
}

fun EditText.getTrimText(): String {
    return text.toString().trim()
}

fun TextView.getTrimText(): String {
    return text.toString().trim()
}

/**
 * The authority must match a FileProvider declared in the manifest, or FileProvider throws.
 */
fun Context.getUriForFile(file: File): Uri {
    return FileProvider.getUriForFile(this, "com.drabelix.ai.provider", file)
}

/**
 * Data-binding adapter for the "imageUrl" attribute. It queues an asynchronous Coil load into the
 * view. A null or empty URL leaves the view as it is, so any earlier image stays.
 */
@BindingAdapter("imageUrl")
fun imageUrl(view: ImageView, url: String?) {
    if (!url.isNullOrEmpty()) {
        Coil.imageLoader(view.context).enqueue(
            ImageRequest.Builder(view.context)
                .data(url)
                .target(view)
                .build()
        )
    }
}

/**
 * Runs the caller's operations on a new transaction and then commits it asynchronously.
 */
inline fun FragmentManager.inTransaction(func: FragmentTransaction.() -> Unit) {
    beginTransaction().apply {
        func()
    }.commit()
}

fun Context.isCameraAvailable(): Boolean {
    return this.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)
}

fun Activity.isPermissionGranted(permission: String): Boolean {
    return ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED
}

/**
 * Returns the block's value on success. On failure it returns Unit, the result of printStackTrace,
 * which is why the return type is Any?.
 */
fun <T> justTry(tryBlock: () -> T): Any? {
    return try {
        tryBlock()
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * Logs in chunks of at most 4000 characters by recursing on the rest. For example, 9000 characters
 * log as 4000, then 4000, then 1000. The tag must not be null.
 */
fun largeLog(tag: String?, content: String) {
    if (content.length > 4000) {
        Logger.d(tag!!, content.substring(0, 4000))
        largeLog(tag, content.substring(4000))
    } else {
        Logger.d(tag!!, content)
    }
}

/**
 * Starts activity [T]; when [requestCode] is not -1 it is started for result.
 */
inline fun <reified T : Any> Activity.launchActivity(requestCode: Int = -1, noinline init: Intent.() -> Unit = {}) {
    val intent = newIntent<T>(this)
    intent.init()
    if (requestCode == -1) startActivity(intent)
    else startActivityForResult(intent, requestCode)
}

/**
 * Builds a Bundle from the extras lambda and adds it after init has run, so a key set in both
 * places keeps the value from the bundle.
 */
inline fun <reified T : Any> Activity.launchActivity(
    requestCode: Int = -1,
    noinline extras: Bundle.() -> Unit = {},
    noinline init: Intent.() -> Unit = {}
) {
    val intent = newIntent<T>(this)
    intent.init()
    val bundle = Bundle()
    bundle.extras()
    intent.putExtras(bundle)
    if (requestCode == -1) startActivity(intent)
    else startActivityForResult(intent, requestCode)
}

inline fun <reified T : Any> Context.launchActivity(noinline init: Intent.() -> Unit = {}) {
    val intent = newIntent<T>(this)
    intent.init()
    startActivity(intent)
}

inline fun <reified T : Any> Fragment.launchActivity(requestCode: Int = -1, noinline init: Intent.() -> Unit = {}) {
    val intent = newIntent<T>(requireContext())
    intent.init()
    if (requestCode == -1) startActivity(intent)
    else startActivityForResult(intent, requestCode)
}

/**
 * Invokes the block at once; no API level is checked here.
 */
inline fun lollipopAndAbove(block: () -> Unit) {
    block()
}

/**
 * While the field has focus, asks the parent not to intercept touches, so dragging scrolls the
 * field's own text instead of the outer scroll container. A scroll action gives interception back
 * and is consumed. The listener returns false for all other events, so the EditText still handles
 * them.
 */
fun EditText.makeScrollableInScrollView() {
    setOnTouchListener { v, event ->
        if (hasFocus()) {
            v.parent.requestDisallowInterceptTouchEvent(true)
            when (event.action and MotionEvent.ACTION_MASK) {
                MotionEvent.ACTION_SCROLL -> {
                    v.parent.requestDisallowInterceptTouchEvent(false)
                    return@setOnTouchListener true
                }
            }
        }
        return@setOnTouchListener false
    }
}

/**
 * Reports the measured size once, just before the next draw, when measurement has finished. The
 * listener removes itself first so it never fires twice, and it returns true so the frame is
 * drawn.
 */
fun View.measureWidthHeight(onCompleteMeasure: (width: Int, height: Int) -> Unit) {
    viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
        override fun onPreDraw(): Boolean {
            viewTreeObserver.removeOnPreDrawListener(this)
            onCompleteMeasure.invoke(measuredWidth, measuredHeight)
            return true
        }
    })
}

inline fun <reified T : Any> newIntent(context: Context): Intent = Intent(context, T::class.java)

/**
 * Invokes the block at once; no API level is checked here.
 */
inline fun nougatAndAbove(block: () -> Unit) {
    block()
}

fun Double?.nullSafe(defaultValue: Double = 0.0): Double {
    if (this != null) {
        return this
    }
    return defaultValue
}

fun Float?.nullSafe(defaultValue: Float = 0.0F): Float {
    if (this != null) {
        return this
    }
    return defaultValue
}

fun Int?.nullSafe(defaultValue: Int = 0): Int {
    if (this != null) {
        return this
    }
    return defaultValue
}

fun Long?.nullSafe(defaultValue: Long = 0L): Long {
    if (this != null) {
        return this
    }
    return defaultValue
}

fun String?.nullSafe(defaultValue: String = ""): String {
    if (this == null) {
        return defaultValue
    }
    return this
}

/**
 * A null list becomes a new empty list; a non-null list is returned as the same instance.
 */
fun <T> List<T>?.nullSafe(): List<T> {
    if (this == null) {
        return mutableListOf()
    }
    return this
}

fun Boolean?.nullSafe(defaultValue: Boolean = false): Boolean {
    if (this != null) {
        return this
    }
    return defaultValue
}

/**
 * Forwards only the during-edit callback: start, the replaced length and the inserted length.
 */
fun EditText.onTextChanged(listener: (text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) -> Unit) {
    this.addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            listener.invoke(s, start, before, count)
        }
    })
}

/**
 * ACTION_DIAL opens the dialer with the number filled in but does not place the call. A null
 * number produces "tel:null". The activity start is not guarded.
 */
fun Context.openCall(call: String?) {
    val intent = Intent(Intent.ACTION_DIAL)
    intent.data = Uri.parse("tel:$call")
    startActivity(intent)
}

fun Fragment.openCall(call: String?) {
    val intent = Intent(Intent.ACTION_DIAL)
    intent.data = Uri.parse("tel:$call")
    startActivity(intent)
}

/**
 * Opens the URI only when it resolves to an exported activity, and passes FLAG_ACTIVITY_NEW_TASK
 * so a non-activity context can start it. A null receiver does nothing, and any exception is
 * printed and swallowed.
 */
fun Uri?.openInBrowser(context: Context) {
    try {
        if (this != null) {
            val intent = Intent(Intent.ACTION_VIEW).apply {
                addCategory(Intent.CATEGORY_DEFAULT)
                data = this@openInBrowser
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            val info = intent.resolveActivityInfo(context.packageManager, intent.flags)
            if (info != null && info.exported) {
                ActivityCompat.startActivity(context, intent, null)
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * Builds a geo URI centred on the coordinates and also searches for them. A null coordinate is
 * printed as "null". When no app handles the intent, a long toast is shown; other exceptions are
 * ignored.
 */
fun Context.openMap(lat: Double?, lng: Double?) {
    try {
        val uri = "geo:$lat,$lng?q=$lat,$lng('')"
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
        startActivity(intent)
    } catch (ex: ActivityNotFoundException) {
        Toast.makeText(this, "Please Install Google Maps ", Toast.LENGTH_LONG).show()
    } catch (e: Exception) {
        e.message
    }
}

fun Fragment.openMap(lat: Double?, lng: Double?) {
    try {
        val uri = "geo:$lat,$lng?q=$lat,$lng('')"
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
        startActivity(intent)
    } catch (ex: ActivityNotFoundException) {
        Toast.makeText(context, "Please Install Google Maps ", Toast.LENGTH_LONG).show()
    } catch (e: Exception) {
        e.message
    }
}

/**
 * Sets no MIME type, so the handler is resolved from the URL alone. When nothing can handle it,
 * startActivity throws ActivityNotFoundException to the caller.
 */
fun Context.openPdfFromUrl(pdfUrl: String?) {
    val pdfIntent = Intent(Intent.ACTION_VIEW).apply {
        data = Uri.parse(pdfUrl)
    }
    startActivity(pdfIntent)
}

fun Fragment.openPdfFromUrl(pdfUrl: String?) {
    val pdfIntent = Intent(Intent.ACTION_VIEW).apply {
        data = Uri.parse(pdfUrl)
    }
    startActivity(pdfIntent)
}

/**
 * Tries the store app's market scheme first. If that start throws, for example when no store app
 * is installed, it opens the store's web page instead. The second start is not guarded.
 */
fun Context.openPlayStore() {
    try {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.drabelix.ai")))
    } catch (e: Exception) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.drabelix.ai")))
    }
}


/**
 * Sends the string as a text/plain part, as used for plain multipart fields.
 */
fun String.requestBody(): RequestBody {
    return this.toRequestBody("text/plain".toMediaTypeOrNull())
}

/**
 * The listener keeps the view visible while the animation runs and applies the requested
 * visibility when it ends. For example, passing GONE with a fade-out lets the fade show and then
 * hides the view.
 */
fun View.setAnimationWithVisibility(animationRes: Int, visibility: Int) {
    this.visibility = visibility
    this.clearAnimation()
    val animation = AnimationUtils.loadAnimation(this.context, animationRes)
    this.animation = animation
    animation.setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation?) {
            this@setAnimationWithVisibility.visibility = View.VISIBLE
        }

        override fun onAnimationEnd(animation: Animation?) {
            this@setAnimationWithVisibility.visibility = visibility
        }

        override fun onAnimationRepeat(animation: Animation?) {
        }
    })
}

/**
 * Both spans cover [start, end) and do not grow when text is inserted at either edge. The
 * overridden updateDrawState skips the default link styling, which removes the underline and the
 * link colour, so the separate ForegroundColorSpan supplies the colour.
 */
fun SpannableString.setClickableSpan(start: Int, end: Int, color: Int, block: (view: View) -> Unit) {
    val clickableSpan = object : ClickableSpan() {
        override fun onClick(view: View) {
            block.invoke(view)
        }

        override fun updateDrawState(ds: TextPaint) {
            ds.isUnderlineText = false
        }
    }
    this.setSpan(clickableSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    this.setSpan(ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
}

/**
 * Blocks focus, clicks and the cursor while leaving the text displayed. Passing true turns these
 * back on.
 */
fun EditText.setEditable(enable: Boolean) {
    isFocusable = enable
    isFocusableInTouchMode = enable
    isClickable = enable
    isCursorVisible = enable
}

/**
 * The alpha follows the flag that was just set: fully opaque when enabled, and disabledAlpha (0.5
 * by default) otherwise.
 */
fun View.setEnabledWithAlpha(enabled: Boolean, disabledAlpha: Float = 0.5F) {
    isEnabled = enabled
    this.alpha = if (isEnabled) 1f else disabledAlpha
}

/**
 * Reaches the SearchView's inner text field through the AppCompat view id, because SearchView has
 * no hint-colour setter of its own.
 */
fun SearchView.setHintColor(hintColor: Int) {
    val id = androidx.appcompat.R.id.search_src_text
    val searchEditText = findViewById<EditText>(id)
    searchEditText.setHintTextColor(hintColor)
}

/**
 * SRC_ATOP paints the colour only over the drawable's opaque pixels. It changes this instance and
 * returns it, so calls can be chained.
 */
fun Drawable.setTintColor(colorTint: Int): Drawable {
    colorFilter = PorterDuffColorFilter(colorTint, PorterDuff.Mode.SRC_ATOP)
    return this
}

/**
 * Skips null or empty messages. Otherwise it shows the toast centred by default, with no offset.
 */
fun Context.showToast(message: String?, duration: Int = Toast.LENGTH_SHORT, gravity: Int = Gravity.CENTER) {
    if (!message.isNullOrEmpty()) {
        val toast = Toast.makeText(this, message, duration)
        toast.setGravity(gravity, 0, 0)
        toast.show()
    }
}

fun Boolean.toBoolToInt(): Int = if (this) 1 else 0



fun String?.toDoubleOrDefaultValue(defaultValue: Double = 0.0): Double {
    if (this.isNullOrEmpty()) {
        return defaultValue
    }
    var convertValue = defaultValue
    try {
        convertValue = this.toDouble().nullSafe(0.0)
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return convertValue
}

fun String?.toIntOrDefaultValue(defaultValue: Int = 0): Int {
    if (this.isNullOrEmpty()) {
        return defaultValue
    }
    var valueInt = defaultValue
    try {
        valueInt = this.toInt().nullSafe(0)
    } catch (ex: Exception) {
        ex.printStackTrace()
    }
    return valueInt
}

/**
 * Only 1 maps to true; 0, 2 and negative values all give false.
 */
fun Int.toIntToBool(): Boolean = this == 1

fun String?.toLongOrDefaultValue(defaultValue: Long = 0L): Long {
    if (this.isNullOrEmpty()) {
        return defaultValue
    }
    var valueLong = defaultValue
    try {
        valueLong = this.toLong().nullSafe(0L)
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return valueLong
}


fun File.toMultipartBody(parameterName: String): MultipartBody.Part {
    val requestBody = this.asRequestBody("image/*".toMediaType())
    return MultipartBody.Part.createFormData(parameterName, this.name, requestBody)
}

fun EditText.toRequestBody(): RequestBody {
    return this.getTrimText().requestBody()
}

/**
 * Calls exactly one callback, matched to the status.
 */
fun ApiStatus.typeCall(
    success: () -> Unit,
    error: () -> Unit,
    loading: () -> Unit
) {
    when (this) {
        ApiStatus.SUCCESS -> success()

        ApiStatus.ERROR -> error()

        ApiStatus.LOADING -> loading()
    }
}

/**
 * Runs block when the active network reports it is connected and blockError when it does not. If
 * there is no connectivity service or no active network, neither block runs.
 */
inline fun Context.withNetwork(block: () -> Unit, blockError: () -> Unit) {
    (getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager)?.let {
        it.activeNetworkInfo?.let { net ->
            if (net.isConnected) {
                block()
            } else {
                blockError()
            }
        }
    }
}
