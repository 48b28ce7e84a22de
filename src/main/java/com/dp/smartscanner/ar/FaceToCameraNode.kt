package com.dp.smartscanner.ar

import com.google.ar.sceneform.FrameTime
import com.google.ar.sceneform.Node
import com.google.ar.sceneform.math.Quaternion
import com.google.ar.sceneform.math.Vector3

class FaceToCameraNode : Node() {
    override fun onUpdate(frameTime: FrameTime?) {
        // Scene is null while the node is detached, so the frame is skipped until the node is
        // attached.
        val scene = scene ?: return
        val cameraPosition: Vector3 = scene.camera.worldPosition
        val nodePosition: Vector3 = worldPosition
        // Recomputed every frame, so the node keeps turning toward the camera as either one moves.
        val direction = Vector3.subtract(cameraPosition, nodePosition)

        // lookRotation returns a Quaternion representing the rotation to an object facing in 'direction'
        val lookRotation = Quaternion.lookRotation(direction, Vector3.up())

        // Set the world rotation of the node to the rotation that makes it face the camera.
        worldRotation = lookRotation
    }
}
