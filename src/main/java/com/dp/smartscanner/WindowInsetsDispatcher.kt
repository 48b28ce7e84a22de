/*
 * Routes window-inset callbacks to one of two activity handlers chosen by kind, and collects
 * static helpers for layout arithmetic, string building, vector path construction and ending
 * Compose nodes. Only kind 9 goes to the AR result screen; every other value goes to the camera
 * screen. The helpers share no state, but several change the builder, list, map or composer passed
 * in, so the caller's object changes as well as the returned value.
 */
package com.dp.smartscanner

import android.view.View
import androidx.compose.foundation.text.selection.BaseTextPreparedSelection
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.internal.throwIllegalStateExceptionForNullCheck
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.dp.smartscanner.activity.CameraActivity
import com.dp.smartscanner.ar.ArResultActivity
import kotlin.KotlinNothingValueException
import kotlin.UInt
import kotlin.jvm.internal.Intrinsics
import kotlin.ranges.IntRange

class WindowInsetsDispatcher(val kind: Int) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(view: View, windowInsetsCompat: WindowInsetsCompat): WindowInsetsCompat {
        when (kind) {
            9 -> return ArResultActivity.applyWindowInsets(view, windowInsetsCompat);
            else -> return CameraActivity.onApplyWindowInsets(view, windowInsetsCompat)
        }
    }

    companion object {
        @JvmStatic
        fun horizontalCenterOffset(placeable: Placeable, i: Int, i2: Int): Int {
            return (i - placeable.width) / i2
        }

        @JvmStatic
        fun concatStrings(string: String, string2: String): String {
            return StringBuilder(string).append(string2).toString()
        }

        @JvmStatic
        fun addRangeEnd(i: Int, intRange: IntRange): Int {
            // endInclusive is used, so 1..5 with i=2 gives 7.
            return intRange.endInclusive + i
        }

        @JvmStatic
        fun resetSelectionLength(baseTextPreparedSelection: BaseTextPreparedSelection): Int {
            // The state's cached x is cleared before the length is read; the text itself is not
            // changed.
            baseTextPreparedSelection.state.resetCachedX()
            return baseTextPreparedSelection.text.length
        }

        @JvmStatic
        fun measureAndAccumulate(measurable: Measurable, constraints: Constraints, list: MutableList<Any?>, i: Int, i2: Int): Int {
            // The Placeable is stored in list as a side effect; the returned i+i2 does not depend
            // on the measurement.
            list.add(measurable.measure(constraints))
            return i + i2
        }

        @JvmStatic
        fun verticalCenterOffset(placeable: Placeable, i: Int, i2: Int): Int {
            return (i - placeable.height) / i2
        }

        @JvmStatic
        fun aggregateChildKinds(layoutNode: LayoutNode): Int {
            return layoutNode.nodes.head.aggregateChildKindSet
        }

        @JvmStatic
        fun addUInt(ui: kotlin.UInt, i: Int): kotlin.UInt {
            // A negative i converts to a large UInt, so the addition wraps: 5u with i=-1 gives 4u.
            return ui + i.toUInt()
        }

        @JvmStatic
        fun buildPathSegment(f: Float, f2: Float, f3: Float, f4: Float): PathBuilder {
            // moveTo is absolute and lineToRelative is relative to it: (1,2) then (3,4) ends the
            // line at (4,6).
            val pathBuilder = PathBuilder()
            pathBuilder.moveTo(f, f2)
            pathBuilder.lineToRelative(f3, f4)
            return pathBuilder
        }

        @JvmStatic
        fun appendCharChecked(c: Char, string: String, sb: StringBuilder): String {
            sb.append(c)
            val result = sb.toString()
            Intrinsics.f(result, string)
            return result
        }

        @JvmStatic
        fun concatIntStrings(i: Int, string: String, string2: String): String {
            return StringBuilder(string).append(i).append(string2).toString()
        }

        @JvmStatic
        fun concatStringIntChar(string: String, i: Int, c: Char): String {
            return StringBuilder(string).append(i).append(c).toString()
        }

        @JvmStatic
        fun concatPair(string: String, string2: String): String {
            return string + string2
        }

        @JvmStatic
        fun concatFour(string: String, string2: String, string3: String, string4: String): String {
            return StringBuilder(string).append(string2).append(string3).append(string4).toString()
        }

        @JvmStatic
        fun appendFloatChar(sb: StringBuilder, f: Float, c: Char): String {
            // Appending changes the caller's builder; the returned String holds its full contents,
            // not just the new parts.
            sb.append(f)
            sb.append(c)
            return sb.toString()
        }

        @JvmStatic
        fun appendIntChar(sb: StringBuilder, i: Int, c: Char): String {
            sb.append(i)
            sb.append(c)
            return sb.toString()
        }

        @JvmStatic
        fun appendIntString(sb: StringBuilder, i: Int, string: String): String {
            sb.append(i)
            sb.append(string)
            return sb.toString()
        }

        @JvmStatic
        fun buildIndexedString(i: Int, i2: Int, string: String, string2: String, string3: String): StringBuilder {
            // i=1, i2=2 with "a", "b", "c" give a builder holding "a1b2c".
            return StringBuilder(string).append(i).append(string2).append(i2).append(string3)
        }

        @JvmStatic
        fun buildThreeStrings(string: String, string2: String, string3: String): StringBuilder {
            return StringBuilder(string).append(string2).append(string3)
        }

        @JvmStatic
        fun buildFiveStrings(string: String, string2: String, string3: String, string4: String, string5: String): StringBuilder {
            return StringBuilder(string).append(string2).append(string3).append(string4).append(string5)
        }

        @JvmStatic
        fun putNewList(linkedHashMap: LinkedHashMap<Any?, Any?>, any: Any?): MutableList<*> {
            // put replaces any list already stored under the key, and the new empty list is
            // returned so the caller can fill the map entry directly.
            return ArrayList<Any?>().also {
                linkedHashMap.put(any, it)
            }
        }

        @JvmStatic
        fun curveAndClose(pathBuilder: PathBuilder, f: Float, f2: Float, f3: Float, f4: Float): List<PathNode> {
            // Returns all nodes of the builder, including any added before this call, with the
            // curve and close appended last.
            pathBuilder.reflectiveCurveToRelative(f, f2, f3, f4)
            pathBuilder.close()
            return pathBuilder.nodes
        }

        @JvmStatic
        fun throwNullCheck(string: String): KotlinNothingValueException {
            throwIllegalStateExceptionForNullCheck(string)
            return KotlinNothingValueException()
        }

        @JvmStatic
        fun appendDp(f: Float, sb: StringBuilder, string: String) {
            // Dp.toString gives the value with a ".dp" suffix, so 16f appends "16.0.dp" before
            // string.
            sb.append(Dp(f).toString())
            sb.append(string)
        }

        @JvmStatic
        fun updateRememberedAndApply(i: Int, composer: Composer, i2: Int, function: Function2<Any?, Any?, Unit>) {
            // The remembered value is updated before the apply block is scheduled with i2.
            composer.updateRememberedValue(i)
            composer.apply(i2, function)
        }

        @JvmStatic
        fun invokeAndEndNode(composer: Composer, i: Int, function: Function2<Composer, Int, Any?>) {
            // The content function runs before endNode, so whatever it emits is placed inside the
            // node being closed.
            function(composer, i)
            composer.endNode()
        }

        @JvmStatic
        fun endReplaceGroupAndNode(composer: Composer): Boolean {
            // The replace group is closed before the node, and the trace flag is read after both
            // calls.
            composer.endReplaceGroup()
            composer.endNode()
            return isTraceInProgress()
        }

        @JvmStatic
        fun invokeEndNodeAndCheckTrace(composer: Composer, i: Int, function: Function2<Composer, Int, Any?>): Boolean {
            function(composer, i)
            composer.endNode()
            return isTraceInProgress()
        }
    }
}
