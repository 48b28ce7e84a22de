/*
 * Measures the straight-line distance between two points picked on real surfaces with ARCore and
 * Sceneform, then captures the scene and passes the image and distance to a result screen. On each
 * resume it checks ARCore availability, and when ARCore is installed it adds a CustomArFragment.
 * That fragment's ready callback enables the centre button and builds a 3D crosshair, which a
 * per-frame scene listener keeps 0.5 m in front of the camera. The first tap hit-tests the screen
 * centre and anchors a sphere, and until the second tap the listener draws a dashed preview line
 * from it to the crosshair and refreshes the light and distance hints. The second tap anchors
 * another sphere, computes the distance between the two anchor poses, draws a solid bar and, once
 * the asynchronously built renderables exist, takes the screenshot. The flags isArReady,
 * hasFirstPoint and isMeasurementComplete gate every step, and cleanupArNodes resets them along
 * with all node lists.
 */
package com.dp.smartscanner.ar

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.core.net.toUri
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.dp.smartscanner.R
import com.dp.smartscanner.app.BaseActivity
import com.dp.smartscanner.databinding.ActivityArMeasureDistanceBinding
import com.dp.smartscanner.dialog.ARNotSupportDialog
import com.dp.smartscanner.dialog.ProgressLoadingDialog
import com.dp.smartscanner.module.oss.OssRepository
import com.dp.smartscanner.utils.DpFreeUsageManager
import com.dp.smartscanner.utils.KVStoreUtil
import com.dp.smartscanner.utils.ScreenUtil
import com.dp.smartscanner.utils.extensions.launchOnUiPosted
import com.dp.smartscanner.weight.save
import com.google.ar.core.Anchor
import com.google.ar.core.ArCoreApk
import com.google.ar.core.Frame
import com.google.ar.core.HitResult
import com.google.ar.core.TrackingState
import com.google.ar.core.exceptions.UnavailableApkTooOldException
import com.google.ar.core.exceptions.UnavailableArcoreNotInstalledException
import com.google.ar.core.exceptions.UnavailableDeviceNotCompatibleException
import com.google.ar.core.exceptions.UnavailableException
import com.google.ar.core.exceptions.UnavailableSdkTooOldException
import com.google.ar.sceneform.AnchorNode
import com.google.ar.sceneform.FrameTime
import com.google.ar.sceneform.Node
import com.google.ar.sceneform.Scene
import com.google.ar.sceneform.math.Quaternion
import com.google.ar.sceneform.math.Vector3
import com.google.ar.sceneform.rendering.Color
import com.google.ar.sceneform.rendering.MaterialFactory
import com.google.ar.sceneform.rendering.ShapeFactory
import java.io.File
import android.app.Activity
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * Acts as the fragment's ArNotReadyListener: onArNotReady and onSessionException are called from
 * CustomArFragment, which initAr wires to this activity.
 */
class ArMeasureDistanceActivity : BaseActivity<ActivityArMeasureDistanceBinding>(), CustomArFragment.ArNotReadyListener {

    /**
     * Lengths are in metres and times in milliseconds; these values set the crosshair geometry,
     * the dash spacing and the thresholds that limit how often labels and preview lines are
     * rebuilt.
     */
    private object Constants {
        // AR 配置常量
        const val PREVIEW_LINE_THROTTLE_MS = 16L  // 预览线更新节流（60fps）
        /**
         * updatePreviewLine tests this together with the 16 ms value, so when the crosshair has
         * not moved, a redraw needs at least 33 ms since the last one.
         */
        const val PREVIEW_LINE_HIDE_THROTTLE_MS = 33L  // 预览线更新节流（30fps）
        /**
         * The crosshair must move more than 2 mm from its position at the last preview redraw for
         * hasPositionChanged to report a change and skip the time throttle.
         */
        const val CROSSHAIR_MOVE_THRESHOLD = 0.002f  // 十字准星移动阈值（米）
        /**
         * pixelIntensity must differ from the last shown value by more than 0.1 before the light
         * label is rewritten.
         */
        const val LIGHT_UPDATE_THRESHOLD = 0.1f  // 光线估计更新阈值
        const val DISTANCE_UPDATE_THRESHOLD = 0.1f  // 距离更新阈值（米）

        // 虚线配置
        const val DASHED_LINE_SEGMENT_LENGTH = 0.015f  // 虚线段长度（米）
        const val DASHED_LINE_SEGMENT_SPACING = 0.005f  // 虚线段间距（米）
        /**
         * With 0.015 m dashes and 0.005 m gaps, each dash starts 0.02 m after the one before it,
         * so a 0.1 m preview line holds 5 dashes.
         */
        const val DASHED_LINE_SEGMENT_STEP = DASHED_LINE_SEGMENT_LENGTH + DASHED_LINE_SEGMENT_SPACING
        const val DASHED_LINE_WIDTH = 0.001f  // 虚线宽度（米）

        // 十字准星配置
        const val CROSSHAIR_DISTANCE = 0.5f  // 十字准星距离相机的距离（米）
        /**
         * Radius of the ring of dots in create3DCrosshair, which gives a circle 6 cm across.
         */
        const val CROSSHAIR_RING_RADIUS = 0.03f  // 十字准星圆环半径（米）
        const val CROSSHAIR_DOT_SIZE = 0.002f
        /**
         * Number of ring dots; neighbouring dots are 2π/80 apart, which is 4.5 degrees.
         */
        const val CROSSHAIR_RING_SIZE = 80

        // 质量阈值
        const val MIN_DISTANCE_THRESHOLD = 0.2f  // 最小距离阈值（米），距离太近视为无效
    }

