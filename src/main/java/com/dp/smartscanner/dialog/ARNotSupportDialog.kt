/*
 * Shows a non-cancelable dialog that either offers an AR download or explains that AR is
 * unavailable, depending on the arSupported flag passed in. The constructor builds the whole view
 * once. It inflates the binding, wires the buttons, applies BaseDialog's padded normal layout and
 * fills in the message. The OK button only calls onOkListener and does not dismiss the dialog,
 * while cancel finishes the host activity. In the unsupported case, the message is built from
 * three string parts and includes a tappable link that opens the store listing.
 */
package com.dp.smartscanner.dialog

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.dp.smartscanner.R
import com.dp.smartscanner.app.App
import com.dp.smartscanner.databinding.DialogArNotSupportBinding
import com.dp.smartscanner.utils.SpanUtils

class ARNotSupportDialog(
    val contextActivity: AppCompatActivity,
    val arSupported: Boolean,
    val onOkListener: () -> Unit
) : BaseDialog(contextActivity) {

    lateinit var binding: DialogArNotSupportBinding

    private var autoDismiss: Boolean

    init {
        autoDismiss = true
        // Back presses and outside taps cannot close it, so the user has to pick one of the
        // buttons.
        setCancelable(false)
        inflateView()
        autoDismiss = false
    }

    private fun inflateView() {
        binding = DialogArNotSupportBinding.inflate(contextActivity.layoutInflater)
        setContentView(binding.root)
        // Without AR support there is nothing to download, so only the cancel button remains
        if (!arSupported) {
            binding.flOk.visibility = View.GONE
        }
        binding.flOk.setOnClickListener {
            onOkListener.invoke()
        }
        binding.flCancel.setOnClickListener {
            // Finishing the activity instead of dismissing means that declining leaves the screen
            // entirely.
            contextActivity.finish()
        }
        setNormal()
        if (!arSupported) {
            setNotSupportMessage()
        } else {
            binding.tvDialogMsg.setText(R.string.ar_download_msg)
        }
    }

    private fun setNotSupportMessage() {
        binding.tvDialogMsg.visibility = View.VISIBLE
        // The message reads part one, part two, then part three. The color and click span are set
        // after part two is appended and before part three.
        val baseMessage = contextActivity.getString(R.string.ar_not_supported1)
        val message: SpanUtils = SpanUtils.with(binding.tvDialogMsg)
        message.append(baseMessage)
        message.append(contextActivity.getString(R.string.ar_not_supported2))
        message.foregroundColor = ContextCompat.getColor(contextActivity, R.color.c_666666)
        val clickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse("market://details?id=com.google.ar.core")
                intent.setPackage("com.android.vending")
                // Because the intent targets the store app's package, the launch throws
                // ActivityNotFoundException when that app is missing, and the catch block then
                // opens the web listing.
                try {
                    contextActivity.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    // No Play Store app installed, fall back to the web page
                    contextActivity.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=com.google.ar.core")
                        )
                    )
                }
            }

            override fun updateDrawState(ds: TextPaint) {
                // super applies the default link look, which is the link color plus an underline.
                // Only the color is replaced afterwards, so the underline stays.
                super.updateDrawState(ds)
                ds.color = App.context!!.resources.getColor(R.color.c_0d53ff)
            }
        }
        message.setMovementMethodIfNeed()
        message.clickSpan = clickableSpan
        message.append(contextActivity.getString(R.string.ar_not_supported3))
        message.create()
    }
}
