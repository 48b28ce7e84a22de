/*
 * Lets the user set a crop box on the page being edited, then saves the cropped image as that
 * page's new image. The current page comes from the shared view model. Its bitmap is loaded at the
 * crop view's size, and the native document scan proposes a starting box. The bottom panel toggles
 * auto mode, rotates or selects the whole image, while isAutoCrop keeps the panel's highlight in
 * step with how the box was set. Finishing crops the image, writes it to a file, caches the
 * bitmap, records an edit-history entry and leaves through the back dispatcher.
 */
package com.dp.smartscanner.ui.fragment

import android.graphics.RectF
import android.net.Uri
import android.os.Bundle
import android.util.SizeF
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.activityViewModels

import com.dp.smartscanner.R
import com.dp.smartscanner.databinding.FragmentCropBinding
import com.dp.smartscanner.model.BottomMenu
import com.dp.smartscanner.model.EditHistoryItem
import com.dp.smartscanner.model.OperationType
import com.dp.smartscanner.model.Page
import com.dp.smartscanner.model.TypedResource
import com.dp.smartscanner.module.ocr.impl.native_.NativeOcrProvider
import com.dp.smartscanner.utils.saveBitmap
import com.dp.smartscanner.vm.DocumentEditeViewModel
import com.dp.smartscanner.weight.ScaleImageView

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CropFragment : InsetAwareFragment() {

    /**
     * Scoped to the host activity, so the page list, current page index and edit history are
     * shared with the screens that open this fragment.
     */
    private val viewModel: DocumentEditeViewModel by activityViewModels()
    lateinit var currentPage: Page
    lateinit var binding: FragmentCropBinding

    /**
     * True while the box is the detected or default one; it becomes false once the user toggles it
     * off or drags the selection.
     */
    private var isAutoCrop = true

    companion object {
        /**
         * No arguments are passed, because the page to crop is read from the view model's current
         * page index.
         */
        fun newInstance() = CropFragment().apply {
            arguments = Bundle()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_crop, container, false)
        binding = FragmentCropBinding.bind(view)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.cropView.drawMask = true

        // Read once when the view is created; the history entry made on finish uses this page's
        // image resource as its "before" value.
        currentPage = viewModel.getPage(viewModel.currentPageIndex)

        //2 加载页面图片
        loadWithLoadingView {
            // The bitmap is requested at the crop view's current width and height; if loading
            // returns null, the block exits and the view is left without an image.
            val bitmap =
                viewModel.loadPageBitmap(
                    requireContext(),
                    currentPage,
                    SizeF(binding.cropView.width.toFloat(), binding.cropView.height.toFloat())
                ) ?: return@loadWithLoadingView

            //3 本地裁剪模型识别矩形
            try {
                // A failed scan falls into the catch and shows the bitmap with no detected box.
                val rect = NativeOcrProvider.docScan(bitmap)
                binding.cropView.setImageBitmap(bitmap, RectF(rect))
            } catch (e: Exception) {
                e.printStackTrace()
                binding.cropView.setImageBitmap(bitmap)
            }
        }

        // Starts highlighted, matching the initial true value of isAutoCrop.
        binding.cropPanel.lightCropMenu(isAutoCrop)

        binding.cropPanel.setOnMenuClickListener {
            when (it) {
                BottomMenu.CROP -> {
                    // Turning auto mode back on resets the box with setDefaultBox, while turning
                    // it off leaves the current box in place.
                    isAutoCrop = !isAutoCrop
                    binding.cropPanel.lightCropMenu(isAutoCrop)

                    if (isAutoCrop)
                        binding.cropView.setDefaultBox()
                }

                BottomMenu.ROTATE -> {
                    binding.cropView.rotateNext()
                }

                BottomMenu.CHECK_ALL_RANGE -> {
                    binding.cropView.selectAll()
                }

                else -> {

                }
            }
        }

        binding.cropView.onHandlePointListener = object :
            ScaleImageView.OnHandlePointListener {
            override fun onHandleDownOrScale() {

            }

            // Any manual change to the selection drops auto mode and its highlight; the check
            // keeps this from repeating on every later change.
            override fun onSelectChanged() {
                if (isAutoCrop) {
                    binding.cropPanel.lightCropMenu(false)
                    isAutoCrop = false
                }
            }
        }

        binding.cropPanel.setOnFinishListener(View.OnClickListener {
            loadWithLoadingView {
                val cropImage = binding.cropView.cropImage()
                if (cropImage == null) return@loadWithLoadingView

                //1 获取裁剪好的图片
                val croppedBitmap = withContext(Dispatchers.IO) {
                    binding.cropView.cropImage()
                }

                // On a failed crop, a crop_fail toast is shown and the fragment stays open so the
                // user can try again.
                if (croppedBitmap == null) {
                    Toast.makeText(requireContext(), R.string.crop_fail, Toast.LENGTH_SHORT).show()
                    return@loadWithLoadingView
                }
                //2 保存裁剪图片
                val file = croppedBitmap.saveBitmap()
                if (file == null) {
                    Toast.makeText(requireContext(), R.string.crop_fail, Toast.LENGTH_SHORT).show()
                    return@loadWithLoadingView
                }
                val imageFileUrl = Uri.fromFile(file)
                val res = TypedResource.Image(imageFileUrl)

                //3 缓存编辑后的位图
                viewModel.saveBitmapCache(res, croppedBitmap)

                // Records the old and new image resources as one CROP_OR_ROTATE step, since any
                // rotation is part of the same crop.
                viewModel.onEditedCurrentPage(
                    EditHistoryItem(
                        currentPage.currentImageResource(), res, OperationType.CROP_OR_ROTATE
                    )
                )
                // Leaves the screen only after the crop has been saved and recorded.
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        })

        binding.cropPanel.setOnCancelListener(View.OnClickListener {
            // Cancel leaves without saving anything, so the page keeps its previous image.
            requireActivity().onBackPressedDispatcher.onBackPressed()
        })

    }
}
