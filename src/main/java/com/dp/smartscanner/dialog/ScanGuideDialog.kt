package com.dp.smartscanner.dialog

import android.app.Activity
import com.dp.smartscanner.databinding.DialogScanGuideBinding
import com.dp.smartscanner.model.CameraModel

/**
 * Shows how to shoot for one camera mode: the mode's Lottie guide from assets, its message and a
 * start button that closes the dialog. Only modes with a guideLottieName have a guide.
 */
class ScanGuideDialog(activity: Activity, model: CameraModel) : BaseDialog(activity) {

    private val binding = DialogScanGuideBinding.inflate(activity.layoutInflater)

    init {
        setContentView(binding.root)
        setNormal()
        // The animation's images sit in a folder beside its data.json.
        binding.lottieView.imageAssetsFolder = model.guideImages
        binding.lottieView.setAnimation(model.guideLottieName)
        if (model.guideMessageRes != 0) {
            binding.tvMessage.setText(model.guideMessageRes)
        }
        binding.flOk.setOnClickListener { dismiss() }
    }

    override fun onStart() {
        super.onStart()
        // Played here rather than from a show listener, which the camera screen sets for itself.
        binding.lottieView.playAnimation()
    }

    override fun dismiss() {
        // Stopped first, so the looping animation does not run on after the dialog is gone.
        binding.lottieView.cancelAnimation()
        super.dismiss()
    }
}
