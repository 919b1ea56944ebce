/*
 * Builds a repeating gray-and-white checkerboard shader to draw behind colors so their
 * transparency shows. createShader rounds the requested size to an even tile of at least 8 pixels,
 * and createCheckerTile paints a 2×2 checker into a bitmap of that size. PaintBuilder wraps one
 * anti-aliased Paint behind chainable setters, and the tile drawing uses it too.
 */
package app.colorpicker2;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;

/**
 * 创建用于表现透明效果的灰白棋盘格背景
 */
public class CheckerboardBackground
{
    private static Bitmap createCheckerTile( int tileSize )
    {
        // A fresh builder gives a new anti-aliased Paint, so the color changes made in the loop
        // below touch no other caller's paint.
        Paint paint = paintBuilder()
                .getPaint();

        Bitmap bitmap = Bitmap.createBitmap(tileSize, tileSize, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // tileSize is always even when coming from createShader, so halving is exact: a 14-pixel
        // tile gives four 7-pixel squares.
        int checkerSize = Math.round(tileSize / 2f);

        for (int x = 0; x < 2; x++) {
            for (int y = 0; y < 2; y++) {
                // Cells whose x+y is even, the diagonal (0,0) and (1,1), are white and the other
                // two are gray, which gives a checker pattern when the tile repeats.
                if ((x + y) % 2 == 0) {
                    paint.setColor(0xFFFFFFFF); // white
                } else {
                    paint.setColor(0xFFD0D0D0); // gray
                }
                canvas.drawRect(checkerSize * x, checkerSize * y,
                        checkerSize * (x + 1), checkerSize * (y + 1), paint);
            }
        }
        return bitmap;
    }

    public static Shader createShader( int size )
    {
        // Rounds size down to an even number so the two squares split evenly, with a floor of 8:
        // size 15 gives a 14-pixel tile, and size 5 gives 4, raised to 8.
        int tileSize = Math.max(8, 2 * (size / 2));
        return new BitmapShader(createCheckerTile(tileSize),
                Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
    }

    public static PaintBuilder paintBuilder()
    {
        return new PaintBuilder();
    }

    public static class PaintBuilder
    {
        /**
         * The same Paint instance is returned by getPaint and changed by every setter, so later
         * setter calls also affect a paint already handed out.
         */
        private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        public Paint getPaint()
        {
            return paint;
        }

        public PaintBuilder setColor( int color )
        {
            paint.setColor(color);
            return this;
        }

        public PaintBuilder setShader( Shader shader )
        {
            paint.setShader(shader);
            return this;
        }

        public PaintBuilder setStrokeWidth( float strokeWidth )
        {
            paint.setStrokeWidth(strokeWidth);
            return this;
        }

        public PaintBuilder setStyle( Paint.Style style )
        {
            paint.setStyle(style);
            return this;
        }

        public PaintBuilder setXferMode( PorterDuff.Mode mode )
        {
            paint.setXfermode(new PorterDuffXfermode(mode));
            return this;
        }

        private PaintBuilder() {}
    }
}
