/*
 * Collects small static helpers for Compose paths, string building, hashing, byte buffers and
 * collections. Instances also act as a window-insets listener chosen by type and as a corner-size
 * operator. The static methods hold no state and ignore type, which only onApplyWindowInsets
 * reads.
 */
package com.dp.smartscanner;

import android.view.View;

import androidx.camera.video.internal.encoder.EncoderFactory;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller;
import androidx.compose.runtime.snapshots.SnapshotStateMapKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.drawscope.DrawContext;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.platform.InspectorInfo;
import androidx.compose.ui.platform.ValueElementSequence;
import androidx.compose.ui.unit.Dp;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.dp.smartscanner.activity.MainActivity;
import com.dp.smartscanner.ui.fragment.InsetAwareFragment;
import com.google.android.material.carousel.MaskableFrameLayout;
import com.google.android.material.shape.AbsoluteCornerSize;
import com.google.android.material.shape.ClampedCornerSize;
import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.ShapeAppearanceModel;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.KotlinNothingValueException;
import kotlin.ULong;

import kotlinx.coroutines.CoroutineScope;

public final class UiHelpers implements OnApplyWindowInsetsListener, ShapeAppearanceModel.CornerSizeUnaryOperator, EncoderFactory {
    /**
     * 2 selects the fragment insets handler, and every other value selects the MainActivity one.
     */
    public final int type;

    public UiHelpers(int i) {
        this.type = i;
    }

    /**
     * Draws absolute lines to (f, f2) and then (f3, f4), closes back to the subpath start, and
     * returns the builder's whole node list, not only the new nodes.
     */
    public static List lineToTwiceAndClose(PathBuilder pathBuilder, float f, float f2, float f3, float f4) {
        pathBuilder.lineTo(f, f2);
        pathBuilder.lineTo(f3, f4);
        pathBuilder.close();
        return pathBuilder.getNodes();
    }

    /**
     * Computes (f3 - f * f2) * f4. For example, f=2, f2=3, f3=10 and f4=0.5 give (10 - 6) * 0.5 =
     * 2.
     */
    public static float subtractProductAndScale(float f, float f2, float f3, float f4) {
        return (f3 - (f * f2)) * f4;
    }

    /**
     * Adds i to the Dp value's hash code and multiplies by i2. A hash of 5 with i=1 and i2=31
     * gives 186.
     */
    public static int hashDp(float f, int i, int i2) {
        return (Dp.hashCode_impl(f) + i) * i2;
    }

    public static int hashInt(int i, int i2, int i3) {
        return (i + i2) * i3;
    }

    /**
     * Reads the int at the current position with an absolute get, so the position does not move.
     * The buffer keeps byteOrder for later reads, and fewer than four remaining bytes throw
     * IndexOutOfBoundsException.
     */
    public static int peekInt(ByteBuffer byteBuffer, ByteOrder byteOrder) {
        byteBuffer.order(byteOrder);
        return byteBuffer.getInt(byteBuffer.position());
    }

    /**
     * Unsigned 64-bit product. It wraps modulo 2^64, giving the same bits as signed long
     * multiplication.
     */
    public static long multiplyULong(long j, long j2) {
        return ULong.constructor_impl(ULong.constructor_impl(j) * j2);
    }

    /**
     * Stores the new canceller in the composer's current remembered slot and also returns it.
     */
    public static CompositionScopedCoroutineScopeCanceller rememberScopeCanceller(CoroutineScope coroutineScope, Composer composer) {
        CompositionScopedCoroutineScopeCanceller compositionScopedCoroutineScopeCanceller = new CompositionScopedCoroutineScopeCanceller(coroutineScope);
        composer.updateRememberedValue(compositionScopedCoroutineScopeCanceller);
        return compositionScopedCoroutineScopeCanceller;
    }

    public static ValueElementSequence setDpProperty(float f, ValueElementSequence valueElementSequence, String str, InspectorInfo inspectorInfo) {
        valueElementSequence.set(str, Dp.box_impl(f));
        return inspectorInfo.getProperties();
    }

