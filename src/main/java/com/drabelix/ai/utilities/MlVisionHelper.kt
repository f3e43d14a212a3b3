/*
 * Runs ML Kit Latin text recognition on a bitmap and hands the recognised text, or the error, to a
 * ResultListener. A new recognizer is created for each call and closed by the completion listener
 * after success or failure. Failures also show a short Toast.
 */
package com.drabelix.ai.utilities

import android.content.Context
import android.graphics.Bitmap
import android.widget.Toast
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.latin.TextRecognizerOptions

object MlVisionHelper {

    interface ResultListener {
        fun onSuccess(strOutput: String)
        fun onFailure(e: Exception)
    }

    fun extractTextFromImages(context: Context, bitmap: Bitmap, callback: ResultListener) {
        // A rotation of 0 means the bitmap must already be upright.
        val textRecognitionImage = InputImage.fromBitmap(bitmap, 0)

        val recognizer =
            TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS)

        recognizer.process(textRecognitionImage)
            .addOnSuccessListener { visionText ->
                val strOutput = visionText.text
                android.util.Log.e("extracted text", """$strOutput ...""")
                callback.onSuccess(strOutput)
            }
            .addOnFailureListener { e -> // Task failed with an exception
                callback.onFailure(e)
                Toast.makeText(context, e.message, Toast.LENGTH_SHORT).show()
            }
            .addOnCompleteListener { recognizer.close() }
    }

}
