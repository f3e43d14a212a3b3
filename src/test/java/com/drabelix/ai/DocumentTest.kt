/*
 * Drives the photo, PDF and camera paths that turn a picked file into text. A ContentProvider
 * under the authority photos serves files from the app's cache directory. Tests draw a PNG or
 * write a PDF into the cache and answer the app's pick request with its content Uri. They then
 * open the preview the app starts, press done, wait for it to finish and pass its result back. The
 * assertions read the chat input, the latest toast, or the intents and results the screens leave
 * behind.
 */
package com.drabelix.ai

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.OpenableColumns
import android.widget.EditText
import android.widget.TextView
import com.drabelix.ai.view.chat.ChatActivity
import com.drabelix.ai.view.document.CameraActivity
import com.drabelix.ai.view.document.ImagePreviewActivity
import com.drabelix.ai.view.document.ResultActivity
import java.io.File
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.pdmodel.PDPage
import org.apache.pdfbox.pdmodel.PDPageContentStream
import org.apache.pdfbox.pdmodel.common.PDRectangle
import org.apache.pdfbox.pdmodel.font.PDType1Font
import org.apache.pdfbox.pdmodel.font.Standard14Fonts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The camera, image preview and result screens, reading text with the recognizer. */
class DocumentTest : AppTest() {

