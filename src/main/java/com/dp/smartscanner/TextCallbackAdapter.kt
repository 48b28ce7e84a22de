/*
 * Adapts one object to several framework callback interfaces, with kind choosing the
 * rectangle-inclusion rule and the other interface methods delegating to fixed static functions
 * whatever kind holds. The companion object gathers unrelated static helpers: arithmetic and hash
 * mixing, StringBuilder appends that return the built text, surface-combination assembly, and
 * calls that apply a function to one indexed element. None of the helpers keeps state between
 * calls, but several change the builder, list or combination passed in.
 */
package com.dp.smartscanner

import android.text.Editable
import android.util.Log
import androidx.camera.core.impl.SurfaceCombination
import androidx.camera.core.impl.SurfaceConfig
import androidx.camera.core.internal.utils.RingBuffer
import androidx.compose.foundation.text.input.internal.selection.TextFieldPreparedSelection
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.colorspace.DoubleFunction
import androidx.compose.ui.graphics.colorspace.Rgb
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextInclusionStrategy
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import com.google.android.material.textfield.TextInputLayout
import com.google.ar.sceneform.math.Vector3
import com.google.ar.sceneform.rendering.Vertex
import com.umeng.commonsdk.debug.UMLogUtils
import kotlin.UByteArray
import kotlin.UIntArray
import kotlin.ULongArray
import kotlin.UShortArray
import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.MutablePropertyReference1Impl
import kotlin.jvm.internal.ReflectionFactory

/**
 * kind only affects isIncluded; the other overrides ignore it.
 */
class TextCallbackAdapter(public val kind: Int) : DoubleFunction, TextInclusionStrategy, TextInputLayout.LengthCounter, VisualTransformation, RingBuffer.OnRemoveCallback<Any?> {
    override fun invoke(d: Double): Double {
        return Rgb.h(d)
    }

    override fun isIncluded(rect: Rect, rect2: Rect): Boolean {
        // Kind 13 uses c, 14 uses a, and every other value, including 0, uses b.
        when (this.kind) {
            13 -> return TextInclusionStrategy.c(rect, rect2)
            14 -> return TextInclusionStrategy.a(rect, rect2)
            else -> return TextInclusionStrategy.b(rect, rect2)
        }
    }

    override fun countLength(editable: Editable?): Int {
        // Static field read; the value is unused.
        val ints = TextInputLayout.B0
        // A null Editable counts as length 0 rather than throwing.
        if (editable != null) {
            return editable.length
        }
        return 0
    }

    override fun filter(annotatedString: AnnotatedString): TransformedText {
        return VisualTransformation.a(annotatedString)
    }

    override fun onRemove(value: Any?) {
    }

