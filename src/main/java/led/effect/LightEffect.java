/*
 * Animation contract: attach to a view, draw at a progress, reset, per-type duration.
 */
package led.effect;

import android.graphics.Canvas;

import com.brisarex.magicnotice.led.LightView;

public interface LightEffect {
    void attach(LightView view);

    void draw(Canvas canvas, float percent);

    void reset();

    long getDuration(int animType);
}
