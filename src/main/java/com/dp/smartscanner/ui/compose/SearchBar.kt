package com.dp.smartscanner.ui.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dp.smartscanner.R

/**
 * One-line search field of the history list: a search icon, the text, and a clear button while
 * there is text.
 *
 * Every edit goes to onSearchTextChanged; the caller holds the text. The keyboard's search key and
 * a tap on the search icon call onQueryClick. Clearing empties the text and queries again, so the
 * full list comes back. hint shows while the text is empty.
 */
@Composable
@Preview
fun SearchBar(
    modifier: Modifier = Modifier,
    searchText: String = "",
    onSearchTextChanged: (String) -> Unit = {},
    onQueryClick: () -> Unit = {},
    hint: String = "搜索"
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(40.dp)
            .background(colorResource(R.color.white), RoundedCornerShape(20.dp))
            .padding(horizontal = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        ScalePressBox(onClick = onQueryClick) {
            Image(
                painter = painterResource(R.drawable.ic_search),
                contentDescription = null,
                modifier = Modifier.size(20.dp)
            )
        }
        Spacer(modifier = Modifier.width(8.dp))
        // The hint sits under the field in the same box, so it lines up with the typed text.
        Box(
            modifier = Modifier.weight(1f),
            contentAlignment = Alignment.CenterStart
        ) {
            if (searchText.isEmpty()) {
                Text(
                    text = hint,
                    color = colorResource(R.color.c_999999),
                    fontSize = 14.sp
                )
            }
            BasicTextField(
                value = searchText,
                onValueChange = onSearchTextChanged,
                modifier = Modifier.fillMaxWidth(),
                singleLine = true,
                textStyle = TextStyle(
                    color = colorResource(R.color.c_333333),
                    fontSize = 14.sp
                ),
                cursorBrush = SolidColor(colorResource(R.color.main_blue)),
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                keyboardActions = KeyboardActions(onSearch = { onQueryClick() })
            )
        }
        if (searchText.isNotEmpty()) {
            Spacer(modifier = Modifier.width(8.dp))
            ScalePressBox(
                onClick = {
                    onSearchTextChanged("")
                    onQueryClick()
                },
                content = ComposableSingletonsSearchBarKt.clearIcon
            )
        }
    }
}
