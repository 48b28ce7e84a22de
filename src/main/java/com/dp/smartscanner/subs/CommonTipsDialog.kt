package com.dp.smartscanner.subs

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.dp.smartscanner.R
import com.dp.smartscanner.dialog.BaseDialog
import com.dp.smartscanner.utils.ScreenUtil

/**
 * A title, a message and two buttons, built by chaining and shown by show(title, message). The
 * context must be an activity.
 */
class CommonTipsDialog(context: Context) : BaseDialog(context) {

    private val root = LayoutInflater.from(context).inflate(R.layout.dialog_normal, null, false)
    private val tvTitle: TextView = root.findViewById<View>(R.id.tv_dialog_title) as TextView
    private val tvMsg: TextView = root.findViewById<View>(R.id.tv_dialog_msg) as TextView
    private val tvLeft: TextView = root.findViewById<View>(R.id.tv_dialog_left) as TextView
    private val tvRight: TextView = root.findViewById<View>(R.id.tv_dialog_right) as TextView
    private var autoHide = false

    init {
        setContentView(root)
        setNormal()
    }

    /** Padding around the message, in dp. */
    fun setContentPadding(left: Int, top: Int, right: Int, bottom: Int): CommonTipsDialog {
        tvMsg.setPadding(
            ScreenUtil.dip2px(context, left.toFloat()),
            ScreenUtil.dip2px(context, top.toFloat()),
            ScreenUtil.dip2px(context, right.toFloat()),
            ScreenUtil.dip2px(context, bottom.toFloat()),
        )
        return this
    }

    /** Button texts and their actions. */
    fun btn(left: String, right: String, onLeft: () -> Unit, onRight: () -> Unit): CommonTipsDialog {
        tvLeft.text = left
        tvRight.text = right
        tvLeft.setOnClickListener {
            if (autoHide) dismiss()
            onLeft()
        }
        tvRight.setOnClickListener {
            if (autoHide) dismiss()
            onRight()
        }
        return this
    }

    /** With true, either button closes the dialog before its action runs. */
    fun autoHideAfterOnClick(autoHide: Boolean): CommonTipsDialog {
        this.autoHide = autoHide
        return this
    }

    /** Sets the title and message and shows the dialog. */
    fun show(title: String, message: String): CommonTipsDialog {
        tvTitle.text = title
        tvMsg.text = message
        show()
        return this
    }
}
