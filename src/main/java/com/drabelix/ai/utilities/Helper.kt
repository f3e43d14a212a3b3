/*
 * Stateless Android helpers for UI and app code: time conversions, dp-to-pixel scaling, expand and
 * collapse height animations, styling a substring of a TextView with spans, toggling input views,
 * sharing and file-picking intents, YouTube URL checks, HTML detection, array removal and asset
 * reading. The only shared state is the compiled htmlPattern, which isHtml reads. Each method
 * stands alone and needs no call order. The span helpers find the first occurrence of a string and
 * then replace the view's text with a new Spannable.
 */
package com.drabelix.ai.utilities

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.Transformation
import android.widget.EditText
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.regex.Pattern

object Helper {
    const val HTML_ENTITY = "&[a-zA-Z][a-zA-Z0-9]+;"
    /**
     * Matches an opening tag with optional attributes, whose values may be double-quoted,
     * single-quoted or bare.
     */
    const val TAG_START = "<\\w+((\\s+\\w+(\\s*=\\s*(?:\".*?\"|'.*?'|[^'\">\\s]+))?)+\\s*|\\s*)>"
    const val TAG_END = "</\\w+>"
    const val TAG_SELF_CLOSING = "<\\w+((\\s+\\w+(\\s*=\\s*(?:\".*?\"|'.*?'|[^'\">\\s]+))?)+\\s*|\\s*)/>"


    /**
     * Three alternatives: an opening tag, then anything, then any closing tag; a self-closing tag;
     * or an entity. The closing tag need not share the opening tag's name. DOTALL lets the greedy
     * .* cross newlines, so a tag pair split over lines still matches.
     */
    val htmlPattern: Pattern = Pattern.compile("(" + TAG_START + ".*" + TAG_END + ")|(" + TAG_SELF_CLOSING + ")|(" + HTML_ENTITY + ")", Pattern.DOTALL)

