package org.win.lib.filter.gpu;

/**
 * The filters of the filter lists, each a colour matrix (4x5, as android.graphics.ColorMatrix).
 */
public enum GPUFilterType {
    NOFILTER(null),
    GRAY(new float[]{
            0.2125f, 0.7154f, 0.0721f, 0, 0,
            0.2125f, 0.7154f, 0.0721f, 0, 0,
            0.2125f, 0.7154f, 0.0721f, 0, 0,
            0, 0, 0, 1, 0}),
    SEPIA(new float[]{
            0.393f, 0.769f, 0.189f, 0, 0,
            0.349f, 0.686f, 0.168f, 0, 0,
            0.272f, 0.534f, 0.131f, 0, 0,
            0, 0, 0, 1, 0}),
    WARM(new float[]{
            1.1f, 0, 0, 0, 10,
            0, 1.0f, 0, 0, 5,
            0, 0, 0.85f, 0, 0,
            0, 0, 0, 1, 0}),
    COOL(new float[]{
            0.9f, 0, 0, 0, 0,
            0, 1.0f, 0, 0, 5,
            0, 0, 1.15f, 0, 10,
            0, 0, 0, 1, 0}),
    VIVID(new float[]{
            1.6f, -0.5f, -0.1f, 0, 0,
            -0.2f, 1.4f, -0.2f, 0, 0,
            -0.1f, -0.5f, 1.6f, 0, 0,
            0, 0, 0, 1, 0});

    private final float[] matrix;

    GPUFilterType(float[] matrix) {
        this.matrix = matrix;
    }

    /** The colour matrix, or null for NOFILTER. */
    public float[] getMatrix() {
        return matrix;
    }
}
