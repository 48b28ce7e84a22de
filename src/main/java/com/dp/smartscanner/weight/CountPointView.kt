/*
 * Shows a bitmap fit-centered in the view with a dashed selection box, a darkened area around the
 * box and eight resize handles, and draws counted points over it as circles or squares. The points
 * are detections plus manually added ones. setPoints takes points as bitmap pixel rectangles and
 * maps each one once through imageMatrix into view coordinates, where it stays. Every pan or zoom
 * moves imageMatrix, imageRect, box and all point lists together, so getPoints and its siblings
 * can map back through the inverted matrix. onTouchEvent runs a small state machine: a tap toggles
 * points, one finger pans the image or moves the box, two fingers zoom, and a handle drag resizes
 * the box. wall then clamps zoom, pan and box after each move. setImageBitmap must run after
 * layout and before setPoints, because both read the matrix and the view size.
 */
package com.dp.smartscanner.weight

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.RectF
import android.graphics.Region
import android.os.Build
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration

import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat

import com.dp.smartscanner.R
import com.dp.smartscanner.model.PointColor
import com.dp.smartscanner.utils.extensions.dpToPx

/**
 * onTouchEvent returns true for every event, so once the view receives ACTION_DOWN it keeps the
 * rest of the gesture.
 */
class CountPointView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : View(context, attrs) {

    /**
     * Callbacks raised from touch handling and from the point-setting methods; none fire while the
     * listener field is null.
     */
    interface OnHandlePointListener {

        /**
         * Called first for every touch event, before the event is examined, so it fires on down,
         * move and up alike.
         */
        fun onTouch()

        /**
         * Receives points.size + handledPoints.size after each setPoints, resetPoints and
         * ACTION_UP; removed detections are not counted.
         */
        fun onHandlePointCount(count: Int)

        /**
         * Called on each ACTION_UP and on each move while the gesture is a pan (DRAG); zoom moves
         * do not call it.
         */
        fun onHandleDownOrScale()

    }

    /**
     * Point color
     */
    private var pointColor: PointColor = PointColor.circleNumber

    /**
     * Mask
     */
    var drawMask = true

    /**
     * Point can edit
     */
    var canEdit = true

    /**
     * Original Bitmap
     */
    private var image: Bitmap? = null

    /**
     * mask ratio
     */
    private var boxAlphaRatio = 0.5f

    /**
     * point alpha ratio
     */
    private var pointAlphaRatio = 0.5f

    /**
     * point size ratio
     */
    private var pointRadiusRatio = 1f

    /**
     * point size scale
     */
    private var pointRadiusScale = 1f

    /**
     * Image Matrix
     */
    private val imageMatrix = Matrix()

    /**
     * Fit-center scale from bitmap pixels to view pixels at no zoom. resultBitmap divides by it to
     * turn a view radius into bitmap pixels, and setEmptyPoints multiplies by it.
     */
    private var defScale = 1f

    /**
     *  Temp variable for matrix
     */
    val tempMatrix = Matrix()

    /**
     * Bounds limit by image
     */
    private val imageRect = RectF()

    /**
     * Bounds for render
     */
    private val box = RectF()

    /**
     * Box corners written by getBounds as x,y pairs in the order top-left, top-right, bottom-left,
     * bottom-right; drawLines reads them.
     */
    private val boxPoints = FloatArray(8)
    private val bitmapPoints = FloatArray(8)

    /**
     *  point position
     */
    private val points = ArrayList<RectF>()
    /**
     * Detections the user tapped off. They are moved here from points, are not drawn, still follow
     * pan and zoom, and are returned by getRemovedPoints.
     */
    private val removedPoints = ArrayList<RectF>()
    /**
     * Points added by tapping inside the box where no point was; they are drawn after the
     * detections and counted with them.
     */
    private val handledPoints = ArrayList<RectF>()

    /**
     * Snapshot for resetPoints. It holds the same RectF instances as points and removedPoints, not
     * copies, so pan and zoom move it too and a reset puts points back where they currently are on
     * screen.
     */
    private var srcList = ArrayList<RectF>()

    /**
     * Radius in view pixels at the fit scale, set by setPoints or setEmptyPoints; zoom is applied
     * separately through pointRadiusScale.
     */
    private var pointRadius = 20f
    private var numberTextSize = 12f
    /**
     * Running circle label, reset to 0 at the start of each drawPoints call.
     */
    private var number = 0

    /**
     *  Paint for dash line
     */
    private val linePaint = Paint()

    /**
     *  Paint for point
     */
    private val pointPaint = Paint()

    /**
     *  Paint for number
     */
    private val numberPaint = Paint()

    /**
     * Current touch Action
     */
    private var action: Int = NONE

    /**
     * Down Point for temp calc
     */
    private val downPoint = PointF()

    /**
     * Down Distance for temp calc
     */
    private var downDistance = 0f

    /**
     * Current edge
     */
    private var dragEdge: PositionGravityDrawable? = null

    /**
     * Edge when drag box
     */
    private val edges = arrayListOf<PositionGravityDrawable>()

    /**
     * Slight value for judge
     */
    private var touchSlop = 0

    /**
     * Points currently counted: remaining detections plus manual points, the same sum passed to
     * onHandlePointCount.
     */
    val count: Int
        get() {
            return points.size + handledPoints.size
        }


