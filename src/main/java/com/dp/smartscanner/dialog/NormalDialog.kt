/*
 * Builds a two-button dialog with an optional title and message, also used to show a privacy
 * notice with two tappable links. The view tree is inflated in the constructor and its binding is
 * assembled from individual lookups. Every setter then writes through that binding with `!!`.
 * setLeft and setRight label the buttons and attach handlers that dismiss first when autoDismiss
 * is true and then call the caller's listener. Setters taking a resource id treat 0 or less as
 * "hide this view".
 */
package com.dp.smartscanner.dialog

import android.app.Activity
import android.content.Context
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import com.dp.smartscanner.R
import com.dp.smartscanner.activity.WebViewActivity
import com.dp.smartscanner.app.App
import com.dp.smartscanner.databinding.DialogNormalBinding
import com.dp.smartscanner.utils.SpanUtils
import com.dp.smartscanner.weight.touch.ScalePressFrameLayout

class NormalDialog(context: Context, cancelable: Boolean) : BaseDialog(context) {
    /**
     * Non-null once inflateView has run in init; every setter relies on that.
     */
    private var binding: DialogNormalBinding? = null
    /**
     * Defaults to true; with setAutoDismiss(false), button taps leave the dialog open and the
     * listener decides what happens.
     */
    private var autoDismiss = true
    private var mcontext: Context? = null

    init {
        setCancelable(cancelable)
        mcontext = context
        inflateView()
    }

