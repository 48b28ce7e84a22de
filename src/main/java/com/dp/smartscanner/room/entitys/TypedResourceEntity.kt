/*
 * Stores one resource of several kinds in typed_resources and rebuilds the matching TypedResource
 * variant from the integer resourceType.
 */
package com.dp.smartscanner.room.entitys

import android.net.Uri
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.dp.smartscanner.model.ImageMimeType
import com.dp.smartscanner.model.TypedResource
import com.dp.smartscanner.weight.MaskType

@Entity(tableName = "typed_resources")
data class TypedResourceEntity(
    @ColumnInfo(name = "uri") val uri: Uri,
    @ColumnInfo(name = "resourceType") val resourceType: Int,
    @ColumnInfo(name = "imageMimeType")val imageMimeType: ImageMimeType = ImageMimeType.JPEG,
    @ColumnInfo(name = "maskType")val maskType: MaskType = MaskType.MASK_NONE,
    @ColumnInfo(name = "pageCount")val pageCount:Int? = null,
    @ColumnInfo(name = "pageIndex")val pageIndex:Int? = null,
    @ColumnInfo(name = "textContent")val textContent: String? = null,
    @ColumnInfo(name = "id") @PrimaryKey(autoGenerate = true) val id: Long? = null
) {
    /**
     * Codes 0 to 4 map to Image, Pdf, Text, Json and Excel, and any other code returns null, so
     * callers must handle a null result.
     */
    fun toTypedResource():TypedResource?{
        return when (resourceType) {
            0->{
                // The mask is passed as its enum ordinal, and the third argument is always null
                // here.
                TypedResource.Image(
                    uri,imageMimeType,
                    null, maskType.ordinal
                )
            }
            1->{
                // Null page fields become 0, so a row with neither pageCount nor pageIndex stored
                // yields Pdf(uri, 0, 0).
                TypedResource.Pdf(
                    uri, pageCount?:0, pageIndex?:0
                )
            }
            2->{
                TypedResource.Text(
                    uri, textContent?:""
                )
            }
            // Json reads the same textContent column as Text, with null becoming an empty string.
            3 ->{
                TypedResource.Json(
                    uri, textContent?:"",
                )
            }
            4 ->{
                TypedResource.Excel(uri)
            }
            else->{
                null
            }
        }
    }
}
