// Stand-in for CameraX (androidx.camera.core, unserved): a camera choice; this host has no camera to choose from.
package androidx.camera.core;

public final class CameraSelector {
    public static final int LENS_FACING_BACK = 1;

    public static final class Builder {
        public Builder requireLensFacing(int lensFacing) {
            // lensFacing is ignored here, while CameraX adds a filter for that lens.
            return this;
        }

        public CameraSelector build() {
            return new CameraSelector();
        }
    }
}
