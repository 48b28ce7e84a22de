/*
 * A custom view that shows a bitmap fitted and rotated to the view and lets the user pan and
 * pinch-zoom it. It also shows an eight-handle selection polygon that can be reshaped, moved, and
 * cropped out of the original bitmap. imageMatrix maps bitmap pixels to view coordinates,
 * imageRect is the bitmap's outline on screen, and the handles in edges live in view coordinates.
 * translate and scale keep the matrix, imageRect, box and handles moving together, and
 * onTouchEvent drives them, calling wall after every move to clamp zoom, position and handles.
 * setImageBitmap rebuilds the whole layout from the current view size and rotation.
 */
package com.dp.smartscanner.weight

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF
import android.graphics.Region
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import com.dp.smartscanner.R
import com.dp.smartscanner.utils.extensions.dpToPx
import kotlin.math.hypot
import kotlin.math.max
import kotlin.math.min

@Suppress("UNNECESSARY_SAFE_CALL")
class ScaleImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : View(context, attrs) {

    /**
     * Gesture states held in action, plus zoom limits checked by wall. The limits apply to the
     * larger of imageRect's width and height ratios to the view, and that ratio is 1 at the fitted
     * size.
     */
    companion object {
        private const val NONE = 0

        private const val DOWN = 1

        private const val DRAG = 2

        private const val SCALE = 3

        private const val DRAG_EDGE = 4

        private const val DRAG_BOX = 5

        private const val SCALE_MAX = 10F

        private const val SCALE_MIN = 1F

    }

    private var image: Bitmap? = null

    /**
     * DOWN means a finger is down but has not yet passed touchSlop. DRAG pans the image, SCALE
     * pinches, DRAG_EDGE moves one handle, and DRAG_BOX moves every handle.
     */
    private var action = NONE

    /**
     * Built in setImageBitmap as rotate, then scale, then translate, and afterwards changed only
     * by postTranslate and postScale, so its inverse maps view points back to bitmap pixels.
     */
    private val imageMatrix = Matrix()

    private var defScale = 1f

    /**
     * Kept in step with imageMatrix by applying the same translate and scale calls, rather than
     * being recomputed from the matrix.
     */
    private val imageRect = RectF()

    /**
     * Selection rectangle in view coordinates, used to place the handles. Moving a single handle
     * or the whole polygon does not update it.
     */
    private val box = RectF()

    /**
     * The selection rectangle in bitmap pixels as last passed to setImageBitmap; onSizeChanged
     * refreshes it from box.
     */
    private val bitmapBox = RectF()

    private val bitmapPoints = FloatArray(8)

    private val linePaint = Paint()
    private val pointPaint = Paint()
    private val numberPaint = Paint()

    private var downDistance = 0F
    /**
     * Last finger position, or pinch midpoint; each move works on the delta from it and then
     * resets it, so deltas are incremental.
     */
    private val downPoint = PointF()

    private var rotateAngle: RotateAngle =
        RotateAngle.ANGLE_0

    private var touchSlop: Int = 0
    private var fingerMoved: Boolean = false

    val tempMatrix = Matrix()

    /**
     * Handle order, set in init, runs clockwise from the top-left. The selection polygon, the
     * outline, the hit test and the crop all join the handles in this order.
     */
    private var edges = ArrayList<PositionGravityDrawable>()
    private var dragEdge: PositionGravityDrawable? = null
    /**
     * Cursor that drawLines and drawMask use to remember the previous handle while walking edges.
     */
    lateinit var tempD: PositionGravityDrawable

    /**
     * When false, only the bitmap is drawn, handles cannot be grabbed and the polygon cannot be
     * dragged.
     */
    var drawMask = false

    private var number = 0

