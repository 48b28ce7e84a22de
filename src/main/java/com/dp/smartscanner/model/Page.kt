/*
 * A page keeps its original resource plus a stack of edit history entries, with the newest entry
 * at the end. The lookup methods walk that stack from the top down and fall back to originalUri
 * when nothing matches. pushHandled, popLastHandled and resetHistory are the methods that change
 * the stack. A page can also group other pages through innerPage. InnerPageParceler and init work
 * together so that a page listing only itself can be parcelled and restored.
 */
package com.dp.smartscanner.model

import android.os.Parcel
import android.os.Parcelable

import androidx.core.os.ParcelCompat

import com.dp.smartscanner.activity.EditType
import com.dp.smartscanner.module.pdf.CredentialLayoutType

import java.util.UUID

import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.WriteWith

@Parcelize
data class Page(
    var originalUri: TypedResource,
    val editType: EditType,
    val historyStack: MutableList<EditHistoryItem> = mutableListOf(),
    val removedOperation: MutableList<EditHistoryItem> = mutableListOf(),
    var innerPage: @WriteWith<InnerPageParceler> List<Page> = emptyList(),
    var layoutType: CredentialLayoutType = CredentialLayoutType.Single,
    val id: Long = UUID.randomUUID().leastSignificantBits
) : Parcelable {
    /**
     * A page built with no inner pages gets a one-element list holding itself, so innerPage is
     * never empty after construction. Grouping pages built by splitPages keep their given list.
     */
    init {
        if (innerPage.isEmpty()) innerPage = listOf(this)
    }

    // A standalone page is its own inner page, so hashing and printing leave that entry out
    override fun hashCode() = id.hashCode()

    override fun toString() = "Page(originalUri=$originalUri, editType=$editType, historyStack=$historyStack, " +
        "removedOperation=$removedOperation, innerPage=${innerPage.filter { it !== this }}, layoutType=$layoutType, id=$id)"

    // Newest resource of type T in the history, otherwise the original resource
    inline fun <reified T : TypedResource> currentResourceSpecificType(): T {
        // The loop runs from lastIndex down to 0, so the first match is the newest one; for a
        // stack [Image a, Pdf b, Image c] and T = Image it returns c.
        for (i in historyStack.size - 1 downTo 0) {
            val handled = historyStack[i].handledResource
            if (handled is T) return handled
        }
        // If no entry is a T, originalUri must be a T as well, or this cast throws
        // ClassCastException.
        return originalUri as T
    }

    // Newest history entry whose resource is of type T
    inline fun <reified T : TypedResource> currentHistorySpecificType(): EditHistoryItem? {
        for (i in historyStack.size - 1 downTo 0) {
            if (historyStack[i].handledResource is T) return historyStack[i]
        }
        return null
    }

    fun currentImageResource(): TypedResource {
        // mapNotNull collects every Image or Pdf entry, newest first, and firstOrNull keeps the
        // top one; for a stack [Image a, Pdf b, Text x] the result is b.
        return (historyStack.size - 1 downTo 0).mapNotNull {
            val h = historyStack[it].handledResource
            if (h is TypedResource.Image || h is TypedResource.Pdf) h else null
        }.firstOrNull() ?: originalUri
    }

    fun lastCropResource(): EditHistoryItem? {
        // Each lookup returns the newest entry for its operation, or null when there is none.
        val cropCredentialIndex = findHistoryByOperation(OperationType.CROP_CREDENTIAL)
        val cropIndex = findHistoryByOperation(OperationType.CROP_OR_ROTATE)
        // indexOf gives -1 for a missing entry, so the crop that exists, or the newer of the two,
        // wins. When neither exists, both sides are -1 and the result is null.
        return if (historyStack.indexOf(cropIndex) > historyStack.indexOf(cropCredentialIndex)) {
            cropIndex
        } else {
            cropCredentialIndex
        }
    }

    fun lastImageManualResource(): TypedResource {
        // This matches currentImageResource, except that only entries whose operation reports
        // operationManual() are taken.
        return (historyStack.size - 1 downTo 0).mapNotNull {
            val h = historyStack[it]
            if (h.handledResource is TypedResource.Image || h.handledResource is TypedResource.Pdf) {
                if (h.operation.operationManual()) h.handledResource else null
            } else null
        }.firstOrNull() ?: originalUri
    }

    /**
     * The top entry is used whatever its resource type.
     */
    fun currentResource() = historyStack.lastOrNull()?.handledResource ?: originalUri

    fun pushHandled(item: EditHistoryItem) {
        historyStack.add(item)
    }

    fun lastEdit() = historyStack.lastOrNull()

    fun popLastHandled(): EditHistoryItem? {
        // An empty stack returns null instead of throwing.
        return historyStack.takeIf { it.isNotEmpty() }?.removeAt(historyStack.lastIndex)
    }

    fun findHistoryByOperation(operationType: OperationType): EditHistoryItem? {
        return (historyStack.size - 1 downTo 0).find {
            historyStack[it].operation == operationType
        }?.let {
            historyStack[it]
        }
    }

    /**
     * Only the history is cleared; removedOperation keeps its entries.
     */
    fun resetHistory() {
        historyStack.clear()
    }
}

/** A standalone page's innerPage (the page itself) goes into the parcel empty; init puts the page back. */
object InnerPageParceler : Parceler<List<Page>> {
    /**
     * An empty list read here becomes the page itself again through init.
     */
    override fun create(parcel: Parcel): List<Page> =
        ArrayList<Page>().also { ParcelCompat.readList(parcel, it, Page::class.java.classLoader, Page::class.java) }

    override fun List<Page>.write(parcel: Parcel, flags: Int) {
        // A list of exactly one page whose innerPage is this same list is the self-reference from
        // init. Writing it would make that page write itself again and never end, so it is written
        // as empty.
        parcel.writeList(if (singleOrNull()?.innerPage === this) emptyList() else this)
    }
}
