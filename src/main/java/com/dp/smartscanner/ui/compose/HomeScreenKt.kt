/*
 * Builds the home screen in Compose, mixing inflated Android view layouts with Compose items.
 * HomeScreen draws a full-width background image behind a column that holds an inflated toolbar
 * and HomeContent. HomeContent collects the history flow from HistoryViewModel and feeds a
 * LazyColumn with the inflated function grid, the MoreToolsItem grid and either an empty-state
 * item or the history list. Every tool tap ends in the onCameraModeClick callback with a
 * CameraModel. For credential and recognition modes the chosen sub-type is first written into that
 * model's shared arg1 field, so the write must come before the call.
 */
package com.dp.smartscanner.ui.compose

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.union
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBindings
import com.dp.smartscanner.R
import com.dp.smartscanner.databinding.FragmentHomeBinding
import com.dp.smartscanner.model.CameraModel
import com.dp.smartscanner.model.CredentialsModel
import com.dp.smartscanner.model.DetectCategoryEnum
import com.dp.smartscanner.utils.extensions.showIf
import com.dp.smartscanner.vm.HistoryViewModel
import com.dp.smartscanner.weight.touch.ScalePressFrameLayout
import java.text.SimpleDateFormat

/**
 * Top-level home screen; hideVip controls only whether the toolbar's VIP button is shown, and the
 * other callbacks are handed down to the toolbar and content.
 */
@Composable
fun HomeScreen(
    viewModel: HistoryViewModel,
    formatter: SimpleDateFormat,
    onSettingClick: () -> Unit,
    onCameraModeClick: (CameraModel) -> Unit,
    onVipClick: () -> Unit,
    hideVip: Boolean
) {
    // Read once here and passed into HomeContent, which uses it as a key for rebuilding the list
    // content.
    val context = LocalContext.current
    // The Box stacks the background image under the column, so the toolbar and list draw on top of
    // the image.
    Box(
        modifier = Modifier.fillMaxSize()
    ) {
        // FillWidth scales the image to the screen width and lets its height follow its aspect
        // ratio, so it covers only the top part of the screen.
        Image(
            painter = painterResource(id = R.drawable.icon_home_bg),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.FillWidth
        )
        // The status-bar padding here is consumed for descendants, so the systemBars padding
        // further down in HomeContent does not add the status bar height a second time.
        Column(
            modifier = Modifier
                .windowInsetsPadding(WindowInsets.statusBars),
            horizontalAlignment = Alignment.Start
        ) {
            // Keyed on both click callbacks so a new factory lambda is made only when one of them
            // changes; AndroidView calls its factory once, when the view is first created.
            val toolbarFactory = remember(onSettingClick, onVipClick) {
                { context: Context ->
                    val view = LayoutInflater.from(context)
                        .inflate(
                            R.layout.layout_home_toolbar,
                            /* root = */ null,
                            /* attachToRoot = */ false
                        )
                    // Every required child of the toolbar layout must be present
                    val settingsView = ViewBindings.findChildViewById<ScalePressFrameLayout>(view, R.id.fl_settings)
                        ?: throw NullPointerException(
                            "Missing required view with ID: " + view.resources.getResourceName(R.id.fl_settings)
                        )
                    // The VIP container is looked up here for its click listener and again in
                    // toolbarUpdate, where its visibility is set.
                    val vipView = ViewBindings.findChildViewById<ScalePressFrameLayout>(view, R.id.fl_vip)
                        ?: throw NullPointerException(
                            "Missing required view with ID: " + view.resources.getResourceName(R.id.fl_vip)
                        )
                    // The result is discarded; the lookup only makes inflation fail fast with a
                    // NullPointerException that names the missing id.
                    ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.iv_settings)
                        ?: throw NullPointerException(
                            "Missing required view with ID: " + view.resources.getResourceName(R.id.iv_settings)
                        )
                    // Requires the layout's root to be a LinearLayoutCompat, otherwise this cast
                    // throws; toolbarUpdate relies on that type.
                    val toolbar = view as LinearLayoutCompat
                    settingsView.setOnClickListener { onSettingClick() }
                    vipView.setOnClickListener { onVipClick() }
                    toolbar
                }
            }
            // A new update lambda is made whenever hideVip changes, so AndroidView applies it
            // again with the current flag as well as after the first inflation.
            val toolbarUpdate = remember(hideVip) {
                { it: LinearLayoutCompat ->
                    ViewCompat.requireViewById<View>(it, R.id.fl_vip).showIf {
                        // Passes the inverse of hideVip to showIf, so hideVip = true gives false
                        // for the VIP container.
                        !hideVip
                    }
                }
            }
            // Bridges the inflated toolbar into Compose at full width; its height comes from the
            // inflated layout.
            AndroidView(
                factory = toolbarFactory,
                modifier = Modifier.fillMaxWidth(),
                update = toolbarUpdate
            )
            // weight(1f) gives the content all the column height left below the toolbar.
            HomeContent(
                modifier = Modifier.weight(1f),
                viewModel = viewModel,
                formatter = formatter,
                context = context,
                onCameraModeClick = onCameraModeClick
            )
        }
    }
}

