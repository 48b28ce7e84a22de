/*
 * Lets the user pick one CredentialsModel from a horizontal list. The pick is previewed with
 * either a Lottie animation or a static guide image, and it goes to onCredentialsCheckListener
 * when the start button is tapped. checkCredentials is the shared state: show seeds it,
 * notifyItemCheck changes it and refreshes the old and new rows, and the adapter reads it to
 * choose icon and text color. Back presses go to the hosting activity's dispatcher instead of the
 * dialog's own handling.
 */
package com.dp.smartscanner.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dp.smartscanner.R
import com.dp.smartscanner.databinding.ItemCredentialsBinding
import com.dp.smartscanner.databinding.PopupWindowCredentialsBinding
import com.dp.smartscanner.model.CredentialsModel
import com.dp.smartscanner.utils.extensions.gone
import com.dp.smartscanner.utils.extensions.launchOnUiPosted
import com.dp.smartscanner.utils.extensions.visible

class CredentialsConfirmDialog(val context: AppCompatActivity) : BaseDialog(context) {

    var onCredentialsCheckListener: ((CredentialsModel) -> Unit)? = null

    val binding = PopupWindowCredentialsBinding.inflate(LayoutInflater.from(context))

    val list = CredentialsModel.entries

    /**
     * Starts at the first entry, but show overwrites it before the dialog appears.
     */
    var checkCredentials = list[0]
    val adapter = Adapter()

    /**
     * Both colors are resolved once at construction and reused on every bind.
     */
    val checkColor = context.getColor(R.color.main_blue)
    val unCheckColor = context.getColor(R.color.color_333333)

    init {
        binding.recycler.adapter = adapter
        binding.recycler.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.flStart.setOnClickListener(::onConfirmClick)

        setContentView(binding.root)
    }

    private fun onConfirmClick(view: View) {
        // If no listener is set, tapping start just dismisses.
        onCredentialsCheckListener?.invoke(checkCredentials)
        dismiss()
    }

    fun notifyItemCheck(credentialsModel: CredentialsModel, force: Boolean = false) {
        // A tap on the already-checked item is ignored. show passes force because it has already
        // set checkCredentials to the model, so without force this early return would skip the
        // preview setup.
        if (checkCredentials == credentialsModel && !force) return

        val old = checkCredentials
        checkCredentials = credentialsModel

        // A non-empty lottieName selects the animation and hides the guide image. Otherwise the
        // animation is cancelled as well as hidden, so it does not keep running behind the image.
        if (credentialsModel.lottieName.isNotEmpty()) {
            binding.lottieView.setAnimation(credentialsModel.lottieName)
            binding.lottieView.imageAssetsFolder = credentialsModel.lottieImages
            binding.lottieView.visible()
            binding.lottieView.playAnimation()
            binding.ivGuide.gone()
        } else {
            binding.ivGuide.setImageResource(credentialsModel.guideImage)
            binding.lottieView.cancelAnimation()
            binding.lottieView.gone()
            binding.ivGuide.visible()
        }

        // Only two rows are rebound. For example, moving from index 0 to 2 refreshes rows 0 and 2.
        // In the forced case old equals the new model, so the same row is notified twice.
        adapter.notifyItemChanged(list.indexOf(old))
        adapter.notifyItemChanged(list.indexOf(credentialsModel))
    }

    override fun onBackPressed() {
        // The press is forwarded to the activity's dispatcher, so whether anything closes depends
        // on the callbacks registered there.
        context.onBackPressedDispatcher.onBackPressed()
    }

    fun show(model: CredentialsModel = CredentialsModel.ID_CARD_COMMON) {
        setFullScreen()
        checkCredentials = model

        // The forced refresh is handed to launchOnUiPosted on the activity's lifecycleScope
        // instead of running inline, while super.show is called directly below.
        context.lifecycleScope.launchOnUiPosted {
            notifyItemCheck(model, true)
        }

        super.show()
    }

    inner class Adapter : RecyclerView.Adapter<VH>() {

        override fun getItemCount(): Int {
            return list.size
        }

        override fun onBindViewHolder(holder: VH, position: Int) {
            val item = list[position]

            holder.binding.tvTitle.setText(item.credentialsName)
            holder.binding.ivIcon.setImageResource(if (item == checkCredentials) item.iconCheck else item.icon)
            holder.binding.tvTitle.setTextColor(if (item == checkCredentials) checkColor else unCheckColor)

            holder.binding.root.setOnClickListener {
                // layoutPosition is read at click time, so the item matches the row's current
                // place rather than the position it was bound at.
                notifyItemCheck(list[holder.layoutPosition])
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
            // attachToParent is false because RecyclerView adds item views itself.
            val binding = ItemCredentialsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return VH(binding)
        }

    }

    class VH(val binding: ItemCredentialsBinding) : RecyclerView.ViewHolder(binding.root)
}
