/*
 * Handles swipes on a RecyclerView of names. A right swipe marks a name read and a left swipe
 * marks it unread through NameReadStore, and the row is then redrawn. While a swipe is in
 * progress, onChildDraw paints a tinted rounded background with a direction label, fades and
 * slides the row, and vibrates. lastState carries over between frames so the strong vibration
 * fires once each time the swipe crosses half the row's width. Elevation raised during an active
 * gesture is saved in a view tag and restored by clearView.
 */
package app.core;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.ItemTouchHelper;

import com.norrivio.alasmaulhusna.R;

import model.NameEntry;

import adapter.NamesAdapter;

import java.util.HashSet;

public final class SwipeCallback extends ItemTouchHelper.SimpleCallback {
    /**
     * Reused by onChildDrawOver, which sets its color to 0 (fully transparent) before each draw.
     */
    public final ColorDrawable redBackground = new ColorDrawable(Color.RED);
    /**
     * A single field shared by every row, not kept per view holder; it starts at 0.
     */
    public int lastState;
    public final NamesAdapter adapter;

    public SwipeCallback(NamesAdapter adapter) {
        // Drag flags of 0 disable moving rows; only horizontal swipes are enabled.
        super(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
        this.adapter = adapter;
    }

    @Override
    public final void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        View view = viewHolder.itemView;
        // Restores the elevation that onChildDraw saved on the gesture's first active frame, then
        // clears the tag so the next gesture saves a fresh value.
        Object tag = view.getTag(R.id.item_touch_helper_previous_elevation);
        if (tag instanceof Float) {
            float floatValue = ((Float) tag).floatValue();
            ViewCompat.setElevation(view, floatValue);
        }
        view.setTag(R.id.item_touch_helper_previous_elevation, null);
        view.setTranslationX(0.0f);
        view.setTranslationY(0.0f);
        viewHolder.itemView.setAlpha(1.0f);
        viewHolder.itemView.setTranslationX(0.0f);
        Log.d("SwipeCallback", "onSwiped clearview called");
    }

    @Override
    public final void onChildDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        // Stays 0 unless the sibling scan finds a higher elevation, so a lone row is lifted to
        // 1.0.
        float maxElevation = 0.0f;
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            View view = viewHolder.itemView;
            int backgroundColor = Color.parseColor("#F2E9E4");
            String label = dX > 0.0f ? "Mark As Read" : "Mark As Unread";
            Drawable background = ContextCompat.getDrawable(recyclerView.getContext(), R.drawable.rounded_background_for_swipe);
            if (background != null) {
                background.setColorFilter(new PorterDuffColorFilter(backgroundColor, PorterDuff.Mode.SRC_IN));
                background.setBounds(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
                background.draw(canvas);
            }
            Paint paint = new Paint();
            paint.setTextSize(50f);
            paint.setAntiAlias(true);

            float left;
            // The baseline sits at the vertical center plus half the text size; for example, top
            // 100, height 200 and text size 50 give 225.
            float top = view.getTop() + (view.getHeight() / 2f) + (paint.getTextSize() / 2f);

            if (dX > 0) {
                // Swiping right: label at the left edge of the item
                paint.setColor(Color.parseColor("#388E3C"));
                left = view.getLeft() + 32f;
            } else {
                // Swiping left: label at the right edge of the item
                paint.setColor(Color.parseColor("#D32F2F"));
                // Right-aligns the label 32 px from the row's right edge by subtracting its
                // measured width.
                left = view.getRight() - paint.measureText(label) - 32f;
            }

            canvas.drawText(label, left, top, paint);

            double halfWidth = view.getWidth() / 2.0;
            // The swipe counts as full once its distance exceeds half the width; for example, |dX|
            // 301 on a 600 px row.
            boolean isFullSwipe = Math.abs(dX) > halfWidth;

            Vibrator swipeVibrator = (Vibrator) recyclerView.getContext().getSystemService(Context.VIBRATOR_SERVICE);
            // lastState is 1 while the swipe stays past half the width, so the threshold buzz is
            // given once, on the first frame past it.
            if (swipeVibrator != null && swipeVibrator.hasVibrator() && !(isFullSwipe && lastState == 1)) {
                // The waveform alternates off and on durations. A partial swipe gives a 30 ms
                // buzz, then a pause of |dX| clamped to 50..150 ms; for example, dX -90 gives {0,
                // 30, 90, 0}.
                long[] pattern;
                if (isFullSwipe) {
                    // Strong vibration once to indicate the threshold is reached
                    pattern = new long[]{0, 300};
                } else {
                    // Short pattern whose length follows the swipe distance
                    pattern = new long[]{0, 30, Math.max(50, Math.min(150, (long) Math.abs(dX))), 0};
                }

                // VibrationEffect needs API 26, so older devices get no vibration.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    swipeVibrator.vibrate(VibrationEffect.createWaveform(pattern, -1));
                }
            }
            // Written on every swipe frame, after the vibration check has read the previous
            // frame's value.
            lastState = isFullSwipe ? 1 : 0;