    init {

        // Finger travel up to this many pixels keeps a one-finger gesture in DOWN, so it can still
        // count as a tap.
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop

        linePaint.isAntiAlias = true
        linePaint.strokeWidth = context.dpToPx(1f)
        linePaint.color = ContextCompat.getColor(context, R.color.main_blue)
        // Box outline is dashed, 10 px on and 10 px off.
        linePaint.pathEffect = DashPathEffect(floatArrayOf(10f, 10f), 0f)

        pointPaint.isAntiAlias = true
        pointPaint.strokeWidth = context.dpToPx(1f)
        // Color, style and alpha are set again for every shape in drawPoints, which draws a stroke
        // pass and then a fill pass with this one paint.
        pointPaint.style = Paint.Style.STROKE

        numberPaint.isAntiAlias = true
        numberPaint.strokeWidth = 1f
        numberPaint.textSize = numberTextSize
        numberPaint.color = Color.WHITE

        // Handles for the four corners and four edge midpoints. tapOnEdge checks them in this
        // order, so where handles overlap on a small box the earlier one wins.
        edges.add(RingEdge(context, CountGravity.LEFT_TOP))
        edges.add(RingEdge(context, CountGravity.LEFT_CENTER))
        edges.add(RingEdge(context, CountGravity.LEFT_BOTTOM))
        edges.add(RingEdge(context, CountGravity.CENTER_TOP))
        edges.add(RingEdge(context, CountGravity.CENTER_BOTTOM))
        edges.add(RingEdge(context, CountGravity.RIGHT_TOP))
        edges.add(RingEdge(context, CountGravity.RIGHT_CENTER))
        edges.add(RingEdge(context, CountGravity.RIGHT_BOTTOM))

    }

    /**
     * @param list Pixel coordinate of detection results in picture
     * @param add  Pixel coordinate of manually added points in picture
     * @param del  Pixel coordinate of removed detection results in picture
     */
    fun setPoints(list: List<RectF>, add: List<RectF>, del: List<RectF>) {
        // All four lists are rebuilt, so a new call replaces manual points and the reset snapshot
        // as well.
        this.points.clear()
        this.removedPoints.clear()
        this.handledPoints.clear()
        this.srcList.clear()

        // Inputs are measured from the box's top-left corner in bitmap pixels. imageMatrix sends
        // bitmap (0,0) to imageRect's corner, and this offset moves it on to box's corner. The
        // getters subtract the same offset before inverting.
        val offsetX = box.left - imageRect.left
        val offsetY = box.top - imageRect.top
        if (list.isEmpty() && add.isEmpty() && del.isEmpty()) {
            // With no input only the radius is reset; the cleared lists stay empty.
            setEmptyPoints()
        } else {
            // Row height for sorting comes from the first rectangle of list, else del, else add.
            // Only list itself is sorted; del and add keep their given order.
            val rectHeight = when {
                list.isNotEmpty() -> list.first().height()
                del.isNotEmpty() -> del.first().height()
                else -> add.first().height()
            }
            var centerR = 0f
            // Sorts into reading order, with rows as bands of rectHeight by centerY. With
            // rectHeight 20, centers at y 35 and 38 fall in row 1 and are ordered by x, while y 41
            // starts row 2. The circle labels follow this order.
            list.sortedWith { o1, o2 ->
                val row1 = (o1.centerY() / rectHeight).toInt()
                val row2 = (o2.centerY() / rectHeight).toInt()

                if (row1 == row2) {
                    o1.centerX().compareTo(o2.centerX())
                } else {
                    row1.compareTo(row2)
                }
            }.forEach {
                // Each rectangle is copied before mapping, so the caller's rectangles are left
                // unchanged.
                val rect = RectF(it)
                imageMatrix.mapRect(rect)
                rect.offset(offsetX, offsetY)
                // Half the shorter mapped side of each detection is summed for the mean radius
                // below; manual points in add do not contribute.
                centerR += Math.min(rect.width(), rect.height()) / 2f
                this.points.add(rect)
                this.srcList.add(rect)
            }
            del.forEach {
                val rect = RectF(it)
                imageMatrix.mapRect(rect)
                rect.offset(offsetX, offsetY)
                centerR += Math.min(rect.width(), rect.height()) / 2f
                this.removedPoints.add(rect)
                // Deleted detections go into the reset snapshot too, so resetPoints brings them
                // back into points.
                this.srcList.add(rect)
            }
            add.forEach {
                val rect = RectF(it)
                imageMatrix.mapRect(rect)
                rect.offset(offsetX, offsetY)
                this.handledPoints.add(rect)
            }
            // Radius is 0.66 of the mean half-size over list and del. Mapped detections of 30x40
            // and 50x50 give (15 + 25) / 2 * 0.66 = 13.2. With only manual points, half of the
            // first one's mapped height is used.
            pointRadius = if (!list.isEmpty() || !del.isEmpty()) (centerR / (list.size + del.size) * 0.66f) else handledPoints.first().height() / 2f
            numberTextSize = pointRadius / 1.5f
        }

        onHandlePointListener?.onHandlePointCount(this.points.size + this.handledPoints.size)

        invalidate()
    }

    /**
     * Input here is in full bitmap pixels with no box offset, and the box is moved to the
     * rectangles' bounding box. handledPoints is not cleared, so earlier manual points stay and
     * are still counted.
     */
    fun setPoints(list: ArrayList<RectF>?) {
        this.removedPoints.clear()
        this.points.clear()
        this.srcList.clear()
        // Bounds of all input rectangles, gathered before mapping because setBox maps bitmap
        // pixels itself; right and bottom start at 0.
        var l = Float.MAX_VALUE
        var r = 0f
        var t = Float.MAX_VALUE
        var b = 0f
        // With a null or empty list only the radius is reset.
        if (list == null || list.isEmpty()) {
            setEmptyPoints()
        } else {
            val rectHeight = list.first().height()
            var centerR = 0f
            // Same row-then-column order as the three-list setPoints.
            list.sortedWith { o1, o2 ->
                val row1 = (o1.centerY() / rectHeight).toInt()
                val row2 = (o2.centerY() / rectHeight).toInt()

                if (row1 == row2) {
                    o1.centerX().compareTo(o2.centerX())
                } else {
                    row1.compareTo(row2)
                }
            }.forEach {
                val rect = RectF(it)
                l = Math.min(l, rect.left)
                r = Math.max(r, rect.right)
                t = Math.min(t, rect.top)
                b = Math.max(b, rect.bottom)

                imageMatrix.mapRect(rect)
                centerR += Math.min(rect.width(), rect.height()) / 2f
                this.points.add(rect)
                this.srcList.add(rect)
            }
            // setBox maps these bounds to the view and clips each side to imageRect.
            setBox(RectF(l, t, r, b))
            // Mean half of the shorter mapped side times 0.66, the same rule as the three-list
            // form.
            pointRadius = (centerR / list.size * 0.66f)
            numberTextSize = pointRadius / 1.5f
        }

        onHandlePointListener?.onHandlePointCount(this.points.size + this.handledPoints.size)

        invalidate()
    }

