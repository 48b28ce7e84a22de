/*
 * Builds the scan history screen in Compose: a header that is either a search field with a model
 * filter or, in check mode, a selection counter, then the list or an empty placeholder, and in
 * check mode an edit toolbar. HistoryScreen reads the view model's state flows and its
 * selectedItems map, and sends each user action back to the view model, which holds the filter,
 * search flag, popup flag and selection. The filter popup is anchored by measuring where the
 * filter bar was placed. Rows come from the historyList extension, whose tap and long-press
 * handlers toggle entries in the same selectedItems map that the header and toolbar counts derive
 * from.
 */
package com.dp.smartscanner.ui.compose

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.boundsInParent
import androidx.compose.ui.layout.onPlaced
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.roundToIntRect
import androidx.compose.ui.window.Popup
import com.dp.smartscanner.R
import com.dp.smartscanner.model.CameraModel
import com.dp.smartscanner.model.TypedResource
import com.dp.smartscanner.room.entitys.ScanHistory
import com.dp.smartscanner.vm.HistoryViewModel
import java.text.SimpleDateFormat
import java.util.Date

/**
 * 历史记录界面
 * 支持：搜索、型号筛选、多选模式、删除、分享
 */
@Composable
fun HistoryScreen(
    viewModel: HistoryViewModel,
    formatter: SimpleDateFormat,
    isCheckMode: Boolean = false,
    onExitCheckMode: () -> Unit = {},
    onRename: (() -> Unit)? = null
) {
    val histories by viewModel.historiesFlow.collectAsState()
    var searchText by remember { mutableStateOf("") }
    // derivedStateOf recomputes only when a snapshot state it read changes, so this count follows
    // taps only if selectedItems is a snapshot-observable map; remember without keys keeps one
    // derived object for the screen's lifetime.
    val selectedCount by remember { derivedStateOf { viewModel.selectedItems.size } }
    // Follows the size of the collected list, so in check mode the header shows, for example, 3 of
    // 12 when the current list holds 12 entries.
    val totalCounts by remember { derivedStateOf { histories.size } }
    val currentCameraModel by viewModel.currentCameraModel.collectAsState()
    // Position of the filter bar inside this Column, written by onPlaced below; it stays all zeros
    // until the bar is first placed, and it keeps its last value while search mode hides the bar.
    var menuBounds by remember { mutableStateOf(IntRect(0,0,0,0)) }
    val showPopUpMenu by viewModel.showPopUpMenu.collectAsState()
    val currentCameraModel1 by viewModel.currentCameraModel.collectAsState()
    val isSearchMode by viewModel.searchMode.collectAsState()
    val context = LocalContext.current
    // With needFitBottomBar the padding covers both the status bar and the navigation bar;
    // otherwise only the top status bar is padded.
    val insets = if (viewModel.needFitBottomBar) WindowInsets.systemBars else WindowInsets.statusBars

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(if (isCheckMode) R.color.white else R.color.c_f8f8f8))
            .windowInsetsPadding(insets),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The header and the bottom toolbar follow the isCheckMode parameter, while the row tap
        // handler in historyList reads viewModel.checkMode instead.
        if (isCheckMode) {
            // ============== 选中状态 ==============
            // 搜索栏改成选中栏
            SelectedBar(
                modifier = Modifier.padding(16.dp),
                selectedCount = selectedCount,
                totalCounts = totalCounts,
                onAllCheck = {
                    viewModel.toggleCheckAll()
                },
                onAllUnCheck = {
                    viewModel.unCheckAll()
                }
            )
        } else {
            // ============== 普通状态 ==============
            // 搜索栏
            SearchBar(
                modifier = Modifier.padding(horizontal = 16.dp),
                searchText = searchText,
                onSearchTextChanged = { text ->
                    searchText = text
                    viewModel.searchMode.value = text.isNotEmpty()
                },
                onQueryClick = {
                    viewModel.search(searchText, context)
                },
                hint = stringResource(R.string.search)
            )

            // searchMode turns true as soon as the text is non-empty and false when it is cleared,
            // so the filter bar disappears while a query is typed; the query itself only runs
            // through viewModel.search when the query action fires.
            if (!isSearchMode){
                SelectModelBar(
                    modifier = Modifier
                        .padding(start = 16.dp, top = 10.dp, end = 16.dp)
                        .onPlaced {
                            // boundsInParent is measured in this Column, the same layout the Popup
                            // below is attached to with TopStart alignment, so using its left and
                            // top as the offset opens the menu at the bar's top-left corner.
                            menuBounds = it.boundsInParent().roundToIntRect()
                        },
                    label = stringResource(currentCameraModel.nameRes),
                    totalCount = totalCounts,
                    onClick = {
                        if (!viewModel.showPopUpMenu.value) {
                            // The guard means repeated taps while the menu is open leave the flag
                            // unchanged.
                            viewModel.showPopUpMenu.value = true
                        }
                    },
                )
            }

            // Composed even in search mode, but it draws nothing unless showPopUpMenu is true.
            CameraModelPopup(
                show = showPopUpMenu,
                onDismiss = { viewModel.showPopUpMenu.value = false },
                offset = IntOffset(menuBounds.left, menuBounds.top),
                list = viewModel.classifyList,
                onModelClick = { model ->
                    viewModel.currentCameraModel.value = model
                },
                currentModel = currentCameraModel1
            )
        }

        // 绘制历史列表
        if (histories.isEmpty()){
            // weight(1f) gives the placeholder all the height left between header and toolbar, so
            // the toolbar stays at the bottom even with no rows.
            EmptyHistory(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth(),
                isSearch = isSearchMode
            )
        }else{
            // Uses the same weight as the placeholder, so the list scrolls within the space
            // between the header and the bottom toolbar.
            LazyColumn(
                modifier = Modifier
                    .weight(1f)
                    .background(colorResource(R.color.c_f8f8f8)),
            ) {
                // A long press always sets viewModel.checkMode to true, then toggles the pressed
                // row using the selection it had at press time. A selected row is removed, and an
                // unselected one is stored under its id, which must be non-null or the !! throws.
                // The row is then marked not new.
                historyList(
                    list = histories,
                    viewModel = viewModel,
                    formatter = formatter,
                    isCheckMode = isCheckMode,
                    context = context,
                    onLongClick = { item, isSelected ->
                        viewModel.checkMode.value = true
                        if (isSelected) {
                            viewModel.selectedItems.remove(item.historyEntity.id)
                        } else {
                            viewModel.selectedItems[item.historyEntity.id!!] = item
                        }
                        viewModel.markNotNew(item)
                    }
                )
            }
        }

        // Shown only with the host's isCheckMode flag.
        if (isCheckMode) {
            // 底部编辑工具栏背景
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(colorResource(R.color.white))
            ){
                HorizontalDivider(
                    thickness = 1.dp,
                    color = colorResource(R.color.c_33999999)
                )
                // Cancel only calls the host's onExitCheckMode; this screen does not clear
                // selectedItems or checkMode itself.
                BottomEditeBar(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(60.dp)
                        .padding(top = 6.dp),
                    selectedCount =selectedCount,
                    onDelete = { viewModel.delete(context) },
                    onShare = { viewModel.share(context) },
                    onCancel = onExitCheckMode,
                    onRename = onRename
                )
            }
        }
    }

}

