/*
 * Turns an image file or a PDF into a Bitmap on entry. When done is pressed, it runs text
 * recognition on that bitmap and returns the text. The bitmap field ties the two steps together:
 * setContentView fills it once and onDonePress reads it.
 */
package com.drabelix.ai.view.document

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import androidx.databinding.DataBindingUtil
import com.drabelix.ai.R
import com.drabelix.ai.databinding.ActivityImagePreviewBinding
import com.drabelix.ai.utilities.Inset
import com.drabelix.ai.utilities.MlVisionHelper
import com.drabelix.ai.utilities.getString
import com.drabelix.ai.view.base.NavigationActivity
import java.io.File

/**
 * Shows the image in "data", or a PDF's first page ("fromFile"); done returns the text read off it
 * as "data".
 */
class ImagePreviewActivity : NavigationActivity() {

    private lateinit var binding: ActivityImagePreviewBinding
    private var bitmap: Bitmap? = null

    override fun setContentView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_image_preview)
        Inset.addSystemWindowInsetToPadding(binding.root, true, true, true, true)
        binding.activity = this
        val path = intent.getString("data")
        // A missing or unreadable file leaves bitmap null, so the view shows nothing and done asks
        // the user to try again.
        bitmap = if (intent.getString("type") == "fromFile") renderFirstPage(File(path)) else BitmapFactory.decodeFile(path)
        binding.imageview.setImageBitmap(bitmap)
        binding.incToolbar.tvTitle.setText(R.string.preview)
        binding.incToolbar.ivBack.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        binding.incToolbar.tvDone.setOnClickListener { onDonePress() }
    }

    private fun renderFirstPage(file: File): Bitmap? {
        return try {
            // use closes the page and then the renderer, and closing the renderer also closes the
            // file descriptor.
            PdfRenderer(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)).use { renderer ->
                renderer.openPage(0).use { page ->
                    Bitmap.createBitmap(page.width * 2, page.height * 2, Bitmap.Config.ARGB_8888).also {
                        // The page is drawn over white, because a new bitmap is transparent and
                        // would leave the page's blank areas see-through.
                        it.eraseColor(Color.WHITE)
                        page.render(it, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                    }
                }
            }
        } catch (e: Exception) {
            // Any failure, such as a file that is not a PDF or has no pages, gives null.
            e.printStackTrace()
            null
        }
    }

    fun onDonePress() {
        val image = bitmap
        if (image == null) {
            toast(getString(R.string.text_not_found_please_try_again))
            return
        }
        MlVisionHelper.extractTextFromImages(this, image, object : MlVisionHelper.ResultListener {
            override fun onSuccess(strOutput: String) {
                // The text goes back as "data", which CameraActivity reads in
                // resultLauncherTextExtract.
                setResult(RESULT_OK, Intent().putExtra("data", strOutput))
                finish()
            }

            // MlVisionHelper shows the failure; the screen stays open for another try.
            override fun onFailure(e: Exception) {}
        })
    }
}