/**
 * Lists the inflated function grid, the more-tools grid, a recent-use header and then the history
 * entries, or one empty-state item when there are none.
 */
@Composable
fun HomeContent(
    modifier: Modifier = Modifier,
    viewModel: HistoryViewModel,
    formatter: SimpleDateFormat,
    context: Context,
    onCameraModeClick: (CameraModel) -> Unit
) {
    // Each new emission of allHistoriesFlow recomposes here and, through the key below, rebuilds
    // the list content.
    val allHistories by viewModel.allHistoriesFlow.collectAsState()
    // The builder lambda is cached and replaced only when the histories or one of the other inputs
    // change; LazyColumn then runs the new builder.
    val contentBuilder = remember<LazyListScope.() -> Unit>(
        allHistories,
        viewModel,
        formatter,
        context,
        onCameraModeClick
    ) {
        {
            // The first item is the inflated FragmentHomeBinding layout holding the AR and scan
            // function buttons.
            item {
                // Each button listener maps straight to one CameraModel; only the certificate
                // button writes arg1 before the callback.
                val factory = remember(onCameraModeClick) { { context: Context ->
                    val binding = FragmentHomeBinding.inflate(
                        /* inflater = */ LayoutInflater.from(context),
                        /* root = */ null,
                        /* attachToRoot = */ false
                    )
                    binding.incArFunction.flAr.setOnClickListener {
                        onCameraModeClick.invoke(CameraModel.AR_MEASURE)
                    }
                    binding.incArFunction.flScanCount.setOnClickListener {
                        onCameraModeClick.invoke(CameraModel.Count)
                    }
                    binding.incArFunction.flScanCertificate.setOnClickListener {
                        // -1 is written before the callback so a sub-type left behind by an
                        // earlier more-tools tap is not reused by this plain certificate entry.
                        CameraModel.Credentials.arg1 = -1
                        onCameraModeClick.invoke(CameraModel.Credentials)
                    }
                    binding.incScanFunction.flHomeScanWord.setOnClickListener {
                        onCameraModeClick.invoke(CameraModel.OCR)
                    }
                    binding.incScanFunction.flScanFile.setOnClickListener {
                        onCameraModeClick.invoke(CameraModel.Document)
                    }
                    binding.incScanFunction.flScanExcel.setOnClickListener {
                        onCameraModeClick.invoke(CameraModel.Table)
                    }
                    binding.root
                } }
                // Only the factory is given, so the inflated view is never updated after creation.
                AndroidView(
                    factory = factory,
                    modifier = Modifier.fillMaxWidth()
                )
            }
            // 20.dp of horizontal padding on each side and none vertically.
            item {
                MoreToolsItem(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(20.dp, 0.dp),
                    onCameraModeClick = onCameraModeClick
                )
            }
            // These two items come before the branch, so the spacer and title are shown whether or
            // not there is any history.
            item(content = ComposableSingletonsHomeScreenKt.recentUseSpacer)
            item(content = ComposableSingletonsHomeScreenKt.recentUseTitle)
            // An empty list gives exactly one empty-state item; otherwise historyList adds the
            // entries to this same LazyColumn scope.
            if (allHistories.isEmpty()) {
                item(content = ComposableSingletonsHomeScreenKt.emptyHistoryItem)
            } else {
                historyList(allHistories, viewModel, formatter, false, context)
            }
        }
    }
    // Pads for system bars and for the keyboard, whichever is larger on each side, minus any inset
    // already consumed by an outer windowInsetsPadding.
    LazyColumn(
        modifier = modifier
            .windowInsetsPadding(WindowInsets.systemBars.union(WindowInsets.ime)),
        content = contentBuilder
    )
}

/**
 * Empty-state block: an icon, a prompt and a down arrow, centred in a column.
 */
@Preview
@Composable
fun HomeEmptyItem(
    modifier: Modifier = Modifier
) {
    // The 100.dp bottom padding is applied outside the navigation-bar padding, so both add to the
    // space below the arrow.
    Column(
        modifier = modifier
            .padding(bottom = 100.dp)
            .windowInsetsPadding(WindowInsets.navigationBars),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(
            painter = painterResource(id = R.drawable.history_empty_home),
            contentDescription = null,
            modifier = Modifier
                .size(100.dp),
        )
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = stringResource(id = R.string.start_scanning_home),
            color = colorResource(R.color.c_666666),
            fontSize = 14.sp
        )
        Spacer(modifier = Modifier.height(15.dp))
        Image(
            painter = painterResource(id = R.drawable.history_empty_arrow_down),
            contentDescription = null,
            modifier = Modifier
                .size(20.dp)
        )
    }
}

/**
 * Icon-over-title tile; the defaults draw the delete icon and title with a no-op click.
 */
