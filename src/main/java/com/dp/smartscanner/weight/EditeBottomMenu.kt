/*
 * Builds the edit screen's two-row menu bar in code from a chosen list of BottomMenu entries,
 * after the host calls inflateMenu(EditType) once. Clicks on ordinary bottom items go out through
 * onEditeAction, or show a not-supported toast when the item is disabled. The ARRENGEMENT item
 * instead opens and closes the top row. For CARD, the top row holds one item per
 * CredentialLayoutType, and choosing one goes through setCredentialSelected, which updates the
 * selection and the CROP item's enabled state before onCredentialLayoutCheck fires. Items are
 * found again later by their R.id.tag_menu_type tag, which is set on every item added to either
 * row.
 */
package com.dp.smartscanner.weight

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Toast

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.ViewCompat
import androidx.core.view.children

import com.dp.smartscanner.R
import com.dp.smartscanner.activity.EditType
import com.dp.smartscanner.model.BottomMenu
import com.dp.smartscanner.model.CREDENTIALS_MENUS
import com.dp.smartscanner.model.DOCUMENT_OCR_MENUS
import com.dp.smartscanner.model.DOCUMENT_SCAN_MENUS
import com.dp.smartscanner.model.EditAction
import com.dp.smartscanner.model.TABLE_MENUS
import com.dp.smartscanner.module.pdf.CredentialLayoutType
import com.dp.smartscanner.utils.createSelectableDrawable
import com.dp.smartscanner.utils.extensions.collapse
import com.dp.smartscanner.utils.extensions.disable
import com.dp.smartscanner.utils.extensions.enable
import com.dp.smartscanner.utils.extensions.expandToContent
import com.dp.smartscanner.weight.touch.ScalePressFrameLayout

class EditeBottomMenu @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {
    /**
     * Row of credential layout choices; every EditType hides it, only CARD fills it, and the
     * ARRENGEMENT toggle opens it.
     */
    val topLinearLayout: LinearLayoutCompat
    val bottomLinearLayout: LinearLayoutCompat
    private val inflater: LayoutInflater

    /**
     * Receives the EditAction of a clicked bottom item, but only while that item is enabled.
     */
    var onEditeAction: (action: EditAction) -> Unit = { }
    /**
     * Fires only when a layout item that was not already selected is clicked, after both rows
     * already show the new choice.
     */
    var onCredentialLayoutCheck: (layout: CredentialLayoutType) -> Unit = { }

    init {
        inflater = LayoutInflater.from(context)
        orientation = VERTICAL
        val inflate =
            inflater.inflate(R.layout.layout_edite_bottom_menu, this, true)
        // requireViewById throws if the inflated layout lacks menu_top or menu_bottom, so both ids
        // must stay in layout_edite_bottom_menu.
        topLinearLayout = ViewCompat.requireViewById(inflate, R.id.menu_top)
        bottomLinearLayout = ViewCompat.requireViewById(inflate, R.id.menu_bottom)
        // The layout editor preview has no host to call inflateMenu, so the OCR list is shown as
        // sample content there.
        if (isInEditMode) {
            inflateBottom(DOCUMENT_OCR_MENUS)
        }
    }

