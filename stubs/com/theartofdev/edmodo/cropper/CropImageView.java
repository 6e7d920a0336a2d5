// Stand-in for Android-Image-Cropper (not served by Maven Central): the crop shapes.
package com.theartofdev.edmodo.cropper;

public final class CropImageView {
    public enum CropShape {
        RECTANGLE, OVAL
    }

    private CropImageView() {
    }
}