    companion object {
        /**
         * Starts the activity with a plain intent that carries no extras.
         */
        fun startArMeasureDistanceActivity(context: Context) {
            val intent = Intent(context, ArMeasureDistanceActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * Built on first use, so the dialog is only created when requireInstallArCore has to download
     * the ARCore package.
     */
    val loadingDialog: ProgressLoadingDialog by lazy { createLoadingDialog() }

    private fun createLoadingDialog(): ProgressLoadingDialog {
        return ProgressLoadingDialog.create(this)
    }

    /**
     * Straight-line distance in metres between the two anchors, set in placeSecondPointAndComplete
     * and passed to ArResultActivity; cleanupArNodes resets it to 0.0.
     */
    private var measureDistance: Double = 0.0

    /**
     * Set true only by the fragment's arHost callback and false by onArNotReady and
     * cleanupArResources; clicks, hit tests, node creation and the per-frame updater all return
     * early while it is false.
     */
    private var isArReady: Boolean = false

    /**
     * Set in initView and looked up again in initAr; onPause removes the fragment and clears this
     * field, and the next onResume creates a fresh fragment through checkArCore.
     */
    private var arFragment: CustomArFragment? = null

    /**
     * Becomes true on the second tap and blocks further taps and preview-line redraws until
     * cleanupArNodes resets it.
     */
    private var isMeasurementComplete = false
    /**
     * Anchor of the first tap; its pose is the start of the distance calculation, and
     * cleanupArNodes detaches it.
     */
    private var firstAnchor: Anchor? = null
    private var hasFirstPoint = false
    
    // 3D Crosshair components
    private var crosshairNode: Node? = null
    /**
     * Parent of the dash segments; updateDashedLineNodes creates it on demand, and it is set back
     * to null whenever the preview is removed.
     */
    private var previewLineNode: Node? = null
    
    // 节流相关变量
    private var lastLineUpdateTime = 0L
    /**
     * Crosshair world position at the last preview redraw, which hasPositionChanged compares
     * against.
     */
    private var lastCrossHairPosition: com.google.ar.sceneform.math.Vector3? = null

    private val dataArray: ArrayList<AnchorInfoBean> = ArrayList()
    /**
     * Receives the solid measurement bar from drawFinalLine; the screenshot listener proceeds only
     * once this list is non-empty.
     */
    private val lineNodeArray: ArrayList<Node> = ArrayList()
    /**
     * Holds the anchor spheres and also the crosshair ring dots, so cleanupArNodes detaches both
     * together.
     */
    private val sphereNodeArray: ArrayList<Node> = ArrayList()
    private val startNodeArray: ArrayList<Node> = ArrayList()  // 起点节点数组
    private val endNodeArray: ArrayList<Node> = ArrayList()  // 终点节点数组
    /**
     * Assigned on the first tap; the per-frame updater checks isInitialized before reading its
     * world position as the start of the preview line.
     */
    private lateinit var startNode: AnchorNode  // 起点锚点节点

    /**
     * Last light intensity written to the label; because it starts at 0, the first frame with an
     * intensity above 0.1 updates the text.
     */
    private var lastLightEstimate: Float = 0f

    /**
     * Tears down every node and anchor this activity tracks and returns the measurement flags to
     * their starting state, so the next tap counts as a first point again. Each node is detached
     * and loses its renderable inside its own try, so one failure does not leave the rest in the
     * scene. It is reached from onStop, from onArNotReady through resetMeasurement, and from
     * onDestroy through cleanupArResources.
     */
    private fun cleanupArNodes() {
        try {

            // startNode is lateinit and assigned only on a first tap, so this check avoids reading
            // it when no point was placed.
            if (::startNode.isInitialized) {
                startNode.setParent(null)
            }
            
            // 清除3D十字准星
            remove3DCrosshair()
            
            // 清除预览线
            removePreviewLine()

            // 清除所有锚点节点
            for (node in lineNodeArray) {
                try {
                    node.setParent(null)
                    node.renderable = null
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            for (node in sphereNodeArray) {
                try {
                    node.setParent(null)
                    node.renderable = null
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            for (node in startNodeArray) {
                try {
                    node.setParent(null)
                    node.renderable = null
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            for (node in endNodeArray) {
                try {
                    node.setParent(null)
                    node.renderable = null
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // 清除数据
            dataArray.clear()
            // The lists are cleared only after the loops, because the loops need these references
            // to detach the nodes.
            lineNodeArray.clear()
            sphereNodeArray.clear()
            startNodeArray.clear()
            endNodeArray.clear()

            // 清除第一个锚点
            try {
                // Detaching the anchor stops ARCore from tracking it in the session.
                firstAnchor?.detach()
                firstAnchor = null
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // 重置状态
            hasFirstPoint = false
            // With both flags false, the next centre tap goes to placeFirstPoint again.
            isMeasurementComplete = false
            measureDistance = 0.0
            lastCameraPosition = null
            // Clearing the stored crosshair position makes hasPositionChanged return true, so the
            // first preview line of a new measurement is drawn at once.
            lastCrossHairPosition = null

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Last distance shown in the status label; updateDistanceStatus stores Float.MAX_VALUE here
     * when no hit is found, so the next hit always differs by more than the threshold and
     * refreshes the text.
     */
    private var lastDistanceEstimate: Float = 0f

    /**
     * Wires the fragment's callbacks. commit() in initView only schedules the add, and the lookup
     * runs inside launchOnUiPosted rather than directly. If no CustomArFragment is found, only an
     * error toast appears and AR never becomes ready.
     */
    @SuppressLint("NewApi")
    private fun initAr() {
        lifecycleScope.launchOnUiPosted {
            arFragment =
                supportFragmentManager.findFragmentById(R.id.fragment_container) as? CustomArFragment
            arFragment?.let {
                // AR 就绪后的回调
                it.arHost = Runnable {
                    isArReady = true
                    updateUIState()
                    Toast.makeText(this@ArMeasureDistanceActivity, R.string.ar_ready_select_first_point, Toast.LENGTH_SHORT).show()
                }
                it.notReadyListener = this@ArMeasureDistanceActivity
            } ?: run {
                Toast.makeText(this@ArMeasureDistanceActivity, R.string.ar_error_unknow, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Called from checkArCore only when ARCore is supported and installed; it adds a new fragment
     * to fragment_container on every such call, then binds the buttons and the fragment callbacks.
     */
    private fun initView() {
        arFragment = CustomArFragment()
        val transaction = supportFragmentManager.beginTransaction()
        transaction.add(R.id.fragment_container, arFragment!!)
        transaction.commit()

        // The centre button drives the whole measurement through onInitViewClick.
        binding.UIPost.setOnClickListener(::onInitViewClick)
        binding.flBack.setOnClickListener(::onInitViewBack)

        initAr()
    }

    /**
     * View点击事件
     */
    private fun onInitViewClick(view: View) {
        // A tap before AR is ready only shows a toast; once it is ready, DpFreeUsageManager
        // decides between measuring and opening the subscription screen.
        if (isArReady) {
            if (DpFreeUsageManager.hasAvailableUsage(this@ArMeasureDistanceActivity)) {
                placeAnchorAtScreenCenter()
            } else {
                DpFreeUsageManager.navigateToSubscription(this@ArMeasureDistanceActivity)
            }
        } else {
            Toast.makeText(this, R.string.ar_wait_initialization, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * 返回事件
     */
    private fun onInitViewBack(view: View) {
        onBackPressedDispatcher.onBackPressed()
    }

    /**
     * Hit-tests the exact screen centre, where the crosshair sits, and passes the first hit to
     * placeFirstPoint or to placeSecondPointAndComplete depending on hasFirstPoint. A tap whose
     * hit test returns nothing does nothing, and so does a tap after the measurement is complete.
     */
    private fun placeAnchorAtScreenCenter() {
        try {
            if (!isArReady || isMeasurementComplete) return

            val arFragment = this.arFragment ?: return
            val arSceneView = arFragment.arSceneView
            val frame = arSceneView.arFrame ?: return

            // Temporarily hide the 3D crosshair during hit testing
            val originalRenderable = crosshairNode?.renderable
            // The crosshair renderable is cleared for the hit test; the finally block puts it back
            // only if one was set before.
            crosshairNode?.renderable = null
            // The preview line is rebuilt by the per-frame updater on a later frame if the
            // measurement is still open.
            removePreviewLine()

            try {
                val hitTestResults = frame.hitTest(arSceneView.width / 2f, arSceneView.height / 2f)
                if (hitTestResults.isNotEmpty()) {
                    // ARCore returns hit results sorted by increasing distance, so index 0 is the
                    // nearest surface under the screen centre.
                    val hitResult = hitTestResults[0]

                    if (!hasFirstPoint) {
                        // First point
                        placeFirstPoint(hitResult)
                    } else {
                        // Second point, complete measurement
                        placeSecondPointAndComplete(hitResult)
                    }
                }
            } finally {
                // Restore the crosshair renderable
                originalRenderable?.let { crosshairNode?.renderable = it }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Anchors the first point and records it in firstAnchor, hasFirstPoint and startNode before
     * the marker sphere exists, because the sphere is built asynchronously.
     */
    private fun placeFirstPoint(hitResult: HitResult) {
        try {
            if (!isArReady || arFragment == null) {
                Toast.makeText(this, R.string.ar_not_ready, Toast.LENGTH_SHORT).show()
                return
            }

            // 创建锚点
            val anchor = hitResult.createAnchor()
            // These fields are set synchronously, so the next updater frame can start the preview
            // line while the material is still loading.
            firstAnchor = anchor
            hasFirstPoint = true

            // 创建锚点节点
            startNode = AnchorNode(anchor)
            startNode.setParent(arFragment!!.arSceneView.scene)

            // 创建白色小球
            MaterialFactory.makeOpaqueWithColor(this, Color(1f, 1f, 1f, 1f))
                .thenAccept { material ->
                    // Enable material colors to make the renderable colorable
                    material.setBoolean("useMaterialColors", true)
                    
                    // A sphere with a 6 mm radius, centred on the anchor, marks the point.
                    val sphereRenderable = ShapeFactory.makeSphere(0.006f, Vector3.zero(), material)

                    // 添加渲染组件到锚点节点
                    val node = Node()
                    node.setParent(startNode)
                    node.localPosition = Vector3.zero()
                    node.renderable = sphereRenderable
                    // 禁用渲染器的阴影
                    node.renderable?.isShadowCaster = false
                    node.renderable?.isShadowReceiver = false
                    // Listed in sphereNodeArray so that cleanupArNodes can detach it.
                    sphereNodeArray.add(node)
                }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Finishes the measurement from the second hit. It blocks further preview drawing, clears the
     * crosshair and the dashed lines, anchors the second point, computes the distance from the two
     * anchor poses and draws the solid bar. The screenshot is not taken here but by a scene
     * listener that waits for the asynchronously built renderables.
     */
    private fun placeSecondPointAndComplete(hitResult: HitResult) {
        try {
            if (!isArReady || arFragment == null || firstAnchor == null) return

            // 标记测量已完成（防止后续预览线更新）
            isMeasurementComplete = true
            
            // 清除十字准星和预览线
            remove3DCrosshair()
            
            // 强制清除所有可能存在的预览线（防止时序问题）
            removePreviewLine()
            
            // 再次确保预览线被清除（处理可能的残留）
            removePreviewLine()
            
            // 额外的保护：清除可能的残留预览线节点
            forceRemoveAllDashedLines()

            // 在下一帧再次清理，防止预览线被重新创建
            Handler(Looper.getMainLooper()).post {
                // This posted block runs after the current call stack returns, so dashes added by
                // a material callback that completed in the meantime are removed as well.
                removePreviewLine()
                forceRemoveAllDashedLines()
            }

            // 创建第二个锚点
            val secondAnchor = hitResult.createAnchor()
            val secondNode = AnchorNode(secondAnchor)
            secondNode.setParent(arFragment!!.arSceneView.scene)

            // 创建白色小球
            MaterialFactory.makeOpaqueWithColor(this, Color(1f, 1f, 1f, 1f))
                .thenAccept { material ->
                    // Enable material colors to make the renderable colorable
                    material.setBoolean("useMaterialColors", true)
                    
                    val sphereRenderable = ShapeFactory.makeSphere(0.006f, Vector3.zero(), material)

                    // 添加渲染组件到锚点节点
                    val node = Node()
                    node.setParent(secondNode)
                    node.localPosition = Vector3.zero()
                    node.renderable = sphereRenderable
                    // 禁用渲染器的阴影
                    node.renderable?.isShadowCaster = false
                    node.renderable?.isShadowReceiver = false
                    sphereNodeArray.add(node)
                }

            // 计算距离
            val firstPose = firstAnchor!!.pose
            val secondPose = secondAnchor.pose

            // Worked example: a first anchor at (0, 0, 0) and a second at (0.3, 0, -0.4) give dx
            // 0.3, dy 0 and dz -0.4, so the distance is sqrt(0.09 + 0.16) = 0.5 m.
            val dx = secondPose.tx() - firstPose.tx()
            val dy = secondPose.ty() - firstPose.ty()
            val dz = secondPose.tz() - firstPose.tz()
            // The distance comes from the anchor poses at this moment, in ARCore world metres, and
            // is not recomputed later.
            measureDistance = sqrt((dx * dx + dy * dy + dz * dz).toDouble())

            // 绘制最终线段
            drawFinalLine(firstAnchor!!, secondAnchor, measureDistance)

            val scene = arFragment!!.arSceneView.scene
            scene.addOnUpdateListener(object : Scene.OnUpdateListener {
                private var saved = false
                override fun onUpdate(frameTime: FrameTime?) {
                    // The listener waits until the bar and the second sphere have both been
                    // attached by their material callbacks, so the screenshot includes them; the
                    // saved flag makes the save happen only once.
                    if (saved || lineNodeArray.isEmpty() || secondNode.children.isEmpty()) return
                    saved = true
                    // The scene walks its listener list while it calls this one: remove it after the frame
                    Handler(Looper.getMainLooper()).post { scene.removeOnUpdateListener(this) }
                    saveArImageAndNavigateToResult()
                }
            })

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Builds the solid bar between the two anchors as a 3 mm square box. Its length equals the
     * distance between the anchors, it is centred at their midpoint, and it is rotated to lie
     * along the line. Two new AnchorNodes on the same anchors give the world positions; the local
     * startNode shadows the field of the same name.
     */
    private fun drawFinalLine(startAnchor: Anchor, endAnchor: Anchor, distance: Double) {
        try {
            if (!isArReady || arFragment == null) return
            
            // 创建起点和终点的锚点节点
            val startNode = AnchorNode(startAnchor)
            val endNode = AnchorNode(endAnchor)
            
            startNode.setParent(arFragment!!.arSceneView.scene)
            endNode.setParent(arFragment!!.arSceneView.scene)
            
            // 获取世界坐标
            val startWorldPos = startNode.worldPosition
            // The direction vector built next points from the end anchor to the start anchor. Its
            // length is the bar length, and lookRotation turns the box's local Z axis onto it,
            // which is why the length is given as the box's Z size.
            val endWorldPos = endNode.worldPosition
            
            // 计算方向和距离
            val direction = Vector3.subtract(startWorldPos, endWorldPos)
            
            // 创建rotation来对齐线段到方向
            val rotation = Quaternion.lookRotation(direction.normalized(), Vector3.up())

            // 创建白色材质的长方体来表示最终线段（不缩放，完全重叠在起点和终点之间）
            MaterialFactory.makeOpaqueWithColor(this, Color(1f, 1f, 1f)) // 白色
                .thenAccept { material ->
                    // Enable material colors to make the renderable colorable
                    material.setBoolean("useMaterialColors", true)
                    
                    // 长方体长度就是起点到终点的完整距离
                    val fullLength = direction.length()
                    val cylinderRenderable = ShapeFactory.makeCube(
                        Vector3(0.003f, 0.003f, fullLength), // 宽、高、长
                        Vector3.zero(),
                        material
                    )

                    // 创建节点并直接放在起点和终点之间
                    val node = Node()
                    node.setParent(startNode) // 父节点是起点，这样可以以起点为基准
                    node.renderable = cylinderRenderable
                    // 计算起点和终点之间的中点位置
                    val midPosition = Vector3.add(startWorldPos, endWorldPos).scaled(0.5f)
                    node.setWorldPosition(midPosition)
                    node.setWorldRotation(rotation)
                    // 禁用渲染器的阴影
                    node.renderable?.isShadowCaster = false
                    node.renderable?.isShadowReceiver = false
                    // Adding the bar here registers it for cleanup and also ends the screenshot
                    // listener's wait.
                    lineNodeArray.add(node)
                }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 强制移除所有虚线节点
     */
    private fun forceRemoveAllDashedLines() {
        // Walks the whole scene tree and detaches every node that has a renderable, a local X
        // scale below 0.01 and a local Z scale above 0.01. It then tears down previewLineNode and
        // its children. Errors are swallowed at every level, so this cleanup never throws to its
        // caller.
        try {
            // 遍历场景中的所有节点，找到并删除所有虚线段
            val scene = arFragment?.arSceneView?.scene ?: return
            // All nodes are collected into a separate list first, so detaching them does not
            // change the child lists while they are being walked.
            val allNodes = mutableListOf<Node>()

            // 收集所有节点
            for (node in scene.children) {
                collectAllNodes(node, allNodes)
            }

            // 删除所有可能是虚线的节点
            for (node in allNodes) {
                try {
                    // 检查是否是虚线段（通过尺寸特征判断）
                    if (node.renderable != null) {
                        val localScale = node.localScale
                        // 虚线段的特征：宽度和高度很小，长度相对较大
                        if (localScale.x < 0.01f && localScale.z > 0.01f) {
                            node.setParent(null)
                            node.renderable = null
                        }
                    }
                } catch (e: Exception) {
                    // 忽略单个节点的错误
                }
            }

            // 同时清理previewLineNode
            previewLineNode?.let {
                // The children are copied with toList because setParent(null) removes each child
                // from the collection being iterated.
                for (child in it.children.toList()) {
                    try {
                        child.setParent(null)
                        child.renderable = null
                    } catch (e: Exception) {
                    }
                }
                previewLineNode?.setParent(null)
                previewLineNode = null
            }

        } catch (e: Exception) {
        }
    }

    /**
     * 递归收集所有节点
     */
    private fun collectAllNodes(node: Node, nodeList: MutableList<Node>) {
        // Walks depth-first, adding each parent before its children; the list is filled in place,
        // and an exception stops only the branch that raised it.
        try {
            nodeList.add(node)

            // 递归添加子节点
            for (child in node.children) {
                collectAllNodes(child, nodeList)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Switches to the UI thread because it is called from the fragment's ready and not-ready
     * callbacks. When AR is ready it shows the status panel and creates the crosshair; otherwise
     * it hides the panel and removes the crosshair.
     */
    private fun updateUIState() {
        runOnUiThread {
            if (isArReady) {
                binding.llStatusContainer.visibility = View.VISIBLE
                // Show 3D crosshair when AR is ready
                create3DCrosshair()
            } else {
                binding.llStatusContainer.visibility = View.GONE
                // Hide 3D crosshair when AR is not ready
                remove3DCrosshair()
            }
        }
    }

    private fun resetMeasurement() {
        // Runs the full node cleanup; onArNotReady calls it only when a first point had been
        // placed.
        try {
            // 清理所有AR节点
            cleanupArNodes()

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private var lastCameraPosition: com.google.ar.sceneform.math.Vector3? = null

    /**
     * Prepares the scene for the screenshot by detaching the crosshair and removing all dashed
     * lines, then captures the scene view and passes the bitmap on. If the capture returns null,
     * the activity stays open and shows no message.
     */
    private fun saveArImageAndNavigateToResult() {
        try {
            if (!isArReady) {
                return
            }

            val arFragment = this.arFragment ?: return
            val arSceneView = arFragment.arSceneView

            // 隐藏3D十字准星和预览线
            val originalParent = crosshairNode?.parent
            crosshairNode?.setParent(null)
            removePreviewLine()
            forceRemoveAllDashedLines() // 强制移除所有虚线
            
            // 额外保护：再次移除预览线
            removePreviewLine()
            forceRemoveAllDashedLines()

            // 截图
            lifecycleScope.launchOnUiPosted {
                // The capture runs in a later UI task through launchOnUiPosted, not directly
                // inside the scene update listener that called this method.
                val surfaceBitmap = ScreenUtil.captureViewToBitmap(arSceneView)
                if (surfaceBitmap != null) {
                    saveBitmapAndNavigate(surfaceBitmap)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(this, "保存图片失败: ${e.message}", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Writes the image to the app cache under a name that includes the current time in
     * milliseconds, then passes the file URI string and measureDistance to ArResultActivity and
     * finishes this activity.
     */
    private fun saveBitmapAndNavigate(surfaceBitmap: Bitmap) {
        try {
            val outputFile = File(this.cacheDir, "ar_measure_${System.currentTimeMillis()}.jpg")
            // save reports success as a Boolean; on false, a toast appears and the user stays on
            // this screen.
            if (surfaceBitmap.save(outputFile)) {
                val imageUri = outputFile.toUri()
                val imagePath = imageUri.toString()

                // 启动结果界面
                ArResultActivity.start(imagePath, measureDistance, this)
                finish()
            } else {
                Toast.makeText(this, R.string.ar_save_image_failed_unknown, Toast.LENGTH_SHORT).show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(this, "保存图片失败: ${e.message}", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * 显示下载/安装ArCore的对话框
     */
    private fun showDownloadArDialog(canRetry: Boolean = true) {
        // The dialog's callback starts requireInstallArCore; canRetry is passed through to
        // ARNotSupportDialog.
        val dialog = ARNotSupportDialog(this, canRetry) {
           requireInstallArCore()
        }
        dialog.show()
    }

    /**
     * Gets an ARCore installer file and opens the system package installer on it. A path cached
     * under "ar_core_path" is reused if that file still exists; otherwise OssRepository downloads
     * the file behind the loading dialog, which is dismissed in finally even if the download
     * throws. A missing file or a failed launch ends in a download-failed toast.
     */
    private fun requireInstallArCore() {
        lifecycleScope.launchOnUiPosted {
            var file: File? = null
            var filePath: String? = KVStoreUtil.getString("ar_core_path", null)
            if (!filePath.isNullOrEmpty() && File(filePath).exists()) {
                file = File(filePath)
            } else {
                loadingDialog.showWithText(getString(R.string.ar_downloading))
                try {
                    file = OssRepository.downloadArApk()
                } catch (e: Exception) {
                    e.printStackTrace()
                } finally {
                    loadingDialog.dismiss()
                }
            }
            if (file != null && file.exists()) {
                filePath = file.absolutePath
                // Caching the path lets the next call skip the download.
                KVStoreUtil.saveString("ar_core_path", filePath)
                // The content URI comes from the app's FileProvider, whose authority is the
                // package name plus ".fileprovider"; the read-permission flag lets the installer
                // open the file.
                val uri = FileProvider.getUriForFile(this@ArMeasureDistanceActivity, "${this@ArMeasureDistanceActivity.packageName}.fileprovider", file)
                val intent = Intent(Intent.ACTION_VIEW)
                intent.setDataAndType(uri, "application/vnd.android.package-archive")
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                try {
                    startActivity(intent)
                } catch (e: Exception) {
                    Toast.makeText(this@ArMeasureDistanceActivity, R.string.ar_error_download_fail, Toast.LENGTH_SHORT).show()
                    e.printStackTrace()
                }
            } else {
                Toast.makeText(this@ArMeasureDistanceActivity, R.string.ar_error_download_fail, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Chooses what to show from ARCore's availability result and runs on every onResume. A
     * supported, installed ARCore builds the AR view; outdated, missing, unsupported or errored
     * results lead to the install dialog, sometimes after a toast.
     */
    fun checkArCore(activity: Activity) {
        try {
            when (ArCoreApk.getInstance().checkAvailability(activity)) {
                ArCoreApk.Availability.SUPPORTED_INSTALLED -> {
                    // 支持且安装了ArCore
                    initView()
                }
                ArCoreApk.Availability.SUPPORTED_APK_TOO_OLD -> {
                    // 支持ArCore, 但是apk需要升级
                    showDownloadArDialog(false)
                }
                // While ARCore is still checking, the check is retried after 200 ms, and only if
                // the activity is still resumed, so polling stops once the screen is paused.
                ArCoreApk.Availability.UNKNOWN_CHECKING -> {
                    // 仍在检查ArCore状态
                    Handler(Looper.getMainLooper()).postDelayed({
                        if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) checkArCore(activity)
                    }, 200)
                }
                ArCoreApk.Availability.SUPPORTED_NOT_INSTALLED -> {
                    // 支持ArCore，但是未安装
                    showDownloadArDialog()
                }
                ArCoreApk.Availability.UNKNOWN_ERROR -> {
                    // 检查ArCore时发生未知错误
                    Toast.makeText(this, R.string.ar_error_unknow, Toast.LENGTH_LONG).show()
                    showDownloadArDialog(false)
                }
                // A timed-out check is repeated at once, on the same call stack.
                ArCoreApk.Availability.UNKNOWN_TIMED_OUT -> {
                    checkArCore(activity)
                }
                ArCoreApk.Availability.UNSUPPORTED_DEVICE_NOT_CAPABLE -> {
                    // 设备不支持ArCore
                    Toast.makeText(activity, R.string.ar_error_no_compatible, Toast.LENGTH_LONG).show()
                    showDownloadArDialog(false)
                }
            }

        } catch (e: UnavailableException) {
            e.printStackTrace()
        }
    }

    /**
     * Called by the fragment when AR stops being usable. It hides the status UI and, if a first
     * point was placed, discards the measurement so its anchor is not reused.
     */
    override fun onArNotReady() {
        isArReady = false
        updateUIState()

        // 如果有进行中的测量，重置它
        if (hasFirstPoint) {
            resetMeasurement()
        }
    }

    /**
     * onCreate
     */
    override fun onCreate(saveInstanceState: Bundle?) {
        super.onCreate(saveInstanceState)

        setStatusBarStyleAndFullScreen(false, false)
    }

    /**
     * onResume
     */
    override fun onResume() {
        super.onResume()
        // Because onPause removes the fragment, this check on each resume is what builds the AR
        // view again.
        checkArCore(this)

    }

    /**
     * onPause
     */
    override fun onPause() {
        // On every pause this pauses the scene view, removes the crosshair and removes the
        // fragment, so AR is rebuilt from scratch on resume; the measurement nodes stay until
        // onStop.
        super.onPause()
        try {
            arFragment?.let {
                it.arSceneView.pause()
                remove3DCrosshair()

                val fragmentTransaction = supportFragmentManager.beginTransaction()
                fragmentTransaction.remove(arFragment!!)
                fragmentTransaction.commit()

                arFragment = null
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * onStop
     */
    override fun onStop() {
        super.onStop()
        try {
            // Stopping discards any measurement in progress, so returning to the screen starts
            // with no points.
            cleanupArNodes()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * onDestroy
     */
    override fun onDestroy() {
        // The AR teardown runs inside try so that super.onDestroy in finally runs even if cleanup
        // throws.
        try {
            // 清理AR相关资源
            cleanupArResources()

            // 清理AR Fragment
            val fragment = supportFragmentManager.findFragmentById(R.id.fragment_container)
            // The fragment is looked up in the manager because arFragment may already be null
            // after onPause.
            if (fragment != null && fragment is CustomArFragment) {
                try {
                    // 销毁AR场景视图
                    fragment.arSceneView.destroy()
                    
                    // 清理AR Fragment的引用
                    fragment.onDestroy()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            
            // 清理AR Fragment引用
            arFragment = null

        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            super.onDestroy()
        }
    }
    
    /**
     * 清理AR相关资源
     */
    private fun cleanupArResources() {
        try {
            cleanupArNodes()
            isArReady = false

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 会话错误抛出提示
     */
    override fun onSessionException(sessionException: UnavailableException?) {
        // Maps the session exception type to a message. Only a missing or outdated ARCore also
        // opens the install dialog, and a null exception gets the unknown-error message.
        val message: Int
        if (sessionException is UnavailableArcoreNotInstalledException) {
            message = R.string.ar_error_no_install
            showDownloadArDialog()
        } else if (sessionException is UnavailableApkTooOldException) {
            message = R.string.ar_error_no_update
            showDownloadArDialog()
        } else if (sessionException is UnavailableSdkTooOldException) {
            message = R.string.ar_error_update_app
        } else if (sessionException is UnavailableDeviceNotCompatibleException) {
            message = R.string.ar_error_no_compatible
        } else {
            message = R.string.ar_error_unknow
        }
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    }

    override fun initViewBinding(): ActivityArMeasureDistanceBinding {
        return ActivityArMeasureDistanceBinding.bind(layoutInflater.inflate(R.layout.activity_ar_measure_distance, null, false))
    }

    /**
     * 创建3D十字准星
     */
    private fun create3DCrosshair() {
        // Returns early if a crosshair already exists, so repeated ready callbacks do not add a
        // second ring. The node is attached at once and gets its 80 ring dots and centre sphere
        // when the material loads. It then registers the per-frame updater, which adds a new scene
        // listener on each call that gets past the early return.
        try {
            if (arFragment == null || crosshairNode != null) return
            
            // 创建十字准星节点
            crosshairNode = Node()
            crosshairNode?.setParent(arFragment!!.arSceneView.scene)

            // Set the rendering priority to 7.
            crosshairNode?.renderable?.renderPriority = 7

            // Initial position 0.5m along -Z.
            crosshairNode?.localPosition = Vector3(0f, 0f, -Constants.CROSSHAIR_DISTANCE)
            
            // 创建白色材质
            MaterialFactory.makeOpaqueWithColor(this, Color(1f, 1f, 1f, 1f))
                .thenAccept { material ->
                    // Enable material colors to make the renderable colorable
                    material.setBoolean("useMaterialColors", true)
                    
                    // Create all renderables
                    for (i in 0 until Constants.CROSSHAIR_RING_SIZE) {
                        // Example: dot 20 has angle 2π·20/80 = π/2, so x = 0 and z = 0.03 m; the
                        // ring lies in the node's local X-Z plane.
                        val angle = (2 * PI * i / Constants.CROSSHAIR_RING_SIZE).toFloat()
                        val x = cos(angle).toFloat() * Constants.CROSSHAIR_RING_RADIUS
                        val z = sin(angle).toFloat() * Constants.CROSSHAIR_RING_RADIUS
                        
                        val dotRenderable = ShapeFactory.makeCube(
                            Vector3(Constants.CROSSHAIR_DOT_SIZE, Constants.CROSSHAIR_DOT_SIZE, Constants.CROSSHAIR_DOT_SIZE),
                            Vector3.zero(),
                            material
                        )
                        
                        val dotNode = Node()
                        dotNode.setParent(crosshairNode)
                        dotNode.localPosition = Vector3(x, 0f, z)
                        dotNode.renderable = dotRenderable
                        dotNode.renderable?.isShadowCaster = false
                        dotNode.renderable?.isShadowReceiver = false
                        // The ring dots go into sphereNodeArray, so cleanupArNodes removes them
                        // together with the measurement spheres.
                        sphereNodeArray.add(dotNode)
                    }
                    
                    // Create center dot - very small size
                    val centerDotRenderable = ShapeFactory.makeSphere(0.0027f, 
                        Vector3.zero(), material)
                    val centerDotNode = Node()
                    centerDotNode.setParent(crosshairNode)
                    centerDotNode.localPosition = Vector3.zero()
                    centerDotNode.renderable = centerDotRenderable
                    centerDotNode.renderable?.isShadowCaster = false
                    centerDotNode.renderable?.isShadowReceiver = false
                }
                .exceptionally {
                    // 忽略材质加载失败
                    null
                }
            
            // 注册十字准星的逐帧更新
            startCrosshairUpdater()

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    

    /**
     * 注册十字准星的逐帧更新
     */
    private fun startCrosshairUpdater() {
        // On each frame while the camera is tracking, this places the crosshair 0.5 m along the
        // camera's viewing direction. It also keeps or removes the preview line and refreshes the
        // light and distance labels. Frames without a crosshair, without AR ready, or without
        // tracking change nothing.
        arFragment?.arSceneView?.scene?.addOnUpdateListener { frameTime: FrameTime? ->
            try {
                // 检查是否应该更新
                if (crosshairNode == null || !isArReady) return@addOnUpdateListener
                
                val arFrame = arFragment?.arSceneView?.arFrame ?: return@addOnUpdateListener
                val camera = arFrame.camera ?: return@addOnUpdateListener
                
                // 只有在相机正常跟踪时才更新位置
                if (camera.trackingState == TrackingState.TRACKING) {
                    val cameraPose = camera.pose
                    val cameraTranslation = Vector3(cameraPose.tx(), cameraPose.ty(), cameraPose.tz())
                    // ARCore cameras look along their negative Z axis, so negating zAxis gives the
                    // viewing direction; a camera at (0, 1.5, 0) looking along -Z puts the
                    // crosshair at (0, 1.5, -0.5).
                    val forward = Vector3(-cameraPose.zAxis[0], -cameraPose.zAxis[1], -cameraPose.zAxis[2])

                    // 计算十字准星应该所在的世界坐标
                    val crosshairWorldPos = Vector3.add(cameraTranslation, forward.scaled(Constants.CROSSHAIR_DISTANCE))
                    
                    // 更新十字准星位置
                    crosshairNode?.setWorldPosition(crosshairWorldPos)
                    
                    // 更新预览线（如果有起点）
                    if (hasFirstPoint && !isMeasurementComplete && firstAnchor != null) {
                        // The preview line exists only between the first and the second tap; in
                        // any other state it is removed on every frame.
                        if (::startNode.isInitialized) {
                            val startPos = startNode.worldPosition
                            updatePreviewLine(startPos, crosshairWorldPos)
                        } else {
                            removePreviewLine()
                        }
                    } else {
                        removePreviewLine()
                    }
                    
                    // 更新状态显示
                    updateLightStatus(arFrame)
                    updateDistanceStatus(arFrame)
                }
            } catch (e: Exception) {
                // 忽略更新过程中的错误
            }
        }
    }


    /**
     * Example: with 0.5 last shown, a reading of 0.55 leaves the label alone and 0.65 rewrites it;
     * values below 0.3 read as too dark and values above 1.5 as too bright.
     */
    private fun updateLightStatus(frame: Frame) {
        try {
            val lightEstimate = frame.lightEstimate
            val currentIntensity = lightEstimate.pixelIntensity
            
            // 只有当值发生显著变化时才更新UI
            if (kotlin.math.abs(currentIntensity - lastLightEstimate) > Constants.LIGHT_UPDATE_THRESHOLD) {
                lastLightEstimate = currentIntensity
                runOnUiThread {
                    val lightStatus = when {
                        currentIntensity < 0.3f -> "光照: 过暗 ⚠️"
                        currentIntensity > 1.5f -> "光照: 过亮 ⚠️"
                        else -> "光照: 良好 ✅"
                    }
                    binding.tvLightStatus.text = lightStatus
                }
            }
        } catch (e: Exception) {
            // 忽略更新过程中的错误
        }
    }

    /**
     * Rebuilds the dashed preview line from startPos to endPos as a row of thin boxes under
     * previewLineNode. It reuses existing segment nodes and detaches surplus ones, so the dash
     * count follows the line length. A material is created on each call and the work happens in
     * its callback, which rechecks the measurement flags because the second tap may come before
     * the callback runs.
     */
    private fun updateDashedLineNodes(startPos: Vector3, endPos: Vector3) {
        try {
            // 防止重复创建 - 更严格的检查
            if (isMeasurementComplete || !hasFirstPoint || firstAnchor == null || arFragment == null) return

            if (previewLineNode == null) {
                previewLineNode = Node()
                previewLineNode!!.setParent(arFragment!!.arSceneView.scene)
            }

            // 计算虚线参数
            val lineVector = Vector3.subtract(endPos, startPos)
            val totalDistance = lineVector.length()
            val direction = lineVector.normalized()

            // 获取现有的虚线段，以便复用
            val existingSegments = previewLineNode!!.children.toList()
            val totalSegments = existingSegments.size

            MaterialFactory.makeOpaqueWithColor(
                this, Color(
                    1f,
                    1f,
                    1f,
                    1.0f
                )
            )
                .thenAccept { material ->
                    // 再次检查状态，防止在材质加载期间测量已完成
                    if (isMeasurementComplete) {
                        // 如果测量已完成，清理所有虚线段
                        removePreviewLine()
                        return@thenAccept
                    }
                    if (!hasFirstPoint || firstAnchor == null) return@thenAccept

                    // Enable material colors to make the renderable colorable
                    material.setBoolean("useMaterialColors", true)
                    // Disable shadows for preview lines to reduce overhead
                    material.setBoolean("useShadow", false)
                    
                    val segmentStep = Constants.DASHED_LINE_SEGMENT_STEP
                    // Example: a 0.1 m line gives 0.1 / 0.02 = 5 dashes; a line shorter than 0.02
                    // m gives 0, and every existing dash is detached.
                    val segmentCount = (totalDistance / segmentStep).toInt()

                    // 更新现有节点或创建新节点，避免频繁创建/销毁
                    for (i in 0 until segmentCount) {
                        if (isMeasurementComplete) break // Stop if measurement is complete

                        // This is the centre of dash i, placed 0.02·i + 0.0075 m from the start;
                        // for i = 2 that is 0.0475 m.
                        val segmentStart = Vector3.add(startPos, direction.scaled(i * segmentStep + Constants.DASHED_LINE_SEGMENT_LENGTH / 2))
                        
                        val segmentNode: Node
                        // Reused nodes keep the renderable from when they were created; only new
                        // nodes get a box made from this call's material.
                        if (i < totalSegments) {
                            // 更新现有节点
                            segmentNode = existingSegments[i]
                        } else {
                            // 创建新节点
                            val segmentRenderable = ShapeFactory.makeCube(
                                Vector3(Constants.DASHED_LINE_WIDTH, Constants.DASHED_LINE_WIDTH, Constants.DASHED_LINE_SEGMENT_LENGTH),
                                Vector3.zero(),
                                material
                            )
                            
                            segmentNode = Node()
                            segmentNode.setParent(previewLineNode)
                            segmentNode.renderable = segmentRenderable
                            
                            // 禁用渲染器的阴影
                            segmentNode.renderable?.isShadowCaster = false
                            segmentNode.renderable?.isShadowReceiver = false
                        }
                        
                        segmentNode.setWorldPosition(segmentStart)
                        segmentNode.setWorldRotation(Quaternion.lookRotation(direction, Vector3.up()))
                    }
                    
                    // 清理多余的节点
                    for (i in segmentCount until totalSegments) {
                        // Surplus dashes from a longer earlier line are detached; going from 8
                        // dashes to 5 removes indexes 5 to 7.
                        existingSegments[i].setParent(null)
                        existingSegments[i].renderable = null
                    }
                }
                .exceptionally {
                    // 忽略材质加载失败
                    null
                }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    
    /**
     * 更新距离状态显示
     */
    private fun updateDistanceStatus(frame: Frame) {
        // Hit-tests the screen centre on each frame and labels the nearest hit's distance from the
        // camera: below 0.2 m is too close and above 5 m too far, so 0.12 m shows "太近 (0.1m)". The
        // text changes only when the distance moves more than 0.1 m from the last shown value,
        // while each frame without a hit sets the no-detection text again.
        try {
            val arSceneView = arFragment?.arSceneView ?: return
            val hitTestResults = frame.hitTest(arSceneView.width / 2f, arSceneView.height / 2f)
            if (hitTestResults.isNotEmpty()) {
                val distance = hitTestResults[0].distance
                // 只有当距离发生变化时才更新UI
                if (kotlin.math.abs(distance - lastDistanceEstimate) > Constants.DISTANCE_UPDATE_THRESHOLD) {
                    lastDistanceEstimate = distance
                    runOnUiThread {
                        val distanceStatus = when {
                            distance < Constants.MIN_DISTANCE_THRESHOLD -> "距离: 太近 (${String.format("%.1f", distance)}m) ⚠️"
                            distance > 5.0f -> "距离: 太远 (${String.format("%.1f", distance)}m) ⚠️"
                            else -> "距离: 合适 (${String.format("%.1f", distance)}m) ✅"
                        }
                        binding.tvDistanceStatus.text = distanceStatus
                    }
                }
            } else {
                lastDistanceEstimate = Float.MAX_VALUE
                runOnUiThread {
                    binding.tvDistanceStatus.text = "距离: 无法检测 ❌"
                }
            }
        } catch (e: Exception) {
            // 忽略更新过程中的错误
        }
    }

    /**
     * 更新预览线段
     */
    private fun updatePreviewLine(startPos: Vector3, endPos: Vector3) {
        // Limits preview redraws. With both conditions combined, a redraw happens when the
        // crosshair has moved more than 2 mm or at least 33 ms have passed since the last redraw.
        // For example, 1 mm of movement after 20 ms is skipped, and the same movement after 40 ms
        // is redrawn.
        try {
            if (arFragment == null) return

            val currentTime = System.currentTimeMillis()

            // 检查十字准星位置是否有显著变化
            val positionChanged = hasPositionChanged(endPos)

            val timeDiff = currentTime - lastLineUpdateTime

            // 节流策略：位置变化时立即更新，否则使用时间节流
            if ((positionChanged || timeDiff >= Constants.PREVIEW_LINE_THROTTLE_MS) &&
                (positionChanged || timeDiff >= Constants.PREVIEW_LINE_HIDE_THROTTLE_MS)
            ) {
                // 更新时间戳
                lastLineUpdateTime = currentTime

                // 更新上次位置
                lastCrossHairPosition = endPos

                // 使用单一虚线渲染路径
                updateDashedLineNodes(startPos, endPos)
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 检查十字准星位置是否有变化
     */
    private fun hasPositionChanged(currentPos: Vector3): Boolean {
        // When there is no earlier position, as right after cleanupArNodes, any position counts as
        // changed.
        val lastPos = lastCrossHairPosition ?: return true
        val distance = Vector3.subtract(currentPos, lastPos).length()
        return distance > Constants.CROSSHAIR_MOVE_THRESHOLD
    }

    /**
     * 移除预览线段
     */
    private fun removePreviewLine() {
        // Detaches each dash, then the parent, and clears previewLineNode, so the next
        // updateDashedLineNodes call creates a fresh parent.
        try {
            // 移除现有的预览线段节点
            previewLineNode?.let { parentNode ->
                // 先移除所有子节点（children is a live view, so iterate a copy）
                parentNode.children.toList().forEach { child ->
                    try {
                        child.setParent(null)
                        child.renderable = null
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                
                // 再移除父节点
                parentNode.setParent(null)
                parentNode.renderable = null
                
                previewLineNode = null
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 移除3D十字准星
     */
    private fun remove3DCrosshair() {
        // Detaches the crosshair and clears the field so that create3DCrosshair can build a new
        // one; the ring dots stay listed in sphereNodeArray until cleanupArNodes runs.
        try {
            // 移除十字准星节点
            crosshairNode?.setParent(null)
            crosshairNode = null
            
            // 移除预览线段
            removePreviewLine()

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
