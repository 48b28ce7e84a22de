/*
 * Shows the counting result for the host activity's shared CountEditViewModel. Each emitted bitmap
 * is handed to CountPointView, and the view model's result rectangles are then applied as points.
 * The view reports its point count back through its listener into the count label. The title comes
 * from fileNameFlow: renaming writes a new value into that flow, and its collector updates both
 * the title and the stored history name. Saving passes the view's result bitmap to the host
 * activity under the current title.
 */
package com.dp.smartscanner.ui.fragment

import android.graphics.Bitmap
import android.graphics.RectF
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope

import com.dp.smartscanner.activity.CountEditActivity
import com.dp.smartscanner.databinding.FragmentCountPreviewBinding
import com.dp.smartscanner.dialog.RenameDialog
import com.dp.smartscanner.utils.extensions.launchOnUiPosted
import com.dp.smartscanner.vm.CountEditViewModel
import com.dp.smartscanner.weight.CountPointView

class CountResultFragment : InsetAwareFragment() {

    lateinit var binding: FragmentCountPreviewBinding
    val viewmodel by activityViewModels<CountEditViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentCountPreviewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewmodel.bitmapLiveData.observe(viewLifecycleOwner) { bitmap ->
            view.post {
                showResultBitmap(bitmap)
            }
        }

        binding.countPointView.setOnHandlePointListener(object : CountPointView.OnHandlePointListener {
            override fun onTouch() {
            }

            // The count label only changes when CountPointView reports a new count, not when the
            // bitmap arrives.
            override fun onHandlePointCount(count: Int) {
                binding.tvCount.text = count.toString()
            }

            override fun onHandleDownOrScale() {
            }

        })
        binding.flSaveAlbum.setOnClickListener {
            saveResultBitmap()
        }

        // Recount and back both just finish the host activity.
        binding.flRecount.setOnClickListener {
            requireActivity().finish()
        }

        binding.flRename.setOnClickListener {
            showRenameDialog()
        }

        binding.flBack.setOnClickListener {
            requireActivity().finish()
        }

        viewLifecycleOwner.lifecycleScope.launchOnUiPosted {
            viewmodel.fileNameFlow.collect {
                binding.tvTitle.text = it
                // Every emitted name, including the first, is persisted through upHistoryName, so
                // the title and history stay in step.
                viewmodel.upHistoryName(requireContext(), it)
            }
        }
    }

    private fun saveResultBitmap() {
        // Saving does nothing if the point view has not produced a result bitmap yet.
        val bitmap = binding.countPointView.resultBitmap ?: return
        // The host must be a CountEditActivity, otherwise this cast throws.
        val activity = requireActivity() as CountEditActivity
        activity.saveBitmap(binding.tvTitle.text.toString(), bitmap)
    }

    private fun showRenameDialog() {
        RenameDialog.show(
            requireContext(),
            binding.tvTitle.text.toString(),
        ) {
            // This only sets the flow value; the collector in onViewCreated then updates the title
            // and history.
            viewmodel.fileNameFlow.value = it
        }
    }

    private fun showResultBitmap(bitmap: Bitmap) {
        // The box runs from (100, 100) to the bitmap's far corner, so an 800×600 bitmap gets a box
        // from (100, 100) to (800, 600).
        binding.countPointView.setImageBitmap(
            bitmap, boxRect = RectF(
                100f,
                100f,
                bitmap.width.toFloat(),
                bitmap.height.toFloat()
            )
        )
        viewmodel.results.observe(viewLifecycleOwner) { rects ->
            binding.countPointView.setPoints(rects)
        }
    }
}
