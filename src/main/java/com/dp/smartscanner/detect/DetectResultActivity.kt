/*
 * Shows the object-detection results for one image, either from a new detection or from an entry
 * saved in scan history. initData picks the path from the intent: a parcelled image starts
 * handleObjectDetect, while a history id loads the entry, and parseJson tries its stored network
 * JSON before detecting again. Both paths end in updateUi, which hides the loading dialog and
 * installs a new DetectAdapter over the items on the main thread. The category and scanHistory
 * fields are shared by these steps and are set before handleObjectDetect reads them; failures in
 * either coroutine go to detectErrorHandler.
 */
package com.dp.smartscanner.detect

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.IntentCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dp.smartscanner.R
import com.dp.smartscanner.databinding.ActivityDetectResultBinding
import com.dp.smartscanner.databinding.DetectItemBinding
import com.dp.smartscanner.dialog.ProgressLoadingDialog
import com.dp.smartscanner.model.CameraModel
import com.dp.smartscanner.model.DetectCategoryEnum
import com.dp.smartscanner.model.TypedResource
import com.dp.smartscanner.module.ocr.OCRManager
import com.dp.smartscanner.module.ocr.impl.baidu.DetectItem
import com.dp.smartscanner.module.ocr.impl.baidu.DetectResult
import com.dp.smartscanner.room.ScanHistoryManager
import com.dp.smartscanner.room.entitys.ScanHistoryEntity
import com.dp.smartscanner.utils.ScanInfoUtil
import com.dp.smartscanner.utils.gson
import com.dp.smartscanner.utils.showNetworkErrorToast
import com.dp.smartscanner.utils.extensions.addTouchChildTransparencyListener
import java.text.DecimalFormat
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DetectResultActivity : AppCompatActivity() {
    /**
     * Set from the intent extra or from the loaded history entry; when neither gives an image, no
     * detection starts.
     */
    private var imageResource: TypedResource? = null
    private lateinit var binding: ActivityDetectResultBinding
    /**
     * Created at the start of initData; detectErrorHandler and updateUi both hide it, so they rely
     * on initData having run first.
     */
    lateinit var progressDialog: ProgressLoadingDialog
    private lateinit var category: DetectCategoryEnum
    /**
     * Non-null once loaded from history or saved by handleObjectDetect; handleObjectDetect reuses
     * it rather than saving a second entry.
     */
    private var scanHistory: ScanHistoryEntity? = null

    class DetectHolder(val binding: DetectItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Binds each DetectItem to one row. The list is fixed for the adapter's life, so a new result
     * is shown by installing a new adapter.
     */
    class DetectAdapter(private val resultList: List<DetectItem>) :
        RecyclerView.Adapter<DetectHolder>() {

        companion object {
            /**
             * Opens BaikeActivity with the item's baike URL and the displayed keyword as the
             * title. It is only reached through the click listener that onBindViewHolder attaches
             * when that URL is non-null.
             */
            private fun openBaike(item: DetectItem, keyword: String?, view: View) {
                val context = view.context
                val baikeUrl = item.baikeInfo?.baikeUrl
                context.startActivity(Intent(context, BaikeActivity::class.java).apply {
                    putExtra("web_url", baikeUrl)
                    putExtra(
                        "web_title", keyword
                    )
                })
            }
        }

        override fun getItemCount() = resultList.size

        override fun onBindViewHolder(
            holder: DetectHolder, position: Int
        ) {
            val item = resultList[position]
            val context = holder.binding.root.context
            // The dot uses only score: below 0.2 is grey, below 0.5 yellow, otherwise green, so
            // 0.35 gives yellow. An item with only a probability keeps the grey dot.
            holder.binding.ivColor.setImageResource(
                when {
                    item.score == null -> R.drawable.icon_round_grey
                    item.score!! < 0.2f -> R.drawable.icon_round_grey
                    item.score!! < 0.5f -> R.drawable.icon_round_yellow
                    else -> R.drawable.icon_round_green
                }
            )
            // keyword is null when both keyword and name are null, and the null is passed on to
            // openBaike as the title.
            val keyword = item.keyword ?: item.name
            holder.binding.tvName.text = keyword
            // Fall back to the textual probability when no numeric score is given
            val score = item.score ?: item.probability?.toFloat()
            // Formatted with the pattern "0.00%", so 0.8734 shows as 87.34%. A missing score is
            // formatted as 0.00% here, but the view is then hidden below.
            holder.binding.tvSimilarity
                .text = context.getString(
                R.string.similarity,
                percentDecimalFormat.format(score ?: 0f)
            )
            // Visibility is set on every bind because a recycled holder may still be GONE from an
            // earlier item.
            holder.binding.tvSimilarity.visibility = View.VISIBLE
            // The colour follows the same limits as the dot: under 0.2 grey, under 0.5 orange,
            // otherwise main blue. The null branch hides the text as well as returning a colour.
            holder.binding.tvSimilarity.setTextColor(
                when {
                    score == null -> {
                        holder.binding.tvSimilarity.visibility = View.GONE
                        context.getColor(R.color.c_BBBBBB)
                    }

                    score < 0.2 -> context.getColor(R.color.c_BBBBBB)
                    score < 0.5f -> context.getColor(R.color.c_FF7300)
                    else -> context.getColor(R.color.main_blue)
                }
            )
            // Both branches set the click listener, so a recycled row never keeps the previous
            // item's link.
            if (item.baikeInfo?.baikeUrl != null) {
                holder.binding.cardViewMore.visibility = View.VISIBLE
                holder.binding.cardViewMore.addTouchChildTransparencyListener()
                holder.binding.cardViewMore.setOnClickListener { openBaike(item, keyword, it) }
            } else {
                holder.binding.cardViewMore.visibility = View.GONE
                holder.binding.cardViewMore.setOnClickListener(null)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DetectHolder {
            val view = LayoutInflater.from(parent.context).inflate(
                R.layout.detect_item,
                parent, false
            )
            return DetectHolder(DetectItemBinding.bind(view))
        }

    }

    companion object {
        const val PHOTO_FILE_URI = "photo_uri"
        const val PHOTO_BUNDLE = "photo_bundle"
        /**
         * Shared by every adapter and built on the first bind.
         */
        private val percentDecimalFormat by lazy { DecimalFormat("0.00%") }
        const val KEY_CATEGORY = "category"

        /**
         * Sends the image as a Parcelable extra and the category as its ordinal, which initData
         * maps back through DetectCategoryEnum.entries.
         */
        fun startActivity(context: Context, uri: TypedResource, category: DetectCategoryEnum) {
            val intent = Intent(context, DetectResultActivity::class.java).apply {
                putExtra(PHOTO_FILE_URI, uri)
                putExtra(KEY_CATEGORY, category.ordinal)
            }
            context.startActivity(intent)
        }

        const val HISTORY_ID = "history_id"
        /**
         * Sends only the id; initData takes the history path because no image extra is present.
         */
        fun startActivityHistory(context: Context, id: Long) {
            val intent = Intent(context, DetectResultActivity::class.java).apply {
                putExtra(HISTORY_ID, id)
            }
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDetectResultBinding.inflate(layoutInflater, null, false)
        setContentView(binding.root)
        // Dark status bar icons, to suit the light status bar colour set on the next line.
        ViewCompat.getWindowInsetsController(binding.root)?.isAppearanceLightStatusBars = true
        window.statusBarColor = getColor(R.color.c_F5FAF7)
        initData()
    }

    private fun initData() {
        progressDialog = ProgressLoadingDialog.create(this)
        progressDialog
            .showWithText(getString(R.string.detect_loading))
        // The category arrives as an ordinal, so it depends on the order of
        // DetectCategoryEnum.entries. History launches pass no category; they take the one the
        // entry was saved with, or the first entry.
        category = DetectCategoryEnum.entries[intent.getIntExtra(KEY_CATEGORY, 0)]
        binding.flBack.addTouchChildTransparencyListener()
        binding.flBack.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        // A missing extra gives null here, which leaves imageResource null and selects the history
        // path.
        val res = IntentCompat.getParcelableExtra(
            intent, PHOTO_FILE_URI, TypedResource::class.java
        )
        if (res != null) {
            imageResource = res
        }
        if (imageResource != null) {
            binding.imageView.setImageURI(imageResource!!.uri)
            // Built on the lifecycleScope context, so the work is cancelled with the activity.
            CoroutineScope(lifecycleScope.coroutineContext + detectErrorHandler).launch {
                handleObjectDetect(imageResource!!)
            }
        } else {
            // Defaults to -1 when no id was passed. If no history row is found, the loading dialog
            // is hidden and the coroutine ends.
            val id = intent.getLongExtra(HISTORY_ID, -1)
            lifecycleScope.launch(detectErrorHandler) {
                val detectItem = ScanHistoryManager.loadHistoryById(
                    this@DetectResultActivity, id
                ) ?: run { progressDialog.hideLoading(); return@launch }
                // A detection made again updates this entry and uses the category it was saved with.
                scanHistory = detectItem.historyEntity
                detectItem.historyEntity.detectCategory?.let { category = it }
                val typedResource = detectItem.resource
                // A saved resource that is not an image ends the load with the dialog hidden;
                // otherwise imageResource holds the image.
                imageResource = typedResource as? TypedResource.Image ?: run { progressDialog.hideLoading(); return@launch }
                binding.imageView.setImageURI(typedResource.uri)

                // Detect again when the stored network result can't be used
                val typedResourceNet = detectItem.resourceFromNetwork
                // parseJson returns true only when the stored resource is JSON that parses into a
                // DetectResult with a non-null result list, and in that case the list is already
                // shown.
                if (!parseJson(typedResourceNet)) {
                    handleObjectDetect(typedResource)
                }
            }
        }
    }

    /**
     * Any failure in detection, including the IllegalStateException thrown in handleObjectDetect,
     * hides the loading dialog and shows the network error toast.
     */
    private val detectErrorHandler = object :
        AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
            progressDialog.hideLoading()
            this@DetectResultActivity.showNetworkErrorToast()
        }
    }

    /**
     * Runs on IO: saves or reuses the history entry, calls OCRManager.detectObject, stores the
     * whole response on the entry as JSON, then passes the item list to updateUi.
     */
    private suspend fun handleObjectDetect(res: TypedResource) {
        val parseResult = withContext(Dispatchers.IO) {
            // arg1 on CameraModel.Recognize is set to the category ordinal before
            // ScanInfoUtil.getFileName reads the model.
            val model = CameraModel.Recognize.apply {
                arg1 = category.ordinal
            }
            val fileName = ScanInfoUtil.getFileName(model)
            // The history entry is saved before the network call (unless one was loaded), so it
            // exists even when detection fails. Reopening it then finds no usable network result
            // and detects again into the same entry.
            scanHistory = scanHistory ?: ScanHistoryManager.saveDetectObjectHistory(
                this@DetectResultActivity, res, fileName, category
            )

            val result =
                OCRManager.detectObject(res, category).getOrNull()

            // Both a failed call (getOrNull gives null) and a response without a result list throw
            // here, which reaches detectErrorHandler and leaves the entry with no network result.
            if (result?.result == null) {
                throw IllegalStateException("detectObject failed")
            }
            // The full response is stored, which is the form parseJson later reads back as a
            // DetectResult.
            scanHistory?.let {
                ScanHistoryManager.updateNetworkResourceHistory(
                    this@DetectResultActivity, it, gson.toJson(result)
                )
            }
            return@withContext result.result!!
        }
        updateUi(parseResult)
    }

    /**
     * Switches to Main, so it can be called from any dispatcher. Setting a new layout manager and
     * adapter replaces any list shown before.
     */
    private suspend fun updateUi(resultList: List<DetectItem>) {
        withContext(Dispatchers.Main) {
            progressDialog.hideLoading()
            val detectAdapter = DetectAdapter(resultList)
            val linearLayoutManager = LinearLayoutManager(this@DetectResultActivity)
            binding.recyclerView.layoutManager = linearLayoutManager
            binding.recyclerView.adapter = detectAdapter
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Returns false for a resource that is not JSON, for JSON that fails to parse (the exception
     * is caught and gives null) and for a DetectResult whose result is null. It is suspend because
     * it calls updateUi.
     */
    suspend fun parseJson(res: TypedResource): Boolean {
        if (res !is TypedResource.Json) {
            return false
        }
        val parseResult = try {
            gson.fromJson(
                res.json,
                DetectResult::class.java
            )
        } catch (e: Exception) {
            null
        }
        if (parseResult?.result == null) {
            return false
        }
        updateUi(parseResult.result!!)
        return true
    }
}