    /**
     * Returns resources whose configuration has fontScale forced to 1 and written back with
     * updateConfiguration, so sp-based values read through this view ignore the system font-size
     * setting.
     */
    override fun getResources(): Resources {
        val res: Resources = super.getResources()
        res?.configuration?.let {
            if (it.fontScale != 1f) {//非默认值
                it.fontScale = 1f
                res.updateConfiguration(it, res.displayMetrics)
            }
        }
        return res
    }

    /**
     * Reverses setPoints: it subtracts the box offset first, because it was added after mapping,
     * then maps through the inverted imageMatrix. The result is box-relative bitmap pixel
     * rectangles in the same space the three-list setPoints takes. Each call builds new RectF
     * copies.
     */
    fun getPoints(): ArrayList<RectF> {
        val arrayList = ArrayList<RectF>()
        val tm = Matrix()
        imageMatrix.invert(tm)
        val offsetX = box.left - imageRect.left
        val offsetY = box.top - imageRect.top
        this.points.forEach {
            val rect = RectF(it)
            rect.offset(-offsetX, -offsetY)
            tm.mapRect(rect)
            arrayList.add(rect)
        }
        return arrayList
    }

    /**
     * Same inverse mapping as getPoints, applied to the removed detections.
     */
    fun getRemovedPoints(): ArrayList<RectF> {
        val arrayList = ArrayList<RectF>()
        val tm = Matrix()
        imageMatrix.invert(tm)
        val offsetX = box.left - imageRect.left
        val offsetY = box.top - imageRect.top
        this.removedPoints.forEach {
            val rect = RectF(it)
            rect.offset(-offsetX, -offsetY)
            tm.mapRect(rect)
            arrayList.add(rect)
        }
        return arrayList
    }

    /**
     * Same inverse mapping as getPoints, applied to the manually added points.
     */
    fun getHandledPoints(): ArrayList<RectF> {
        val arrayList = ArrayList<RectF>()
        val tm = Matrix()
        imageMatrix.invert(tm)
        val offsetX = box.left - imageRect.left
        val offsetY = box.top - imageRect.top
        this.handledPoints.forEach {
            val rect = RectF(it)
            rect.offset(-offsetX, -offsetY)
            tm.mapRect(rect)
            arrayList.add(rect)
        }
        return arrayList
    }

    /**
     * Renders the mask, box lines and points onto a full-resolution copy of the image rather than
     * the screen; handles are not drawn. Returns null until setImageBitmap has set an image.
     */
    val resultBitmap: Bitmap?
        get() {
            val source = image
            if (source != null) {
                val bitmap = Bitmap.createBitmap(source.width, source.height, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bitmap)
                canvas.drawBitmap(source, 0f, 0f, null)
                // tm maps view coordinates back to bitmap pixels; drawPoints applies it to every
                // point.
                val tm = Matrix()
                imageMatrix.invert(tm)

                // The box itself is mapped into bitmap coordinates so lines and points are drawn there
                val boxBounds = box
                val viewBox = RectF(box)
                // boxBounds is the same object as box: drawLines and the box.contains checks in
                // drawPoints read that field in bitmap pixels. It is set back from viewBox after
                // drawing, so the frame on screen stays where it was.
                tm.mapRect(boxBounds)
                drawMask(canvas, RectF(0f, 0f, source.width.toFloat(), source.height.toFloat()), boxBounds)
                drawLines(canvas)
                // pointRadius is in view pixels at the fit scale, so dividing by defScale gives
                // bitmap pixels: 13.2 at defScale 0.36 is about 36.7. pointRadiusScale is left
                // out, so the exported size does not depend on the current zoom.
                drawPoints(canvas, pointRadius * pointRadiusRatio / defScale, tm)
                box.set(viewBox)

                return bitmap
            }
            return null
        }

    /**
     * Takes a rectangle in bitmap pixels, maps it into the view and clips each side to the
     * displayed image.
     */
    fun setBox(rect: RectF) {
        val newBox = RectF(rect)
        imageMatrix.mapRect(newBox)

        box.set(newBox)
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
        invalidate()
    }

    /**
     * Fits the bitmap in the view, centered; width and height must already be laid out, or
     * defScale comes out 0. A 3000x4000 bitmap in a 1080x1920 view gives scales 0.36 and 0.48, so
     * defScale is 0.36 and the vertical offset is (1920 - 1440) / 2 = 240. boxRect is in bitmap
     * pixels, and points already set are not remapped.
     */
    fun setImageBitmap(bitmap: Bitmap, boxRect: RectF) {
        image = bitmap

        box.set(boxRect)

        // Drops any earlier pan and zoom from the matrix.
        imageMatrix.reset()
        imageRect.set(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat())
        val scaleX = width * 1f / bitmap.width
        val scaleY = height * 1f / bitmap.height
        defScale = Math.min(scaleX, scaleY)
        imageMatrix.setScale(defScale, defScale)
        imageMatrix.postTranslate(
            (width - bitmap.width * defScale) / 2f, (height - bitmap.height * defScale) / 2f
        )
        // imageRect and box get the same mapping as the bitmap, so later pans and zooms can move
        // all three together.
        imageMatrix.mapRect(imageRect)
        imageMatrix.mapRect(box)
        invalidate()
    }