/**
 * Bottom bar of check mode: delete, share, rename (only when the host gives onRename) and cancel.
 * Delete, share and rename are dimmed and do nothing while no history is selected; cancel always works.
 */
@Composable
@Preview
fun BottomEditeBar(
    modifier: Modifier = Modifier,
    selectedCount: Int = 0,
    onDelete: () -> Unit = {},
    onShare: () -> Unit = {},
    onCancel: () -> Unit = {},
    onRename: (() -> Unit)? = null
) {
    // One flag gates the three selection-dependent actions: selectedCount 0 dims them, and 1 or
    // more enables them.
    val hasSelection = selectedCount > 0
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceAround,
        verticalAlignment = Alignment.Top
    ) {
        EditeBarItem(
            title = stringResource(R.string.menu_delete),
            enabled = hasSelection,
            onClick = onDelete
        ) {
            Image(
                painterResource(R.drawable.menu_delete),
                null,
                Modifier.size(20.dp)
            )
        }
        EditeBarItem(
            title = stringResource(R.string.menu_share),
            enabled = hasSelection,
            onClick = onShare
        ) {
            Image(
                painterResource(R.drawable.menu_share),
                null,
                Modifier.size(20.dp)
            )
        }
        // Without an onRename from the host this item is not composed at all, so SpaceAround
        // spreads three items instead of four.
        if (onRename != null) {
            EditeBarItem(
                title = stringResource(R.string.menu_rename),
                enabled = hasSelection,
                onClick = onRename
            ) {
                Image(
                    painterResource(R.drawable.menu_rename),
                    null,
                    Modifier.size(20.dp)
                )
            }
        }
        // Always enabled, so check mode can be left even with nothing selected.
        EditeBarItem(
            title = stringResource(R.string.cancel),
            enabled = true,
            onClick = onCancel,
            icon = ComposableSingletonsHistoryScreenKt.cancelIcon
        )
    }
}

