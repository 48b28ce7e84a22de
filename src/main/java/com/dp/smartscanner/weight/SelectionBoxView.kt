/*
 * Shows a bitmap scaled to fit and centred in the view, with a dashed, draggable selection box,
 * eight resize handles and a dimmed mask outside the box. imageMatrix maps bitmap pixels to view
 * pixels, and imageRect and box are kept in view coordinates. Touch input moves or resizes box,
 * and walls() then clamps it to the image. aiBox/aiBoxAnim and setBox take rectangles in bitmap
 * coordinates, while getMainBodyBox maps the box back into them. A bitmap-sized cover layer is
 * replayed from paint steps and drawn over the image, and coverBitmap merges it into a decoded
 * file; setBitmap must run first to set up the matrix, bounds and cover layer.
 */
package com.dp.smartscanner.weight

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.graphics.Region
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.animation.LinearInterpolator

import androidx.core.content.ContextCompat

import com.dp.smartscanner.R
import com.dp.smartscanner.model.CoverPaintAction
import com.dp.smartscanner.model.CoverPaintStep
import com.dp.smartscanner.utils.extensions.dpToPx

import java.util.ArrayList

import kotlin.math.min
import kotlin.math.pow
import kotlin.math.sqrt

/**
 * Touch handling always returns true, so the view takes every gesture that starts on it.
 */