    /**
     * Counts from the end with i starting at 1. For a list of 5, i=1 reads index 4 and i=5 index
     * 0, while 0 or any value above the size throws.
     */
    public static Object getFromEnd(List list, int i) {
        return list.get(list.size() - i);
    }

    /**
     * For "w=", 3, " h=", 4 the result is "w=3 h=4".
     */
    public static String concatIntPair(int i, int i2, String str, String str2) {
        return new StringBuilder(str).append(i).append(str2).append(i2).toString();
    }

    public static String concatInt(int i, String str) {
        return new StringBuilder(str).append(i).toString();
    }

    public static String concatIntPairWithChar(String str, int i, String str2, int i2, char c) {
        return new StringBuilder(str).append(i).append(str2).append(i2).append(c).toString();
    }

    public static String concatLong(String str, long j) {
        return new StringBuilder(str).append(j).toString();
    }

    public static String concatThree(String str, String str2, String str3) {
        return new StringBuilder(str).append(str2).append(str3).toString();
    }

    /**
     * Appends the number before the string, the reverse of the parameter order, so "ms" and 40 add
     * "40ms". The builder changes in place and its full text is returned.
     */
    public static String appendLongAndString(StringBuilder sb, String str, long j) {
        sb.append(j);
        sb.append(str);
        return sb.toString();
    }

    public static StringBuilder newBuilder(String str) {
        return new StringBuilder().append(str);
    }

    public static StringBuilder newBuilderOfTwo(String str, String str2) {
        return new StringBuilder().append(str).append(str2);
    }

    /**
     * Puts a fresh empty list under obj, replacing any list already there, and returns it for the
     * caller to fill.
     */
    public static ArrayList putNewList(Map map, Object obj) {
        ArrayList arrayList = new ArrayList();
        map.put(obj, arrayList);
        return arrayList;
    }

    public static LinkedHashMap mapOfPair(String str, String str2) {
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        linkedHashMap.put(str, str2);
        return linkedHashMap;
    }

    /**
     * Relative form of lineToTwiceAndClose: each offset adds to the point reached by the previous
     * step. Starting from (0,0), the offsets (1,0) and (0,1) end at (1,1) before closing.
     */
    public static List lineToRelativeTwiceAndClose(PathBuilder pathBuilder, float f, float f2, float f3, float f4) {
        pathBuilder.lineToRelative(f, f2);
        pathBuilder.lineToRelative(f3, f4);
        pathBuilder.close();
        return pathBuilder.getNodes();
    }

    public static KotlinNothingValueException unsupportedOperation() {
        SnapshotStateMapKt.unsupported();
        return new KotlinNothingValueException();
    }

    public static void restoreCanvasAndSetSize(DrawContext drawContext, long j) {
        drawContext.getCanvas().restore();
        drawContext.setSize_uvyYCjk(j);
    }

    public static void lineToVerticalAndClose(PathBuilder pathBuilder, float f, float f2, float f3) {
        pathBuilder.lineTo(f, f2);
        pathBuilder.verticalLineToRelative(f3);
        pathBuilder.close();
    }

    public static void moveToHorizontalVertical(PathBuilder pathBuilder, float f, float f2, float f3, float f4) {
        pathBuilder.moveTo(f, f2);
        pathBuilder.horizontalLineToRelative(f3);
        pathBuilder.verticalLineToRelative(f4);
    }

    public static void appendColor(StringBuilder sb, String str, long j) {
        sb.append((Object) Color.toString_impl(j));
        sb.append(str);
    }

    public static void appendFour(StringBuilder sb, String str, String str2, String str3, String str4) {
        sb.append(str);
        sb.append(str2);
        sb.append(str3);
        sb.append(str4);
    }

    @Override
    public CornerSize a(CornerSize cornerSize) {
        int ignored = MaskableFrameLayout.d;
        return !(cornerSize instanceof AbsoluteCornerSize) ? cornerSize : new ClampedCornerSize(((AbsoluteCornerSize) cornerSize).a);
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        switch (this.type) {
            case 2:
                return InsetAwareFragment.onApplyWindowInsets(view, windowInsetsCompat);
            default:
                return MainActivity.applyWindowInsets(view, windowInsetsCompat);
        }
    }
}
