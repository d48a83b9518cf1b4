/*
 * Item decoration that draws a vertical line over the carousel for each entry in keylines. The
 * stroke width comes from a dimension resource at draw time, and the colour is computed inside the
 * loop. With the initial empty list, nothing is drawn.
 */
package ui.carousel;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.LayoutManager;

import com.norrivio.alasmaulhusna.R;
import com.google.android.material.carousel.CarouselLayoutManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CarouselDebugDecoration extends RecyclerView.ItemDecoration {
    public final Paint keylinePaint;
    /**
     * Starts as an empty unmodifiable list, so nothing can be added to it. It must be assigned a
     * new list before any line appears.
     */
    public List keylines;

    @Override
    public final void onDrawOver(Canvas canvas, RecyclerView recyclerView, RecyclerView.State state) {
        Paint paint = this.keylinePaint;
        // The resource width overrides the 5.0 set in the constructor each time a frame is drawn.
        paint.setStrokeWidth(recyclerView.getResources().getDimension(R.dimen.m3_carousel_debug_keyline_width));
        for (Keyline keyline : (List<Keyline>) this.keylines) {
            Paint paint2 = this.keylinePaint;
            keyline.getClass();
            // Blend from magenta towards blue at ratio 0
            float inverse = 1.0F - 0.0F;
            // With a blend ratio of 0, each channel takes the full value of -65281 and none of
            // -16776961, so the colour equals the constructor's colour.
            float alpha = Color.alpha(-16776961) * 0.0F + Color.alpha(-65281) * inverse;
            float red = Color.red(-16776961) * 0.0F + Color.red(-65281) * inverse;
            float green = Color.green(-16776961) * 0.0F + Color.green(-65281) * inverse;
            float blue = Color.blue(-16776961) * 0.0F + Color.blue(-65281) * inverse;
            paint2.setColor(Color.argb((int) alpha, (int) red, (int) green, (int) blue));
            keyline.getClass();
            // The line runs at x = 0 from the top padding to the height minus the bottom padding.
            // The cast requires the RecyclerView to use a CarouselLayoutManager.
            float lineStart = ((CarouselLayoutManager) recyclerView.getLayoutManager()).getPaddingTop();
            keyline.getClass();
            LayoutManager layoutManager = (CarouselLayoutManager) recyclerView.getLayoutManager();
            // paint and paint2 are the same keylinePaint object, so the colour set above applies
            // to this line.
            canvas.drawLine(0.0f, lineStart, 0.0f, layoutManager.getHeight() - layoutManager.getPaddingBottom(), paint);
        }
    }

    /**
     * The defaults here are a 5-pixel stroke and colour -65281, and stroke width is replaced when
     * drawing.
     */
    public CarouselDebugDecoration() {
        Paint paint = new Paint();
        this.keylinePaint = paint;
        this.keylines = Collections.unmodifiableList(new ArrayList());
        paint.setStrokeWidth(5.0f);
        paint.setColor(-65281);
    }
}
