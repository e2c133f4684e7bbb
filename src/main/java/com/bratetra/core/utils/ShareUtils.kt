package com.bratetra.core.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import com.bratetra.commonlib.utils.LwzLogUtil

/**
 * 分享: plain Android share intents. A share aimed at one app goes to that app's package and falls
 * back to the system chooser when the app is not installed.
 */
object ShareUtils {

    private const val TAG = "ShareUtils"
    private const val PACKAGE_WHATS_APP = "com.whatsapp"
    private const val PACKAGE_INSTAGRAM = "com.instagram.android"
    private const val PACKAGE_FACEBOOK = "com.facebook.katana"

    fun shareWhatsApp(context: Context, text: String?) {
        shareTextTo(context, text, PACKAGE_WHATS_APP)
    }

    /**
     * Opens the SMS app with the text as the message body.
     */
    fun shareSMS(context: Context, text: String?) {
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"))
        intent.putExtra("sms_body", text)
        if (!start(context, intent)) {
            shareText(context, text)
        }
    }

    /**
     * Lets the user pick any app that takes text.
     */
    fun shareText(context: Context, text: String?) {
        start(context, Intent.createChooser(textIntent(text), null))
    }

    fun shareInstagram(context: Context, text: String?) {
        shareTextTo(context, text, PACKAGE_INSTAGRAM)
    }

    /**
     * Shares a picture of the view as it is drawn now.
     */
    fun shareInstagram(context: Context, view: View) {
        shareViewTo(context, view, PACKAGE_INSTAGRAM)
    }

    fun shareFaceBook(context: Context, text: String?) {
        shareTextTo(context, text, PACKAGE_FACEBOOK)
    }

    fun shareFaceBook(context: Context, view: View) {
        shareViewTo(context, view, PACKAGE_FACEBOOK)
    }

    private fun textIntent(text: String?): Intent {
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_TEXT, text ?: "")
        return intent
    }

    private fun shareTextTo(context: Context, text: String?, packageName: String) {
        val intent = textIntent(text)
        intent.setPackage(packageName)
        if (!start(context, intent)) {
            shareText(context, text)
        }
    }

    /**
     * The picture is put into the media store so the other app can read it. Nothing is shared
     * when the view has no size yet or the picture cannot be saved.
     */
    private fun shareViewTo(context: Context, view: View, packageName: String) {
        if (view.width <= 0 || view.height <= 0) {
            LwzLogUtil.d(TAG, "shareViewTo(),view is not laid out")
            return
        }
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val uriString = try {
            MediaStore.Images.Media.insertImage(context.contentResolver, bitmap, "share", null)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        if (uriString.isNullOrBlank()) {
            LwzLogUtil.d(TAG, "shareViewTo(),picture not saved")
            return
        }
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "image/*"
        intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(uriString))
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.setPackage(packageName)
        if (!start(context, intent)) {
            intent.setPackage(null)
            start(context, Intent.createChooser(intent, null))
        }
    }

    /**
     * false when no app takes the intent.
     */
    private fun start(context: Context, intent: Intent): Boolean {
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        return try {
            context.startActivity(intent)
            true
        } catch (e: ActivityNotFoundException) {
            LwzLogUtil.d(TAG, "start(),no app for ${intent.action} ${intent.`package`}")
            false
        }
    }
}
