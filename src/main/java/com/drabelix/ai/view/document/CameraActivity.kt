/*
 * Drives the photo-to-text flow. The camera or the gallery produces an image file, and
 * ImagePreviewActivity reads text from it. The text then either goes back to the caller, or goes
 * on to ResultActivity and from there to the chat. Three result launchers chain these steps, and
 * photoPath carries the current image between them. type, read from the launching intent, decides
 * where the text goes and whether the special offer opens on entry. Once permission is granted,
 * the camera is bound to this activity's lifecycle.
 */
package com.drabelix.ai.view.document

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Matrix
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.drabelix.ai.R
import com.drabelix.ai.databinding.ActivityCameraBinding
import com.drabelix.ai.utilities.AppHelper
import com.drabelix.ai.utilities.ImageSaver
import com.drabelix.ai.utilities.Inset
import com.drabelix.ai.utilities.getCompressedFile
import com.drabelix.ai.utilities.getString
import com.drabelix.ai.utilities.isCameraAvailable
import com.drabelix.ai.utilities.isPermissionGranted
import com.drabelix.ai.view.base.NavigationActivity
import kotlinx.coroutines.launch

/**
 * The home screen: a camera preview whose photo, or a gallery image, is read for text. Started
 * "fromChat" it hands the text back to the chat; otherwise it shows it on the result screen.
 */
class CameraActivity : NavigationActivity() {

    private lateinit var binding: ActivityCameraBinding
    private var imageCapture: ImageCapture? = null
    private var flashMode = ImageCapture.FLASH_MODE_OFF
    /**
     * The path of the last saved or picked image. It is set before the preview opens and read
     * again when ResultActivity answers, so both screens use the same file.
     */
    private var photoPath: String? = null
    /**
     * Taken from the intent's "type" extra: "fromChat" returns the text to the caller, and
     * "fromSplash" may open the special offer.
     */
    private var type = ""

    private val resultLauncherResultActivity: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        // "retake_photo" stays here, on the camera.
        if (result.resultCode == RESULT_OK && result.data?.getStringExtra("type") == "solve") {
            // Only "solve" leads on, opening the chat with the text and the same photo. Any other
            // result, including a cancel, leaves the camera open.
            openChatActivity(null, result.data?.getStringExtra("text") ?: "", photoPath)
        }
    }

    /**
     * Receives the text that ImagePreviewActivity read from the image.
     */
    private val resultLauncherTextExtract: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            val text = result.data?.getStringExtra("data") ?: ""
            // Started from the chat, the screen returns the text as "data" and closes. Otherwise
            // the text is shown on ResultActivity, whose answer comes back to
            // resultLauncherResultActivity.
            if (type == "fromChat") {
                setResult(RESULT_OK, Intent().putExtra("data", text))
                finish()
            } else {
                openResultActivity(text, photoPath, resultLauncherResultActivity)
            }
        }
    }

    /**
     * A null uri means the picker was closed without a choice.
     */
    private val pickMedia = registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
        if (uri != null) {
            // getCompressedFile turns the uri into a file, and that file's path is what later
            // screens use.
            photoPath = getCompressedFile(uri).absolutePath
            openImagePreviewActivity(photoPath!!, "fromGallery", resultLauncherTextExtract)
        }
    }

    /**
     * After a denial there is no camera, but the gallery button still works.
     */
    private val requestCamera = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) startCamera() else toast(getString(R.string.no_camera))
    }

    override fun setContentView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_camera)
        Inset.addSystemWindowInsetToPadding(binding.root, true, true, true, true)
        binding.activity = this
        type = intent.getString("type")
        // The flag is cleared before the offer opens, so the offer shows at most once each time
        // the flag is set.
        if (type == "fromSplash" && AppHelper.isOfferActive()) {
            AppHelper.setOfferActive(false)
            openSpecialOfferActivity()
        }
        // Shows the flash icon's state before the camera starts. flashMode begins as off.
        showFlash()
        // If permission is already held the camera starts at once; otherwise it starts from
        // requestCamera's callback.
        if (isPermissionGranted(Manifest.permission.CAMERA)) startCamera() else requestCamera.launch(Manifest.permission.CAMERA)
    }

    private fun startCamera() {
        if (!isCameraAvailable()) {
            toast(getString(R.string.no_camera))
            return
        }
        // The provider arrives asynchronously, and the listener runs on the main executor, where
        // CameraX binding takes place.
        val providerFuture = ProcessCameraProvider.getInstance(this)
        providerFuture.addListener({
            try {
                val provider = providerFuture.get()
                val preview = Preview.Builder().build()
                preview.setSurfaceProvider(binding.preview.surfaceProvider)
                // The new capture use case takes the current flashMode, so a toggle made before
                // binding is kept.
                imageCapture = ImageCapture.Builder().setFlashMode(flashMode).build()
                // Any earlier binding is cleared before the preview and capture are bound together
                // to the back camera.
                provider.unbindAll()
                provider.bindToLifecycle(this, CameraSelector.DEFAULT_BACK_CAMERA, preview, imageCapture)
            } catch (e: Exception) {
                e.printStackTrace()
                toast(getString(R.string.no_camera))
            }
        }, ContextCompat.getMainExecutor(this))
    }

    fun onCameraCapturePress() {
        val capture = imageCapture
        // Stays null until startCamera has bound the camera, for example while the permission
        // request is still open.
        if (capture == null) {
            toast(getString(R.string.no_camera))
            return
        }
        capture.takePicture(ContextCompat.getMainExecutor(this), object : ImageCapture.OnImageCapturedCallback() {
            override fun onCaptureSuccess(image: ImageProxy) {
                // The rotation is read before close, because the ImageProxy cannot be used after
                // it is closed.
                val rotation = image.imageInfo.rotationDegrees
                val taken = image.toBitmap()
                image.close()
                // Rotates the pixels by the reported rotation so the saved image is upright. For
                // example, a value of 90 turns a 4000 by 3000 frame into 3000 by 4000.
                val bitmap = Bitmap.createBitmap(taken, 0, 0, taken.width, taken.height,
                    Matrix().apply { postRotate(rotation.toFloat()) }, true)
                // Saving runs in a coroutine tied to this activity. If ImageSaver returns a null
                // path, nothing opens.
                lifecycleScope.launch {
                    ImageSaver(this@CameraActivity).save(bitmap)?.let { path ->
                        photoPath = path
                        openImagePreviewActivity(path, "fromCamera", resultLauncherTextExtract)
                    }
                }
            }

            override fun onError(exception: ImageCaptureException) {
                toast(exception.message ?: getString(R.string.no_camera))
            }
        })
    }

    fun onGalleryPress() {
        pickMedia.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
    }

    fun onFlashPress() {
        // The live capture use case is updated too when one is bound, so the next photo uses the
        // new mode.
        flashMode = if (flashMode == ImageCapture.FLASH_MODE_ON) ImageCapture.FLASH_MODE_OFF else ImageCapture.FLASH_MODE_ON
        imageCapture?.flashMode = flashMode
        showFlash()
    }

    private fun showFlash() {
        // Full opacity shows flash on; 0.4 shows flash off.
        binding.imgFlash.alpha = if (flashMode == ImageCapture.FLASH_MODE_ON) 1f else 0.4f
    }

    fun onClockPress() {
        openHistoryActivity()
    }

    fun onMessagePress() {
        openChatActivity()
    }

    fun onSettingsPress() {
        openSettingsActivity()
    }

    fun onBackPress() {
        // Going through the dispatcher lets any registered back callbacks run.
        onBackPressedDispatcher.onBackPressed()
    }
}
