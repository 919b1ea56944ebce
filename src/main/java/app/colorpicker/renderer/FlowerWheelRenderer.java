package app.colorpicker.renderer;

/**
 * Circles that grow from the centre towards the rim, like petals.
 */
public class FlowerWheelRenderer implements WheelRenderer {
    @Override
    public float circleRadius(float wheelRadius, int ring, int density) {
        return wheelRadius / density * (0.3f + 0.4f * ring / density);
    }
}