    private fun inflateView() {
        // mcontext must be an Activity, or the cast throws while the dialog is being
        // constructed.
        val root = (mcontext as Activity).layoutInflater.inflate(R.layout.dialog_normal, null, false)

        val flCancel = ViewBindings.findChildViewById<ScalePressFrameLayout>(root, R.id.fl_cancel)
            ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(R.id.fl_cancel)))

        val flOk = ViewBindings.findChildViewById<ScalePressFrameLayout>(root, R.id.fl_ok)
            ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(R.id.fl_ok)))

        // ll_bottom_bar is only checked for presence; it is not kept in the binding.
        ViewBindings.findChildViewById<LinearLayoutCompat>(root, R.id.ll_bottom_bar)
            ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(R.id.ll_bottom_bar)))

        val tvDialogLeft = ViewBindings.findChildViewById<TextView>(root, R.id.tv_dialog_left)
            ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(R.id.tv_dialog_left)))

        val tvDialogMsg = ViewBindings.findChildViewById<TextView>(root, R.id.tv_dialog_msg)
            ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(R.id.tv_dialog_msg)))

        val tvDialogRight = ViewBindings.findChildViewById<TextView>(root, R.id.tv_dialog_right)
            ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(R.id.tv_dialog_right)))

        val tvDialogTitle = ViewBindings.findChildViewById<TextView>(root, R.id.tv_dialog_title)
            ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(R.id.tv_dialog_title)))

        val layout = root as LinearLayout
        // The argument order must match the binding's constructor, because several parameters
        // share the TextView type and a swap would still compile.
        binding = DialogNormalBinding(layout, flCancel, flOk, tvDialogLeft, tvDialogMsg, tvDialogRight, tvDialogTitle)
        setContentView(layout)
        setNormal()
    }

    /**
     * Both title overrides send the text to the layout's own title TextView instead of the window
     * title, and hide it for an invalid or empty value.
     */
    override fun setTitle(titleStringRes: Int) {
        setTvTitle(titleStringRes)
    }

    override fun setTitle(title: CharSequence?) {
        setTvTitle(title)
    }

    /**
     * Unlike setMessage, this always makes the message visible, even for a null msg, and centers
     * it horizontally.
     */
    fun setNotifyPermissionMessage(msg: String?) {
        binding!!.tvDialogMsg.visibility = View.VISIBLE
        binding!!.tvDialogMsg.gravity = Gravity.CENTER_HORIZONTAL
        binding!!.tvDialogMsg.text = msg
    }

    fun setMessage(messageStringRes: Int) {
        // For example, setMessage(0) hides the message, while a real string id shows it.
        if (messageStringRes > 0) {
            binding!!.tvDialogMsg.setText(messageStringRes)
            binding!!.tvDialogMsg.visibility = View.VISIBLE
        } else {
            binding!!.tvDialogMsg.visibility = View.GONE
        }
    }

    /**
     * The message is built from five string parts. Parts 2 and 4 become links that open
     * WebViewActivity. Each link part is followed by its color, setMovementMethodIfNeed and clickSpan
     * in the same sequence, so keep that pattern when adding parts.
     */
    fun setPrivacyMessage() {
        binding!!.tvDialogMsg.visibility = View.VISIBLE
        val spanUtils = SpanUtils.with(binding!!.tvDialogMsg)
        spanUtils.append(context.getString(R.string.privacy_content_1))
        spanUtils.append(context.getString(R.string.privacy_content_2_user_agreement))
        spanUtils.foregroundColor = ContextCompat.getColor(context, R.color.c_666666)
        val userAgreementSpan: ClickableSpan = object : ClickableSpan() {
            // The link opens WebViewActivity using the dialog's context.
            override fun onClick(widget: View) {
                WebViewActivity.startWebViewActivity(context, "https://www.vendor.example/app/user_terms_cn.html", context.getString(R.string.user_agreement))
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // Reads the link color through App.context!!, so App.context must be set before
                // the text is drawn, or drawing throws.
                ds.color = App.context!!.resources.getColor(R.color.c_0d53ff)
            }
        }
        spanUtils.setMovementMethodIfNeed()
        spanUtils.clickSpan = userAgreementSpan
        spanUtils.append(context.getString(R.string.privacy_content_3))
        spanUtils.append(context.getString(R.string.privacy_content_4_privacy))
        spanUtils.foregroundColor = ContextCompat.getColor(context, R.color.c_666666)
        val privacySpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                WebViewActivity.startWebViewActivity(context, "https://www.vendor.example/app/privacy_policy_cn.html", context.getString(R.string.privacy_policy))
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = App.context!!.resources.getColor(R.color.c_0d53ff)
            }
        }
        spanUtils.setMovementMethodIfNeed()
        spanUtils.clickSpan = privacySpan
        spanUtils.append(context.getString(R.string.privacy_content_5))
        // create() comes last, after every part and span has been added.
        spanUtils.create()
    }

    fun setLeft(@StringRes strRes: Int) {
        // When no color is given, the left label uses c_999999 and the right label uses white.
        setLeft(strRes, R.color.c_999999, null)
    }

    fun setLeft(@StringRes strRes: Int, listener: View.OnClickListener?) {
        setLeft(strRes, R.color.c_999999, listener)
    }

    /**
     * Only the label is hidden when strRes <= 0; flCancel keeps its visibility and gets the new
     * click handler either way, replacing any earlier one.
     */
    fun setLeft(strRes: Int, @ColorRes colorRes: Int, listener: View.OnClickListener?) {
        if (strRes > 0) {
            binding!!.tvDialogLeft.setText(strRes)
            binding!!.tvDialogLeft.visibility = View.VISIBLE
        } else {
            binding!!.tvDialogLeft.visibility = View.GONE
        }
        binding!!.tvDialogLeft.setTextColor(ContextCompat.getColor(context, colorRes))
        binding!!.flCancel.setOnClickListener { onLeftClick(listener, it) }
    }

    fun setRight(@StringRes strRes: Int) {
        setRight(strRes, R.color.white, null)
    }

    fun setRight(@StringRes strRes: Int, listener: View.OnClickListener?) {
        setRight(strRes, R.color.white, listener)
    }

    /**
     * Same rules as the three-argument setLeft, applied to the right label and flOk.
     */
    fun setRight(strRes: Int, @ColorRes colorRes: Int, listener: View.OnClickListener?) {
        if (strRes > 0) {
            binding!!.tvDialogRight.setText(strRes)
            binding!!.tvDialogRight.visibility = View.VISIBLE
        } else {
            binding!!.tvDialogRight.visibility = View.GONE
        }
        binding!!.tvDialogRight.setTextColor(ContextCompat.getColor(context, colorRes))
        binding!!.flOk.setOnClickListener { onRightClick(listener, it) }
    }

    /**
     * With autoDismiss on, the listener runs after dismiss() has already been called.
     */
    private fun onLeftClick(listener: View.OnClickListener?, view: View) {
        if (autoDismiss) {
            dismiss()
        }
        listener?.onClick(view)
    }

    private fun onRightClick(listener: View.OnClickListener?, view: View) {
        if (autoDismiss) {
            dismiss()
        }
        listener?.onClick(view)
    }

    private fun setTvTitle(strRes: Int) {
        if (strRes > 0) {
            binding!!.tvDialogTitle.setText(strRes)
            binding!!.tvDialogTitle.visibility = View.VISIBLE
        } else {
            binding!!.tvDialogTitle.visibility = View.GONE
        }
    }

    /**
     * A null or empty title hides the title view, matching the id variant's handling of ids <= 0.
     */
    private fun setTvTitle(strRes: CharSequence?) {
        if (strRes != null && strRes.isNotEmpty()) {
            binding!!.tvDialogTitle.text = strRes
            binding!!.tvDialogTitle.visibility = View.VISIBLE
        } else {
            binding!!.tvDialogTitle.visibility = View.GONE
        }
    }

    fun setAutoDismiss(autoDismiss: Boolean) {
        this.autoDismiss = autoDismiss
    }
}
