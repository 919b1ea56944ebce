/*
 * Maps a wheel type to a new renderer instance: FLOWER to FlowerWheelRenderer and CIRCLE to
 * CircleWheelRenderer. Any other type throws IllegalArgumentException, and a null type makes the
 * switch throw NullPointerException.
 */
package app.colorpicker2;

import com.brisarex.common.pick.color.ColorPickerView;

import app.colorpicker.renderer.CircleWheelRenderer;
import app.colorpicker.renderer.FlowerWheelRenderer;
import app.colorpicker.renderer.WheelRenderer;

/**
 * 根据色盘类型创建对应的渲染器
 */
public class WheelRendererFactory
{
    public static WheelRenderer createRenderer( ColorPickerView.WHEEL_TYPE wheelType )
    {
        switch (wheelType) {
            case FLOWER:
                return new FlowerWheelRenderer();
            case CIRCLE:
                return new CircleWheelRenderer();
            default:
                throw new IllegalArgumentException("wrong WHEEL_TYPE");
        }
    }
}
