/*
 * Groups scanned pages into card pages for a credential layout. The list is cut into chunks of two
 * or three in order. Each chunk becomes a new Page with an Empty original resource and the chunk
 * as its innerPage. A short final chunk gets a smaller layout. For 5 pages with TripleVertical,
 * the chunks are [3, 2] and their layouts are TripleVertical and DoubleVertical. Single returns
 * the input list itself.
 */
@file:JvmName("PageKt")

package com.dp.smartscanner.model

import com.dp.smartscanner.activity.EditType
import com.dp.smartscanner.module.pdf.CredentialLayoutType

fun splitPages(pages: List<Page>, type: CredentialLayoutType): List<Page> {
    return when (type) {
        CredentialLayoutType.Single -> pages
        CredentialLayoutType.DoubleVertical -> pages.splitPagesByCount(2).map { listPage ->
            Page(originalUri = TypedResource.Empty, editType = EditType.CARD, innerPage = listPage)
                .apply {
                    // An odd page count leaves a last chunk of one page, which is laid out as
                    // Single.
                    layoutType = if (listPage.size == 1) {
                        CredentialLayoutType.Single
                    } else {
                        CredentialLayoutType.DoubleVertical
                    }
                }
        }
        CredentialLayoutType.DoubleHorizontal -> pages.splitPagesByCount(2).map { listPage ->
            Page(originalUri = TypedResource.Empty, editType = EditType.CARD, innerPage = listPage)
                .apply {
                    layoutType = if (listPage.size == 1) {
                        CredentialLayoutType.Single
                    } else {
                        CredentialLayoutType.DoubleHorizontal
                    }
                }
        }
        CredentialLayoutType.TripleVertical -> pages.splitPagesByCount(3).map { listPage ->
            Page(originalUri = TypedResource.Empty, editType = EditType.CARD, innerPage = listPage)
                .apply {
                    layoutType = if (listPage.size == 1) {
                        CredentialLayoutType.Single
                    } else if (listPage.size == 2) {
                        CredentialLayoutType.DoubleVertical
                    } else {
                        CredentialLayoutType.TripleVertical
                    }
                }
        }
    }
}

/**
 * Chunks are subList views of this list. The end of each chunk is clamped to size, so a list of 5
 * with maxCount 2 gives [0,2), [2,4), [4,5).
 */
private fun List<Page>.splitPagesByCount(maxCount: Int): List<List<Page>> {
    // With a non-positive count, index would never advance in the loop below, so an empty result
    // is returned instead.
    if (maxCount <= 0) return emptyList()
    val listOfPages = mutableListOf<List<Page>>()
    var index = 0
    while (index < size) {
        val lastIndex = index + maxCount
        listOfPages.add(subList(index, lastIndex.coerceAtMost(size)))
        index = lastIndex
    }
    return listOfPages
}