    /**
     * Adds one child per entry in list order and never removes any, so a second call appends a
     * second set. EMPTY entries get no listener and act as blank spacers.
     */
    private fun inflateBottom(menuList: List<BottomMenu>) {
        menuList.forEach {
            inflateMenu(it).apply {
                setTag(R.id.tag_menu_type, it)
                if (it != BottomMenu.EMPTY) {
                    if (it == BottomMenu.ARRENGEMENT) {
                        // Toggles the credential layout row above the bottom menu
                        setOnClickListener { view ->
                            (view as MenuItemView).run {
                                isSelected = !isSelected
                                if (isSelected) {
                                    topLinearLayout.expandToContent()
                                } else {
                                    topLinearLayout.collapse()
                                }
                            }
                        }
                    } else {
                        setOnClickListener { view ->
                            if (view.isEnabled) {
                                onEditeAction(it.editeAction)
                            } else {
                                Toast.makeText(
                                    this@EditeBottomMenu.context,
                                    R.string.not_support,
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }
                    }
                }
                bottomLinearLayout.addView(this)
            }
        }
    }

    /**
     * Every child gets width 0 and weight 1, so the row is split evenly; for example, five entries
     * get one fifth of the width each. For FINISH, the weight is set on the ScalePressFrameLayout
     * wrapper, and the image sits centred inside it.
     */
    private fun inflateMenu(menu: BottomMenu): View {
        return when (menu) {
            BottomMenu.EMPTY -> MenuItemView(context).apply {
                layoutParams =
                    LinearLayoutCompat.LayoutParams(
                        0,
                        LinearLayoutCompat.LayoutParams.WRAP_CONTENT
                    ).apply {
                        gravity = Gravity.CENTER
                        weight = 1f
                    }
            }

            BottomMenu.FINISH -> (inflater
                .inflate(R.layout.item_bottom_menu_finish, null, false) as ImageView).apply {
                    layoutParams =
                        FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.WRAP_CONTENT,
                            FrameLayout.LayoutParams.WRAP_CONTENT
                        ).apply {
                            gravity = Gravity.CENTER
                        }
                }.run {
                    getScaleFrame(this)
                }

            else -> MenuItemView(context).apply {
                setImageResource(menu.icon)
                setText(menu.title)
                layoutParams =
                    LinearLayoutCompat.LayoutParams(
                        0,
                        LinearLayoutCompat.LayoutParams.WRAP_CONTENT
                    ).apply {
                        gravity = Gravity.CENTER
                        weight = 1f
                    }
            }
        }
    }

    private fun getScaleFrame(child: View) =
        ScalePressFrameLayout(context).apply {
            layoutParams = layoutParamsWeight1()
            addView(child)
        }

    /**
     * Builds one top item per CredentialLayoutType entry, in declaration order. Each icon is a
     * selectable drawable built from the selected and unselected images. Clicking an item that is
     * already selected does nothing, so the callback never fires twice for the same layout.
     */
    private fun inflateLayoutTop() {
        CredentialLayoutType.entries.forEach { layout ->
            MenuItemView(context).apply {
                layoutParams =
                    LinearLayoutCompat.LayoutParams(
                        0,
                        LinearLayoutCompat.LayoutParams.WRAP_CONTENT
                    ).apply {
                        gravity = Gravity.CENTER
                        weight = 1f
                    }
                setBiggerImage(true)
                showText(false)
                setImageLevelDrawable(createSelectableDrawable(layout.selectedIcon, layout.unSelectedIcon, context))
                setTag(R.id.tag_menu_type, layout)
                setOnClickListener {
                    if (!isSelected) {
                        setCredentialSelected(layout)
                        onCredentialLayoutCheck(layout)
                    }
                }
            }.also { topLinearLayout.addView(it) }
        }
    }

    private fun layoutParamsWeight1() = LinearLayoutCompat.LayoutParams(
        0,
        LayoutParams.WRAP_CONTENT
    ).apply {
        weight = 1f
        gravity = Gravity.CENTER
    }

    /**
     * After this call no top item is selected until setCredentialSelected runs.
     */
    fun inflateMenu(type: EditType) {
        when (type) {
            EditType.OCR -> {
                inflateBottom(DOCUMENT_OCR_MENUS)
                topLinearLayout.visibility = View.GONE
            }

            EditType.DOCUMENT_SCAN -> {
                inflateBottom(DOCUMENT_SCAN_MENUS)
                topLinearLayout.visibility = View.GONE
            }

            EditType.TABLE -> {
                inflateBottom(TABLE_MENUS)
                topLinearLayout.visibility = View.GONE
            }

            EditType.CARD -> {
                inflateBottom(CREDENTIALS_MENUS)
                topLinearLayout.visibility = View.GONE
                inflateLayoutTop()
            }
        }
    }

    /**
     * Matches CROP by its BottomMenu tag; if the current list has no CROP, crop is null and the
     * enable step is skipped. Each top item ends up selected only when its tag equals type. For
     * example, Single selects the Single item and enables CROP, while any other layout disables
     * CROP.
     */
    fun setCredentialSelected(type: CredentialLayoutType) {
        // Cropping is only available for the single layout
        val crop = bottomLinearLayout.children.find {
            (it.getTag(R.id.tag_menu_type) as? BottomMenu).let {
                Log.e("EditeBottomMenu", "menu: $it")
                it == BottomMenu.CROP
            }
        }
        if (type == CredentialLayoutType.Single) {
            crop?.enable()
        } else {
            crop?.disable()
        }
        topLinearLayout.children.forEach {
            (it as? MenuItemView)?.let {
                if (it.isSelected) {
                    it.isSelected = false
                }
                it.isSelected = it.getTag(R.id.tag_menu_type) == type
            }
        }
    }
}