    /** What a photo or document picker hands the app: a content Uri with a display name. */
    class Photos : ContentProvider() {
        override fun onCreate() = true
        /**
         * Returns one row whose display name is the Uri's last path segment, the way pickers
         * report file names.
         */
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?): Cursor =
            MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME)).apply { addRow(arrayOf<Any>(uri.lastPathSegment!!)) }
        /**
         * Opens the cache file named by the last path segment, read-only; a missing file throws.
         */
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
            ParcelFileDescriptor.open(File(context!!.cacheDir, uri.lastPathSegment!!), ParcelFileDescriptor.MODE_READ_ONLY)
        /**
         * Every Uri is typed image/png, the PDF included.
         */
        override fun getType(uri: Uri) = "image/png"
        /**
         * Write operations change nothing and report no rows.
         */
        override fun insert(uri: Uri, values: ContentValues?) = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    }

    @Before
    fun registerPhotos() {
        Robolectric.setupContentProvider(Photos::class.java, "photos")
    }

    /** A photo holding [words], black on white, as the picker's Uri. */
    private fun photo(name: String, words: String): Uri {
        // 900 by 220 pixels leaves room for 80 px text drawn from x 40, with its baseline at y
        // 140.
        val bitmap = Bitmap.createBitmap(900, 220, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        canvas.drawText(words, 40f, 140f, Paint().apply { color = Color.BLACK; textSize = 80f; isAntiAlias = true })
        File(RuntimeEnvironment.getApplication().cacheDir, name).outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return Uri.parse("content://photos/$name")
    }

    private fun pick(from: Activity, uri: Uri) {
        // Answers the last request started for a result with RESULT_OK and the Uri as data, as a
        // picker would.
        val request = shadowOf(from).nextStartedActivityForResult
        shadowOf(from).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(uri))
        idle()
    }

    /** Opens the preview [from] started and presses done, waiting for the recognizer. */
    private fun readInPreview(from: Activity): ImagePreviewActivity {
        val preview = follow(from, ImagePreviewActivity::class.java)
        click(preview.view(R.id.tvDone))
        // The preview finishes once recognition is done; the wait allows up to 60 s.
        waitFor("the recognizer", 60) { preview.isFinishing }
        return preview
    }

    /** Picks [uri] through the attachment sheet's [choice] and reads it in the preview. */
    private fun pickInChat(chat: ChatActivity, uri: Uri, choice: Int = R.id.txtChoosePhoto) {
        click(chat.view(R.id.ivAdd))
        click(ShadowDialog.getLatestDialog().findViewById(choice))
        pick(chat, uri)
        // The preview's result is handed back to the chat, which started the preview for a result.
        returnResult(readInPreview(chat), chat)
    }

    @Test
    fun aGalleryPhotosWordsLandInTheChatInput() {
        val chat = launch(ChatActivity::class.java, Intent().putExtra("CHAT_TYPE", "CHAT_TYPE_FRESH"))
        pickInChat(chat, photo("note", "HELLO WORLD"))
        assertEquals("HELLO WORLD", chat.view<EditText>(R.id.etMessage).text.toString())
    }

    @Test
    fun aPhotoWithNoTextEndsInTextNotFound() {
        val chat = launch(ChatActivity::class.java, Intent().putExtra("CHAT_TYPE", "CHAT_TYPE_FRESH"))
        // A photo with nothing drawn on it yields no text, so the toast shows and the input stays
        // empty.
        pickInChat(chat, photo("blank.png", ""))
        assertEquals(chat.getString(R.string.text_not_found_please_try_again), latestToast())
        assertEquals("", chat.view<EditText>(R.id.etMessage).text.toString())
    }

    @Test
    fun aPdfsFirstPageLandsInTheChatInput() {
        PDDocument().use { document ->
            val page = PDPage(PDRectangle(360f, 100f))
            // The page is 360 by 100 pt and holds one line of bold Helvetica at 36 pt, with its
            // baseline 38 pt above the bottom edge.
            document.addPage(page)
            PDPageContentStream(document, page).use {
                it.beginText()
                it.setFont(PDType1Font(Standard14Fonts.FontName.HELVETICA_BOLD), 36f)
                it.newLineAtOffset(20f, 38f)
                it.showText("SOLVE FOR X")
                it.endText()
            }
            document.save(File(RuntimeEnvironment.getApplication().cacheDir, "problem.pdf"))
        }
        val chat = launch(ChatActivity::class.java, Intent().putExtra("CHAT_TYPE", "CHAT_TYPE_FRESH"))
        // Uses the file choice of the attachment sheet, served by the same provider.
        pickInChat(chat, Uri.parse("content://photos/problem.pdf"), R.id.txtSearchFiles)
        assertEquals("SOLVE FOR X", chat.view<EditText>(R.id.etMessage).text.toString())
    }

    @Test
    fun theHomeCameraShowsTheTextAndSolveOpensAFreshChatWithIt() {
        val camera = launch(CameraActivity::class.java, Intent().putExtra("type", "fromSplash"))
        click(camera.view(R.id.imGallery))
        pick(camera, photo("sum.png", "12 + 30"))
        // The preview's result goes back to the camera, which then starts ResultActivity.
        returnResult(readInPreview(camera), camera)

        val result = follow(camera, ResultActivity::class.java)
        assertEquals("12 + 30", result.view<TextView>(R.id.txtResult).text.toString())
        val photoPath = result.intent.getStringExtra("CHAT_IMAGE")!!
        assertTrue(File(photoPath).exists())
        click(result.view(R.id.btnSolve))
        // Solve ends ResultActivity with a result. Once it is handed back, the camera starts a
        // fresh chat carrying the text and the photo path.
        returnResult(result, camera)

        val chat = shadowOf(camera).nextStartedActivity
        assertEquals(ChatActivity::class.java.name, chat.component?.className)
        assertEquals("CHAT_TYPE_FRESH", chat.getStringExtra("CHAT_TYPE"))
        assertEquals("12 + 30", chat.getStringExtra("CHAT_INPUT"))
        assertEquals(photoPath, chat.getStringExtra("CHAT_IMAGE"))
    }

    @Test
    fun theResultScreenReturnsRetakeOrSolveWithTheText() {
        val intent = Intent().putExtra("data", "x = 4")
        val retake = launch(ResultActivity::class.java, intent)
        // Retake returns RESULT_OK with type retake_photo; solve returns type solve plus the text
        // it was given.
        click(retake.view(R.id.btnRetake))
        assertEquals(Activity.RESULT_OK, shadowOf(retake).resultCode)
        assertEquals("retake_photo", shadowOf(retake).resultIntent.getStringExtra("type"))

        val solve = launch(ResultActivity::class.java, intent)
        click(solve.view(R.id.btnSolve))
        assertEquals("solve", shadowOf(solve).resultIntent.getStringExtra("type"))
        assertEquals("x = 4", shadowOf(solve).resultIntent.getStringExtra("text"))
    }
}
