package app.common.ui;

// Empty marker class.
public class CameraPermissionMarker {
}
