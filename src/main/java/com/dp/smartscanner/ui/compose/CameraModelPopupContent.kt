/*
 * Draws a 200dp-wide white card with a shadow and rounded corners, holding one ModelItem row per
 * camera model in the order of the array. The caller passes each model paired with its scan
 * histories, plus the current model and two callbacks. Tapping a row runs onDismiss and then
 * onModelClick with that row's model. Content is an extension on AnimatedVisibilityScope, so it
 * can only be called inside an AnimatedVisibility content block, though the body uses none of the
 * scope's members.
 */
package com.dp.smartscanner.ui.compose

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.dp.smartscanner.model.CameraModel
import com.dp.smartscanner.room.entitys.ScanHistory
import kotlin.Pair

class CameraModelPopupContent(
    private val list: Array<Pair<CameraModel, List<ScanHistory>>>,
    private val currentModel: CameraModel,
    private val onDismiss: () -> Unit,
    private val onModelClick: (CameraModel) -> Unit
) {
    @Composable
    fun AnimatedVisibilityScope.Content() {
        Box(
            modifier = Modifier
                .width(200.dp)
                .shadow(elevation = 8.dp, shape = RoundedCornerShape(16.dp))
                .background(Color.White, shape = RoundedCornerShape(16.dp))
                .padding(16.dp),
            contentAlignment = Alignment.TopStart
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Each Pair is split into model and histories. An empty array gives an empty
                // padded card.
                list.forEach { (model, histories) ->
                    // Closes the popup before reporting the chosen model
                    val onClick = remember(onDismiss, onModelClick, model) {
                        {
                            onDismiss()
                            onModelClick(model)
                        }
                    }
                    // The selected and checked flags are independent. Three histories give
                    // selected true with totalCount 3, and an empty list gives false and 0.
                    // checked compares with currentModel using ==, so a model with no histories
                    // can still be checked.
                    ModelItem(
                        modifier = Modifier.padding(vertical = 10.dp),
                        cameraModel = model,
                        selected = histories.isNotEmpty(),
                        checked = currentModel == model,
                        totalCount = histories.size,
                        onClick = onClick
                    )
                }
            }
        }
    }
}
