/*
 * Shows the result of an AR distance measurement, a captured image plus a distance in centimetres,
 * which arrives either fresh from a measurement or reloaded from a saved scan-history record.
 * onCreate picks the source from the launching intent and fills imageUri, distanceValueCM and
 * history. Only then does it call initView, which binds the screen and stores a fresh result as a
 * new history record. The history field ties later renames to the stored record, and saving
 * renders the result view to a bitmap and hands it to the picture store.
 */
package com.dp.smartscanner.ar

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.core.net.toUri
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import com.dp.smartscanner.R
import com.dp.smartscanner.app.BaseActivity
import com.dp.smartscanner.databinding.ActivityArResultBinding
import com.dp.smartscanner.dialog.RenameDialog
import com.dp.smartscanner.model.CameraModel
import com.dp.smartscanner.model.TypedResource
import com.dp.smartscanner.room.ScanHistoryManager
import com.dp.smartscanner.room.entitys.ScanHistoryEntity
import com.dp.smartscanner.utils.ScanInfoUtil
import com.dp.smartscanner.utils.ScreenUtil
import com.dp.smartscanner.utils.ShareUtil
import com.dp.smartscanner.utils.gson
import com.dp.smartscanner.utils.saveBitmap
import com.dp.smartscanner.utils.extensions.launchOnIO
import com.dp.smartscanner.utils.extensions.launchOnUiPosted
import com.dp.smartscanner.utils.extensions.visible

class ArResultActivity : BaseActivity<ActivityArResultBinding>() {
    private var imageUri: String? = null
    /**
     * Stays null when a history record has no readable JSON result, in which case no number is
     * shown.
     */
    private var distanceValueCM: Double? = null
    /**
     * Non-null once the screen is backed by a stored record, either loaded at start or set after
     * the save in initView; renames reach the database only then.
     */
    private var history: ScanHistoryEntity? = null

    companion object {
        const val IMAGE_URI = "image_uri"
        const val DISTANCE_VALUE = "distance_value"

        const val HISTORY_ID = "history_id"

        /**
         * The distance passed here is multiplied by 100 in onCreate before display, so 0.5 ends up
         * shown as "50.0CM".
         */
        fun start(imagePath: String, distance: Double, context: Activity) {
            val intent = Intent(context, ArResultActivity::class.java).apply {
                putExtra(IMAGE_URI, imagePath)
                putExtra(DISTANCE_VALUE, distance)
            }
            context.startActivity(intent)
        }

        fun startFromHistory(context: Context, id: Long) {
            context.startActivity(Intent(context, ArResultActivity::class.java).apply {
                putExtra(HISTORY_ID, id)
            })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStatusBarStyleAndFullScreen(true, true)

        // Pad the root view so content stays clear of the system bars
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, windowInsets ->
            val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.setPadding(view.paddingLeft, insets.top, view.paddingRight, insets.bottom)
            windowInsets
        }

        val imageUri = intent.getStringExtra(IMAGE_URI)
        // -1 is the "no id" marker, so a record whose id really were -1 would be treated as
        // missing.
        val historyId = intent.getLongExtra(HISTORY_ID, -1L)

        // An image extra takes precedence over a history id; with neither present the screen
        // closes with an error.
        when {
            imageUri != null -> {
                this.imageUri = imageUri
                distanceValueCM = intent.getDoubleExtra(DISTANCE_VALUE, 0.0) * 100
                initView()
            }

            historyId != -1L -> {
                // The record loads asynchronously, so initView runs only after its image and
                // distance have been filled in.
                lifecycleScope.launchOnUiPosted {
                    when (val data = ScanHistoryManager.loadHistoryById(this@ArResultActivity, historyId)) {
                        null -> showErrorAndExit()
                        else -> {
                            history = data.historyEntity
                            (data.resource as? TypedResource.Image)?.let { this@ArResultActivity.imageUri = it.uri.toString() }
                            ((data.handledResource as? TypedResource.Json)?.let {
                                // A parse failure becomes null and leaves distanceValueCM null
                                // instead of throwing.
                                kotlin.runCatching { gson.fromJson(it.json, ArResult::class.java) }.getOrNull()
                            })?.let { distanceValueCM = it.distance }

                            // A record whose resource is not an image has nothing to show, so it
                            // is handled as a load failure.
                            if (this@ArResultActivity.imageUri == null) {
                                showErrorAndExit()
                            } else {
                                initView()
                            }
                        }
                    }
                }
            }

            else -> showErrorAndExit()
        }
    }