    /**
     * Formats the instant as UTC wall-clock text and then parses that text in the default zone, so
     * the result is shifted by the device offset. Example: on a device at UTC+2, a time showing
     * 12:00 local becomes text for 10:00, which is parsed as 10:00 local, giving time minus two
     * hours. Milliseconds are lost because the pattern stops at seconds, and the input is returned
     * unchanged on any exception.
     */
    fun localToUTC(time: Long): Long {
        try {
            val df = SimpleDateFormat("yyyy.MM.dd HH:mm:ss", Locale.getDefault())
            val date = Date(time)
            // Set timezone to UTC
            df.timeZone = TimeZone.getTimeZone("UTC")
            val targetDate = df.format(date)
            return SimpleDateFormat("yyyy.MM.dd HH:mm:ss", Locale.getDefault()).parse(targetDate).time
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return time
    }

    /**
     * A Date holds only an instant, so the UTC calendar zone does not change the value; it is the
     * same moment the fallback Date() gives.
     */
    fun getCurrentDateUTC(): Date {
        try {
            // Create a Date object from current Calendar in UTC
            return Calendar.getInstance(TimeZone.getTimeZone("UTC")).time
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return Date()
    }

    /**
     * Epoch milliseconds do not depend on any zone. Returns 0 only if an exception is caught.
     */
    fun getCurrentTimeUTC(): Long {
        try {
            // Create a Date object from current Calendar in UTC
            val date = Calendar.getInstance(TimeZone.getTimeZone("UTC")).time
            // Convert Date to milliseconds
            return date.time
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return 0
    }


    fun convertDpToPixel(context: Context, dpValue: Float): Float {
        val resources = context.resources
        val metrics = resources.displayMetrics
        // 160 dpi is the baseline density. Example: at 480 dpi the factor is 3, so 16 dp becomes
        // 48 px.
        return dpValue * (metrics.densityDpi / 160f)
    }

    /**
     * Shrinks the view's layout height linearly from its current measured height toward 0, then
     * hides it.
     */
    fun collapse(v: View) {
        val initialHeight = v.measuredHeight
        val a: Animation = object : Animation() {
            override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
                // On the final frame the view is set to GONE instead of being given a height of 0,
                // and its layout height keeps the last value it was given.
                if (interpolatedTime == 1f) {
                    v.visibility = View.GONE
                } else {
                    v.layoutParams.height =
                        initialHeight - (initialHeight * interpolatedTime).toInt()
                    v.requestLayout()
                }
            }

            override fun willChangeBounds(): Boolean {
                return true
            }
        }
        // The duration works out to 1 ms per dp of height. Example: 300 px at density 3 gives 100
        // ms.
        a.duration = (initialHeight / v.context.resources.displayMetrics.density).toInt()
            .toLong()
        v.startAnimation(a)
    }

    /**
     * targetHeight comes from measuring the view before it is shown. The view then grows from a
     * 1-pixel height to that value.
     */
    fun expand(v: View) {
        v.measure(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        val targetHeight = v.measuredHeight

        v.layoutParams.height = 1
        v.visibility = View.VISIBLE
        val a: Animation = object : Animation() {
            override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
                v.layoutParams.height =
                    if (interpolatedTime == 1f) ViewGroup.LayoutParams.WRAP_CONTENT else (targetHeight * interpolatedTime).toInt()
                v.requestLayout()
            }

            override fun willChangeBounds(): Boolean {
                return true
            }
        }

        // Same rule as collapse: 1 ms of animation per dp of target height.
        a.duration = (targetHeight / v.context.resources.displayMetrics.density).toInt()
            .toLong()
        v.startAnimation(a)
    }

    fun getDeviceLanguageCode(): String {
        return Locale.getDefault().language
    }

    /*Copy stream to File*/
    fun createFileFromStream(ins: InputStream, destination: File?) {
        try {
            FileOutputStream(destination).use { os ->
                val buffer = ByteArray(4096)
                var length: Int
                while (ins.read(buffer).also { length = it } > 0) {
                    os.write(buffer, 0, length)
                }
                os.flush()
            }
        } catch (ex: Exception) {
            Log.e("Save File", ex.message ?: ex.toString())
            ex.printStackTrace()
        }
    }

    /**
     * Splits the text on single spaces and adds a word from `words` to the list once for every
     * token it equals, ignoring case. Tokens carrying punctuation such as "go," never match "go".
     * `color` is a color resource id. Styling then uses indexOf, which can land inside a longer
     * word. Example: with text "ago go" and word "go", the span starts at index 1.
     */
    fun changeText(context: Context, textView: AppCompatTextView, words: Array<String>, color: Int) {
        val value = textView.text.toString()
        val values = value.split(" ").toTypedArray()
        val list: MutableList<String> = ArrayList()
        val spannable = Spannable.Factory.getInstance().newSpannable(value)
        for (word in words) {
            for (v in values) {
                if (word.equals(v, ignoreCase = true)) {
                    list.add(word)
                }
            }
        }

        val str = SpannableString(value)
        for (i in 0 until list.size) {
            val substring = list[i]
            // Each entry is styled at its first index in the text, ignoring case as the match
            // did, so repeated words all land on the same first occurrence.
            val strt = value.indexOf(substring, ignoreCase = true)
            str.setSpan(StyleSpan(Typeface.BOLD), strt, strt + list[i].length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            str.setSpan(StyleSpan(Typeface.ITALIC), strt, strt + list[i].length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            str.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        context, color
                    )
                ), strt, strt + list[i].length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        // The SpannableString is built from the plain string, so any spans the view already had
        // are dropped.
        textView.text = str
    }

    /**
     * indexOf is case-sensitive. If replaceString is absent, start is -1 and setSpan throws. Spans
     * already on the text are kept because the new Spannable is copied from textView.text.
     */
    fun changeTextBold(textView: AppCompatTextView, replaceString: String) {
        val start = textView.text.toString().indexOf(replaceString)
        val end = start + replaceString.length
        val text = Spannable.Factory.getInstance().newSpannable(textView.text)
        val boldSpan = StyleSpan(Typeface.BOLD)
        text.setSpan(boldSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        textView.setText(text, TextView.BufferType.SPANNABLE)
    }

    fun changeTextBoldSize(textView: AppCompatTextView, replaceString: String) {
        val start = textView.text.toString().indexOf(replaceString)
        val end = start + replaceString.length
        val text = Spannable.Factory.getInstance().newSpannable(textView.text)
        val boldSpan = StyleSpan(Typeface.BOLD)
        text.setSpan(boldSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Draws the matched range 20% larger than the surrounding text.
        text.setSpan(RelativeSizeSpan(1.2f), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        textView.setText(text, TextView.BufferType.SPANNABLE)
    }

    /**
     * Unlike changeText and setColorAndUnderLine, `color` here is used directly as an ARGB value
     * and is not resolved as a resource.
     */
    fun changeTextBoldSizeColor(
        textView: AppCompatTextView, replaceString: String, color: Int
    ) {
        val start = textView.text.toString().indexOf(replaceString)
        val end = start + replaceString.length
        val text = Spannable.Factory.getInstance().newSpannable(textView.text)
        val boldSpan = StyleSpan(Typeface.BOLD)
        text.setSpan(boldSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        text.setSpan(RelativeSizeSpan(1.2f), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        text.setSpan(ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        textView.setText(text, TextView.BufferType.SPANNABLE)
    }

    /*Enable and disable EditText*/
    fun enableDisableEditText(isEnabled: Boolean, editText: View) {
        editText.isFocusable = isEnabled
        editText.isFocusableInTouchMode = isEnabled
        editText.isClickable = isEnabled
        editText.isLongClickable = isEnabled
        editText.isEnabled = isEnabled
        if (editText is EditText) editText.isCursorVisible = isEnabled
    }

    /*Set Underline*/
    fun setUnderLine(textView: TextView) {
        val actualText = textView.text.toString()
        // Empty text is left untouched, and no span is set.
        if (actualText.isEmpty()) return

        val text = Spannable.Factory.getInstance().newSpannable(textView.text)
        text.setSpan(UnderlineSpan(), 0, actualText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        textView.setText(text, TextView.BufferType.SPANNABLE)
    }

    fun setColorAndUnderLine(
        context: Context, replaceString: Int, textView: TextView, color: Int
    ) {
        // Resolves the string resource and delegates to the String overload.
        val replaceText = context.getString(replaceString)
        setColorAndUnderLine(context, replaceText, textView, color)
    }

    fun setColorAndUnderLine(
        context: Context?, replaceString: String, textView: TextView, color: Int
    ) {
        val start = textView.text.toString().indexOf(replaceString)
        val end = start + replaceString.length
        val text = Spannable.Factory.getInstance().newSpannable(textView.text)
        // A null context throws here. `color` is a resource id.
        val colorValue = ContextCompat.getColor(context!!, color)
        text.setSpan(ForegroundColorSpan(colorValue), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        text.setSpan(UnderlineSpan(), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        textView.setText(text, TextView.BufferType.SPANNABLE)
    }

    // Share
    fun showShareDialog(context: Context, message: String?) {
        try {
            val targetShareIntent = Intent(Intent.ACTION_SEND)
            targetShareIntent.type = "text/plain"
            targetShareIntent.putExtra(Intent.EXTRA_SUBJECT, "Subject")
            targetShareIntent.putExtra(Intent.EXTRA_TEXT, message)
            context.startActivity(Intent.createChooser(targetShareIntent, "Share using ..."))
        } catch (e: Exception) {
        }

    }

    fun extractYTId(ytUrl: String?): String {
        var vId: String = ""
        val pattern = Pattern.compile(
            "http(?:s)?:\\/\\/(?:m.)?(?:www\\.)?youtu(?:\\.be\\/|be\\.com\\/(?:watch\\?(?:feature=youtu.be\\&)?v=|v\\/|embed\\/|user\\/(?:[\\w#]+\\/)+))([^&#?\\n]+)",
            Pattern.CASE_INSENSITIVE
        )
        val matcher = pattern.matcher(ytUrl)
        if (matcher.find()) {
            vId = matcher.group(1)
        }
        return vId
    }

    fun isYoutubeUrl(youTubeURl: String): Boolean {
        val success: Boolean
        val pattern =
            Pattern.compile("^(https?://)?(www\\.youtube\\.com|youtu\\.?be)/.+$")
        pattern.matcher(youTubeURl).matches()
        success = youTubeURl.isNotEmpty() && pattern.matcher(youTubeURl).matches()
        return success
    }

    /**
     * Accepts any MIME type. The openable category limits results to content that can be opened as
     * a stream, and the choice arrives in the launcher's callback.
     */
    fun openFile(listener: ActivityResultLauncher<Intent>) {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = "*/*"
        intent.addCategory(Intent.CATEGORY_OPENABLE)

        listener.launch(Intent.createChooser(intent, "Select a File to Upload"))
    }

    /**
     * Matches anywhere in the string. Null gives false, and a lone "<br>" gives false because it
     * has no closing tag and no "/>".
     */
    fun isHtml(htmlString: String?): Boolean {
        return if (htmlString != null) {
            // "a &amp; b" counts as HTML through the entity alternative alone.
            val matcher = htmlPattern.matcher(htmlString)
            matcher.find()
        } else {
            false
        }
    }

    /**
     * Returns a new, shorter array. An out-of-range index returns the same instance.
     */
    fun remove(array: Array<String>, index: Int): Array<String> {
        if (index < 0 || index >= array.size) {
            return array // Return original array if position is invalid
        }
        val list = array.toMutableList()
        list.removeAt(index)
        return list.toTypedArray()
    }

    /**
     * Reads the whole asset as text and returns null on an IOException, for example when the file
     * is missing.
     */
    fun getJsonDataFromAsset(context: Context, fileName: String): String? {
        return try {
            context.assets.open(fileName).bufferedReader().use { it.readText() }
        } catch (ioException: IOException) {
            ioException.printStackTrace()
            null
        }
    }

    fun getCurrentDate(): String {
        // Uses the default locale and zone, so the month abbreviation follows the device language.
        val sdf = SimpleDateFormat("dd-MMM-yyyy")
        return sdf.format(Calendar.getInstance().time)
    }

    /**
     * The text carries no offset, so it is read as device-local time. Text that doesn't fit the
     * pattern makes parse throw ParseException. As a member extension, it can be called only
     * inside Helper's scope, for example within with(Helper).
     */
    fun String.serverDateToLocalDate(): Date {
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSS", Locale.ENGLISH)
        simpleDateFormat.timeZone = TimeZone.getDefault()
        return simpleDateFormat.parse(this) ?: Date()
    }
}