    /**
     * Point fill alpha becomes (255 * ratio).toInt(), so 0.5 gives 127; the outline stays fully
     * opaque.
     */
    fun changePointAlphaRatio(alphaRatio: Float) {
        this.pointAlphaRatio = alphaRatio
        invalidate()
    }

    /**
     * Multiplies the drawn radius and label size; tap hit testing also uses it through
     * pointRadiusSize.
     */
    fun changePointRadiusRatio(sizeRatio: Float) {
        this.pointRadiusRatio = sizeRatio
        invalidate()
    }

    fun changeBoxAlphaRatio(alphaRatio: Float) {
        this.boxAlphaRatio = alphaRatio
        invalidate()
    }

    /**
     * The color also selects the style in drawPoints: default and circleNumber draw circles, and
     * any other value draws squares.
     */
    fun changePointColor(color: PointColor, alphaRatio: Float) {
        this.pointColor = color
        this.pointAlphaRatio = alphaRatio
        invalidate()
    }


    /**
     * Sets size ratio, point alpha, box alpha and color together, with a single invalidate.
     */
    fun changeValues(pointSize: Float, pointAlpha: Float, maskAlpha: Float, color: PointColor) {
        this.pointRadiusRatio = pointSize
        this.pointAlphaRatio = pointAlpha
        this.boxAlphaRatio = maskAlpha
        this.pointColor = color
        invalidate()
    }