/**
 * Lays out one toolbar action as its icon above a 12sp caption inside ScalePressBox; when disabled
 * it draws at half opacity and swaps onClick for an empty lambda, so a delete item with no
 * selection still takes its slot but a tap does nothing.
 */
@Composable
private fun EditeBarItem(
    title: String,
    enabled: Boolean,
    onClick: () -> Unit,
    icon: @Composable () -> Unit
) {
    // A disabled item keeps its place but ignores taps, like HomeSmallMenuItem.
    ScalePressBox(
        modifier = Modifier.alpha(if (enabled) 1f else 0.5f),
        onClick = if (enabled) onClick else {{}}
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            icon()
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                text = title,
                color = colorResource(R.color.c_333333),
                fontSize = 12.sp
            )
        }
    }
}

/**
 * Placeholder for an empty list. The 200dp bottom padding shrinks the area the centered column
 * works in, so its content sits 100dp above the middle of the given space. With isSearch it shows
 * the search-empty picture and text and leaves out the start-scanning prompt; otherwise it shows
 * the plain empty state plus that prompt in main blue.
 */
@Composable
@Preview
fun EmptyHistory(modifier: Modifier = Modifier, isSearch: Boolean = false) {
    Column(
        modifier = modifier.padding(bottom = 200.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(if (isSearch) R.drawable.history_search_empty else R.drawable.history_empty),
            contentDescription = null,
            modifier = Modifier.size(100.dp)
        )
        
        Spacer(modifier = Modifier.height(10.dp))

        Text(
            text = stringResource(if (isSearch) R.string.history_search_empty else R.string.history_empty),
            color = colorResource(R.color.c_999999),
            fontSize = 14.sp
        )
        
        if (!isSearch) {
            Spacer(modifier = Modifier.height(20.dp))
            Text(
                text = stringResource(R.string.start_scanning),
                color = colorResource(R.color.main_blue),
                fontSize = 14.sp
            )
        }
    }
}

/**
 * Filter menu listing each camera model with its histories. Nothing is composed while show is
 * false; when shown, a Popup is placed at offset from its parent's top-left and reports outside
 * taps through onDismiss. A row is enabled only if its model has at least one history, shows that
 * count, and is marked when it equals currentModel. Tapping a row reports the model, then
 * dismisses. With visible fixed at true, the fade-in plays as the popup enters composition.
 */
