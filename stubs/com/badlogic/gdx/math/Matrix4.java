// Stand-in for libGDX's Matrix4 (real name, obfuscated field b = val): a column-major
// 4x4 matrix that starts as the identity.
package com.badlogic.gdx.math;

public class Matrix4 {
    public static final int M00 = 0, M01 = 4, M02 = 8, M03 = 12;
    public static final int M10 = 1, M11 = 5, M12 = 9, M13 = 13;
    public static final int M20 = 2, M21 = 6, M22 = 10, M23 = 14;
    public static final int M30 = 3, M31 = 7, M32 = 11, M33 = 15;

    /** val */
    public final float[] b = new float[16];

    public Matrix4() {
        idt();
    }

    public Matrix4(Matrix4 other) {
        set(other);
    }

    public Matrix4(float[] values) {
        System.arraycopy(values, 0, b, 0, 16);
    }

    public Matrix4 set(Matrix4 other) {
        System.arraycopy(other.b, 0, b, 0, 16);
        return this;
    }

    public Matrix4 idt() {
        java.util.Arrays.fill(b, 0f);
        b[M00] = b[M11] = b[M22] = b[M33] = 1f;
        return this;
    }

    public Matrix4 cpy() {
        return new Matrix4(this);
    }

    /** this = this * other */
    public Matrix4 mul(Matrix4 other) {
        float[] r = new float[16];
        for (int row = 0; row < 4; row++) {
            for (int col = 0; col < 4; col++) {
                float sum = 0;
                for (int k = 0; k < 4; k++) {
                    sum += b[k * 4 + row] * other.b[col * 4 + k];
                }
                r[col * 4 + row] = sum;
            }
        }
        System.arraycopy(r, 0, b, 0, 16);
        return this;
    }

    public Matrix4 translate(float x, float y, float z) {
        Matrix4 t = new Matrix4();
        t.b[M03] = x;
        t.b[M13] = y;
        t.b[M23] = z;
        return mul(t);
    }

    public Matrix4 scale(float x, float y, float z) {
        Matrix4 s = new Matrix4();
        s.b[M00] = x;
        s.b[M11] = y;
        s.b[M22] = z;
        return mul(s);
    }

    @Override
    public String toString() {
        // This prints the 16 values as one flat list in column-major order, unlike libGDX, whose
        // toString lays the matrix out as four bracketed rows.
        return java.util.Arrays.toString(b);
    }
}
