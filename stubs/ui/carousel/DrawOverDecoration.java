// Stand-in for RecyclerView.ItemDecoration under the copied name of its draw-over call (h); hands on to it.
package ui.carousel;

import android.graphics.Canvas;

import androidx.recyclerview.widget.RecyclerView;

public abstract class DrawOverDecoration extends RecyclerView.ItemDecoration {
    public abstract void h(Canvas canvas, RecyclerView recyclerView);

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView recyclerView, RecyclerView.State state) {
        h(canvas, recyclerView);
    }
}