class SelectionBoxView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null
) : View(context, attrs) {

    /**
     * Values held in action: NONE when idle, DRAG while the whole box moves, SCALE while a handle
     * resizes it.
     */
    companion object {
        const val NONE = 0
        const val DRAG = 1
        const val SCALE = 2
        const val SCALES = 3
    }

    /**
     * Maps bitmap coordinates to view coordinates; it is set in setBitmap as a uniform scale plus
     * a centring translation.
     */
    private val imageMatrix = Matrix()
    /**
     * Set on the first touch and never cleared here, so from then on aiBox stops overriding the
     * user's box.
     */
    private var isEditer = false

    /**
     * The displayed image bounds in view coordinates; box is always clamped inside this.
     */
    private val imageRect = RectF()
    /**
     * The selection in view coordinates, edited by touch, animation and setBox.
     */
    private val box = RectF()
    private val linePaint = Paint()

    private var action = 0
    /**
     * Eight handles, one per corner and edge midpoint; drawEdges moves them to the box before each
     * draw.
     */
    private var edges: ArrayList<PositionGravityDrawable> = ArrayList()
    private var image: Bitmap? = null
    /**
     * The handle grabbed on ACTION_DOWN; when non-null, walls() applies the per-edge rules instead
     * of the whole-box ones.
     */
    private var dragEdge: PositionGravityDrawable? = null

    /**
     * Canvas backed by coverPaintBitmap, so strokes drawn on it land in that bitmap in bitmap
     * pixel coordinates.
     */
    private var coverPaintCanvas: Canvas? = null
    private var coverPaintBitmap: Bitmap? = null

    /**
     * Scratch buffer for the four corners as x,y pairs: left-top, right-top, left-bottom,
     * right-bottom.
     */
    private val boxPoints = FloatArray(8)
    /**
     * Last pointer position; each move uses the delta from here and then updates it, so motion
     * adds up step by step.
     */
    private val downPoint = PointF()
    private var downDistance = 0f

    init {
        linePaint.isAntiAlias = true
        linePaint.strokeWidth = context.dpToPx(1f)
        linePaint.color = ContextCompat.getColor(context, R.color.main_blue)
        // Dash intervals of 10 on and 10 off, in pixels, give the box outline its dashed look.
        linePaint.pathEffect = DashPathEffect(floatArrayOf(10f, 10f), 0f)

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
     * Straight-line distance between pointer 0 and pointer 1, so the event must carry at least two
     * pointers.
     */
    private fun calculateDistance(event: MotionEvent?) = if (event != null) {
        val x = event.getX(0)
        val y = event.getY(0)

        val x1 = event.getX(1)
        val y1 = event.getY(1)

        sqrt((x - x1).toDouble().pow(2.0) + (y - y1).toDouble().pow(2.0)).toFloat()
    } else {
        0f
    }

    /**
     * The cover layer is bitmap-sized, so it is drawn through imageMatrix to line up with the
     * displayed image.
     */
    private fun drawCoverPaint(canvas: Canvas?) {
        coverPaintBitmap?.let {
            canvas?.drawBitmap(it, imageMatrix, null)
        }
    }

    /**
     * Handle positions are updated here, during drawing, and onTouchEvent hit-tests them against
     * the positions from the last frame.
     */
    private fun drawEdges(canvas: Canvas?) {
        edges.forEach { edge ->
            when (edge.gravity) {
                CountGravity.LEFT_TOP -> edge.setPosition(box.left, box.top)
                CountGravity.LEFT_CENTER -> edge.setPosition(box.left, (box.top + box.bottom) / 2)
                CountGravity.LEFT_BOTTOM -> edge.setPosition(box.left, box.bottom)

                CountGravity.CENTER_TOP -> edge.setPosition((box.left + box.right) / 2, box.top)
                CountGravity.CENTER_BOTTOM -> edge.setPosition((box.left + box.right) / 2, box.bottom)

                CountGravity.RIGHT_TOP -> edge.setPosition(box.right, box.top)
                CountGravity.RIGHT_CENTER -> edge.setPosition(box.right, (box.top + box.bottom) / 2)
                CountGravity.RIGHT_BOTTOM -> edge.setPosition(box.right, box.bottom)
            }

            canvas?.let { edge.draw(it) }
        }
    }

    /**
     * Draws the four sides from the corner points; before a bitmap is set, getBounds leaves the
     * buffer untouched, so the lines use the old values (zeros at first).
     */
    private fun drawLines(canvas: Canvas?) {
        getBounds(boxPoints)

        val pointLeftTopX = boxPoints[0]
        val pointLeftTopY = boxPoints[1]
        val pointRightTopX = boxPoints[2]
        val pointRightTopY = boxPoints[3]
        val pointLeftBottomX = boxPoints[4]
        val pointLeftBottomY = boxPoints[5]
        val pointRightBottomX = boxPoints[6]
        val pointRightBottomY = boxPoints[7]

        canvas?.drawLine(pointLeftTopX,
                pointLeftTopY,
                pointRightTopX,
                pointRightTopY,
                linePaint)

        canvas?.drawLine(pointLeftTopX,
                pointLeftTopY,
                pointLeftBottomX,
                pointLeftBottomY,
                linePaint)

        canvas?.drawLine(pointRightTopX,
                pointRightTopY,
                pointRightBottomX,
                pointRightBottomY,
                linePaint)

        canvas?.drawLine(pointLeftBottomX,
                pointLeftBottomY,
                pointRightBottomX,
                pointRightBottomY,
                linePaint)
    }

    /**
     * Clips to the image area minus the box, so only the image outside the selection is dimmed;
     * save/restore keeps the clip from reaching later draws.
     */
    private fun drawMask(canvas: Canvas?) {
        canvas?.apply {
            save()
            clipRect(imageRect, Region.Op.INTERSECT)
            clipRect(box, Region.Op.DIFFERENCE)
            // Alpha 51 (about 20%) while a gesture is active and 128 (about 50%) at rest, so the
            // image shows more clearly while the user adjusts the box.
            drawColor(Color.argb(if (action != NONE) 51 else 128, 0, 0, 0))
            restore()
        }
    }

    /**
     * Fills points with the box corners in the order drawLines reads them, and does nothing while
     * no image is set.
     */
    private fun getBounds(points: FloatArray) {
        if (image == null) return

        with(box) {
            points[0] = left
            points[1] = top

            points[2] = right
            points[3] = top

            points[4] = left
            points[5] = bottom

            points[6] = right
            points[7] = bottom
        }
    }

    /**
     * Moves only the sides tied to the grabbed handle; for example, LEFT_BOTTOM with offsets (5,
     * -3) adds 5 to left and -3 to bottom, leaving top and right as they are.
     */
    private fun scaleEdge(offsetX: Float, offsetY: Float) {
        dragEdge?.let { drag ->
            when (drag.gravity) {
                CountGravity.LEFT_TOP -> {
                    box.left += offsetX
                    box.top += offsetY
                }
                CountGravity.LEFT_CENTER -> box.left += offsetX
                CountGravity.LEFT_BOTTOM -> {
                    box.left += offsetX
                    box.bottom += offsetY
                }

                CountGravity.CENTER_TOP -> box.top += offsetY
                CountGravity.CENTER_BOTTOM -> box.bottom += offsetY

                CountGravity.RIGHT_TOP -> {
                    box.right += offsetX
                    box.top += offsetY
                }
                CountGravity.RIGHT_CENTER -> box.right += offsetX
                CountGravity.RIGHT_BOTTOM -> {
                    box.right += offsetX
                    box.bottom += offsetY
                }
            }
        }
    }

    /**
     * 限定删减区域的位置
     */
    private fun walls() {
        // Whole-box move: first shrink the box to the image size on any axis where it is larger,
        // then shift it back inside without changing its size.
        if (dragEdge == null) {
            if (box.width() > imageRect.width()) {
                box.left = imageRect.left
                box.right = imageRect.right
            }

            if (box.height() > imageRect.height()) {
                box.top = imageRect.top
                box.bottom = imageRect.bottom
            }

            // If right overflows, the x shift is imageRect.right - box.right, else the left shift;
            // for example, image 0..100 and box 90..120 gives shift -20, so the box becomes
            // 70..100.
            val wallLeftOffset = if (box.left < imageRect.left) imageRect.left - box.left else 0f
            val wallTopOffset = if (box.top < imageRect.top) imageRect.top - box.top else 0f
            val wallRightOffset = if (box.right > imageRect.right) imageRect.right - box.right else wallLeftOffset
            val wallBottomOffset = if (box.bottom > imageRect.bottom) imageRect.bottom - box.bottom else wallTopOffset

            // A single offset keeps width and height unchanged.
            box.offset(wallRightOffset, wallBottomOffset)
        } else {
            // Resizing: each case first keeps the box at least one handle rect wide or high, by
            // moving the dragged side, and then clamps that side to the image.
            when (dragEdge!!.gravity) {
                CountGravity.LEFT_TOP -> {
                    // With a handle 40 wide and box.right 200, dragging left to 180 resets left to
                    // 160.
                    if (box.left + dragEdge!!.rect.width() > box.right) box.left = box.right - dragEdge!!.rect.width()
                    if (box.top + dragEdge!!.rect.height() > box.bottom) box.top = box.bottom - dragEdge!!.rect.height()

                    if (box.left < imageRect.left) box.left = imageRect.left
                    if (box.top < imageRect.top) box.top = imageRect.top
                }
                CountGravity.LEFT_CENTER -> {
                    if (box.left + dragEdge!!.rect.width() > box.right) box.left = box.right - dragEdge!!.rect.width()

                    if (box.left < imageRect.left) box.left = imageRect.left
                }
                CountGravity.LEFT_BOTTOM -> {
                    if (box.left + dragEdge!!.rect.width() > box.right) box.left = box.right - dragEdge!!.rect.width()
                    if (box.top + dragEdge!!.rect.height() > box.bottom) box.bottom = box.top + dragEdge!!.rect.height()

                    if (box.left < imageRect.left) box.left = imageRect.left
                    if (box.bottom > imageRect.bottom) box.bottom = imageRect.bottom
                }

                CountGravity.CENTER_TOP -> {
                    if (box.top + dragEdge!!.rect.height() > box.bottom) box.top = box.bottom - dragEdge!!.rect.height()

                    if (box.top < imageRect.top) box.top = imageRect.top
                }
                CountGravity.CENTER_BOTTOM -> {
                    if (box.top + dragEdge!!.rect.height() > box.bottom) box.bottom = box.top + dragEdge!!.rect.height()

                    if (box.bottom > imageRect.bottom) box.bottom = imageRect.bottom
                }

                CountGravity.RIGHT_TOP -> {
                    if (box.left + dragEdge!!.rect.width() > box.right) box.right = box.left + dragEdge!!.rect.width()
                    if (box.top + dragEdge!!.rect.height() > box.bottom) box.top = box.bottom - dragEdge!!.rect.height()

                    if (box.right > imageRect.right) box.right = imageRect.right
                    if (box.top < imageRect.top) box.top = imageRect.top
                }
                CountGravity.RIGHT_CENTER -> {
                    if (box.left + dragEdge!!.rect.width() > box.right) box.right = box.left + dragEdge!!.rect.width()

                    if (box.right > imageRect.right) box.right = imageRect.right
                }
                CountGravity.RIGHT_BOTTOM -> {
                    if (box.left + dragEdge!!.rect.width() > box.right) box.right = box.left + dragEdge!!.rect.width()
                    if (box.top + dragEdge!!.rect.height() > box.bottom) box.bottom = box.top + dragEdge!!.rect.height()


                    if (box.right > imageRect.right) box.right = imageRect.right
                    if (box.bottom > imageRect.bottom) box.bottom = imageRect.bottom
                }
            }
        }
    }

    /**
     * Returns true when the rectangle is null or empty, or when it was applied; returns false only
     * when the user has already touched the view, in which case the suggestion is ignored.
     */
    fun aiBox(rect: RectF?): Boolean {
        if (rect != null && rect.width() != 0f && rect.height() != 0f) {
            if (!isEditer) {
                aiBoxAnim(rect)
                return true
            } else {
                return false
            }
        }

        return true
    }

    /**
     * Expects rect in bitmap coordinates and changes the caller's rect in place, mapping it to
     * view coordinates and clamping it to the image.
     */
    fun aiBoxAnim(rect: RectF) {
        imageMatrix.mapRect(rect)

        if (rect.left < imageRect.left) rect.left = imageRect.left
        if (rect.top < imageRect.top) rect.top = imageRect.top

        if (rect.right > imageRect.right) rect.right = imageRect.right
        if (rect.bottom > imageRect.bottom) rect.bottom = imageRect.bottom

        // Offsets from the current box to the target, used to tween each side.
        val leftOffset = rect.left - box.left
        val topOffset = rect.top - box.top
        val rightOffset = rect.right - box.right
        val bottomOffset = rect.bottom - box.bottom

        // The value runs from 1 down to 0 over 220 ms, so each side moves from the old box to the
        // target; for example, left 100 to target 300 gives offset 200, and at 0.5 it is 300 - 100
        // = 200.
        ValueAnimator.ofFloat(1f, 0f).apply {
            duration = 220
            interpolator = LinearInterpolator()

            addUpdateListener {
                val value = it.animatedValue as Float

                box.left = rect.left - leftOffset * value
                box.top = rect.top - topOffset * value
                box.right = rect.right - rightOffset * value
                box.bottom = rect.bottom - bottomOffset * value

                invalidate()
            }

            start()
        }
    }

    /**
     * Decodes the file and returns a new ARGB_8888 copy with the cover layer drawn over it at the
     * origin, without scaling, so the file should have the same pixel size as the bitmap passed to
     * setBitmap.
     */
    fun coverBitmap(filePath: String): Bitmap {
        val bitmap = BitmapFactory.decodeFile(filePath)
        val coverBitmap = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)

        try {
            val canvas = Canvas(coverBitmap)
            canvas.drawBitmap(bitmap, 0f, 0f, null)
            coverPaintBitmap?.let { canvas.drawBitmap(it, 0f, 0f, null) }
        } finally {
            // The decoded source is only needed for drawing, so it is recycled even if drawing
            // throws; the returned copy is separate.
            bitmap.recycle()
        }

        return coverBitmap
    }

    /**
     * Returns a new rect, so the view's box is not exposed.
     */
    fun getMainBodyBox(): RectF {
        val coordinate = Matrix()
        val rect = RectF()

        rect.set(box)

        // Inverting imageMatrix turns view coordinates back into bitmap pixels; with scale 0.5 and
        // translation (0, 100), a view point (50, 150) maps to (100, 100).
        imageMatrix.invert(coordinate)
        coordinate.mapRect(rect)

        return rect
    }

    /**
     * Forces fontScale to 1 on the configuration returned to this view, so system font-size
     * settings do not affect its resources.
     */
    override fun getResources(): Resources {
        val resources = super.getResources()

        resources?.configuration?.let {
            // 判断是否等于1
            if (it.fontScale != 1f) {
                // 设置字体缩放比例为默认比例
                it.fontScale = 1f
                // 更新配置
                resources.updateConfiguration(it, resources?.displayMetrics)
            }
        }

        return resources
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Layer order: image, cover marks, mask, dashed outline, then handles on top.
        image?.let { canvas.drawBitmap(it, imageMatrix, null) }

        drawCoverPaint(canvas)
        drawMask(canvas)
        drawLines(canvas)
        drawEdges(canvas)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Any touch marks the box as user-edited, which turns off later aiBox updates.
        isEditer = true

        if (event != null) {
            val eventX = event.x
            val eventY = event.y

            when (event.action and MotionEvent.ACTION_MASK) {
                MotionEvent.ACTION_DOWN -> {
                    downPoint.set(event.x, event.y)

                    action = DRAG

                    // Every handle is checked without stopping, so if handles overlap the last one
                    // in the list that contains the point is chosen.
                    edges.forEach { edge ->
                        if (edge.rect.contains(downPoint.x, downPoint.y)) {
                            action = SCALE
                            dragEdge = edge
                        }
                    }
                }
                MotionEvent.ACTION_MOVE -> {
                    when (action) {
                        DRAG -> {
                            // Moves the box by the delta since the last event, then resets the
                            // reference point so the next move is relative.
                            box.offset(eventX - downPoint.x, eventY - downPoint.y)
                            downPoint.set(eventX, eventY)
                        }
                        SCALE -> {
                            scaleEdge(eventX - downPoint.x, eventY - downPoint.y)
                            downPoint.set(eventX, eventY)
                        }
                    }

                    // Clamping runs after every move, so the box never ends a frame outside the
                    // image or smaller than a handle.
                    walls()
                    invalidate()
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    action = NONE
                    dragEdge = null

                    invalidate()
                }
                // Lifting a second finger ends the move or resize, but dragEdge stays set until
                // the last finger is lifted.
                MotionEvent.ACTION_POINTER_UP -> {
                    action = NONE

                    invalidate()
                }
            }
        }

        return true
    }

    /**
     * Call after layout: the fit scale comes from the view's width and height.
     */
    fun setBitmap(bitmap: Bitmap) {
        image = bitmap

        // 创建遮罩、修改、修补时使用
        coverPaintBitmap = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
        // The cover layer matches the bitmap's pixel size, so strokes use bitmap coordinates and
        // are scaled only when drawn.
        coverPaintCanvas = Canvas(coverPaintBitmap!!)

        imageRect.set(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat())
        // The starting selection is the middle 60% of the image on each axis, set in bitmap pixels
        // before mapping.
        box.set(bitmap.width * 0.2f,
                bitmap.height * 0.2f,
                bitmap.width * 0.8f,
                bitmap.height * 0.8f)

        // Fit-inside scale; for a 1080x1920 view and a 2000x1000 bitmap, scale = min(0.54, 1.92) =
        // 0.54, giving 1080x540.
        val scale = min(width * 1f / bitmap.width, height * 1f / bitmap.height)
        imageMatrix.setScale(scale, scale)
        // Centres the scaled image; in the example above the translation is (0, (1920 - 540) / 2)
        // = (0, 690).
        imageMatrix.postTranslate((width - bitmap.width * scale) / 2, (height - bitmap.height * scale) / 2)

        // Both rects are mapped after the matrix is built, so they end up in view coordinates.
        imageMatrix.mapRect(imageRect)
        imageMatrix.mapRect(box)

        invalidate()
    }

    /**
     * Takes a rect in bitmap coordinates, copies it so the caller's rect is left unchanged, and
     * clamps the mapped result to the image; unlike aiBox, it applies even after user edits.
     */
    fun setBox(rect: RectF) {
        val rectBox = RectF(rect)

        imageMatrix.mapRect(rectBox)

        box.set(rectBox)

        if (box.left < imageRect.left) box.left = imageRect.left
        if (box.top < imageRect.top) box.top = imageRect.top
        if (box.right > imageRect.right) box.right = imageRect.right
        if (box.bottom > imageRect.bottom) box.bottom = imageRect.bottom

        invalidate()
    }

    /**
     * Rebuilds the cover layer from scratch by replaying every step in order; a null list leaves
     * the current layer as it is.
     */
    fun showCoverMark(paints: ArrayList<CoverPaintStep>?) {
        if (paints == null) return

        // Clearing first makes the result depend only on the given steps, not on earlier calls.
        coverPaintBitmap?.eraseColor(Color.TRANSPARENT)

        val paint = Paint()
        paint.isAntiAlias = true
        paint.color = Color.WHITE
        paint.strokeCap = Paint.Cap.ROUND
        paint.style = Paint.Style.STROKE

        paints.forEach {
            when (it.action) {
                CoverPaintAction.DRAW -> {
                    paint.strokeWidth = it.width
                    // SRC writes opaque white along the stroke, replacing whatever pixels were
                    // there.
                    paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC)

                    coverPaintCanvas?.drawPath(it.path, paint)
                }
                CoverPaintAction.WIPE -> {
                    paint.strokeWidth = it.width
                    // CLEAR makes the stroked pixels transparent, erasing earlier marks along the
                    // path.
                    paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
                    coverPaintCanvas?.drawPath(it.path, paint)
                }
                // RESET wipes every mark drawn by earlier steps, so only later steps in the list
                // remain visible.
                CoverPaintAction.RESET -> coverPaintBitmap?.eraseColor(Color.TRANSPARENT)
            }
        }

        invalidate()
    }
}