    /**
     * Draws nothing until an image is set. Mask, outline and handles appear only while drawMask is
     * true. Points are always drawn, and drawn last, so they sit above the mask.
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
            drawPoints(canvas, pointRadiusSize())
        }
    }

    /**
     * Drawn radius is base radius times user ratio times accumulated zoom, e.g. 13.2 * 1 * 2 =
     * 26.4 after a 2x zoom.
     */
    private fun pointRadiusSize() = pointRadius * pointRadiusRatio * pointRadiusScale

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        onHandlePointListener?.onTouch()
        if (event != null) {
            val x = event.x
            val y = event.y
            when (event.action and MotionEvent.ACTION_MASK) {
                MotionEvent.ACTION_DOWN -> {
                    // Every gesture starts in DOWN and becomes DRAG_EDGE at once if the finger
                    // lands in a handle's touch area.
                    downPoint.set(event.x, event.y)
                    action = DOWN
                    // tapOnEdge reads handle positions set by the last drawEdges call.
                    dragEdge = tapOnEdge()
                    if (dragEdge != null) {
                        action = DRAG_EDGE
                    } else if (box.contains(x, y)) {
                        dragEdge = null
                    }

                }// 二指按下
                // A second finger switches to SCALE and records the midpoint and finger spacing
                // that the next move compares against.
                MotionEvent.ACTION_POINTER_DOWN -> if (event.pointerCount >= 2) {
                    action = SCALE
                    downPoint.set(calculateMidPoint(event))
                    downDistance = calculateDistance(event)
                }

                // 多点抬起检查
                MotionEvent.ACTION_POINTER_UP -> {
                    // When one of two fingers lifts, zooming stops and downPoint moves to the
                    // finger left down (index 1 if index 0 lifted, else 0), so later moves are
                    // measured from that finger.
                    action = NONE
                    val remaining = if (event.actionIndex == 0) 1 else 0
                    downPoint.set(event.getX(remaining), event.getY(remaining))
                }

                // 单点抬起检查
                MotionEvent.ACTION_UP -> {
                    // Only a gesture still in DOWN counts as a tap. Passing touchSlop, zooming,
                    // dragging a handle or dragging the box changes action, and then nothing is
                    // edited.
                    if (action == DOWN && canEdit) {
                        // A tap on a visible detection moves it to removedPoints. A removed
                        // detection is no longer in points, so tapping its place falls through to
                        // the manual-point branch.
                        val p = containsPoint(points, removedPoints)
                        if (p != null && !removedPoints.contains(p)) {
                            removedPoints.add(p)
                            points.remove(p)
                        } else if (box.contains(downPoint.x, downPoint.y)) {
                            val handledP = containsPoint(handledPoints)
                            if (handledP != null) {
                                handledPoints.remove(handledP)
                            } else {

                                val px = downPoint.x
                                val r = pointRadius
                                val py = downPoint.y
                                handledPoints.add(RectF(px - r, py - r, px + r, py + r))
                            }
                        }
                        invalidate()
                    }
                    onHandlePointListener?.apply {
                        // Counted from the lists as setPoints and resetPoints do: number from
                        // drawPoints would still hold the count before this tap.
                        onHandlePointCount(points.size + handledPoints.size)
                    }
                    onHandlePointListener?.apply {
                        onHandleDownOrScale()
                    }
                    // Gesture state is cleared so the next ACTION_DOWN starts fresh.
                    action = NONE
                    dragEdge = null
                }

                // 移动
                MotionEvent.ACTION_MOVE -> {

                    // With no handle and outside DRAG or SCALE, a move to a position inside the
                    // box turns the gesture into a box drag with no slop check; from then on
                    // ACTION_UP no longer toggles points. Moves outside the box leave DOWN to
                    // become a pan once past touchSlop.
                    if (dragEdge == null && action != DRAG && action != SCALE) {
                        if (box.contains(x, y)) {
                            dragEdge = null
                            action = DRAG_BOX
                        }
                    }
                    when {
                        action == DOWN || action == DRAG -> {
                            val dx = x - downPoint.x
                            val dy = y - downPoint.y
                            // downPoint advances only once the offset passes touchSlop, so small
                            // moves add up: with a slop of 8, moves of 5 and 5 pan by 10 on the
                            // second one.
                            if (Math.abs(dx) > touchSlop || Math.abs(dy) > touchSlop) {
                                action = DRAG
                                translate(dx, dy)
                                downPoint.set(x, y)
                            }
                        }

                        action == SCALE -> {
                            val midPoint = calculateMidPoint(event)
                            val distance = calculateDistance(event)
                            // The pan by the midpoint shift comes first, then the zoom pivots
                            // about the new midpoint. Fingers going from 200 px to 220 px apart
                            // zoom by 1.1.
                            translate(midPoint.x - downPoint.x, midPoint.y - downPoint.y)
                            val scale = distance / downDistance
                            scale(scale, midPoint.x, midPoint.y)
                            downPoint.set(midPoint)
                            downDistance = distance
                        }
                        action == DRAG_EDGE -> {
                            // scaleEdge moves only the sides that belong to the dragged handle;
                            // wall then enforces the minimum size and the image bounds.
                            scaleEdge(x - downPoint.x, y - downPoint.y)
                            downPoint.set(x, y)
                        }
                        action == DRAG_BOX -> {
                            val dx = x - downPoint.x
                            val dy = y - downPoint.y
                            // The box moves alone, without image or points; wallsSelection then
                            // keeps it inside the image.
                            box.offset(dx, dy)
                            downPoint.set(x, y)
                        }
                    }

                    if (action == DRAG) {
                        onHandlePointListener?.apply {
                            onHandleDownOrScale()
                        }
                    }
                    // Runs after every move, whatever the action, so zoom limits, image position
                    // and box bounds are corrected before the redraw.
                    wall()
                    invalidate()
                }
            }
        }
        return true
    }

    fun setOnHandlePointListener(listener: OnHandlePointListener) {
        this.onHandlePointListener = listener
    }

    /**
     * Restores points from srcList, which holds the list and del entries of the last setPoints,
     * and drops all removals and manual points.
     */
    fun resetPoints() {
        this.points.clear()
        this.points.addAll(srcList)

        this.removedPoints.clear()
        this.handledPoints.clear()

        onHandlePointListener?.onHandlePointCount(this.points.size + this.handledPoints.size)
        invalidate()

    }

    /**
     * Serves both screen and export. With matrix null the rectangles are already in view pixels;
     * with a matrix they are first mapped into bitmap pixels. Detections are drawn before manual
     * points and numbering runs across both lists, so manual points get the labels after the last
     * drawn detection.
     */
    private fun drawPoints(canvas: Canvas?, pointRadius: Float, matrix: Matrix? = null) {

        // Circle styles. A point is drawn and numbered only if its rectangle, after cx2RectF with
        // its center and 2 * pointRadius, lies wholly inside box; the square style below has no
        // such check.
        if (pointColor == PointColor.default || pointColor == PointColor.circleNumber) {
            number = 0
            // Draw point
            numberPaint.color = pointColor.textColor
            // Label size equals the radius passed in, in the same space as the drawing, so labels
            // follow zoom, size ratio and export.
            numberPaint.textSize = pointRadius
            points.forEach {
                tempRectF.set(it)
                if (matrix != null) {
                    matrix.mapRect(tempRectF)
                }
                tempRectF.cx2RectF(tempRectF.centerX(), tempRectF.centerY(), pointRadius * 2)
                if (!box.contains(tempRectF)) {
                    return@forEach
                }
                // Stroke pass at full opacity in solidColor, then a fill pass in borderColor at
                // pointAlphaRatio.
                pointPaint.color = pointColor.solidColor
                pointPaint.style = Paint.Style.STROKE
                pointPaint.alpha = 255
                canvas?.drawCircle(tempRectF.centerX(), tempRectF.centerY(), pointRadius, pointPaint)

                pointPaint.color = pointColor.borderColor
                pointPaint.style = Paint.Style.FILL
                pointPaint.alpha = (255 * pointAlphaRatio).toInt()
                canvas?.drawCircle(tempRectF.centerX(), tempRectF.centerY(), pointRadius, pointPaint)

                if (pointColor == PointColor.circleNumber) {
                    // The counter rises only for drawn points, so a point outside the box takes no
                    // label.
                    number++
                    val textWidth = numberPaint.measureText(number.toString())
                    val textHeight = numberPaint.descent() - numberPaint.ascent()
                    // Text is centered on the point: x moves left by half the text width, and the
                    // baseline is centerY + (descent - ascent) / 2 - descent. With ascent -9 and
                    // descent 3 that gives centerY + 3.
                    canvas?.drawText(
                        number.toString(),
                        tempRectF.centerX() - textWidth / 2f,
                        tempRectF.centerY() + textHeight / 2f - numberPaint.descent(),
                        numberPaint
                    )
                }
            }
            handledPoints.forEach {
                tempRectF.set(it)

                if (matrix != null) {
                    matrix.mapRect(tempRectF)
                }
                tempRectF.cx2RectF(tempRectF.centerX(), tempRectF.centerY(), pointRadius * 2)
                if (!box.contains(tempRectF)) {
                    return@forEach
                }

                // Manual points use the add colors of the same PointColor.
                pointPaint.color = pointColor.addSolidColor
                pointPaint.style = Paint.Style.STROKE
                pointPaint.alpha = 255
                canvas?.drawCircle(tempRectF.centerX(), tempRectF.centerY(), pointRadius, pointPaint)

                pointPaint.color = pointColor.addBorderColor
                pointPaint.style = Paint.Style.FILL
                pointPaint.alpha = (255 * pointAlphaRatio).toInt()
                canvas?.drawCircle(tempRectF.centerX(), tempRectF.centerY(), pointRadius, pointPaint)

                if (pointColor == PointColor.circleNumber) {
                    number++
                    val textWidth = numberPaint.measureText(number.toString())
                    val textHeight = numberPaint.descent() - numberPaint.ascent()
                    canvas?.drawText(
                        number.toString(),
                        tempRectF.centerX() - textWidth / 2f,
                        tempRectF.centerY() + textHeight / 2f - numberPaint.descent(),
                        numberPaint
                    )
                }
            }

        } else {
            // Draw point
            numberPaint.color = pointColor.textColor
            numberPaint.textSize = pointRadius
            // Square labels are drawn only for rectangleNumber, and again run on from the
            // detections into the manual points.
            var xh = 0
            points.forEach {
                tempRectF.set(it)
                if (matrix != null) {
                    matrix.mapRect(tempRectF)
                }
                tempRectF.cx2RectF(tempRectF.centerX(), tempRectF.centerY(), pointRadius * 2)
                pointPaint.color = pointColor.solidColor
                pointPaint.style = Paint.Style.STROKE
                pointPaint.alpha = 255
                canvas?.drawRect(tempRectF, pointPaint)

                pointPaint.color = pointColor.borderColor
                pointPaint.style = Paint.Style.FILL
                pointPaint.alpha = (255 * pointAlphaRatio).toInt()
                canvas?.drawRect(tempRectF, pointPaint)

                if (pointColor == PointColor.rectangleNumber) {
                    xh++
                    val textWidth = numberPaint.measureText(xh.toString())
                    val textHeight = numberPaint.descent() - numberPaint.ascent()
                    canvas?.drawText(
                        xh.toString(),
                        tempRectF.centerX() - textWidth / 2f,
                        tempRectF.centerY() + textHeight / 2f - numberPaint.descent(),
                        numberPaint
                    )
                }
            }
            handledPoints.forEach {
                tempRectF.set(it)
                if (matrix != null) {
                    matrix.mapRect(tempRectF)
                }
                tempRectF.cx2RectF(tempRectF.centerX(), tempRectF.centerY(), pointRadius * 2)
                pointPaint.color = pointColor.addSolidColor
                pointPaint.style = Paint.Style.STROKE
                pointPaint.alpha = 255
                canvas?.drawRect(tempRectF, pointPaint)

                pointPaint.color = pointColor.addBorderColor
                pointPaint.style = Paint.Style.FILL
                pointPaint.alpha = (255 * pointAlphaRatio).toInt()
                canvas?.drawRect(tempRectF, pointPaint)

                if (pointColor == PointColor.rectangleNumber) {
                    xh++
                    val textWidth = numberPaint.measureText(xh.toString())
                    val textHeight = numberPaint.descent() - numberPaint.ascent()
                    canvas?.drawText(
                        xh.toString(),
                        tempRectF.centerX() - textWidth / 2f,
                        tempRectF.centerY() + textHeight / 2f - numberPaint.descent(),
                        numberPaint
                    )
                }
            }
        }
    }

    /**
     * Scratch rectangle reused for every point in drawPoints, so drawing creates no RectF per
     * point.
     */
    val tempRectF = RectF()

    /**
     * Darkens the part of imgBounds outside boxBounds with black at alpha 128; saving and
     * restoring the canvas keeps this clip from affecting later drawing.
     */
    private fun drawMask(
        canvas: Canvas?,
        imgBounds: RectF,
        boxBounds: RectF
    ) {
        // clipOutRect exists from API 26; older versions clip the same area with
        // Region.Op.DIFFERENCE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            drawMask26(canvas, imgBounds, boxBounds)
        } else {
            canvas?.apply {
                save()
                clipRect(imgBounds, Region.Op.INTERSECT)
                clipRect(boxBounds, Region.Op.DIFFERENCE)
                drawColor(Color.argb(128, 0, 0, 0))
                restore()
            }
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private fun drawMask26(
        canvas: Canvas?,
        imgBounds: RectF,
        boxBounds: RectF
    ) {
        canvas?.apply {
            val save = save()
            clipRect(imgBounds)
            try {
                clipOutRect(boxBounds)
                drawColor(Color.argb(128, 0, 0, 0))
            } finally {
                restoreToCount(save)
            }
        }
    }

    private fun setEmptyPoints() {
        image?.let {
            // With no points, the radius defaults to a thirtieth of the displayed bitmap width: a
            // 3000 px wide bitmap at defScale 0.36 gives 36. Without an image, the previous radius
            // is kept.
            pointRadius = it.width * defScale / 15f / 2f
            numberTextSize = pointRadius / 1.5f
        }
    }

    /**
     * Draws the top, left, right and bottom sides from the corner pairs filled by getBounds.
     */
    private fun drawLines(canvas: Canvas?) {
        getBounds(boxPoints)
        val x0 = boxPoints[0]
        val y0 = boxPoints[1]
        val x1 = boxPoints[2]
        val y1 = boxPoints[3]

        val x2 = boxPoints[4]
        val y2 = boxPoints[5]
        val x3 = boxPoints[6]
        val y3 = boxPoints[7]

        canvas?.drawLine(x0, y0, x1, y1, linePaint)
        canvas?.drawLine(x0, y0, x2, y2, linePaint)
        canvas?.drawLine(x1, y1, x3, y3, linePaint)
        canvas?.drawLine(x2, y2, x3, y3, linePaint)
    }

    /**
     * Writes nothing without an image, so the array keeps its previous values.
     */
    private fun getBounds(points: FloatArray) {
        image?.let {
            points[0] = box.left
            points[1] = box.top
            points[2] = box.right
            points[3] = box.top

            points[4] = box.left
            points[5] = box.bottom
            points[6] = box.right
            points[7] = box.bottom
        }
    }

    // Avoid extend too big or too small
    private fun wall() {

        // Constrain max/min extend
        val factor = imageRect.width() * 1f / width
        // factor and factor2 compare the displayed image size with the view in each axis, and the
        // larger one must stay within SCALE_MIN..SCALE_MAX. Right after the fit one of them equals
        // 1, so the image cannot be zoomed out past the fit. Zoomed out to 0.8, it is scaled by 1
        // / 0.8 = 1.25 about downPoint.
        val factor2 = imageRect.height() * 1f / height
        if (Math.max(factor, factor2) > SCALE_MAX) {
            scale(SCALE_MAX / Math.max(factor, factor2), downPoint.x, downPoint.y)
        } else if (Math.max(factor, factor2) < SCALE_MIN) {
            scale(SCALE_MIN / Math.max(factor, factor2), downPoint.x, downPoint.y)
        }

        // Constrain translate position
        if (imageRect.width() <= width) {
            // An image narrower than the view is held centered: if left is short of padding it is
            // moved up to padding, and if left is past padding then right is past width - padding
            // and the second branch pulls it back.
            val padding = (width - imageRect.width()) / 2f
            if (imageRect.left <= padding) {
                translate(padding - imageRect.left, 0f)
            } else if (imageRect.right >= width - padding) {
                translate(width - padding - imageRect.right, 0f)
            }
        } else {
            // An image wider than the view may leave no gap: its left edge cannot sit right of 0,
            // nor its right edge left of the view's width.
            if (imageRect.left >= 0) {
                translate(0 - imageRect.left, 0f)
            } else if (imageRect.right <= width) {
                translate(width - imageRect.right, 0f)
            }
        }
        // Same rules vertically.
        if (imageRect.height() <= height) {
            val padding = (height - imageRect.height()) / 2f
            if (imageRect.top <= padding) {
                translate(0f, padding - imageRect.top)
            } else if (imageRect.bottom >= height - padding) {
                translate(0f, height - padding - imageRect.bottom)
            }
        } else {
            if (imageRect.top >= 0) {
                translate(0f, 0 - imageRect.top)
            } else if (imageRect.bottom <= height) {
                translate(0f, height - imageRect.bottom)
            }
        }

        // Box limits run last, once the image has its final position.
        wallsSelection()
    }

    /**
     * Without a handle drag, a box larger than the image is cut to the image's size and then
     * shifted back inside it: imageRect 0..1000 with box 950..1050 gives an offset of -50. During
     * a handle drag only the dragged sides move, first to keep the box at least the size of the
     * handle's rect, then to stay inside the image.
     */
    private fun wallsSelection() {
        val dragEdge = dragEdge
        if (dragEdge == null) {
            if (box.width() > imageRect.width()) {
                box.left = imageRect.left
                box.right = imageRect.right
            }
            if (box.height() > imageRect.height()) {
                box.top = imageRect.top
                box.bottom = imageRect.bottom
            }

            val factorX = if (box.left < imageRect.left) {
                imageRect.left - box.left
            } else {
                0f
            }
            val factorY = if (box.top < imageRect.top) {
                imageRect.top - box.top
            } else {
                0f
            }

            // A right or bottom overflow takes priority over a left or top one; once the oversize
            // cases above are handled, both cannot occur on one axis.
            box.offset(
                if (box.right > imageRect.right) {
                    imageRect.right - box.right
                } else factorX, if (box.bottom > imageRect.bottom) {
                    imageRect.bottom - box.bottom
                } else factorY
            )
            return
        }
        when (dragEdge.gravity) {
            CountGravity.LEFT_TOP -> {
                // 左右做限制
                if (box.left + dragEdge.rect.width() > box.right) {
                    box.left = box.right - dragEdge.rect.width()
                }
                // 上下做限制
                if (box.top + dragEdge.rect.height() > box.bottom) {
                    box.top = box.bottom - dragEdge.rect.height()
                }

                // The image bound is applied after the minimum size, so it wins when the two
                // conflict.
                if (box.left < imageRect.left) {
                    box.left = imageRect.left
                }
                if (box.top < imageRect.top) {
                    box.top = imageRect.top
                }
                return
            }
            CountGravity.LEFT_CENTER -> {
                if (box.left + dragEdge.rect.width() > box.right) {
                    box.left = box.right - dragEdge.rect.width()
                }
                if (box.left < imageRect.left) {
                    box.left = imageRect.left
                }
                return
            }
            CountGravity.LEFT_BOTTOM -> {
                if (box.left + dragEdge.rect.width() > box.right) {
                    box.left = box.right - dragEdge.rect.width()
                }
                if (box.top + dragEdge.rect.height() > box.bottom) {
                    box.bottom = box.top + dragEdge.rect.height()
                }
                if (box.left < imageRect.left) {
                    box.left = imageRect.left
                }
                if (box.bottom > imageRect.bottom) {
                    box.bottom = imageRect.bottom
                }
                return
            }
            CountGravity.CENTER_TOP -> {
                // 上下做限制
                if (box.top + dragEdge.rect.height() > box.bottom) {
                    box.top = box.bottom - dragEdge.rect.height()
                }
                if (box.top < imageRect.top) {
                    box.top = imageRect.top
                }
                return
            }
            CountGravity.CENTER_BOTTOM -> {
                if (box.top + dragEdge.rect.height() > box.bottom) {
                    box.bottom = box.top + dragEdge.rect.height()
                }
                if (box.bottom > imageRect.bottom) {
                    box.bottom = imageRect.bottom
                }
                return
            }
            CountGravity.RIGHT_TOP -> {
                // 左右做限制
                if (box.left + dragEdge.rect.width() > box.right) {
                    box.right = box.left + dragEdge.rect.width()
                }
                // 上下做限制
                if (box.top + dragEdge.rect.height() > box.bottom) {
                    box.top = box.bottom - dragEdge.rect.height()
                }

                if (box.right > imageRect.right) {
                    box.right = imageRect.right
                }
                if (box.top < imageRect.top) {
                    box.top = imageRect.top
                }
                return
            }
            CountGravity.RIGHT_CENTER -> {
                if (box.left + dragEdge.rect.width() > box.right) {
                    box.right = box.left + dragEdge.rect.width()
                }
                if (box.right > imageRect.right) {
                    box.right = imageRect.right
                }
                return
            }
            CountGravity.RIGHT_BOTTOM -> {
                if (box.left + dragEdge.rect.width() > box.right) {
                    box.right = box.left + dragEdge.rect.width()
                }
                if (box.top + dragEdge.rect.height() > box.bottom) {
                    box.bottom = box.top + dragEdge.rect.height()
                }
                if (box.right > imageRect.right) {
                    box.right = imageRect.right
                }
                if (box.bottom > imageRect.bottom) {
                    box.bottom = imageRect.bottom
                }
                return
            }
        }
    }

    /**
     * Scales each view-space rectangle with the same factor and pivot as imageMatrix; leaving one
     * out would make it drift from the image and from what the getters map back.
     */
    private fun scale(scaleFactor: Float, pivotX: Float, pivotY: Float) {

        box.scale(scaleFactor, scaleFactor, pivotX, pivotY, tempMatrix)
        imageRect.scale(scaleFactor, scaleFactor, pivotX, pivotY, tempMatrix)

        points.forEach {
            it.scale(scaleFactor, scaleFactor, pivotX, pivotY, tempMatrix)
        }
        removedPoints.forEach {
            it.scale(scaleFactor, scaleFactor, pivotX, pivotY, tempMatrix)
        }
        handledPoints.forEach {
            it.scale(scaleFactor, scaleFactor, pivotX, pivotY, tempMatrix)
        }
        imageMatrix.postScale(scaleFactor, scaleFactor, pivotX, pivotY)

        // Accumulated zoom; pointRadiusSize multiplies by it so drawn points grow and shrink with
        // the image.
        pointRadiusScale *= scaleFactor
    }

    /**
     * Moves the matrix and every view-space rectangle by the same amount, keeping the mapping the
     * getters invert consistent.
     */
    private fun translate(dx: Float, dy: Float) {
        imageMatrix.postTranslate(dx, dy)
        box.offset(dx, dy)
        imageRect.offset(dx, dy)
        points.forEach {
            it.offset(dx, dy)
        }
        removedPoints.forEach {
            it.offset(dx, dy)
        }
        handledPoints.forEach {
            it.offset(dx, dy)
        }
    }

    /**
     * Adds the finger's movement to the sides owned by the dragged handle, with no limits; wall
     * applies them right after.
     */
    private fun scaleEdge(directX: Float, directY: Float) {
        dragEdge?.let {
            when (it.gravity) {
                CountGravity.LEFT_TOP -> {
                    box.left += directX
                    box.top += directY
                }
                CountGravity.LEFT_CENTER -> {
                    box.left += directX
                }
                CountGravity.LEFT_BOTTOM -> {
                    box.left += directX
                    box.bottom += directY
                }
                CountGravity.CENTER_TOP -> {
                    box.top += directY
                }
                CountGravity.CENTER_BOTTOM -> {
                    box.bottom += directY
                }
                CountGravity.RIGHT_TOP -> {
                    box.right += directX
                    box.top += directY
                }
                CountGravity.RIGHT_CENTER -> {
                    box.right += directX
                }
                CountGravity.RIGHT_BOTTOM -> {
                    box.right += directX
                    box.bottom += directY
                }
            }
        }
    }

    /**
     * Spacing of the pointers at indices 0 and 1. It is called from ACTION_POINTER_DOWN, after a
     * check for two pointers, and from SCALE moves; a null event gives 0.
     */
    private fun calculateDistance(event: MotionEvent?): Float {
        if (event == null) {
            return 0f
        }
        val x = event.getX(0) - event.getX(1)
        val y = event.getY(0) - event.getY(1)
        return Math.hypot(x.toDouble(), y.toDouble()).toFloat()
    }

    /**
     * Midpoint of the pointers at indices 0 and 1; zoom pivots about it.
     */
    private fun calculateMidPoint(event: MotionEvent?): PointF {
        if (event == null) {
            return PointF(0f, 0f)
        }
        val x: Float = (event.getX(0) + event.getX(1)) / 2
        val y: Float = (event.getY(0) + event.getY(1)) / 2
        return PointF(x, y)
    }

    /**
     * Places each handle at its corner or edge midpoint of the current box and draws it. tapOnEdge
     * depends on these positions, so a handle is hit only where it was last drawn.
     */
    private fun drawEdges(canvas: Canvas?) {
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
            canvas?.apply {
                it.draw(this)
            }
        }
    }

    /**
     * Returns the first handle whose touchRect contains downPoint, checked in the order the
     * handles were added in init.
     */
    private fun tapOnEdge(): PositionGravityDrawable? {
        for (edge in edges) {
            if (edge.touchRect.contains(downPoint.x, downPoint.y)) {
                return edge
            }
        }
        return null
    }


    /**
     * Listener for touches and point count changes
     */
    private var onHandlePointListener: OnHandlePointListener? = null

    /**
     * Hit test on a square of side 2 * pointRadiusSize() around each center, so it follows zoom;
     * the first match in list order wins, and entries also found in removes are skipped.
     */
    private fun containsPoint(list: List<RectF>, removes: List<RectF>): RectF? {
        val radius = pointRadiusSize()
        list.forEach {
            val r = RectF(it.centerX() - radius, it.centerY() - radius, it.centerX() + radius, it.centerY() + radius)
            if (r.contains(downPoint.x, downPoint.y) && !removes.contains(it)) {
                return it
            }
        }
        return null
    }

    /**
     * Same square hit test with no exclusion list, used for manual points.
     */
    private fun containsPoint(list: List<RectF>): RectF? {
        val radius = pointRadiusSize()
        list.forEach {
            val r = RectF(it.centerX() - radius, it.centerY() - radius, it.centerX() + radius, it.centerY() + radius)
            if (r.contains(downPoint.x, downPoint.y)) {
                return it
            }
        }
        return null
    }

    companion object {

        /**
         * Action constant
         */
        private const val NONE = 0
        /**
         * DOWN means a finger is down but not yet past touchSlop; DRAG pans the image, SCALE zooms
         * with two fingers, DRAG_EDGE resizes by a handle and DRAG_BOX moves the box.
         */
        private const val DOWN = 1
        private const val DRAG = 2
        private const val SCALE = 3
        private const val DRAG_EDGE = 4
        private const val DRAG_BOX = 5

        /**
         * Max scale
         */
        private const val SCALE_MAX = 10f

        /**
         * Min scale
         */
        private const val SCALE_MIN = 1f

    }
}