    /**
     * Drawn in this order so the handles sit above the fill and the dashed outline, which sit
     * above the bitmap.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        image?.let {
            canvas.drawBitmap(it, imageMatrix, null)
            if (drawMask) {
                drawMask(canvas, imageRect, box)
                drawLines(canvas)
                drawEdges(canvas)
            }
        }
    }

    /**
     * Keeps the user's polygon across a size change. The inverse matrix takes box and the handles
     * back to bitmap pixels, setImageBitmap refits to the new size, and the new matrix maps the
     * handles forward again. If the old matrix is singular (scale 0 from a call before layout),
     * the layout is rebuilt from bitmapBox.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        image?.let {
            val m = Matrix()
            if (imageMatrix.invert(m)) {
                m.mapRect(bitmapBox, box)
                val pts = FloatArray(edges.size * 2)
                edges.forEachIndexed { i, e -> pts[i * 2] = e.x; pts[i * 2 + 1] = e.y }
                m.mapPoints(pts)
                setImageBitmap(it, RectF(bitmapBox))
                imageMatrix.mapPoints(pts)
                edges.forEachIndexed { i, e -> e.setPosition(pts[i * 2], pts[i * 2 + 1]) }
            } else {
                setImageBitmap(it, RectF(bitmapBox))
            }
        }
    }

    var onHandlePointListener: OnHandlePointListener? = null

    /**
     * 处理平移、双指缩放、拖动控制点和拖动选框
     */