            // Alpha falls linearly with distance; for example, 150 px on a 600 px row gives 0.75.
            view.setAlpha(1 - (Math.abs(dX) / view.getWidth()));
            view.setTranslationX(dX);
        }
        // Runs for every action state, and the translation set here overrides the one from the
        // swipe branch.
        View itemView = viewHolder.itemView;
        if (isCurrentlyActive) {
            // Only the first active frame saves the original elevation; later frames find the tag
            // set and skip the scan.
            if (itemView.getTag(R.id.item_touch_helper_previous_elevation) == null) {
                Float previousElevation = Float.valueOf(ViewCompat.getElevation(itemView));
                int childCount = recyclerView.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View child = recyclerView.getChildAt(i);
                    if (child != itemView) {
                        float childElevation = ViewCompat.getElevation(child);
                        if (childElevation > maxElevation) {
                            maxElevation = childElevation;
                        }
                    }
                }
                // Lifts the row just above every other child; for example, siblings at 2 and 4
                // give 5.
                ViewCompat.setElevation(itemView, maxElevation + 1.0f);
                itemView.setTag(R.id.item_touch_helper_previous_elevation, previousElevation);
            }
        }
        itemView.setTranslationX(dX);
        itemView.setTranslationY(dY);
    }

    @Override
    public final void onChildDrawOver(Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        // Paints only after the finger lifts, while the row settles or returns.
        if (!isCurrentlyActive) {
            View view = viewHolder.itemView;
            ColorDrawable colorDrawable = redBackground;
            colorDrawable.setColor(0);
            colorDrawable.setBounds(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
            colorDrawable.draw(canvas);
        }
    }

    @Override
    public final boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // Rejects every move, which matches the zero drag flags.
        return false;
    }

    /**
     * Swiping right marks the name read, swiping left marks it unread; the row is then redrawn in
     * place.
     */
    @Override
    public final void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // The position indexes the adapter's filteredItems list.
        int position = viewHolder.getAdapterPosition();
        NameEntry name = (NameEntry) adapter.filteredItems.get(position);
        NameReadStore readStore = NameReadStore.getInstance(adapter.context);
        if (direction == ItemTouchHelper.RIGHT) {
            readStore.markNameRead(name.id);
        } else {
            // Unmarking edits the stored read_names set directly. It copies the set first, because
            // the set returned by getStringSet must not be changed in place, removes the id as a
            // string, and writes the result through the secondary editor with apply, which saves
            // asynchronously.
            HashSet readNames = new HashSet(((SharedPreferences) readStore.primary).getStringSet("read_names", new HashSet()));
            readNames.remove(String.valueOf(name.id));
            ((SharedPreferences.Editor) readStore.secondary).putStringSet("read_names", readNames).apply();
        }
        // Rebinds the row in place so it shows its new state; the swiped item is not removed.
        adapter.notifyItemChanged(position);
    }
}
