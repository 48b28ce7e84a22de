/*
 * Room type converters store the app's enums as their index field (DetectCategoryEnum uses
 * ordinal) and store Uri as its string form. Most readers search entries for a matching index and
 * fall back to a fixed default, so an unknown stored value such as 99 reads back as
 * CROP_OR_ROTATE, OCR, JPEG, Recognize or MASK_NONE instead of failing.
 */
package com.dp.smartscanner.room

import android.net.Uri
import androidx.room.TypeConverter
import com.dp.smartscanner.activity.EditType
import com.dp.smartscanner.model.CameraModel
import com.dp.smartscanner.model.DetectCategoryEnum
import com.dp.smartscanner.model.ImageMimeType
import com.dp.smartscanner.model.OperationType
import com.dp.smartscanner.weight.MaskType

class Converters {

    @TypeConverter
    fun IntToOperationType(type:Int): OperationType{
        return OperationType.entries.find {
            it.index == type
        } ?: OperationType.CROP_OR_ROTATE
    }

    @TypeConverter
    fun OperationTypeToInt(type: OperationType): Int {
        return type.index
    }

    /**
     * A null EditType is stored as OCR's index, so null does not survive a round trip and reads
     * back as OCR.
     */
    @TypeConverter
    fun EditeTypeToInt(type: EditType?): Int {
        return type?.index ?: EditType.OCR.index
    }

    @TypeConverter
    fun IntToEditeType(type:Int): EditType{
        return EditType.entries.find {
            it.index == type
        } ?: EditType.OCR
    }

    @TypeConverter
    fun imageMimeTypeToInt(type: ImageMimeType): Int {
        return type.index
    }

    @TypeConverter
    fun intToImageMimeType(type:Int): ImageMimeType{
        return ImageMimeType.entries.find {
            it.index == type
        } ?: ImageMimeType.JPEG
    }

    @TypeConverter
    fun IntToCameraModel(type:Int):CameraModel{
        return CameraModel.entries.find {
            it.index==type
        }?:CameraModel.Recognize
    }

    @TypeConverter
    fun CameraModelToInt(type:CameraModel):Int{
        return type.index
    }

    /**
     * This stores the position in entries rather than an index field, so reordering
     * DetectCategoryEnum changes what stored rows mean; null is stored as AdvancedGeneral.
     */
    @TypeConverter
    fun DetectCategoryEnumToInt(type: DetectCategoryEnum?):Int{
        return type?.ordinal ?:(DetectCategoryEnum.AdvancedGeneral.ordinal)
    }

    /**
     * The value is read as a position, so anything outside 0 until entries.size throws
     * IndexOutOfBoundsException instead of falling back to a default.
     */
    fun IntToDetectCategoryEnum(type:Int): DetectCategoryEnum{
        return DetectCategoryEnum.entries[type]
    }

    @TypeConverter
    fun uriToString(uri: Uri?): String? {
        return uri?.toString()
    }

    @TypeConverter
    fun fromString(value: String?): Uri? {
        return value?.let { Uri.parse(it) }
    }

    @TypeConverter
    fun intToMaskType(value:Int): MaskType {
        return MaskType.entries.find { it.index==value }?:MaskType.MASK_NONE
    }

    @TypeConverter
    fun maskTypeToInt(value: MaskType): Int {
        return value.index
    }

}