    @SuppressLint("DrawAllocation")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Returns true for every event so the view keeps receiving the rest of each gesture.
        if (event != null) {
            val x = event.x
            val y = event.y

            when (event.action and (MotionEvent.ACTION_MASK)) {
                MotionEvent.ACTION_DOWN -> {
                    // Set before tapOnEdge because the handle hit test reads downPoint.
                    downPoint.set(event.x, event.y)
                    action = DOWN
                    dragEdge = tapOnEdge()
                    if (dragEdge != null) {
                        action = DRAG_EDGE
                    } else if (box.contains(x, y)) {
                        dragEdge = null
                    }
                    fingerMoved = false
                }

                MotionEvent.ACTION_POINTER_DOWN -> {
                    // The pinch baseline is the midpoint and distance of pointers 0 and 1.
                    if (event.pointerCount >= 2) {
                        action = SCALE
                        downPoint.set(calculateMidPoint(event))
                        downDistance = calculateDistance(event)
                    }
                    fingerMoved = false
                }

                MotionEvent.ACTION_POINTER_UP -> {
                    action = NONE
                    // With two fingers down, this picks the one that stays, so the next delta
                    // starts from where that finger is rather than jumping.
                    val remaining = if (event.actionIndex == 0) 1 else 0
                    downPoint.set(event.getX(remaining), event.getY(remaining))
                }

                MotionEvent.ACTION_MOVE -> {
                    fingerMoved = true
                    // Any move that starts inside the selection polygon, with no handle held and
                    // no pan or pinch under way, switches to moving the polygon; this can pre-empt
                    // a pending DOWN.
                    if (dragEdge == null && drawMask && action != DRAG && action != SCALE) {
                        if (isPointInsideArea(x, y)) {
                            dragEdge = null
                            action = DRAG_BOX
                        }
                    }

                    when (action) {
                        DOWN, DRAG -> {
                            var dx: Float = x - downPoint.x
                            var dy: Float = y - downPoint.y
                            // Panning starts only once either axis passes touchSlop. downPoint is
                            // not advanced before that, so small moves add up: with a slop of 8,
                            // two 5 px moves give a 10 px jump on the second.
                            if (Math.abs(dx) > touchSlop || (Math.abs(dy) > touchSlop)) {
                                action = DRAG
                                translate(dx, dy)
                                downPoint.set(x, y)
                            }
                        }

                        // The zoom factor is relative to the previous move; a distance going from
                        // 200 to 220 gives 1.1. The image first follows the midpoint's shift and
                        // then scales about the new midpoint.
                        SCALE -> {
                            val current = calculateMidPoint(event)
                            val scale: Float = calculateDistance(event) / downDistance
                            translate(current.x - downPoint.x, current.y - downPoint.y)
                            scale(scale, current.x, current.y)
                            downPoint.set(current)
                            downDistance = calculateDistance(event)
                        }

                        // Only the held handle moves, so box no longer matches the polygon.
                        DRAG_EDGE -> {
                            moveEdge(x - downPoint.x, y - downPoint.y)
                            downPoint.set(x, y)

                        }

                        DRAG_BOX -> {
                            val dx: Float = x - downPoint.x
                            val dy: Float = y - downPoint.y
                            edges.forEach {
                                it.offset(dx, dy)
                            }
                            downPoint.set(x, y)
                        }
                    }
                    if (action == DRAG) {
                        onHandlePointListener?.onHandleDownOrScale()
                    }

                    // Clamping after every move keeps zoom within limits and the image and handles
                    // on screen before the redraw.
                    wall()
                    invalidate()
                }

                MotionEvent.ACTION_UP -> {
                    // Fired on every lift of the last finger, whatever the gesture was.
                    onHandlePointListener?.onHandleDownOrScale()
                    action = NONE
                    dragEdge = null
                }
            }
        }
        // Runs after the event is handled, so it fires for each move while a handle is held. It
        // never fires on ACTION_UP, which has just cleared dragEdge.
        if (fingerMoved && dragEdge != null) {
            onHandlePointListener?.onSelectChanged()
        }
        return true
    }

    private val region = Region()
    private val region2 = Region()
    private val bounds = RectF()
    /**
     * Builds the handle polygon, turns it into a Region clipped to the polygon's integer bounds,
     * and tests the truncated touch point. It relies on edges being non-empty.
     */
    private fun isPointInsideArea(x: Float, y: Float): Boolean {
        val selectionPath = Path()
        selectionPath.moveTo(edges[0].x, edges[0].y)
        for (i in 1 until edges.size) {
            selectionPath.lineTo(edges[i].x, edges[i].y)
        }
        selectionPath.close()
        region.setEmpty()

        bounds.setEmpty()
        region2.setEmpty()
        selectionPath.computeBounds(bounds, true)
        // This indexed assignment calls Region.set(left, top, right, bottom).
        region2[bounds.left.toInt(), bounds.top.toInt(), bounds.right.toInt()] = bounds.bottom.toInt()

        region.setPath(selectionPath, region2)
        return region.contains(x.toInt(), y.toInt())
    }

    /**
     * Reads pointers 0 and 1 only; callers use it only while at least two pointers are down.
     */
    private fun calculateDistance(event: MotionEvent?): Float {
        return event?.let {
            val x: Float = it.getX(0) - it.getX(1)
            val y: Float = it.getY(0) - it.getY(1)
            hypot(x.toDouble(), y.toDouble()).toFloat()
        } ?: 0f
    }

    private fun calculateMidPoint(event: MotionEvent?): PointF {
        return event?.let {
            val x = (it.getX(0) + it.getX(1)) / 2
            val y = (it.getY(0) + it.getY(1)) / 2
            PointF(x, y)
        } ?: PointF(0f, 0f)
    }

    private fun moveEdge(dx: Float, dy: Float) {
        dragEdge?.offset(dx, dy)
    }

    /**
     * The same factor and focus are applied to box, imageRect, the matrix and the handles, so all
     * four stay aligned.
     */
    private fun scale(scale: Float, fx: Float, fy: Float) {
        box.scale(scale, scale, fx, fy, tempMatrix)
        imageRect.scale(scale, scale, fx, fy, tempMatrix)
        imageMatrix.postScale(scale, scale, fx, fy)
        scalePoints(fx, fy, scale)

    }

    /**
     * 按选框位置摆放各控制点
     */
    private fun setEdgePositionByBox() {
        // Corner handles go to box corners and middle handles to side centres; for a box of (100,
        // 200, 300, 400), CENTER_TOP goes to (200, 200) and RIGHT_CENTER to (300, 300).
        edges.forEach {
            when (it.gravity) {
                CountGravity.LEFT_TOP -> it.setPosition(box.left, box.top)
                CountGravity.LEFT_CENTER -> it.setPosition(box.left, (box.top + box.bottom) / 2)
                CountGravity.LEFT_BOTTOM -> it.setPosition(box.left, box.bottom)
                CountGravity.CENTER_TOP -> it.setPosition((box.left + box.right) / 2, box.top)
                CountGravity.CENTER_BOTTOM -> it.setPosition((box.left + box.right) / 2, box.bottom)
                CountGravity.RIGHT_TOP -> it.setPosition(box.right, box.top)
                CountGravity.RIGHT_CENTER -> it.setPosition(box.right, (box.top + box.bottom) / 2)
                CountGravity.RIGHT_BOTTOM -> it.setPosition(box.right, box.bottom)
            }
        }
    }

    private var boxAlphaRatio: Float = 0.5f

    /**
     * Joins each handle to the previous one; the first pass compares edges[0] with itself and
     * draws nothing.
     */
    private fun drawLines(canvas: Canvas) {
        tempD = edges[0]
        edges.forEach {
            if (tempD.gravity != it.gravity) {
                canvas.drawLine(it.x, it.y, tempD.x, tempD.y, linePaint)
            }
            tempD = it
        }
        // Closes the outline from the last handle back to the first.
        canvas.drawLine(edges[0].x, edges[0].y, tempD.x, tempD.y, linePaint)
    }

    private fun drawEdges(canvas: Canvas?) {
        edges.forEach {
            if (canvas != null) {
                it.draw(canvas)
            }
        }
    }

    private fun tapOnEdge(): PositionGravityDrawable? {
        if (!drawMask) return null
        // The first handle in list order whose touch area holds the down point wins, which decides
        // ties when handles overlap on a small polygon.
        edges.forEach {
            if (it.touchRect.contains(downPoint.x, downPoint.y)) {
                return it
            }
        }
        return null
    }

    private fun translate(dx: Float, dy: Float) {
        imageMatrix.postTranslate(dx, dy)
        box.offset(dx, dy)
        edges.forEach {
            it.offset(dx, dy)
        }
        imageRect.offset(dx, dy)
    }

    /**
     * 限制缩放范围, 并把图片和控制点约束在视图内
     */
    private fun wall() {
        // A ratio above SCALE_MAX is scaled back about the last touch point; a ratio of 12 gives a
        // factor of 10/12.
        var scale = max(
            imageRect.width() / width,
            imageRect.height() / height
        )
        if (scale > SCALE_MAX) {
            scale(SCALE_MAX / scale, downPoint.x, downPoint.y)
        } else if (scale < SCALE_MIN) {
            scale(SCALE_MIN / scale, downPoint.x, downPoint.y)
        }
        // An image narrower than the view is centred. For a 1000 px view and a 600 px image, half
        // is 200, so a left edge at 150 shifts by +50. A wider image is only stopped from leaving
        // a gap; with its left edge at 100 it shifts by -100.
        if (imageRect.width() <= width) {
            val half = (width - imageRect.width()) / 2
            if (imageRect.left <= half) {
                translate(half - imageRect.left, 0f)
            } else if (imageRect.right >= width - half) {
                translate(width - half - imageRect.right, 0f)
            }
        } else {
            if (imageRect.left >= 0) {
                translate(0 - imageRect.left, 0f)
            } else if (imageRect.right <= width) {
                translate(width - imageRect.right, 0f)
            }
        }
        if (imageRect.height() <= height) {
            val half = (height - imageRect.height()) / 2
            if (imageRect.top <= half) {
                translate(0f, half - imageRect.top)
            } else if (imageRect.bottom >= height - half) {
                translate(0f, height - half - imageRect.bottom)
            }
        } else {
            if (imageRect.top >= 0) {
                translate(0f, 0 - imageRect.top)
            } else if (imageRect.bottom <= height) {
                translate(0f, height - imageRect.bottom)
            }
        }
        // Handles are clamped only after the image has reached its final place.
        wallsEdge()
    }

    /**
     * Clamps each handle into imageRect, one axis at a time.
     */
    private fun wallsEdge() {
        edges.forEach {
            val x = if (it.x < imageRect.left) {
                imageRect.left
            } else if (it.x > imageRect.right) {
                imageRect.right
            } else {
                it.x
            }
            val y = if (it.y < imageRect.top) {
                imageRect.top
            } else if (it.y > imageRect.bottom) {
                imageRect.bottom
            } else {
                it.y
            }
            it.setPosition(x, y)
        }
    }


    val tempRectF = RectF()

    private val tempFloatArray = FloatArray(16)

    /**
     * Maps the handles into bitmap pixels with the inverse matrix and clips a copy of the bitmap
     * to that polygon. The output is the polygon's bounds truncated to whole pixels; bounds of
     * 199.5 px give 199. Pixels outside the polygon stay transparent. Returns null when the matrix
     * can't be inverted or either size truncates to 0.
     */
    fun cropImage(): Bitmap? {
        val m = Matrix()
        val inverted = imageMatrix.invert(m)
        if (!inverted) {
            return null
        }
        val floatArray = FloatArray(edges.size * 2)
        edges.forEachIndexed { index, positionGravityDrawable ->
            floatArray[index * 2] = positionGravityDrawable.x
            floatArray[index * 2 + 1] = positionGravityDrawable.y
        }
        m.mapPoints(floatArray)

        val selectionPath = Path()
        selectionPath.moveTo(floatArray[0], floatArray[1])
        for (i in 1 until edges.size) {
            selectionPath.lineTo(floatArray[i * 2], floatArray[i * 2 + 1])
        }
        selectionPath.close()

        var b: Bitmap? = null
        val cropBounds = RectF()
        selectionPath.computeBounds(cropBounds, true)

        val bw = cropBounds.width().toInt()
        val bh = cropBounds.height().toInt()

        if (bw > 0 && bh > 0) {
            b = Bitmap.createBitmap(bw, bh, Bitmap.Config.ARGB_8888)

            val c = Canvas(b)
            val offsetPath = Path(selectionPath)
            offsetPath.offset(-cropBounds.left, -cropBounds.top)
            c.clipPath(offsetPath)

            val drawMatrix = Matrix()
            // Shifts the source so the polygon's top-left bound lands at the origin of the new
            // bitmap, matching the clip path's offset.
            drawMatrix.setTranslate(-cropBounds.left, -cropBounds.top)
            c.drawBitmap(image!!, drawMatrix, Paint(Paint.ANTI_ALIAS_FLAG))
            // The display rotated the bitmap by the negative angle, so the same rotation is
            // applied here to match what the user saw.
            if (rotateAngle != RotateAngle.ANGLE_0) {
                val rotateMatrix = Matrix()
                rotateMatrix.postRotate(-rotateAngle.toAngle())
                b = Bitmap.createBitmap(b, 0, 0, b.width, b.height, rotateMatrix, true)
            }
        }
        return b
    }

    val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.argb(25, 0x0D, 0x53, 0xFF)
        style = Paint.Style.FILL
    }
    private val tempPath: Path = Path()
    /**
     * Fills the polygon through the handles in list order, skipping the repeated first handle as
     * drawLines does.
     */
    private fun drawMask(canvas: Canvas, imageRect: RectF, box: RectF) {
        tempPath.reset()

        tempD = edges[0]
        tempPath.moveTo(tempD.x, tempD.y)
        edges.forEach {
            if (tempD.gravity != it.gravity) {
                tempPath.lineTo(it.x, it.y)
            }
            tempD = it
        }
        tempPath.close()
        canvas.drawPath(tempPath, fillPaint)
    }

    @RequiresApi(26)
    private fun drawMask26(canvas: Canvas?, imageRect: RectF, box: RectF) {
        canvas?.also {
            val sc = it.save()
            it.clipRect(imageRect)
            try {
                it.clipRect(box)
                it.drawColor(Color.argb(25, 13, 83, 255))
            } finally {
                it.restoreToCount(sc)
            }
        }
    }

    private fun getBounds(bounds: FloatArray) {
        image?.let {
            bounds[0] = box.left
            bounds[1] = box.top
            bounds[2] = box.right
            bounds[3] = box.top
            bounds[4] = box.left
            bounds[5] = box.bottom
            bounds[6] = box.right
            bounds[7] = box.bottom
        }
    }

    /**
     * The rectangle is in bitmap pixels. After mapping to view coordinates it is cut side by side
     * to imageRect; a mapped left of -10 against an imageRect left of 0 becomes 0. The handles are
     * then reset to its corners and midpoints.
     */
    fun setBox(rect: RectF) {
        val temp = RectF(rect)
        imageMatrix.mapRect(temp)
        box.set(temp)
        if (box.left < imageRect.left) {
            box.left = imageRect.left
        }
        if (box.top < imageRect.top) {
            box.top = imageRect.top
        }
        if (box.right > imageRect.right) {
            box.right = imageRect.right
        }
        if (box.bottom > imageRect.bottom) {
            box.bottom = imageRect.bottom
        }
        setEdgePositionByBox()
        invalidate()
    }

    /**
     * Returns the shared path that drawMask rewrites on every draw, so the caller sees later
     * changes.
     */
    fun getTempPath(): Path {
        return tempPath
    }

    /**
     * Returns the shared buffer that scalePoints overwrites on every scale.
     */
    fun getTempFloatArray(): FloatArray {
        return tempFloatArray
    }

    /**
     * Draws the fill and dashed outline onto a full-size copy of the bitmap. Concatenating the
     * inverse matrix lands the view-coordinate handles on the matching bitmap pixels. Returns null
     * when there is no image.
     */
    fun getResultBitmap(): Bitmap? {
        return image?.let {
            val result = Bitmap.createBitmap(it.width, it.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(result)
            canvas.drawBitmap(image!!, 0f, 0f, null)
            val invertMatrix = Matrix()
            this.imageMatrix.invert(invertMatrix)
            val box = RectF(this.box)
            invertMatrix.mapRect(box)
            val rect = RectF(
                0f, 0f, it.width.toFloat(), it.height.toFloat()
            )
            canvas.concat(invertMatrix)
            drawMask(canvas, rect, box)
            drawLines(canvas)
            result
        }
    }


    /**
     * 只给布局赋予一个初始化的默认框
     */

    fun setImageBitmap(bitmap: Bitmap) {
        // For a 1000x500 bitmap the default box is (200, 100, 800, 400).
        val bitmapWidth = bitmap.width.toFloat()
        val bitmapHeight = bitmap.height.toFloat()

        setImageBitmap(
            bitmap, RectF(
                bitmapWidth * 0.2f,
                0.2f * bitmapHeight,
                bitmapWidth * 0.8f,
                bitmapHeight * 0.8f
            )
        )
    }

    /**
     * 给布局赋予一个指定大小的默认框
     */
    fun setImageBitmap(bitmap: Bitmap, boxRect: RectF) {
        // boxRect is in bitmap pixels. Called before layout, width and height are 0, so defScale
        // is 0 and the matrix is singular; onSizeChanged then rebuilds from bitmapBox.
        image = bitmap
        box.set(boxRect)
        bitmapBox.set(boxRect)
        imageMatrix.reset()
        imageRect.set(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat())
        val fx = bitmap.width / 2f
        val fy = bitmap.height / 2f
        // At 90 or 270 degrees the bitmap's sides swap on screen, so the fit compares width with
        // the bitmap's height. For a 1080x1920 view and a 4000x3000 bitmap this gives min(0.36,
        // 0.48) = 0.36, against min(0.27, 0.64) = 0.27 unrotated.
        defScale = when (rotateAngle) {
            RotateAngle.ANGLE_90, RotateAngle.ANGLE_270 -> {
                min(width.toFloat() / bitmap.height, height.toFloat() / bitmap.width)
            }

            else -> {
                min(width.toFloat() / bitmap.width, height.toFloat() / bitmap.height)
            }
        }
        imageMatrix.setRotate(-rotateAngle.toAngle(), fx, fy)
        imageMatrix.postScale(defScale, defScale, fx, fy)
        val rotateDst = RectF(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat())
        imageMatrix.mapRect(rotateDst)
        // Centres the rotated and scaled bounds in the view; the 0.27 case above has a height of
        // 810, so its top lands at (1920 - 810) / 2 = 555.
        val dx = (width - rotateDst.width()) / 2 - rotateDst.left
        val dy = (height - rotateDst.height()) / 2 - rotateDst.top
        imageMatrix.postTranslate(dx, dy)
        // With a rotation, mapRect yields the bounding rectangle, so imageRect and box are the
        // on-screen outlines.
        imageMatrix.mapRect(imageRect)
        imageMatrix.mapRect(box)
        setEdgePositionByBox()
        invalidate()
    }

    /**
     * tempFloatArray holds 16 floats, two for each of the eight handles added in init.
     */
    fun scalePoints(centerX: Float, centerY: Float, scale: Float) {
        tempMatrix.reset()
        tempMatrix.postScale(scale, scale, centerX, centerY)
        for (index in 0 until edges.size) {
            tempFloatArray[index * 2] = edges[index].x
            tempFloatArray[index * 2 + 1] = edges[index].y
        }
        tempMatrix.mapPoints(tempFloatArray)
        edges.forEachIndexed { index, pg ->
            pg.setPosition(
                tempFloatArray[index * 2], tempFloatArray[index * 2 + 1]
            )
        }
    }

    /**
     * Resets zoom, pan and the selection to the default box, keeping the current rotation.
     */
    fun setDefaultBox() {
        image?.let {
            setImageBitmap(it)
        }
    }

    fun selectAll() {
        image?.let {
            val tempRect = RectF(0f, 0f, it.width.toFloat(), it.height.toFloat())
            setImageBitmap(it, tempRect)
        }
    }

    /**
     * Rebuilds with the default box, so the current zoom and polygon are dropped.
     */
    fun rotateNext() {
        rotateAngle = rotateAngle.next()
        image?.let {
            setImageBitmap(it)
        }
    }

    /**
     * Only changes the field; it takes effect at the next setImageBitmap and does not redraw.
     */
    fun resetRotate() {
        rotateAngle = RotateAngle.ANGLE_0
    }

    override fun getResources(): Resources {
        // Pins fontScale to 1 on the returned resources, so text sizes resolved through them
        // ignore the system font size; the update runs only when the scale differs.
        val resources = super.getResources()
        resources?.let {
            val configuration = it.configuration
            configuration?.let {
                if (it.fontScale != 1f) {
                    it.fontScale = 1f
                    resources.updateConfiguration(configuration, resources.displayMetrics)
                }
            }
        }
        return resources
    }

    init {
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop
        linePaint.isAntiAlias = true
        linePaint.strokeWidth = context.dpToPx(1f)
        linePaint.color = ContextCompat.getColor(context, R.color.main_blue)
        linePaint.pathEffect = DashPathEffect(floatArrayOf(10f, 10f), 0f)

        pointPaint.isAntiAlias = true
        pointPaint.strokeWidth = context.dpToPx(1f)
        pointPaint.style = Paint.Style.STROKE

        numberPaint.isAntiAlias = true
        numberPaint.strokeWidth = 1f
        numberPaint.color = Color.WHITE
        // The order of these adds sets the polygon order used everywhere else.
        edges.add(RingEdge(context, CountGravity.LEFT_TOP))
        edges.add(RingEdge(context, CountGravity.CENTER_TOP))
        edges.add(RingEdge(context, CountGravity.RIGHT_TOP))
        edges.add(RingEdge(context, CountGravity.RIGHT_CENTER))
        edges.add(RingEdge(context, CountGravity.RIGHT_BOTTOM))
        edges.add(RingEdge(context, CountGravity.CENTER_BOTTOM))
        edges.add(RingEdge(context, CountGravity.LEFT_BOTTOM))
        edges.add(RingEdge(context, CountGravity.LEFT_CENTER))
    }

    /**
     * onSelectChanged fires during handle drags; onHandleDownOrScale fires on pan moves and on
     * every final finger lift.
     */
    interface OnHandlePointListener {
        fun onSelectChanged()

        fun onHandleDownOrScale()
    }



}