@Composable
fun HomeSmallMenuItem(
    modifier: Modifier = Modifier,
    iconRes: Int = R.drawable.menu_delete,
    titleRes: Int = R.string.menu_delete,
    enabled: Boolean = true,
    onClick: () -> Unit = {}
) {
    // When disabled the click is swapped for an empty lambda, so taps reach ScalePressBox but do
    // nothing.
    val checkOnClick = if (enabled) onClick else {{}}
    // Disabled tiles are drawn at half opacity, 0.5f, instead of 1f.
    ScalePressBox(
        modifier = modifier
            .alpha(if (enabled) 1f else 0.5f),
        onClick = checkOnClick
    ) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Image(
                painter = painterResource(id = iconRes),
                contentDescription = null,
                modifier = Modifier
                    .size(40.dp)
            )
            Spacer(modifier = Modifier.height(5.dp))
            Text(
                text = stringResource(id = titleRes),
                color = colorResource(id = R.color.c_333333),
                fontSize = 12.sp
            )
        }
    }

}

/**
 * Two rows of four tiles each; a tap sets arg1 on a shared CameraModel to the ordinal of the
 * chosen sub-type and then opens that mode.
 */
@Composable
fun MoreToolsItem(
    modifier: Modifier = Modifier,
    onCameraModeClick: (CameraModel) -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(id = R.string.more_tools),
            color = colorResource(id = R.color.c_333333),
            fontSize = 15.sp
        )
        Spacer(Modifier.height(15.dp))
        // SpaceBetween puts the first and last tiles at the 10.dp padding edges and spreads the
        // other two evenly between them.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 10.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // Each click lambda is remembered with onCameraModeClick as its key, so the same
            // instance is passed on every recomposition until the callback changes.
            HomeSmallMenuItem(
                iconRes = R.drawable.home_menu_id_card,
                titleRes = R.string.home_id_card,
                onClick = remember(onCameraModeClick) {{
                    // The ordinal is written before invoke so whatever reads
                    // CameraModel.Credentials.arg1 during the callback sees this tile's card type.
                    CameraModel.Credentials.arg1 = CredentialsModel.ID_CARD.ordinal
                    onCameraModeClick.invoke(CameraModel.Credentials)
                }}
            )
            HomeSmallMenuItem(
                iconRes = R.drawable.home_menu_bank_card,
                titleRes = R.string.home_bank_card,
                onClick = remember(onCameraModeClick) {{
                    CameraModel.Credentials.arg1 = CredentialsModel.BANK_CARD.ordinal
                    onCameraModeClick.invoke(CameraModel.Credentials)
                }}
            )
            HomeSmallMenuItem(
                iconRes = R.drawable.home_menu_pass_port,
                titleRes = R.string.home_passport,
                onClick = remember(onCameraModeClick) {{
                    CameraModel.Credentials.arg1 = CredentialsModel.PASSPORT.ordinal
                    onCameraModeClick.invoke(CameraModel.Credentials)
                }}
            )
            HomeSmallMenuItem(
                iconRes = R.drawable.home_menu_hukou,
                titleRes = R.string.home_hukou,
                onClick = remember(onCameraModeClick) {{
                    CameraModel.Credentials.arg1 = CredentialsModel.HUKOU_BOOK.ordinal
                    onCameraModeClick.invoke(CameraModel.Credentials)
                }}
            )
        }
        // The second row uses CameraModel.Recognize with DetectCategoryEnum ordinals, in the same
        // order of write, then invoke, as the first row.
        Spacer(Modifier.height(20.dp))
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 10.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            HomeSmallMenuItem(
                iconRes = R.drawable.home_menu_plant,
                titleRes = R.string.home_plant,
                onClick = remember(onCameraModeClick) {{
                    CameraModel.Recognize.arg1 = DetectCategoryEnum.Plant.ordinal
                    onCameraModeClick.invoke(CameraModel.Recognize)
                }}
            )
            HomeSmallMenuItem(
                iconRes = R.drawable.home_menu_animal,
                titleRes = R.string.home_animal,
                onClick = remember(onCameraModeClick) {{
                    CameraModel.Recognize.arg1 = DetectCategoryEnum.Animal.ordinal
                    onCameraModeClick.invoke(CameraModel.Recognize)
                }}
            )
            HomeSmallMenuItem(
                iconRes = R.drawable.home_menu_fruit,
                titleRes = R.string.home_fruit,
                onClick = remember(onCameraModeClick) {{
                    // This fruit tile maps to DetectCategoryEnum.Ingredient, not to a separate
                    // fruit category.
                    CameraModel.Recognize.arg1 = DetectCategoryEnum.Ingredient.ordinal
                    onCameraModeClick.invoke(CameraModel.Recognize)
                }}
            )
            HomeSmallMenuItem(
                iconRes = R.drawable.home_menu_dishes,
                titleRes = R.string.home_dishes,
                onClick = remember(onCameraModeClick) {{
                    // The last tile selects DetectCategoryEnum.Dish, again writing the ordinal
                    // before the callback reads it.
                    CameraModel.Recognize.arg1 = DetectCategoryEnum.Dish.ordinal
                    onCameraModeClick.invoke(CameraModel.Recognize)
                }}
            )
        }
    }
}