@Composable
@Preview
fun CameraModelPopup(
    show: Boolean = true,
    onDismiss: () -> Unit = {},
    offset: IntOffset = IntOffset(0,0),
    list: Array<out Pair<CameraModel, List<ScanHistory>>> = arrayOf(),
    onModelClick: (CameraModel) -> Unit = {},
    currentModel: CameraModel = CameraModel.ALL
) {
    if (show) {
        Popup(
            alignment = Alignment.TopStart,
            offset = offset,
            onDismissRequest = onDismiss
        ) {
            AnimatedVisibility(
                visible = true,
                enter = fadeIn(),
                exit = fadeOut()
            ) {
                Column(
                    modifier = Modifier.background(colorResource(R.color.white))
                ) {
                    list.forEach { (model, histories) ->
                        ModelItem(
                            cameraModel = model,
                            selected = histories.isNotEmpty(),
                            checked = model == currentModel,
                            totalCount = histories.size,
                            onClick = {
                                onModelClick(model)
                                onDismiss()
                            }
                        )
                    }
                }
            }
        }
    }
}

/**
 * Check-mode header. The square on the left always shows the checked picture and calls
 * onAllUnCheck. The text shows selectedCount of totalCounts, and the trailing CheckArea is checked
 * exactly when both counts are equal and calls onAllCheck. For example, 3 of 99 leaves it
 * unchecked, 99 of 99 checks it, and 0 of 0 also counts as checked. A fixed 15dp spacer plus a
 * weighted one push CheckArea to the row's end.
 */
@Composable
@Preview
fun SelectedBar(
    modifier: Modifier = Modifier,
    selectedCount: Int = 3,
    totalCounts: Int = 99,
    onAllCheck: () -> Unit = {},
    onAllUnCheck: () -> Unit = {},
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        ScalePressBox(
            onClick = onAllUnCheck
        ) {
            // 选择状态指示器（方形）
            Box(
                modifier = Modifier
                    .size(20.dp)
                    .background(color = colorResource(R.color.main_blue), RoundedCornerShape(4.dp)),
                contentAlignment = Alignment.Center
            ) {
                Image(
                    painterResource(R.drawable.model_checked),
                    contentDescription = null,
                    modifier = Modifier.size(20.dp)
                )
            }
        }
        Spacer(modifier = Modifier.width(15.dp))
        Text(
            text = stringResource(R.string.selected_text, selectedCount, totalCounts),
            color = colorResource(R.color.c_333333),
            fontSize = 16.sp
        )
        Spacer(modifier = Modifier.width(15.dp))
        Spacer(modifier = Modifier.weight(1f))
        CheckArea(
            isCheckMode =true,
            isChecked = selectedCount == totalCounts,
            onClick = onAllCheck
        )
    }
}

/**
 * Filter bar button showing the bold model label, the grey count in parentheses and a down arrow.
 * All of it sits inside one ScalePressBox, so the whole row takes the tap; a count of 12 renders
 * as (12) after the label.
 */
@Composable
@Preview
fun SelectModelBar(
    modifier: Modifier = Modifier,
    label: String = "全部文档",
    totalCount: Int = 99,
    onClick: () -> Unit = {}
) {
    ScalePressBox(
        modifier,
        onClick = onClick,
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            Text(
                text = label,
                style = TextStyle(
                    color = colorResource(R.color.c_333333),
                    fontSize = 17.sp,
                    fontWeight = FontWeight.Bold
                )
            )
            Spacer(modifier = Modifier.width(5.dp))
            Text(
                text = "($totalCount)",
                style = TextStyle(
                    color = colorResource(R.color.c_999999),
                    fontSize = 14.sp
                )
            )
            Spacer(modifier = Modifier.width(5.dp))

            Image(
                painter = painterResource(R.drawable.arrow_down),
                contentDescription = null,
                modifier = Modifier.size(10.dp)
            )
        }
    }
}

/**
 * One row of the filter menu. selected controls availability: when false, the row is half
 * transparent and its tap does nothing. checked controls emphasis: the icon tint and the name turn
 * main blue, and a check mark is drawn at the end, pushed there by the weighted spacer.
 */
