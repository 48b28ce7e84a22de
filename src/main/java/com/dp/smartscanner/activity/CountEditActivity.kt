/*
 * Opens a counting result screen for either a saved history entry or an image resource handed over
 * in the intent. onCreate picks the source and has CountEditViewModel load the bitmap, and for a
 * fresh image also request the network count. Each emission of bitmapLiveData swaps in a new
 * CountResultFragment, while onLoadingFlow shows or hides the loading overlay. Saving stores the
 * bitmap in resultBitmap before the document picker opens, so the picker callback can write that
 * same bitmap to the chosen URI.
 */
package com.dp.smartscanner.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.IntentCompat
import androidx.lifecycle.lifecycleScope
import com.dp.smartscanner.R
import com.dp.smartscanner.app.BaseActivity
import com.dp.smartscanner.databinding.ActivityFragmentHolderBinding
import com.dp.smartscanner.model.CountObjects
import com.dp.smartscanner.model.TypedResource
import com.dp.smartscanner.ui.fragment.CountResultFragment
import com.dp.smartscanner.utils.extensions.launchOnUiPosted
import com.dp.smartscanner.vm.CountEditViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CountEditActivity : BaseActivity<ActivityFragmentHolderBinding>() {

    companion object {
        const val COUNT_OBJECTS = "count_objects"
        const val HISTORY_ID = "history_id"
        const val IMAGE = "image_uri"

        /**
         * The count type travels as its enum ordinal, and onCreate turns it back into an entry by
         * index.
         */
        fun start(
            image: TypedResource,
            context: Activity,
            obj: CountObjects
        ) {
            val intent = Intent(context, CountEditActivity::class.java).apply {
                putExtra(IMAGE, image)
                putExtra(COUNT_OBJECTS, obj.ordinal)
            }
            context.startActivity(intent)
        }

        /**
         * Only the history id is sent, so onCreate falls back to the first CountObjects entry for
         * the count type.
         */
        fun startFromHistory(
            context: Context,
            id: Long
        ) {
            val intent = Intent(context, CountEditActivity::class.java).apply {
                putExtra(HISTORY_ID, id)
            }
            context.startActivity(intent)
        }
    }

    var image: TypedResource? = null

    /**
     * Set by saveBitmap before the picker launches; the picker callback reads it, and reading it
     * before any assignment would throw.
     */
    lateinit var resultBitmap: Bitmap

    // Writes the pending result bitmap to the document the user picked
    val createImageLauncher: ActivityResultLauncher<String> = registerForActivityResult(
        ActivityResultContracts.CreateDocument("image/jpeg")
    ) { uri ->
        if (uri != null) {
            lifecycleScope.launch {
                // Comparing with true makes a null result, where no output stream was opened,
                // count as a failure.
                if (saveBitmapToUri(uri, resultBitmap) == true) {
                    Toast.makeText(this@CountEditActivity, R.string.image_save_success, Toast.LENGTH_SHORT).show()
                } else {
                    Toast.makeText(this@CountEditActivity, R.string.image_save_fail, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    val viewModel: CountEditViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStatusBarStyleAndFullScreen(true, true)

        // With no extra present, index 0 selects the first CountObjects entry.
        viewModel.countObject = CountObjects.entries[intent.getIntExtra(COUNT_OBJECTS, 0)]

        // -1 marks that no history id was passed, which sends control to the image path.
        val historyId = intent.getLongExtra(HISTORY_ID, -1L)
        if (historyId != -1L) {
            viewModel.loadHistory(this, historyId) { onFail() }
        } else {
            val resource = IntentCompat.getParcelableExtra(intent, IMAGE, TypedResource::class.java)
            if (resource != null) {
                image = resource
            }
            // A missing image resource ends the activity through onFail, so loadBitmap and
            // networkCount only ever get a non-null image.
            if (image == null) {
                onFail()
            } else {
                viewModel.loadBitmap(image!!, this) { onFail() }
                viewModel.networkCount(image!!, this)
            }
        }

        // Each new bitmap replaces the fragment rather than adding to it, so only one result
        // fragment stays in the container.
        viewModel.bitmapLiveData.observe(this) { _ ->
            supportFragmentManager.beginTransaction().apply {
                val countResultFragment = CountResultFragment().apply {
                    arguments = Bundle().apply {
                        // The argument is read straight from the intent extra, so on the history
                        // path the fragment receives null here.
                        putParcelable(IMAGE, IntentCompat.getParcelableExtra(intent, IMAGE, TypedResource::class.java))
                    }
                }
                replace(R.id.fragment_container, countResultFragment)
                commit()
            }
        }

        lifecycleScope.launchOnUiPosted {
            viewModel.onLoadingFlow.collect { loading ->
                if (loading) showLoading(getString(R.string.loading_count), -1)
                else hideLoading()
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable(IMAGE, IntentCompat.getParcelableExtra(intent, IMAGE, TypedResource::class.java))
    }

    override fun initViewBinding(): ActivityFragmentHolderBinding {
        return ActivityFragmentHolderBinding.inflate(layoutInflater)
    }

    fun saveBitmap(name: String, bitmap: Bitmap) {
        resultBitmap = bitmap
        // The launcher suggests this file name and keeps the MIME type given at registration; the
        // write happens later in the callback.
        createImageLauncher.launch("$name.jpg")
        viewModel.saveBitmap(this, bitmap)
    }

    private fun onFail() {
        Toast.makeText(this, R.string.image_load_fail, Toast.LENGTH_SHORT).show()
        finish()
    }

    /**
     * Runs on the IO dispatcher and yields the result of compress, or null when the resolver
     * returns no stream.
     */
    private suspend fun saveBitmapToUri(uri: Uri, bitmap: Bitmap): Boolean? = withContext(Dispatchers.IO) {
        contentResolver.openOutputStream(uri)?.use {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
        }
    }
}