    override fun initViewBinding(): ActivityArResultBinding {
        return ActivityArResultBinding.inflate(layoutInflater)
    }

    private fun initView() = with(binding) {
        val value = distanceValueCM
        if (value != null) {
            // String.format without a locale uses the default one, so 123.456 shows as "123.5CM"
            // or "123,5CM" depending on the device.
            tvDistanceNumber.text = "${String.format("%.1f", value)}CM"
        }

        // 返回按钮
        ivBack.setOnClickListener { finish() }
        // 保存到相册
        flSaveAlbum.setOnClickListener { saveImageToGallery() }
        // 重新测量
        flRemeasure.setOnClickListener {
            ArMeasureDistanceActivity.startArMeasureDistanceActivity(this@ArResultActivity)
            finish()
        }

        // A record opened from history keeps its saved name.
        tvTitle.text = history?.name ?: ScanInfoUtil.getFileName(CameraModel.AR_MEASURE, this@ArResultActivity)
        // 重命名
        flRename.setOnClickListener {
            RenameDialog.show(this@ArResultActivity, tvTitle.text.toString()) {
                tvTitle.text = it
                // Before the save in initView has returned an entity, a rename changes only the
                // title; the stored record is not updated.
                history?.let { history ->
                    lifecycleScope.launchOnIO {
                        ScanHistoryManager.renameScanHistory(this@ArResultActivity, history, it)
                    }
                }
            }
        }
        llDistance.visible()

        imageUri?.let { uriStr ->
            val imageUri = uriStr.toUri()
            ivArResult.setImageURI(imageUri)
            val tr = TypedResource.Image(imageUri)
            // Only fresh results are stored, so reopening a record from history does not create a
            // duplicate.
            if (history == null) {
                lifecycleScope.launchOnIO {
                    // A missing distance is stored as 0.0, and the title is read when this
                    // coroutine runs, so it picks up any rename made before then.
                    val ar = ArResult(distanceValueCM ?: 0.0, "CM")
                    // The returned entity becomes history so later renames update it; a null
                    // return leaves history null.
                    ScanHistoryManager.saveArMeasureHistory(
                        this@ArResultActivity, tr, ar,
                        tvTitle.text.toString()
                    )?.let { history = it }
                }
            }
        } ?: run {
            Toast.makeText(this@ArResultActivity, R.string.image_load_fail, Toast.LENGTH_SHORT).show()
            finish()
        }
    }

    //保存图片到文件
    private fun saveImageToGallery() {
        lifecycleScope.launchOnUiPosted {
            // The whole result frame is rendered, so the saved picture contains what is drawn on
            // screen rather than the original image file.
            when (val bitmap = ScreenUtil.captureViewToBitmap(binding.flArResult)) {
                null -> Toast.makeText(this@ArResultActivity, R.string.save_fail, Toast.LENGTH_SHORT).show()
                else -> {
                    when (val file = bitmap.saveBitmap()) {
                        null -> Toast.makeText(this@ArResultActivity, R.string.save_fail, Toast.LENGTH_SHORT).show()
                        else -> {
                            // The current title, including any rename, becomes the name of the
                            // saved picture.
                            val distanceId = binding.tvTitle.text.toString()
                            val tr = TypedResource.Image(file.toUri())
                            ShareUtil.saveCompact(this@ArResultActivity) {
                                // Success is an empty-or-not check on the returned list; an empty
                                // list shows no toast at all.
                                val success = ShareUtil.saveToPictures(this@ArResultActivity, listOf(distanceId to tr)).isNotEmpty()
                                if (success) {
                                    Toast.makeText(this@ArResultActivity, R.string.save_success, Toast.LENGTH_SHORT).show()
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Shared exit for every path that ends up with no image to display.
     */
    private fun showErrorAndExit() {
        Toast.makeText(this, R.string.image_load_fail, Toast.LENGTH_SHORT).show()
        finish()
    }
}
