/*
 * Counts objects in an image by reading the resource into bytes, uploading them to OssRepository
 * under the count folder, turning the returned object key into a download URL and passing that URL
 * to ZhunMouService.distinguish. A failed upload is returned as is, and an empty URL becomes an
 * IOException failure.
 */
package com.dp.smartscanner.module.count.zhunmou

import android.graphics.RectF
import com.dp.smartscanner.model.CountObjects
import com.dp.smartscanner.model.TypedResource
import com.dp.smartscanner.model.toInputStream
import com.dp.smartscanner.module.oss.OssRepository
import java.io.IOException

object CountRepository {

    private const val COUNT_FOLDER = "count_object/"

    suspend fun countObject(imageStream: TypedResource, countObjects: CountObjects): Result<ZhunMouResult> {
        val data = imageStream.toInputStream()?.use {
            it.readBytes()
        } ?: error("read bytes error")
        val objectKey = OssRepository.putImageObject(COUNT_FOLDER, data).getOrElse {
            return Result.failure(it)
        }
        val imageUrl = OssRepository.generateDownloadUrl("xiaobai-scan", objectKey)
        if (imageUrl.isNotEmpty()) {
            // countObjects.id fills the modeType parameter, so it is sent as mode_type, while
            // onMiniFilter keeps its default of 1.
            return ZhunMouService.distinguish(imageUrl, countObjects.id)
        }
        return Result.failure(IOException("upload image failed"))
    }
}

// Corners 1 and 3 are taken as the opposite corners of the rectangle.
fun ZhunMouRect.toRectF(): RectF {
    return RectF(x1.toFloat(), y1.toFloat(), x3.toFloat(), y3.toFloat())
}
