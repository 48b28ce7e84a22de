/*
 * Defines suspending operations on a resource: text OCR, enhancement by a chosen DocEnhanceType,
 * and document recognition; each returns a nullable result.
 */
package com.dp.smartscanner.module.ocr

import com.dp.smartscanner.model.TypedResource
import org.json.JSONException
import java.security.NoSuchAlgorithmException

/**
 * ocr declares NoSuchAlgorithmException and docEnhance also declares JSONException, so Java
 * callers must catch them.
 */
interface IOcrProvider {

    /**
     * do document ocr
     */
    @Throws(NoSuchAlgorithmException::class)
    suspend fun ocr(resource: TypedResource): OcrResult?

    /**
     * 基础文档矫正类操作：包括黑白化、文档矫正等
     */
    @Throws(NoSuchAlgorithmException::class, JSONException::class)
    suspend fun docEnhance(
        resource: TypedResource,
        enhanceType: DocEnhanceType,
    ): DocEnhanceResult?

    /**
     * 文档识别
     */
    suspend fun docRecognition(
        resource: TypedResource,
    ): DocRecognitionResult?
}
