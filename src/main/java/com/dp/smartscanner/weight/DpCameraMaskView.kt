/*
 * Draws a camera overlay whose shape depends on maskType: a small corner-bracket square, a 3x3
 * grid, a dashed outline scaled from path data, or a rounded frame cut out of a dimmed layer with
 * optional hint text, centre line and card decorations. onDraw picks one branch per frame. The
 * count and rounded-frame branches write their frame into the shared rectFIdCard, and the hint and
 * decoration helpers then read that rect, so they must run after it is set. cropRectf and getRectF
 * expose the last rect written, as view fractions or in pixels. Setting maskType triggers a
 * redraw.
 */
package com.dp.smartscanner.weight

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.PathParser
import com.dp.smartscanner.R
import com.dp.smartscanner.utils.extensions.dpToPx
import com.dp.smartscanner.utils.extensions.spToPx
import kotlin.math.ceil
import kotlin.math.min

class DpCameraMaskView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    // 文档网格线画笔
    private val commonBorderPaint by lazy {
        // Built on first use by drawDocumentCommon; the 1dp stroke width is the thickness of every
        // grid line.
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = ContextCompat.getColor(context, R.color.white_50)
            style = Paint.Style.STROKE
            strokeWidth = context.dpToPx(1f) // 设置线宽
        }
    }

    // 保留清除的画笔，保留中心区域不被绘制
    private val clearPaint: Paint

    // 白色边框画笔
    private val borderPaint: Paint

    // 清除边框部分的画笔
    private val clearBorderPaint: Paint

    // 其他地方绘制半透明的黑色蒙层
    private val maskPaint: Paint

    // 提示文字画笔
    val textPaint: Paint

    // 中心线和卡号区域的虚线
    private val dottedLinePaint by lazy {
        // Built on first use. The dash intervals are in pixels, so dashes stay 10px on and 10px
        // off at any density, while the 2.5dp stroke scales. Used for the centre line and the card
        // number box.
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            // 设置画笔颜色为白色
            color = Color.WHITE
            // 设置画笔样式为描边
            style = Paint.Style.STROKE
            // 设置画笔的宽度
            strokeWidth = context.dpToPx(2.5f)
            // 设置画笔的虚线效果
            pathEffect = DashPathEffect(floatArrayOf(10f, 10f), 0f)
        }
    }

    // 形状检测时的虚线
    private val dottedLinePaintDetect by lazy {
        // Used only by drawablePath; the 20px dashes and 3dp stroke make the shape outline heavier
        // than the card guides.
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            // 设置画笔颜色为白色
            color = Color.WHITE
            // 设置画笔样式为描边
            style = Paint.Style.STROKE
            // 设置画笔的宽度
            strokeWidth = context.dpToPx(3f)
            // 设置画笔的虚线效果
            pathEffect = DashPathEffect(floatArrayOf(20f, 20f), 0f)
        }
    }

    // 蒙层类型，设置后重绘
    var maskType: MaskType = MaskType.COUNT_MASK
        set(value) {
            field = value
            // Without invalidate the new type would not show until something else triggered
            // onDraw; cropRectf reacts to MASK_NONE at once because it reads maskType directly.
            invalidate()
        }

    // 圆角半径
    private val cornerRadius: Float

    /**
     * Inset from the view edges: drawRoundRect subtracts it once from the width, and
     * drawCenterDottedLine trims it from each end of a horizontal line.
     */
    private val paddingHorizontal: Float

    /**
     * drawRoundRect subtracts it once from the height, and drawCenterDottedLine trims it from each
     * end of a vertical line.
     */
    private val paddingVertical: Float

    /**
     * Gap between hint text and frame when the aspect ratio is above 1; it also enters the text
     * reserve in drawRoundRect.
     */
    private val textBottomMarginMax: Float

    /**
     * The same gap for aspect ratios of 1 or less.
     */
    private val textBottomMarginMini: Float

    /**
     * Shared frame in view pixels: drawCountMask and drawRoundRect overwrite it on each draw, the
     * decoration and hint helpers read it afterwards, and cropRectf and getRectF report it.
     */
    private val rectFIdCard = RectF()

    /**
     * Path-data strings in the syntax PathParser reads; drawablePath rescales whatever bounds a
     * path has, so its own coordinate range does not matter.
     */
    companion object {

        const val MASK_PATH_ANIMAL =
            "M371.557572,240.048553 C327.616536,223.672629 282.126532,222.434057 236.328077,236.031564 C205.999173,242.519001 175.053364,258.894925 147.20549,283.304827 L145.032913,284.536704 L143.792398,286.391213 C124.675427,303.87051 108.112033,323.943975 94.5875569,346.023412 C59.9269101,401.638621 46.6232298,464.973144 59.0015533,515.339488 C66.7396818,546.852765 84.0666525,571.262666 108.514847,585.784081 C124.608008,595.357904 143.175494,600 162.668335,600 C183.09324,600 204.751953,595.049935 226.417371,584.853478 C235.389309,580.528521 244.052794,575.895593 252.099375,570.332064 C287.068474,555.810649 321.729121,563.844627 344.936801,573.425145 C367.527576,587.63859 391.660613,596.596476 414.566547,599.066924 C439.940098,602.160005 464.073135,597.520383 483.881134,585.784081 C508.329329,571.262666 525.656299,546.852765 533.394428,515.339488 C545.772751,464.973144 532.462366,401.638621 497.808424,346.023412 C465.628807,293.809253 419.521899,255.493875 371.557572,240.048553 Z M128.839169,272.492433 C141.807575,255.681335 148.955621,233.092468 148.955621,209.673423 C148.955621,186.254378 141.780753,163.933311 128.839169,146.854414 C114.757652,128.670845 94.8960088,118.474389 74.4778104,118.474389 C53.7846866,118.474389 34.1912625,128.945339 20.116452,147.128908 C7.14804592,163.933311 0,186.254379 0,209.673423 C0,233.092467 7.17486762,255.681334 20.116452,272.492433 C34.1979685,290.676002 53.7846872,301.146953 74.4778104,301.146953 C94.8960088,301.146953 114.764358,290.676002 128.839169,272.492433 Z M386.21576,182.947058 C406.640664,182.947058 426.509013,172.476108 440.583824,154.292539 C453.55223,137.488136 460.700276,114.892574 460.700276,91.473529 C460.700276,68.0544842 453.525409,45.4656178 440.583824,28.6545201 C426.502308,10.4709504 406.915589,0 386.21576,0 C365.515931,0 345.929212,10.4709504 331.854401,28.6545201 C318.885995,45.4656178 311.737949,68.0544847 311.737949,91.473529 C311.737949,114.892573 318.912817,137.206946 331.854401,154.292539 C345.654287,172.476108 365.522637,182.947058 386.21576,182.947058 L386.21576,182.947058 Z M213.643424,182.947058 C234.336548,182.947058 253.929972,172.476108 268.004783,154.292539 C280.973189,137.488136 288.121235,114.892574 288.121235,91.473529 C288.121235,68.0544842 280.946368,45.4656178 268.004783,28.6545201 C253.929972,10.4709504 234.061623,0.254409376 213.643424,0.254409376 C193.225225,0.254409376 173.350171,10.4508657 159.275361,28.6344347 C146.306955,45.4455325 139.158909,68.0343994 139.158909,91.4534442 C139.158909,114.872489 146.333776,137.186861 159.275361,154.272453 C173.350172,172.476107 192.943596,182.947058 213.643424,182.947058 Z M579.883548,146.874499 C565.802032,128.69093 545.940388,118.494473 525.52219,118.494473 C504.82236,118.494473 485.228936,128.965424 471.154126,147.148993 C458.18572,163.953396 451.037674,186.274463 451.037674,209.693508 C451.037674,233.112553 458.212541,255.70142 471.154126,272.512517 C485.235642,290.696086 504.822361,301.167037 525.52219,301.167037 C545.940388,301.167037 565.808738,290.696087 579.883548,272.512517 C592.851954,255.70142 600,233.112553 600,209.693508 C600,186.274464 592.851954,163.933312 579.883548,146.874499 Z"

        const val MASK_PATH_DISH = "M300,200 A100,100 0 1,0 100,200 A100,100 0 1,0 300,200"

        const val MASK_PATH_PLANT =
            "M600,220.692919 C600,155.075525 543.513512,101.877996 473.835971,101.877996 C455.242818,101.877996 437.652319,105.778659 421.756939,112.578936 C418.296071,49.8865254 363.36854,0 295.9264,0 C229.580844,0 175.314467,48.2443931 170.258964,109.499681 C156.518162,104.649393 141.698978,101.877995 126.164757,101.877995 C56.4879443,101.877995 0,155.074838 0,220.692918 C0,253.64183 14.2599695,283.435381 37.2685867,304.966849 C14.2599688,326.46952 0,356.290496 0,389.240094 C0,454.830748 56.4872157,508.027591 126.164757,508.027591 C142.162078,508.027591 157.40941,505.127291 171.491712,499.996571 C181.077726,556.656633 233.062101,600 295.9264,600 C359.213022,600 411.469722,556.06766 420.545308,498.866621 C435.519586,504.769382 451.938501,508.027591 469.183132,508.027591 C538.859218,508.027591 595.34789,454.830747 595.34789,389.240094 C595.34789,357.341598 581.932568,328.446249 560.212765,307.121847 C584.650727,285.436794 600,254.797836 600,220.692919 Z"

        const val MASK_PATH_FRUIT =
            "M219.734137,600 C210.666351,600 200.836565,598.321548 190.016182,594.049125 C142.696053,575.204688 103.529312,540.796423 73.5065573,491.739852 C47.5985964,449.397087 28.8534246,396.831025 17.8044413,335.56753 C10.1844528,293.301059 8.12705585,254.772959 11.7084505,221.051334 C16.2042437,178.47969 29.6154235,144.376599 51.6371903,119.657579 C82.9553431,84.5626758 130.961271,68.8462625 194.359575,72.8898057 C206.246757,73.6527384 220.419936,77.0859355 235.507513,80.5954259 C255.624283,85.4019018 278.331849,90.7424306 299.134417,90.7424306 C327.556974,90.7424306 377.0869,78.1540413 391.641078,74.2630845 C399.261066,72.2031663 406.881055,71.5165269 413.434245,70.982474 C471.727157,65.9471182 516.685089,80.2902528 546.860244,113.477825 C569.948809,138.80719 583.893388,174.74132 588.389181,220.288401 C592.732575,263.775564 587.474783,306.957554 582.29319,335.491237 C570.253609,401.790088 551.737036,454.050977 525.676676,495.173049 C496.873119,540.643837 458.849376,572.91589 409.471851,593.820245 C386.992885,603.356904 364.285319,596.109043 342.263552,589.090063 C328.242773,584.58876 313.688595,580.011164 299.744016,580.011164 C286.866236,580.011164 275.360053,584.512466 263.244271,589.318942 C250.214091,594.506885 236.269512,600 219.734137,600 Z"

        const val MASK_PATH_LOGO = "M0,0 L0,400 L600,400 L600,0 Z"
    }

    /**
     * Places the avatar image inside rectFIdCard, aligned to its right edge; size and offsets are
     * fractions of the frame, so it scales with it. For a 1000x630 frame at (0,0) the image is
     * about 305.7x352.2, starting at x = 1000 - 84.39 - 305.7 = 609.9 and y = 101.6.
     */
    private fun drawAvatar(canvas: Canvas) {
        val bit = BitmapFactory.decodeResource(resources, R.drawable.id_card_avater)

        val avatarRatio = 0.3057f
        val avatarWidth = rectFIdCard.width() * avatarRatio
        val avatarHeight = rectFIdCard.height() * 0.5591f
        val avatarMarginStart = rectFIdCard.width() * 0.08439f
        val avatarMarginTop = rectFIdCard.height() * 0.1612f

        val avatarLeft = rectFIdCard.right - avatarMarginStart - avatarWidth
        val avatarTop = rectFIdCard.top + avatarMarginTop

        // A null source rect draws the whole bitmap stretched into the destination, so the image's
        // own aspect ratio is not kept.
        canvas.drawBitmap(
            bit,
            null,
            RectF(avatarLeft, avatarTop, avatarLeft + avatarWidth, avatarTop + avatarHeight),
            null
        )

    }

    /**
     * Outlines a dashed box anchored to the frame's left edge: 80.89% of its width and 12.59% of
     * its height, starting 9.554% in and 70% down. For a 1000x630 frame at (0,0) that spans x 95.5
     * to 904.4 and y 441 to 520.3.
     */
    private fun drawBankCardNumberArea(canvas: Canvas) {
        val avatarRatio = 0.8089f
        val avatarWidth = rectFIdCard.width() * avatarRatio
        val avatarHeight = rectFIdCard.height() * 0.1259f
        val avatarMarginStart = rectFIdCard.width() * 0.09554f
        val avatarMarginTop = rectFIdCard.height() * 0.7f

        val avatarLeft = rectFIdCard.left + avatarMarginStart
        val avatarTop = rectFIdCard.top + avatarMarginTop

        canvas.drawRect(
            RectF(
                avatarLeft, avatarTop, avatarLeft + avatarWidth, avatarTop + avatarHeight
            ), dottedLinePaint
        )
    }

    /**
     * Draws one dashed line through the frame centre: horizontal by default and inset by
     * paddingHorizontal at both ends, or vertical when the flag is false and inset by
     * paddingVertical.
     */
    private fun drawCenterDottedLine(canvas: Canvas, horizontalCenterLiner: Boolean = true) {
        if (horizontalCenterLiner) canvas.drawLine(
            rectFIdCard.left + paddingHorizontal,
            rectFIdCard.centerY(),
            rectFIdCard.right - paddingHorizontal,
            rectFIdCard.centerY(),
            dottedLinePaint
        )
        else canvas.drawLine(
            rectFIdCard.centerX(),
            rectFIdCard.top + paddingVertical,
            rectFIdCard.centerX(),
            rectFIdCard.bottom - paddingVertical,
            dottedLinePaint
        )
    }

    /**
     * Shows only the corners of a 60dp square centred in the view: the full border goes into an
     * offscreen layer, then CLEAR strokes erase the middle of each side. With a 10dp padding each
     * corner keeps two 10dp arms and the middle 40dp of every side is removed.
     */
    private fun drawCountMask(canvas: Canvas) {
        // The rect is set to the whole view only to get its center. It is then replaced by the
        // 60dp square, which cropRectf reports afterwards.
        rectFIdCard.set(0f, 0f, width.toFloat(), height.toFloat())
        val centerX = rectFIdCard.centerX()
        val centerY = rectFIdCard.centerY()

        val size = context.dpToPx(60f)

        val padding = context.dpToPx(10f)
        rectFIdCard.set(
            centerX - size / 2, centerY - size / 2, centerX + size / 2, centerY + size / 2
        )

        // The layer confines CLEAR to pixels drawn inside it, so only the border just drawn is
        // erased, and restoreToCount composites the remaining brackets onto the view.
        val count = canvas.saveLayer(0f, 0f, width.toFloat(), height.toFloat(), null)
        canvas.drawRect(rectFIdCard, borderPaint)

        // clearBorderPaint is 3dp wide against the 2.5dp border, so each erasing stroke covers the
        // whole border thickness.
        canvas.drawLine(
            rectFIdCard.left + padding,
            rectFIdCard.top,
            rectFIdCard.right - padding,
            rectFIdCard.top,
            clearBorderPaint
        )
        canvas.drawLine(
            rectFIdCard.left,
            rectFIdCard.top + padding,
            rectFIdCard.left,
            rectFIdCard.bottom - padding,
            clearBorderPaint
        )
        canvas.drawLine(
            rectFIdCard.right,
            rectFIdCard.top + padding,
            rectFIdCard.right,
            rectFIdCard.bottom - padding,
            clearBorderPaint
        )
        canvas.drawLine(
            rectFIdCard.left + padding,
            rectFIdCard.bottom,
            rectFIdCard.right - padding,
            rectFIdCard.bottom,
            clearBorderPaint
        )

        canvas.restoreToCount(count)

        // The hint baseline is placed 190dp above the square, so the text sits well clear of the
        // small target.
        drawIdCardHintText(canvas, R.string.count_hint, context.dpToPx(190f))
    }

    /**
     * Splits the whole view into a 3x3 grid; rectFIdCard is left untouched, so cropRectf keeps the
     * last frame set by another type.
     */
    private fun drawDocumentCommon(canvas: Canvas) {
        // Calculate the coordinates of the lines to be drawn
        val thirdWidth = width / 3f
        // Each rect below has zero width or zero height, so only the stroke from commonBorderPaint
        // shows, as a line; on a 1080x1920 view the lines fall at x 360 and 720 and at y 640 and
        // 1280.
        val thirdHeight = height / 3f

        // Draw vertical lines
        canvas.drawRect(thirdWidth, 0f, thirdWidth, height.toFloat(), commonBorderPaint)
        canvas.drawRect(
            2 * thirdWidth, 0f, 2 * thirdWidth, height.toFloat(), commonBorderPaint
        )

        // Draw horizontal lines
        canvas.drawRect(0f, thirdHeight, width.toFloat(), thirdHeight, commonBorderPaint)
        canvas.drawRect(0f, 2 * thirdHeight, width.toFloat(), 2 * thirdHeight, commonBorderPaint)
    }

    /**
     * Mirror of drawAvatar: the emblem image is anchored to the frame's left edge, 19.745% of its
     * width and 31.47% of its height, offset 4.777% in and 6.801% down.
     */
    private fun drawEmblem(canvas: Canvas) {
        val bit = BitmapFactory.decodeResource(resources, R.drawable.id_card_emblem)

        val avatarRatio = 0.19745f
        val avatarWidth = rectFIdCard.width() * avatarRatio
        val avatarHeight = rectFIdCard.height() * 0.3147f
        val avatarMarginTop = rectFIdCard.height() * 0.06801f
        val avatarMarginEnd = rectFIdCard.width() * 0.04777f

        val avatarLeft = rectFIdCard.left + avatarMarginEnd
        val avatarTop = rectFIdCard.top + avatarMarginTop

        canvas.drawBitmap(
            bit,
            null,
            RectF(avatarLeft, avatarTop, avatarLeft + avatarWidth, avatarTop + avatarHeight),
            null
        )

    }

    /**
     * Parses path data, scales it uniformly so its larger side fills a 300dp square, centres it on
     * the canvas and strokes it with dashes.
     */
    private fun drawablePath(canvas: Canvas, path: String) {
        val maskPath: Path = PathParser.createPathFromPathData(path)
        // 获取Path的边界矩形
        val bounds = RectF()
        // exact = true measures the curves themselves rather than their control points, so the
        // scale fits the visible outline.
        maskPath.computeBounds(bounds, true)

        val size = context.dpToPx(300f)

        val scaleX = size / bounds.width()
        val scaleY = size / bounds.height()
        // The smaller factor keeps proportions. For MASK_PATH_LOGO, with bounds 600x400 and size
        // at 900, scaleX is 1.5 and scaleY 2.25, so scale is 1.5 and the outline becomes 900x600.
        val scale = min(scaleX, scaleY)

        // Subtracting bounds.left * scale removes any offset of the path's own origin before the
        // scaled box is centred; on a 1080-wide canvas the logo starts at x = (1080 - 900) / 2 =
        // 90.
        val dx = (canvas.width - bounds.width() * scale) / 2f - bounds.left * scale
        val dy = (canvas.height - bounds.height() * scale) / 2f - bounds.top * scale
        // Scale is applied first and translation after it, matching how dx and dy were computed
        // from the scaled bounds.
        val matrix = Matrix().apply {
            setScale(scale, scale)
            postTranslate(dx, dy)
        }
        maskPath.transform(matrix)
        // Only the dashed outline is drawn here: no dimming layer and no change to rectFIdCard.
        canvas.drawPath(maskPath, dottedLinePaintDetect)
    }

    /**
     * Centres the text on the frame horizontally, as textPaint aligns CENTER, and sets the
     * baseline so the text's lowest descent ends padding pixels above the frame top: with top 640,
     * padding 75 and fontMetrics.bottom 15 the baseline is at 550.
     */
    private fun drawIdCardHintText(canvas: Canvas, textId: Int, padding: Float = 0f) {
        canvas.drawText(
            context.getString(textId),
            rectFIdCard.centerX(),
            rectFIdCard.top - padding - this@DpCameraMaskView.textPaint.fontMetrics.bottom,
            this@DpCameraMaskView.textPaint
        )
    }

    private fun drawIdCardMask(canvas: Canvas) {
        val count = canvas.saveLayer(0f, 0f, width.toFloat(), height.toFloat(), null)

        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), maskPaint)

        // ID card height-to-width ratio, used to size the card area on the screen
        val frameWidth = width - paddingHorizontal * 2
        val frameHeight = frameWidth * 0.63084114f

        val left = (width - frameWidth) / 2.0f
        val top = (height - frameHeight) / 2.0f

        rectFIdCard.set(left, top, left + frameWidth, top + frameHeight)

        val path = Path()
        path.addRoundRect(rectFIdCard, cornerRadius, cornerRadius, Path.Direction.CW)
        canvas.drawPath(path, clearPaint)

        canvas.restoreToCount(count)

        canvas.drawRoundRect(rectFIdCard, cornerRadius, cornerRadius, borderPaint)
    }

    private fun drawRoundRect(canvas: Canvas, aspectRatio: Float, needText: Boolean) {
        val animalPath: Path = PathParser.createPathFromPathData("")
        // The dimming fill and the CLEAR cut-out share one offscreen layer, so clearing the frame
        // removes only the dimming inside it.
        val count = canvas.saveLayer(0f, 0f, width.toFloat(), height.toFloat(), null)
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), maskPaint)

        // Width-to-height ratio of the view, compared with aspectRatio to pick which side limits
        // the frame.
        val vRatio = width.toFloat() / height

        val bottom =
            if (aspectRatio > 1.0f) textBottomMarginMax else textBottomMarginMini

        val textHeight = textPaint.fontMetrics.bottom - textPaint.fontMetrics.top

        // Space reserved above the frame for the hint: one text line plus twice the chosen margin,
        // rounded up; a 60px line with a 75px margin reserves 210px.
        val textYOffset = ceil(textHeight + 2 * bottom)

        var frameWidth: Float
        var frameHeight: Float

        // A view narrower than the frame ratio fits the frame to its width, otherwise to its
        // height. Example: a 1080x1920 view, aspectRatio 1.58 and paddingHorizontal 69 give vRatio
        // 0.5625, so frameWidth is 1011 and frameHeight about 639.9.
        if (vRatio < aspectRatio) {
            frameWidth = width - paddingHorizontal
            frameHeight = frameWidth / aspectRatio
        } else {
            frameHeight = height - paddingVertical
            frameWidth = frameHeight * aspectRatio
        }

        // Define the large rounded rectangle
        val left: Float
        val top: Float

        // When a hint is wanted but the gap above a centred frame is smaller than the reserve, the
        // height becomes the view height minus the reserve on both sides and the width follows the
        // ratio. In the example the gap is 640 - 210 = 430, so nothing changes; this step can only
        // shrink the frame.
        if ((height - frameHeight) / 2f - textYOffset < 0f && needText) {
            frameHeight = height - textYOffset * 2
            frameWidth = frameHeight * aspectRatio
        }

        // The frame is always centred; in the example left is 34.5 and top about 640.
        left = (width - frameWidth) / 2.0f
        top = (height - frameHeight) / 2.0f

        rectFIdCard.set(left, top, left + frameWidth, top + frameHeight)

        val path = Path()
        path.addRoundRect(rectFIdCard, cornerRadius, cornerRadius, Path.Direction.CW)
        // clearPaint carries no colour, only CLEAR, so this erases the dimming inside the rounded
        // frame.
        canvas.drawPath(path, clearPaint)

        // Restore the canvas state
        canvas.restoreToCount(count)

        // Draw the border of the rounded rectangle
        canvas.drawRoundRect(rectFIdCard, cornerRadius, cornerRadius, borderPaint)
    }

    /**
     * Reports the last frame as fractions of the view size, or null for MASK_NONE; a left of 34.5
     * on a 1080-wide view gives 0.0319. Until the next draw after a type change it still holds the
     * previous frame, and with a zero width or height the float division yields infinity or NaN.
     */
    val cropRectf: RectF?
        get() {
        if (maskType == MaskType.MASK_NONE) return null

        val normalizedLeft = rectFIdCard.left / width
        val normalizedTop = rectFIdCard.top / height
        val normalizedRight = rectFIdCard.right / width
        val normalizedBottom = rectFIdCard.bottom / height

        return RectF(normalizedLeft, normalizedTop, normalizedRight, normalizedBottom)
    }

    /**
     * Returns the live rect itself in view pixels, so callers see later draws overwrite it.
     */
    fun getRectF(): RectF = rectFIdCard

    init {
        // maskPaint and clearPaint together form the cut-out, and borderPaint outlines it.
        borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.WHITE
            style = Paint.Style.STROKE
            strokeWidth = context.dpToPx(2.5f)
        }

        clearBorderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.TRANSPARENT
            style = Paint.Style.STROKE
            strokeWidth = context.dpToPx(3.0f)
            // CLEAR ignores the transparent colour and wipes whatever the stroke covers in the
            // current layer.
            xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        }

        maskPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = context.getColor(R.color.black_50)
            style = Paint.Style.FILL
        }

        clearPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        }

        // Public, so callers can restyle the hint; CENTER alignment makes the x given to drawText
        // the middle of the text, and its metrics also drive frame sizing in drawRoundRect.
        textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.WHITE
            textSize = context.spToPx(16f)
            textAlign = Paint.Align.CENTER
        }

        cornerRadius = context.dpToPx(12f)

        paddingHorizontal = context.dpToPx(23f)

        paddingVertical = context.dpToPx(20f)

        textBottomMarginMax = context.dpToPx(25f)

        textBottomMarginMini = context.dpToPx(15f)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // MASK_NONE draws nothing and leaves rectFIdCard as it was.
        if (maskType == MaskType.MASK_NONE) return

        // Order matters: COUNT_MASK and DOCUMENT_COMMON are matched before the path test, any
        // other type with non-empty path data gets the outline, and every remaining type gets the
        // rounded frame.
        if (maskType == MaskType.COUNT_MASK)
            drawCountMask(canvas)
        else if (maskType == MaskType.DOCUMENT_COMMON)
            drawDocumentCommon(canvas)
        else if (maskType.path.isNotEmpty())
            drawablePath(canvas, maskType.path)
        else {
            // A hintText of -1 means no hint, which also drops the text reserve when sizing the
            // frame. The helpers below all read rectFIdCard, so they must follow this call.
            drawRoundRect(canvas, maskType.aspectRatio, maskType.hintText != -1)

            // Same margin choice as inside drawRoundRect, so the text lands in the space reserved
            // there.
            val textMargin =
                if (maskType.aspectRatio > 1.0f) textBottomMarginMax else textBottomMarginMini

            if (maskType.hintText != -1) drawIdCardHintText(canvas, maskType.hintText, textMargin)

            if (maskType.needCenterLine) drawCenterDottedLine(
                canvas, maskType.horizontalCenterLiner
            )

            // Card-specific decorations are drawn last, on top of the border, so nothing covers
            // them.
            when (maskType) {
                MaskType.ID_CARD_FRONT -> drawAvatar(canvas)
                MaskType.ID_CARD_BACK -> drawEmblem(canvas)
                MaskType.BANK_CARD_FRONT -> drawBankCardNumberArea(canvas)
                else -> {}
            }
        }
    }
}
