package app.colorpicker.renderer;

/**
 * Circles of one size on every ring.
 */
public class CircleWheelRenderer implements WheelRenderer {
    @Override
    public float circleRadius(float wheelRadius, int ring, int density) {
        return wheelRadius / density * 0.45f;
    }
}