@Composable
@Preview
fun ModelItem(
    modifier: Modifier = Modifier,
    cameraModel: CameraModel = CameraModel.OCR,
    selected: Boolean = true,
    checked: Boolean = true,
    totalCount: Int = 99,
    onClick: () -> Unit = {}
) {
    ScalePressBox(
        modifier = modifier.alpha(
            if (selected) 1.0f else 0.5f
        ),
        onClick = if (selected) onClick else {{}}
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            val itemColor = if (checked) colorResource(R.color.main_blue) else colorResource(R.color.c_333333)
            Image(
                painter = painterResource(cameraModel.iconRes),
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                colorFilter = ColorFilter.tint(itemColor)
            )
            Spacer(modifier = Modifier.width(10.dp))

            Text(
                stringResource(cameraModel.nameRes),
                color = colorResource(if (checked) R.color.main_blue else R.color.c_333333),
                fontSize = 16.sp,
            )

            Text(
                text = "($totalCount)",
                color = colorResource(R.color.c_999999),
                fontSize = 11.sp
            )
            Spacer(modifier = Modifier.weight(1.0f))
            if (checked){
                Image(
                    painter = painterResource(R.drawable.model_checked),
                    contentDescription = null,
                    modifier = Modifier.size(20.dp)
                )
            }
        }
    }
}

/**
 * Adds one row per history to the enclosing LazyColumn. Each row reads its selection from
 * viewModel.selectedItems and writes taps back there, while drawing of the row is left to
 * HistoryItem.
 */
fun LazyListScope.historyList(
    list: List<ScanHistory> = emptyList(),
    viewModel: HistoryViewModel,
    formatter: SimpleDateFormat,
    isCheckMode: Boolean,
    context: Context,
    onLongClick: (ScanHistory, Boolean) -> Unit = { _, _ -> },
) {
    // The key joins id, isNew and name, so id 5, new, named a gives "5truea". Marking a row not
    // new or renaming it therefore yields a new key, and that row's remembered state, including
    // isCheck, is rebuilt. LazyColumn requires keys to be unique within the list.
    itemsIndexed(list, key = { _, item -> "" + item.historyEntity.id + item.historyEntity.isNew + item.historyEntity.name }) { index, history ->
        val isCheck by remember { derivedStateOf { viewModel.selectedItems.containsKey(history.historyEntity.id) } }
        // Formatted once for each time value; other recompositions reuse the string.
        val time by remember(history.historyEntity.time) {
            mutableStateOf(
                formatter.format(Date(history.historyEntity.time))
            )
        };
        // Prefers the processed resource when it is an Image, and otherwise falls back to the
        // original resource.
        val iconUri = (history.handledResource as? TypedResource.Image)?: history.resource
        HistoryItem(
            modifier = Modifier.Companion.fillMaxWidth(),
            isCheckMode = isCheckMode,
            isChecked = isCheck,
            imagePath = iconUri.uri.toString(),
            name = history.historyEntity.name ?: "未知",
            model = history.historyEntity.type,
            timeText = time,
            pageCount = history.pageCount,
            isNew = history.historyEntity.isNew,
            onClick = {
                viewModel.markNotNew(history)
                if (viewModel.checkMode.value) {
                    // Every tap first marks the row not new. In check mode the tap then toggles
                    // the row: when isCheck is true the id is removed; otherwise the history is
                    // stored under its id, which must not be null here.
                    if (isCheck) {
                        viewModel.selectedItems.remove(history.historyEntity.id)
                    } else {
                        viewModel.selectedItems[history.historyEntity.id!!] = history
                    }
                } else {
                    // Outside check mode the row is opened through the view model, already marked
                    // not new by then.
                    viewModel.startActivity(
                        context,
                        history
                    )
                }
            },
            onLongClick = { onLongClick(history, isCheck) }
        )
        // 分割线
        if (index != list.size - 1) {
            // Divider only between rows: with three rows, indices 0 and 1 get one and index 2 does
            // not.
            Box(
                modifier = Modifier.Companion
                    .padding(horizontal = 16.dp)
                    .height(1.dp)
                    .fillMaxWidth()
                    .background(colorResource(R.color.c_eeeeee))
            )
        }
        if (index == list.size - 1){
            // Adds 80dp of trailing space after the last row only; a one-row list gets this spacer
            // and no divider.
            Spacer(modifier = Modifier.Companion.height(80.dp))
        }
    }
}
