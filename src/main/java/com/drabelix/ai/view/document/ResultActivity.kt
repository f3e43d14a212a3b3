/*
 * Displays the recognized text from "data" and, if one is given, the photo at "CHAT_IMAGE". The
 * screen then ends with a result whose "type" tells the caller what to do next.
 */
package com.drabelix.ai.view.document

import android.content.Intent
import android.graphics.BitmapFactory
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.drabelix.ai.R
import com.drabelix.ai.utilities.getString
import com.drabelix.ai.view.base.NavigationActivity

/**
 * Shows the text read off the photo, and the photo; returns "retake_photo" or "solve" with the
 * text.
 */
class ResultActivity : NavigationActivity() {

    override fun setContentView() {
        setContentView(R.layout.activity_result)
        val text = intent.getString("data")
        findViewById<TextView>(R.id.txtResult).text = text
        // The photo is optional; without this extra, the image view keeps whatever the layout
        // gives it.
        intent.getStringExtra("CHAT_IMAGE")?.let {
            findViewById<ImageView>(R.id.ivPhoto).setImageBitmap(BitmapFactory.decodeFile(it))
        }
        findViewById<View>(R.id.btnRetake).setOnClickListener {
            finishWith(Intent().putExtra("type", "retake_photo"))
        }
        findViewById<View>(R.id.btnSolve).setOnClickListener {
            // Sends back the same text it displayed, so the caller can pass it on to the chat.
            finishWith(Intent().putExtra("type", "solve").putExtra("text", text))
        }
    }

    /**
     * Both buttons finish with RESULT_OK, and only the "type" extra tells them apart. Leaving with
     * back gives the caller a cancel instead.
     */
    private fun finishWith(data: Intent) {
        setResult(RESULT_OK, data)
        finish()
    }
}
