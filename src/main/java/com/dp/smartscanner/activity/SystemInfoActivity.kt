/*
 * Shows a fixed, scrolling list of device facts, each with its purpose and the scene in which it
 * is used. getList builds a flat list of SystemInfoBean rows once, in onCreate. Most groups are a
 * name/value row, a purpose row, a scene row and a divider row. SystemInfoAdapter maps each row's
 * isDivider flag to one of two item layouts. Only non-divider rows get text views to fill.
 */
package com.dp.smartscanner.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dp.smartscanner.R
import com.dp.smartscanner.app.BaseActivity
import com.dp.smartscanner.databinding.ActivitySystemInfoBinding
import com.dp.smartscanner.utils.DeviceUtil
import com.dp.smartscanner.utils.ScreenUtil

/**
 * @Description : 系统信息
 */
class SystemInfoActivity : BaseActivity<ActivitySystemInfoBinding>() {

    companion object {
        /**
         * Opens this screen with a plain intent and no extras, so every value is read fresh when
         * the screen is built.
         */
        fun startSystemInfoActivity(context: Activity) {
            context.startActivity(Intent(context, SystemInfoActivity::class.java))
        }
    }

    override fun initViewBinding(): ActivitySystemInfoBinding = ActivitySystemInfoBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarStyleAndFullScreen(true)
        setContentView(binding.root)

        initListener()
        initData()
    }

    private fun initListener() {
        binding.flBack.setOnClickListener { onBackPressed() }
    }

    private fun initData() {
        // The adapter receives the list once and the list is never changed later, so no notify
        // calls are needed.
        binding.recyclerView.adapter = SystemInfoAdapter(getList())
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        // This runs inside onCreate, before the first layout pass, so the new height applies
        // without calling requestLayout.
        binding.vStatusBar.layoutParams.height = ScreenUtil.STATUS_BAR_HEIGHT
    }

    /**
     * Returns the rows in display order. The adapter reads them by position, so reordering the add
     * calls reorders the screen. Each name/value row is followed by a purpose row, a scene row and
     * a divider.
     */
    private fun getList(): List<SystemInfoBean> {
        val list = arrayListOf<SystemInfoBean>()
        list.add(SystemInfoBean(getString(R.string.phone_brand), DeviceUtil.device_brand(), false))
        list.add(SystemInfoBean(getString(R.string.purpose) + ":", getString(R.string.adapter_phone_info), false))
        list.add(SystemInfoBean(getString(R.string.scene) + ":", getString(R.string.app_running), false))
        // Divider rows carry empty strings. onBindViewHolder writes nothing for them because their
        // holder has no text views.
        list.add(SystemInfoBean("", "", true))

        list.add(SystemInfoBean(getString(R.string.phone_model), DeviceUtil.device_model(), false))
        list.add(SystemInfoBean(getString(R.string.purpose) + ":", getString(R.string.adapter_phone_info), false))
        list.add(SystemInfoBean(getString(R.string.scene) + ":", getString(R.string.app_running), false))
        list.add(SystemInfoBean("", "", true))

        list.add(SystemInfoBean(getString(R.string.phone_os), DeviceUtil.os_name(), false))
        list.add(SystemInfoBean(getString(R.string.purpose) + ":", getString(R.string.adapter_phone_info), false))
        list.add(SystemInfoBean(getString(R.string.scene) + ":", getString(R.string.app_running), false))
        list.add(SystemInfoBean("", "", true))

        list.add(SystemInfoBean(getString(R.string.phone_resolution), DeviceUtil.device_resolution(), false))
        list.add(SystemInfoBean(getString(R.string.purpose) + ":", getString(R.string.adapter_phone_info), false))
        list.add(SystemInfoBean(getString(R.string.scene) + ":", getString(R.string.app_running), false))
        list.add(SystemInfoBean("", "", true))

        val carrierName = DeviceUtil.getCarrierName()
        // A null or empty carrier name is shown as "/", so the row never appears blank.
        val operator = if (carrierName.isNullOrEmpty()) "/" else carrierName
        list.add(SystemInfoBean(getString(R.string.phone_operator), operator, false))
        list.add(SystemInfoBean(getString(R.string.purpose) + ":", getString(R.string.carrier_prompt), false))
        list.add(SystemInfoBean(getString(R.string.scene) + ":", getString(R.string.app_running), false))
        list.add(SystemInfoBean("", "", true))

        list.add(SystemInfoBean(getString(R.string.phone_network_type), DeviceUtil.getNetworkType(), false))
        list.add(SystemInfoBean(getString(R.string.purpose) + ":", getString(R.string.network_prompt), false))
        list.add(SystemInfoBean(getString(R.string.scene) + ":", getString(R.string.app_running), false))
        list.add(SystemInfoBean("", "", true))

        // This group adds only the purpose and scene rows, with no name/value row before them, and
        // it ends the list with a divider.
        list.add(SystemInfoBean(getString(R.string.purpose) + ":", getString(R.string.oaid_prompt), false))
        list.add(SystemInfoBean(getString(R.string.scene) + ":", getString(R.string.app_running), false))
        list.add(SystemInfoBean("", "", true))

        return list
    }

    /**
     * isDivider chooses the item layout. name and value are used only when isDivider is false.
     */
    data class SystemInfoBean(var name: String, var value: String, val isDivider: Boolean)

    class SystemInfoAdapter(val data: List<SystemInfoBean>) : RecyclerView.Adapter<SystemInfoAdapter.ViewHolder>() {

        override fun getItemViewType(position: Int): Int {
            // View type 1 is the divider layout and 0 is the info layout. onCreateViewHolder
            // relies on these same two numbers.
            return if (data[position].isDivider) 1 else 0
        }

        /**
         * For divider rows both fields are null, so the ?. calls skip the assignment.
         */
        override fun onBindViewHolder(holder: SystemInfoAdapter.ViewHolder, position: Int) {
            holder.tvInfoName?.text = data[position].name
            holder.tvInfoValue?.text = data[position].value
        }

        override fun getItemCount(): Int {
            return data.size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return if (viewType == 0) {
                // Passing the parent with attachToRoot false gives the item its layout params,
                // while RecyclerView attaches the view itself.
                val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_system_info, parent, false)
                ViewHolder(itemView).also {
                    it.tvInfoName = itemView.findViewById(R.id.tv_info_name)
                    it.tvInfoValue = itemView.findViewById(R.id.tv_info_content)
                }
            } else {
                // The divider holder keeps tvInfoName and tvInfoValue null, and binding depends on
                // that.
                val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_system_info_divider, parent, false)
                ViewHolder(itemView)
            }
        }

        /**
         * The text views are found once when the holder is created, not on every bind, and they
         * are set only for view type 0.
         */
        class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            var tvInfoName: TextView? = null
            var tvInfoValue: TextView? = null
        }

    }

}
