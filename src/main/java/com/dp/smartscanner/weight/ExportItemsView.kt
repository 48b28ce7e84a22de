/*
 * Shows a white, rounded, vertical panel with one tappable row for each export option that fits an
 * edit type. inflateWithEditeType clears the panel and rebuilds its rows from ExportWays entries.
 * Each row is inflated once and its binding is kept in a map, so setExportCount and getBinding can
 * reach it later. A tap on a row passes that row's ExportWays value to listener.
 */
package com.dp.smartscanner.weight

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.LinearLayoutCompat
import com.dp.smartscanner.R
import com.dp.smartscanner.activity.EditType
import com.dp.smartscanner.databinding.ItemExportBinding
import com.dp.smartscanner.utils.createRoundedRectangleDrawable
import com.dp.smartscanner.utils.createStorkRoundedRectangleDrawable
import com.dp.smartscanner.utils.extensions.dpToPx
import com.dp.smartscanner.utils.extensions.getColor
import com.dp.smartscanner.utils.extensions.pressToScale
import com.dp.smartscanner.utils.extensions.showIf

class ExportItemsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    private val layoutInflater = LayoutInflater.from(context)
    /**
     * Holds one binding per shown option. It is cleared together with the child views, so its keys
     * always match the rows on screen.
     */
    private val bindings = mutableMapOf<ExportWays, ItemExportBinding>()

    private fun inflateExportItem(item: ExportWays) {
        // Calling this again with the same option does nothing, so a row is never added twice.
        if (!bindings.contains(item)) {
            // Inflated with attachToRoot false and then added by hand, so the row gets layout
            // params from this LinearLayoutCompat.
            val view = layoutInflater.inflate(R.layout.item_export, this, false)
            addView(view)
            val binding = ItemExportBinding.bind(view)
            binding.root.background =
                createStorkRoundedRectangleDrawable(
                    context,
                    getColor(item.backgroundColor),
                    getColor(item.storkColor),
                    5F,
                    1F
                )
            binding.root.pressToScale()
            binding.ivIcon.setImageResource(item.icon)
            binding.ivMore.showIf { item.expandable }
            binding.tvTitle.setText(item.title)
            binding.tvHint.setText(item.hint)
            // A label of -1 means the row has no corner badge. Both label colours are read only
            // inside this branch, so entries that store -1 for them never pass those values on.
            binding.tvCorner.showIf { item.label != -1 }
            if (item.label != -1) {
                binding.tvCorner.setText(item.label)
                binding.tvCorner.background =
                    createRoundedRectangleDrawable(
                        context,
                        getColor(item.labelBackgroundColor),
                        5F,
                    )
                binding.tvCorner.setTextColor(getColor(item.labelTextColor))
            }
            // The listener is read when the tap happens, so a listener set after inflation still
            // gets taps. While it is null, taps are ignored.
            binding.root.setOnClickListener {
                listener?.invoke(item)
            }
            bindings[item] = binding
        }
    }

    fun inflateWithEditeType(type: EditType) {
        // Both must be reset together. Without clear(), the guard in inflateExportItem would skip
        // options whose rows were just removed.
        removeAllViews()
        bindings.clear()
        // The order of the calls sets the row order from top to bottom. For example, DOCUMENT_SCAN
        // shows PDF, then ALBUM, then LONG_IMAGE.
        when (type) {
            EditType.TABLE -> {
                inflateExportItem(ExportWays.DOWNLOAD_EXCEL)
                inflateExportItem(ExportWays.SHARE_EXCEL)
            }
            EditType.OCR -> {
                inflateExportItem(ExportWays.PDF)
                inflateExportItem(ExportWays.COPY_ALL_TEXT)
            }
            EditType.DOCUMENT_SCAN -> {
                inflateExportItem(ExportWays.PDF)
                inflateExportItem(ExportWays.ALBUM)
                inflateExportItem(ExportWays.LONG_IMAGE)
            }
            EditType.CARD -> {
                inflateExportItem(ExportWays.PDF)
                inflateExportItem(ExportWays.ALBUM)
            }
        }
    }

    /**
     * Changes only the ALBUM row, using count as the format argument of its title string. This
     * does nothing for TABLE and OCR, which never add that row.
     */
    fun setExportCount(count: Int) {
        bindings[ExportWays.ALBUM]?.let {
            it.tvTitle.text = context.getString(ExportWays.ALBUM.title, count.toString())
        }
    }

    /**
     * layoutInflater and bindings are declared above this block, so they already exist when the
     * editor preview calls inflateWithEditeType here.
     */
    init {
        val padding = context.dpToPx(10F).toInt()
        val item = context.dpToPx(2F).toInt()
        setPadding(padding, item, padding, item)
        orientation = VERTICAL
        // In the layout editor preview, the OCR rows are shown.
        if (isInEditMode) {
            inflateWithEditeType(EditType.OCR)
        }
        background = createRoundedRectangleDrawable(context, Color.WHITE, 10F)
    }

    var listener: ((ExportWays) -> Unit)? = null

    /**
     * Returns null when the current edit type did not add this option.
     */
    fun getBinding(item: ExportWays): ItemExportBinding? {
        return bindings[item]
    }
}
