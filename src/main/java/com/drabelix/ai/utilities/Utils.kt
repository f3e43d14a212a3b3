/*
 * Static helpers for showing short toasts on the Controller context, checking and switching
 * threads, converting date strings between patterns, and deriving a device-based identifier. The
 * Toast overloads take either text or a string resource id. executeOnMain always posts to the main
 * looper, while executeInBackground starts a new Thread on each call.
 */
package com.drabelix.ai.utilities

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.widget.Toast

import com.drabelix.ai.Controller

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.TimeZone
import java.util.UUID

import kotlin.jvm.JvmStatic

object Utils {

    @JvmStatic
    fun Toast(showMessage: String) {
        Toast.makeText(Controller.getInstance(), showMessage, Toast.LENGTH_SHORT).show()
    }

    fun CheckOnMainThread(): Boolean {
        return Looper.getMainLooper().thread == Thread.currentThread()
    }

    fun Toast(message: Int) {
        Toast.makeText(Controller.getInstance(), message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Handler() with no argument binds to the calling thread's Looper, so this must be called from
     * a thread that has one.
     */
    fun executeDelay(runnable: Runnable, delay: Long) {
        Handler().postDelayed(runnable, delay)
    }

    fun executeInBackground(runnable: Runnable?) {
        Thread(runnable).start()
    }

    fun executeOnMain(runnable: Runnable) {
        Handler(Looper.getMainLooper()).post(runnable)
    }

    /**
     * A ParseException leaves timeString as it was set at the start, so callers get an empty
     * result string rather than an exception.
     */
    fun getFormattedDate(inputDate: String?, formateFrom: String?, formateTo: String?): String {
        var timeString = ""
        val formate_from = SimpleDateFormat(formateFrom)
        val formate_to = SimpleDateFormat(formateTo)

        try {
            val newdate = formate_from.parse(inputDate)
            timeString = formate_to.format(newdate)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return timeString
    }

    fun getFormattedDateFromUTCtoLocalTime(inputDate: String?, formateFrom: String?, formateTo: String?): String {
        var timeString = ""
        val formate_from = SimpleDateFormat(formateFrom)
        // Parsing as UTC and formatting in the device zone shifts the clock time, e.g. "10:00" in
        // UTC formats as "15:30" in a UTC+5:30 zone.
        formate_from.timeZone = TimeZone.getTimeZone("UTC")
        val formate_to = SimpleDateFormat(formateTo)
        formate_to.timeZone = TimeZone.getDefault()
        try {
            val newdate = formate_from.parse(inputDate)
            timeString = formate_to.format(newdate)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return timeString
    }

    /**
     * Return pseudo unique ID
     *
     * @return ID
     */
    fun getUniquePsuedoID(): String {
        // Each term adds one digit (a field's length mod 10) to the string, so the prefix is "35"
        // plus seven digits; a BOARD of length 13 adds "3".
        var m_szDevIDShort = (
                "35"
                        + Build.BOARD.length % 10
                        + Build.BRAND.length % 10
                        + Build.CPU_ABI.length % 10
                        + Build.DEVICE.length % 10
                        + Build.MANUFACTURER.length % 10
                        + Build.MODEL.length % 10
                        + Build.PRODUCT.length % 10
                )
        var serial: String
        try {
            // Build.SERIAL is static, so it is read by reflection with a null receiver.
            serial =
                Build::class.java.getField("SERIAL")[null]!!.toString()
            // The UUID's high and low halves are the hash codes of the prefix and the serial, so
            // the same field values always give the same ID.
            return UUID(m_szDevIDShort.hashCode().toLong(), serial.hashCode().toLong())
                .toString()
        } catch (e: java.lang.Exception) {
            // Fall back to a fixed serial when the field can't be read
            serial = "serial"
        }

        m_szDevIDShort = UUID(m_szDevIDShort.hashCode().toLong(), serial.hashCode().toLong()).toString()
        return m_szDevIDShort
    }
}
