// Stand-in for Sceneform's com.google.ar.sceneform.math.Quaternion (Sceneform is not served by
// Maven); not the vendor's code. The rotation math is real.
package com.google.ar.sceneform.math;

/** A unit quaternion holding a rotation. Operations return new values. */
public class Quaternion {
    public float x;
    public float y;
    public float z;
    public float w = 1f;

    public Quaternion() {
    }

    public Quaternion(float x, float y, float z, float w) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.w = w;
    }

    public static Quaternion identity() {
        return new Quaternion();
    }

    public static Quaternion multiply(Quaternion a, Quaternion b) {
        return new Quaternion(
                a.w * b.x + a.x * b.w + a.y * b.z - a.z * b.y,
                a.w * b.y - a.x * b.z + a.y * b.w + a.z * b.x,
                a.w * b.z + a.x * b.y - a.y * b.x + a.z * b.w,
                a.w * b.w - a.x * b.x - a.y * b.y - a.z * b.z);
    }

    /** The conjugate, which is the inverse for a unit quaternion. */
    public Quaternion inverted() {
        return new Quaternion(-x, -y, -z, w);
    }

    public Quaternion normalized() {
        float len = (float) Math.sqrt(x * x + y * y + z * z + w * w);
        if (len == 0f) {
            return identity();
        }
        return new Quaternion(x / len, y / len, z / len, w / len);
    }

    /** Rotates v by q. */
    public static Vector3 rotateVector(Quaternion q, Vector3 v) {
        Quaternion p = new Quaternion(v.x, v.y, v.z, 0f);
        Quaternion r = multiply(multiply(q, p), q.inverted());
        return new Vector3(r.x, r.y, r.z);
    }

    /**
     * The rotation that turns a node's forward (-Z) toward forwardInWorld, with its Y axis as close
     * to desiredUpInWorld as the forward direction allows.
     */
    public static Quaternion lookRotation(Vector3 forwardInWorld, Vector3 desiredUpInWorld) {
        Vector3 back = forwardInWorld.negated().normalized();
        Vector3 right = Vector3.cross(desiredUpInWorld, back).normalized();
        if (right.lengthSquared() == 0f) {
            // forward is parallel to up: any axis perpendicular to forward serves as right.
            Vector3 other = Math.abs(back.x) < 0.9f ? new Vector3(1f, 0f, 0f) : new Vector3(0f, 0f, 1f);
            right = Vector3.cross(other, back).normalized();
        }
        Vector3 up = Vector3.cross(back, right);
        // Rotation matrix with columns right, up, back, converted to a quaternion.
        float m00 = right.x, m01 = up.x, m02 = back.x;
        float m10 = right.y, m11 = up.y, m12 = back.y;
        float m20 = right.z, m21 = up.z, m22 = back.z;
        float trace = m00 + m11 + m22;
        Quaternion q = new Quaternion();
        if (trace > 0f) {
            float s = (float) Math.sqrt(trace + 1f) * 2f;
            q.w = 0.25f * s;
            q.x = (m21 - m12) / s;
            q.y = (m02 - m20) / s;
            q.z = (m10 - m01) / s;
        } else if (m00 > m11 && m00 > m22) {
            float s = (float) Math.sqrt(1f + m00 - m11 - m22) * 2f;
            q.w = (m21 - m12) / s;
            q.x = 0.25f * s;
            q.y = (m01 + m10) / s;
            q.z = (m02 + m20) / s;
        } else if (m11 > m22) {
            float s = (float) Math.sqrt(1f + m11 - m00 - m22) * 2f;
            q.w = (m02 - m20) / s;
            q.x = (m01 + m10) / s;
            q.y = 0.25f * s;
            q.z = (m12 + m21) / s;
        } else {
            float s = (float) Math.sqrt(1f + m22 - m00 - m11) * 2f;
            q.w = (m10 - m01) / s;
            q.x = (m02 + m20) / s;
            q.y = (m12 + m21) / s;
            q.z = 0.25f * s;
        }
        return q.normalized();
    }

    @Override
    public String toString() {
        return "[x=" + x + ", y=" + y + ", z=" + z + ", w=" + w + "]";
    }
}
