/*
 * Renders one scan-history list entry: a cropped thumbnail loaded asynchronously, the entry name,
 * a coloured tag for its CameraModel, and a line with the time and page count, with a check
 * control at the end of the row. HistoryItem builds the row from the private helpers typedText and
 * infoLine (infoLine uses TimeText for both of its texts) and from CheckArea. Selection state
 * comes from the caller through isCheckMode and isChecked, and nothing here stores it. A tap on
 * the row calls onClick, while both a long press and a tap on the check control call onLongClick.
 */
package com.dp.smartscanner.ui.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import com.dp.smartscanner.R
import com.dp.smartscanner.model.CameraModel

@Composable
fun CheckArea(
    modifier: Modifier = Modifier,
    isCheckMode: Boolean = true,
    isChecked: Boolean = false,
    onClick: () -> Unit = {},
) {
    // Outside check mode the round check icon is shown whatever isChecked says. In check mode
    // isChecked picks the checked or unchecked icon, so isCheckMode=true with isChecked=false
    // gives icon_uncheck.
    val image = when {
        !isCheckMode -> R.drawable.icon_round_check
        isChecked -> R.drawable.icon_check
        else -> R.drawable.icon_uncheck
    }
    ScalePressBox(
        modifier = modifier.size(20.dp),
        onClick = onClick,
        alignment = Alignment.Center
    ) {
        // The press box is always 20dp. In check mode the icon fills it; otherwise a 15dp icon
        // sits centred inside it.
        Image(
            painter = painterResource(id = image),
            contentDescription = null,
            modifier = Modifier.size(if (isCheckMode) 20.dp else 15.dp)
        )
    }
}

@Composable
fun HistoryItem(
    modifier: Modifier = Modifier,
    isCheckMode: Boolean = true,
    isChecked: Boolean = false,
    imagePath: String = "",
    name: String = "扫描计数",
    timeText: String = "2022/12/12 12:12",
    pageCount: Int = 1,
    isNew: Boolean = false,
    onClick: () -> Unit = {},
    onLongClick: () -> Unit = {},
    model: CameraModel = CameraModel.Count
) {
    val context = LocalContext.current
    // The history_page drawable is shown while the image loads and also if loading fails.
    val painter = rememberAsyncImagePainter(
        ImageRequest.Builder(context).data(imagePath)
            .crossfade(true)
            .error(R.drawable.history_page)
            .placeholder(R.drawable.history_page)
            .build()
    )
    // A checked item gets a tinted background with 5dp rounded corners; otherwise the caller's
    // modifier passes through unchanged. The background is chained after the caller's modifier, so
    // it is drawn inside any padding the caller added.
    ScalePressBox(
        modifier = modifier.run {
            if (isChecked) {
                background(
                    color = colorResource(R.color.c_080d53ff),
                    shape = RoundedCornerShape(5.dp)
                )
            } else {
                this
            }
        },
        onClick = onClick,
        onLongClick = onLongClick
    ) {
        // The red dot is drawn only when isNew is true. The 16dp by 10dp padding is applied after
        // it, so the row content sits inside that inset.
        Box(
            modifier = Modifier.redDot(enable = isNew, offsetY = 13.5.dp, offsetX = 7.dp)
                .padding(horizontal = 16.dp, vertical = 10.dp),
            contentAlignment = Alignment.TopStart
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painter,
                    contentDescription = null,
                    contentScale = ContentScale.Crop,
                    modifier = Modifier
                        .size(65.dp)
                        .clip(RoundedCornerShape(5.dp))
                )
                // weight(1f) gives this column whatever width remains between the 65dp thumbnail
                // and the check area. With SpaceBetween over a fixed 65dp height, the name, tag
                // and info line are spread to the top, middle and bottom, level with the
                // thumbnail.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .height(65.dp)
                        .padding(horizontal = 10.dp),
                    verticalArrangement = Arrangement.SpaceBetween,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = name,
                        color = colorResource(id = R.color.c_333333),
                        fontSize = 14.sp
                    )
                    typedText(model)
                    infoLine(timeText = timeText, pageCount = pageCount)
                }
                // Tapping the check area triggers the item's long-click action.
                CheckArea(
                    modifier = Modifier,
                    isCheckMode = isCheckMode,
                    isChecked = isChecked,
                    onClick = onLongClick
                )
            }
        }
    }
}

@Composable
private fun TimeText(text: String, modifier: Modifier = Modifier) {
    Text(
        text = text,
        modifier = modifier,
        color = colorResource(R.color.c_999999), fontSize = 11.sp
    )
}

/**
 * This preview renders only the info line, not a full item.
 */
@Preview
@Composable
fun HistoryItemPreview() {
    infoLine(
        timeText = "2022/12/12 12:12",
        pageCount = 2
    )
}

@Preview
@Composable
fun HistoryItemPreview2() {
    HistoryItem(
        modifier = Modifier
            .fillMaxWidth()
    )
}

@Composable
private fun infoLine(
    modifier: Modifier = Modifier,
    timeText: String,
    pageCount: Int
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        TimeText(text = timeText)
        // A 1dp-wide, 11dp-tall divider with 5dp on each side, so it takes 11dp of width in total
        // and matches the 11sp text and 11dp icon beside it.
        Box(
            modifier = Modifier
                .padding(horizontal = 5.dp)
                .size(width = 1.dp, height = 11.dp)
                .background(color = colorResource(id = R.color.c_80999999))
        )
        Image(
            painter = painterResource(id = R.drawable.history_page),
            contentDescription = null,
            modifier = Modifier.size(11.dp)
        )
        Spacer(modifier = Modifier.width(5.dp))
        // The count is shown as a bare number, so pageCount 2 is shown as "2".
        TimeText(text = pageCount.toString())
    }
}

@Composable
private fun typedText(model: CameraModel, modifier: Modifier = Modifier) {
    // The tag's label, background and text colours all come from resource IDs held on the
    // CameraModel value, so each model gets its own look without any branching here.
    val text = stringResource(id = model.nameRes)
    val shape = RoundedCornerShape(10.dp)
    Text(
        text = text,
        modifier = modifier
            .background(colorResource(id = model.bgColor), shape)
            .padding(horizontal = 8.dp, vertical = 3.dp),
        color = colorResource(id = model.textColor),
        fontSize = 12.sp
    )
}

@Preview
@Composable
fun typedTextPreview() {
    typedText(model = CameraModel.Count)
}
