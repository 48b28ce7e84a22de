/*
 * Runs five recognition tasks (object detection, document enhancement, document recognition, text
 * OCR and table recognition) as suspend functions that each return a Result. Every call switches
 * to the same lazily built RateLimitedDispatcher before it reaches a backend. A null answer from
 * the backend becomes a failure with a fixed message, and a thrown Exception becomes a failure
 * holding it. Document recognition goes to NativeOcrProvider, and the other four go straight to
 * BaiduOcr.
 */
package com.dp.smartscanner.module.ocr

import com.dp.smartscanner.model.DetectCategoryEnum
import com.dp.smartscanner.model.TypedResource
import com.dp.smartscanner.module.ocr.impl.baidu.BaiduOcr
import com.dp.smartscanner.module.ocr.impl.baidu.DetectResult
import com.dp.smartscanner.module.ocr.impl.native_.NativeOcrProvider
import com.dp.smartscanner.utils.RateLimitedDispatcher
import kotlinx.coroutines.withContext

object OCRManager {

    /**
     * OCR提供商
     */
    private var ocrProvider: IOcrProvider = BaiduOcr

    /**
     * One instance is shared by all five methods and is built on the first call to any of them.
     */
    private val rateLimitedDispatcher by lazy {
        // 创建带有速率限制的协程上下文
        RateLimitedDispatcher()
    }

    fun setOcrProvider(provider: IOcrProvider) {
        ocrProvider = provider
    }

    /**
     * 物体检测
     */
    suspend fun detectObject(
        resource: TypedResource,
        type: DetectCategoryEnum
    ): Result<DetectResult> =
        withContext(rateLimitedDispatcher) {
            try {
                // A null from the backend is mapped to a failure, so callers only ever check the
                // Result.
                BaiduOcr.detectObject(resource, type)?.let { result ->
                    Result.success(result)
                } ?: Result.failure(Exception("detectObject failed"))
            } catch (e: Exception) {
                // Thrown exceptions are returned as failures, so a backend error does not
                // propagate out of this method.
                Result.failure(e)
            }
        }

    /**
     * 资源增强
     */
    suspend fun docEnhance(
        resource: TypedResource,
        enhanceType: DocEnhanceType = DocEnhanceType.DOC_ENHANCE_GENERAL
    ): Result<DocEnhanceResult> =
        withContext(rateLimitedDispatcher) {
            try {
                // The default enhance type applies when the caller passes none.
                BaiduOcr.docEnhance(resource, enhanceType)?.let { result ->
                    Result.success(result)
                } ?: Result.failure(Exception("enhance failed"))
            } catch (e: Exception) {
                Result.failure(e)
            }
        }

    /**
     * 文档识别
     */
    suspend fun docRecognition(
        resource: TypedResource
    ): Result<DocRecognitionResult> =
        withContext(rateLimitedDispatcher) {
            try {
                // This is the only method that uses NativeOcrProvider instead of BaiduOcr.
                NativeOcrProvider.docRecognition(resource)?.let { result ->
                    Result.success(result)
                } ?: Result.failure(Exception("OCR failed"))
            } catch (e: Exception) {
                Result.failure(e)
            }
        }

    /**
     * OCR识别
     */
    suspend fun ocr(
        resource: TypedResource
    ): Result<OcrResult> =
        withContext(rateLimitedDispatcher) {
            try {
                // The same "OCR failed" message is used by docRecognition and tableRecognition, so
                // the message alone does not show which call failed.
                BaiduOcr.ocr(resource)?.let { result ->
                    Result.success(result)
                } ?: Result.failure(Exception("OCR failed"))
            } catch (e: Exception) {
                Result.failure(e)
            }
        }

    /**
     * 表格识别
     */
    suspend fun tableRecognition(
        resource: TypedResource
    ): Result<TableRecognitionResult> =
        withContext(rateLimitedDispatcher) {
            try {
                BaiduOcr.table(resource)?.let { result ->
                    Result.success(result)
                } ?: Result.failure(Exception("OCR failed"))
            } catch (e: Exception) {
                Result.failure(e)
            }
        }
}
