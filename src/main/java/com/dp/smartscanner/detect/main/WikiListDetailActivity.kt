/*
 * Displays the details of one WikiListItemBean passed in through an Intent, with four collapsible
 * info sections. The companion starter packs the bean and a list position as extras. onCreate
 * inflates the binding, then bindEvent wires the back button, and buildView reads those extras to
 * fill the logo, title, type labels and info texts. Each section keeps its own expanded flag,
 * which its toggle method flips on click. That flag sets the visibility of the section's text and
 * companion view and the rotation of its arrow.
 */
package com.dp.smartscanner.detect.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.dp.smartscanner.R
import com.dp.smartscanner.databinding.ActivityWikiListDetailBinding
import com.dp.smartscanner.detect.BaseActivity
import com.dp.smartscanner.detect.bean.WikiListItemBean
import com.dp.smartscanner.utils.extensions.addTouchChildTransparencyListenerViewGroup

class WikiListDetailActivity : BaseActivity() {
    companion object {
        /**
         * The extra keys "itemBean" and "position" must match the ones buildView reads. Position
         * picks the logo from iconList, so it must lie in 0..19.
         */
        fun startWikiListDetailActivity(context: Context, itemBean: WikiListItemBean?, position: Int) {
            val intent = Intent(context, WikiListDetailActivity::class.java)
            intent.putExtra("itemBean", itemBean)
            intent.putExtra("position", position)
            context.startActivity(intent)
        }
    }

    lateinit var binding: ActivityWikiListDetailBinding

    // Logo drawable shown for each list position
    var iconList: List<Int> = arrayListOf(
        R.drawable.plant_0,
        R.drawable.plant_1,
        R.drawable.plant_2,
        R.drawable.plant_3,
        R.drawable.plant_4,
        R.drawable.plant_5,
        R.drawable.plant_6,
        R.drawable.plant_7,
        R.drawable.plant_8,
        R.drawable.plant_9,
        R.drawable.plant_10,
        R.drawable.plant_11,
        R.drawable.plant_12,
        R.drawable.plant_13,
        R.drawable.plant_14,
        R.drawable.plant_15,
        R.drawable.plant_16,
        R.drawable.plant_17,
        R.drawable.plant_18,
        R.drawable.plant_19
        )

    /**
     * All four sections start expanded, so the first tap on a header collapses it.
     */
    private var expand1 = true
    private var expand2 = true
    private var expand3 = true
    private var expand4 = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding must be assigned here before bindEvent and buildView run, because both read this
        // lateinit property.
        binding = ActivityWikiListDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setStatusBarStyleAndFullScreen(true)
        bindEvent()
        buildView()
    }

    private fun bindEvent() {
        binding.flBack.setOnClickListener {
            onBackPressed()
        }
        binding.flBack.addTouchChildTransparencyListenerViewGroup()
    }

    private fun buildView() {
        val mIntent = intent
        val itemBean: WikiListItemBean? = mIntent.getParcelableExtra("itemBean")
        // A missing position extra falls back to 0, which gives the first logo.
        val position = mIntent.getIntExtra("position", 0)
        binding.ivLogo.setImageResource(iconList[position])
        // With a null bean only the logo is set. The texts stay as the layout defines them, and
        // the section headers get no click listeners, so they cannot toggle.
        if(itemBean != null){
            binding.tvTitle.text = itemBean.name
            // Only the first three types fill tv1 to tv3. For example, a list of four shows three
            // labels, and a list of one makes only tv1 visible.
            itemBean.types.forEachIndexed { index, s ->
                if(index == 0){
                    binding.tv1.visibility = View.VISIBLE
                    binding.tv1.text = s
                }
                if(index == 1){
                    binding.tv2.visibility = View.VISIBLE
                    binding.tv2.text = s
                }
                if(index == 2){
                    binding.tv3.visibility = View.VISIBLE
                    binding.tv3.text = s
                }
            }
            binding.tvInfo1.text = itemBean.profile
            binding.tvInfo2.text = itemBean.environment
            binding.tvInfo3.text = itemBean.habit
            binding.tvInfo4.text = itemBean.value

            binding.tvName.text = itemBean.name
            binding.tvNameEn.text = itemBean.latinName

            binding.llInfo1.setOnClickListener { toggleInfo1() }
            binding.llInfo2.setOnClickListener { toggleInfo2() }
            binding.llInfo3.setOnClickListener { toggleInfo3() }
            binding.llInfo4.setOnClickListener { toggleInfo4() }
        }
    }

    /**
     * The flag is flipped before it is applied, so the state and the views stay in step. Starting
     * from true, one call gives false, hides tvInfo1 and vInfo1, and turns ivInfo1 to 180 degrees;
     * a second call restores 0 degrees. The other three toggles follow the same pattern with their
     * own flag and views.
     */
    private fun toggleInfo1() {
        expand1 = !expand1
        binding.tvInfo1.visibility = if (expand1) View.VISIBLE else View.GONE
        binding.vInfo1.visibility = if (expand1) View.VISIBLE else View.GONE
        binding.ivInfo1.rotation = if (expand1) 0f else 180f
    }

    private fun toggleInfo2() {
        expand2 = !expand2
        binding.tvInfo2.visibility = if (expand2) View.VISIBLE else View.GONE
        binding.vInfo2.visibility = if (expand2) View.VISIBLE else View.GONE
        binding.ivInfo2.rotation = if (expand2) 0f else 180f
    }

    private fun toggleInfo3() {
        expand3 = !expand3
        binding.tvInfo3.visibility = if (expand3) View.VISIBLE else View.GONE
        binding.vInfo3.visibility = if (expand3) View.VISIBLE else View.GONE
        binding.ivInfo3.rotation = if (expand3) 0f else 180f
    }

    private fun toggleInfo4() {
        expand4 = !expand4
        binding.tvInfo4.visibility = if (expand4) View.VISIBLE else View.GONE
        binding.vInfo4.visibility = if (expand4) View.VISIBLE else View.GONE
        binding.ivInfo4.rotation = if (expand4) 0f else 180f
    }
}