    companion object {
        @JvmStatic
        fun multiplyAddScale(f: Float, f2: Float, f3: Float, f4: Float): Float {
            // Example: f=2, f2=3, f3=1, f4=4 gives (6+1)*4 = 28; f4 scales the whole sum, not just
            // the addend.
            return (f * f2 + f3) * f4
        }

        @JvmStatic
        fun hashCombine(i: Int, i2: Int, z: Boolean): Int {
            // Boolean.hashCode is 1231 for true and 1237 for false, so i=5, i2=31, z=true gives
            // (1231+5)*31 = 38316; large values wrap around Int.
            return (java.lang.Boolean.hashCode(z) + i) * i2
        }

        @JvmStatic
        fun resetSelectionAndLength(selection: TextFieldPreparedSelection, selection2: TextFieldPreparedSelection): Int {
            // The cached x is reset on the first selection while the length comes from the second;
            // passing the same selection twice also works.
            selection.textPreparedSelectionState.resetCachedX()
            return selection2.text.length
        }

        @JvmStatic
        fun lengthChecked(charSequence: CharSequence, charSequenceName: String, function: Function1<*, *>, functionName: String): Int {
            Intrinsics.g(charSequence, charSequenceName)
            Intrinsics.g(function, functionName)
            return charSequence.length
        }

        @JvmStatic
        fun hashScaled(string: String, i: Int, i2: Int): Int {
            // With "a" (hash 97), i=1 and i2=31 the result is (97+1)*31 = 3038; overflow wraps
            // silently.
            return (string.hashCode() + i) * i2
        }

        @JvmStatic
        fun addConfigAndReturnCombination(configType: SurfaceConfig.ConfigType, configSize: SurfaceConfig.ConfigSize, surfaceCombination: SurfaceCombination, arrayList: MutableList<SurfaceCombination>, combination: SurfaceCombination): SurfaceCombination {
            // The config goes into surfaceCombination, but the list receives the separate
            // combination argument, and a fresh empty SurfaceCombination is returned for the
            // caller to fill next.
            surfaceCombination.a(SurfaceConfig.a(configType, configSize))
            arrayList.add(combination)
            return SurfaceCombination()
        }

        @JvmStatic
        fun addCombinationReturnNew(arrayList: MutableList<SurfaceCombination>, combination: SurfaceCombination): SurfaceCombination {
            // Appends the finished combination and hands back a new empty one, the same pattern as
            // above without adding a config.
            arrayList.add(combination)
            return SurfaceCombination()
        }

        @JvmStatic
        fun buildVertex(vector3: Vector3, vector32: Vector3, uvCoordinate: Vertex.UvCoordinate): Vertex {
            return Vertex.builder().setPosition(vector3)
                    .setNormal(vector32)
                    .setUvCoordinate(uvCoordinate)
                    .build()
        }

        @JvmStatic
        fun invokeAtChar(charSequence: CharSequence, i: Int, function: Function1<Any?, Any?>): Any? {
            // get(i) throws IndexOutOfBoundsException for an index outside the sequence; the
            // element reaches the function boxed as Any?, as in the unsigned-array variants below.
            return function(charSequence.get(i))
        }

        @JvmStatic
        fun invokeUByteAt(bArr: UByteArray, i: Int, function: Function1<Any?, Any?>): Any? {
            return function(bArr.get(i))
        }

        @JvmStatic
        fun invokeUIntAt(iArr: UIntArray, i: Int, function: Function1<Any?, Any?>): Any? {
            return function(iArr.get(i))
        }

        @JvmStatic
        fun invokeULongAt(jArr: ULongArray, i: Int, function: Function1<Any?, Any?>): Any? {
            return function(jArr.get(i))
        }

        @JvmStatic
        fun invokeUShortAt(sArr: UShortArray, i: Int, function: Function1<Any?, Any?>): Any? {
            return function(sArr.get(i))
        }

        @JvmStatic
        fun appendCharAndString(c: Char, string: String, sb: StringBuilder): String {
            // The string is appended before the char despite the parameter order: c='!' and
            // string="hi" on a builder holding "a" return "ahi!", and sb keeps that text.
            sb.append(string)
            sb.append(c)
            return sb.toString()
        }

        @JvmStatic
        fun appendUrl(sb: StringBuilder, string: String): String {
            sb.append(UMLogUtils.makeUrl(string))
            return sb.toString()
        }

        @JvmStatic
        fun appendTwo(sb: StringBuilder, string: String, string2: String): String {
            sb.append(string)
            sb.append(string2)
            return sb.toString()
        }

        @JvmStatic
        fun newStringBuilderWith(i: Int, string: String, string2: String): StringBuilder {
            // i=3, string="a", string2="b" give a builder holding "a3b", still open for more
            // appends.
            return StringBuilder(string).append(i).append(string2)
        }

        @JvmStatic
        fun iteratorOf(sequence: Sequence<*>, str: String, function: Function1<*, *>, str2: String): Iterator<*> {
            Intrinsics.g(sequence, str)
            Intrinsics.g(function, str2)
            return sequence.iterator()
        }

        @JvmStatic
        fun createPropertyReference(cls: Class<*>, str: String, str2: String, i: Int, reflectionFactory: ReflectionFactory): MutablePropertyReference1Impl {
            val mutablePropertyReference1Impl = MutablePropertyReference1Impl(cls, str, str2, i)
            return mutablePropertyReference1Impl
        }

        @JvmStatic
        fun addTwoConfigs(configType: SurfaceConfig.ConfigType, configSize: SurfaceConfig.ConfigSize, surfaceCombination: SurfaceCombination, configType2: SurfaceConfig.ConfigType, configSize2: SurfaceConfig.ConfigSize) {
            // The two configs are added in argument order.
            surfaceCombination.a(SurfaceConfig.a(configType, configSize))
            surfaceCombination.a(SurfaceConfig.a(configType2, configSize2))
        }

        @JvmStatic
        fun logError(string: String, exception: Exception, str: String) {
            // The tag is the last parameter; the message is string followed by the exception's
            // toString(), and logThrowable below does the same.
            Log.e(str, StringBuilder(string).append(exception).toString())
        }

        @JvmStatic
        fun logThrowable(string: String, str: String, th: Throwable) {
            Log.e(str, StringBuilder(string).append(th).toString())
        }
    }
}
