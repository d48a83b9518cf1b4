/*
 * A second multi-purpose holder: each constructor sets kind and fills the primary and secondary
 * slots with one use's collaborators. Each method casts those slots for its own use, so it only
 * works on an instance built for that use. Uses include an ActionBar delegate over an Activity,
 * emoji support for an EditText, a card-shadow target, gradient colours and stops, a font-result
 * dispatcher posting to the main thread, a task-listener remover and a name=value toString
 * builder. The confetti setters each replace the Party held in secondary with one built from the
 * current Party, so successive calls accumulate.
 */
package app.core;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.method.KeyListener;
import android.text.method.NumberKeyListener;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.cardview.widget.CardView;
import androidx.core.graphics.Insets;
import androidx.core.os.CancellationSignal;
import androidx.core.provider.FontsContractCompat;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.material.internal.ViewUtils;
import com.norrivio.alasmaulhusna.R;

import app.insets.WindowInsetsListener;

import appcompat.ActionBarHelper;

import bounds.BoundValue;

import contracts.HolderContract;

import emoji.EmojiEditHelper;

import emojikit.EmojiEditImpl;

import fontload.DeliverRunnable;
import fontload.TypefaceResult;

import injection.ContextModuleProvider;
import injection.ServiceClient;
import injection.ServiceConfig;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import listeners.ListenerStore;

import nl.dionsegijn.konfetti.core.Party;
import nl.dionsegijn.konfetti.core.Position;
import nl.dionsegijn.konfetti.core.Rotation;
import nl.dionsegijn.konfetti.core.emitter.EmitterConfig;
import nl.dionsegijn.konfetti.core.models.Shape;
import nl.dionsegijn.konfetti.core.models.Size;

import party.PartyConfig;

import runnables.DispatchRunnable;

import support.InstanceSource;
import support.ListenerRegistry;

import work.CancellableOperation;

import java.util.ArrayList;
import java.util.List;

public final class TypedHolder implements ActionBarDrawerToggle.Delegate, CancellationSignal.OnCancelListener, HolderContract, WindowInsetsListener, OnCompleteListener, InstanceSource {
    public static TypedHolder instance;
    public static TypedHolder sharedInstance;
    public final int kind;
    public Object primary;
    public Object secondary;

    public TypedHolder(int kind) {
        this.kind = kind;
    }

    /**
     * Lazily creates one kind 9 holder whose slots stay null.
     */
    public static TypedHolder obtainSharedInstance() {
        if (sharedInstance == null) {
            sharedInstance = new TypedHolder(9);
        }
        return sharedInstance;
    }

    /**
     * When the task completes, removes the completion source in secondary from the listener
     * collection in primary while holding that collection's lock. Kind 15 treats primary as a
     * ListenerRegistry, and every other kind treats it as a ListenerStore.
     */
    @Override
    public final void onComplete(Task reviewTask) {
        switch (this.kind) {
            case 15: {
                ListenerRegistry registry = (ListenerRegistry) this.primary;
                TaskCompletionSource holder = (TaskCompletionSource) this.secondary;
                synchronized (registry.lock) {
                    registry.listeners.remove(holder);
                    return;
                }
            }
            default: {
                ListenerStore store = (ListenerStore) this.primary;
                TaskCompletionSource holder = (TaskCompletionSource) this.secondary;
                synchronized (store.lock) {
                    store.listeners.remove(holder);
                    return;
                }
            }
        }
    }

    @Override
    public final Object get() {
        // primary supplies the context module and secondary the config provider; a null context
        // throws instead of building a client.
        Context context = ((ContextModuleProvider) (InstanceSource) this.primary).module.context;
        if (context == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        Object config = ((InstanceSource) this.secondary).get();
        return new ServiceClient(context, (ServiceConfig) config);
    }

    @Override
    public final void setActionBarDescription(int contentDescription) {
        ActionBar actionBar = ((Activity) this.primary).getActionBar();
        if (actionBar != null) {
            ActionBarHelper.setHomeDescription(actionBar, contentDescription);
        }
    }

    /**
     * Goes with the kind 10 constructor: entries accumulate as name=value strings in the list in
     * primary, and toString joins them.
     */
    public final void addEntry(String name, Object value) {
        ((List) this.primary).add(name + "=" + value);
    }

    @Override
    public final boolean isNavigationVisible() {
        ActionBar actionBar = ((Activity) this.primary).getActionBar();
        // Bit 4 is ActionBar.DISPLAY_HOME_AS_UP, so the indicator counts as visible only when an
        // action bar exists and has that option set.
        if (actionBar == null || (actionBar.getDisplayOptions() & 4) == 0) {
            return false;
        }
        return true;
    }

    @Override
    public final void onCancel() {
        ((CancellableOperation) this.primary).cancel();
    }

    @Override
    public final void setActionBarUpIndicator(Drawable arrowDrawable, int contentDescription) {
        ActionBar actionBar = ((Activity) this.primary).getActionBar();
        if (actionBar != null) {
            ActionBarHelper.setHomeIndicator(actionBar, arrowDrawable);
            ActionBarHelper.setHomeDescription(actionBar, contentDescription);
        }
    }

    public final void setShapes(List list) {
        Intrinsics.checkNotNullParameter(list, "shapes");
        // Replaces secondary with the Party that PartyConfig.copy builds from the current one and
        // the new shape list.
        this.secondary = PartyConfig.copy((Party) this.secondary, 0, 0, 0.0f, 0.0f, null, list, 0, null, 16255);
    }

    public final KeyListener filterKeyListener(KeyListener keyListener) {
        // Number key listeners are returned unchanged, and any other listener is wrapped by the
        // emoji implementation.
        if (keyListener instanceof NumberKeyListener) {
            return keyListener;
        }
        return ((EmojiEditImpl) ((EmojiEditHelper) this.secondary).impl).getKeyListener(keyListener);
    }

    @Override
    public final Context getActionBarThemedContext() {
        ActionBar actionBar = ((Activity) this.primary).getActionBar();
        if (actionBar != null) {
            return actionBar.getThemedContext();
        }
        // Falls back to the activity itself when there is no action bar.
        return (Activity) this.primary;
    }

    @Override
    public final Drawable getThemeUpIndicator() {
        // Reads homeAsUpIndicator under the action bar style of the themed context, and recycles
        // the array before returning the drawable.
        TypedArray attributes = getActionBarThemedContext().obtainStyledAttributes((AttributeSet) null, new int[]{android.R.attr.homeAsUpIndicator}, android.R.attr.actionBarStyle, 0);
        Drawable drawable = attributes.getDrawable(0);
        attributes.recycle();
        return drawable;
    }

    public final void readAttributes(AttributeSet attributeSet, int defStyleAttr) {
        // Index 14 of the AppCompatTextView styleable decides the enabled value passed to the
        // emoji implementation, defaulting to true when absent. The finally block recycles the
        // array even if reading throws.
        TypedArray attributes = ((EditText) this.primary).getContext().obtainStyledAttributes(attributeSet, R.styleable.AppCompatTextView, defStyleAttr, 0);
        boolean enabled = true;
        try {
            if (attributes.hasValue(14)) {
                enabled = attributes.getBoolean(14, true);
            }
        } finally {
            attributes.recycle();
        }
        ((EmojiEditImpl) ((EmojiEditHelper) this.secondary).impl).setEnabled(enabled);
    }

    public final String toString() {
        switch (this.kind) {
            case 7:
                // Kind 7 prints the two Insets as lower and upper bounds.
                return "Bounds{lower=" + ((Insets) this.primary) + " upper=" + ((Insets) this.secondary) + "}";
            case 10:
                // Kind 10 prints the subject's simple class name and the entries separated by
                // commas; a Point subject with entries x=1 and y=2 gives "Point{x=1, y=2}".
                StringBuilder sb = new StringBuilder(100);
                sb.append(this.secondary.getClass().getSimpleName());
                sb.append('{');
                int size = ((List) this.primary).size();
                for (int index = 0; index < size; index++) {
                    sb.append((String) ((List) this.primary).get(index));
                    if (index < size - 1) {
                        sb.append(", ");
                    }
                }
                sb.append('}');
                return sb.toString();
            default:
                return super.toString();
        }
    }

    public final void setShadowPadding(int left, int top, int right, int bottom) {
        Object obj = this.secondary;
        ((CardView) obj).setContentPadding(((CardView) obj).getContentPaddingLeft(), ((CardView) obj).getContentPaddingTop(), ((CardView) obj).getContentPaddingRight(), ((CardView) obj).getContentPaddingBottom());
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsData) {
        // Hands the listener a new RelativePadding copied from the stored one, so changes it makes
        // do not reach the saved value.
        return ((ViewUtils.OnApplyWindowInsetsListener) this.primary).onApplyWindowInsets(view, windowInsetsData, new ViewUtils.RelativePadding((ViewUtils.RelativePadding) this.secondary));
    }

    public final InputConnection wrapInputConnection(InputConnection inputConnection, EditorInfo editorInfo) {
        EmojiEditHelper helper = (EmojiEditHelper) this.secondary;
        // A null connection returns null without touching the emoji implementation.
        if (inputConnection == null) {
            helper.getClass();
            return null;
        }
        return ((EmojiEditImpl) helper.impl).onCreateInputConnection(inputConnection, editorInfo);
    }

    public final void dispatchResult(TypefaceResult result) {
        int status = result.status;
        // Status 0 delivers the typeface, and any other status reports that code to the callback.
        // Both are posted through the handler in secondary, which the FontRequestCallback
        // constructor binds to the main looper, so the callback runs on the main thread.
        if (status == 0) {
            ((Handler) this.secondary).post(new DeliverRunnable(this, (FontsContractCompat.FontRequestCallback) this.primary, result.typeface, 0));
        } else {
            ((Handler) this.secondary).post(new DispatchRunnable(this, (FontsContractCompat.FontRequestCallback) this.primary, status, 4));
        }
    }

    public final void setColors(List list) {
        Intrinsics.checkNotNullParameter(list, "colors");
        this.secondary = PartyConfig.copy((Party) this.secondary, 0, 0, 0.0f, 0.0f, list, null, 0, null, 16319);
    }

    public final void setPosition(Position position) {
        this.secondary = PartyConfig.copy((Party) this.secondary, 0, 0, 0.0f, 0.0f, null, null, 0, position, 15359);
    }

    /**
     * Kind 1 is the ActionBar delegate: every delegate method reads the activity from primary.
     */
    public TypedHolder(Activity activity) {
        this.kind = 1;
        this.primary = activity;
    }

    /**
     * Kind 0 holds a font-size preferences file in primary and its editor in secondary.
     */
    public TypedHolder(Context context) {
        this.kind = 0;
        SharedPreferences sharedPreferences = context.getSharedPreferences("FontSizePrefs", 0);
        this.primary = sharedPreferences;
        this.secondary = sharedPreferences.edit();
    }

    /**
     * Kind 2 pairs the EditText with an EmojiEditHelper, which filterKeyListener, readAttributes
     * and wrapInputConnection read from secondary.
     */
    public TypedHolder(EditText editText) {
        this.kind = 2;
        this.primary = editText;
        this.secondary = new EmojiEditHelper(editText);
    }

    public TypedHolder(TextView textView) {
        this.kind = 3;
        textView.getClass();
        this.primary = textView;
    }

    /**
     * Only secondary is set here, to the CardView; applyElevation also expects a
     * RoundRectBackground in primary, which the caller must place there.
     */
    public TypedHolder(CardView cardView) {
        this.kind = 4;
        this.secondary = cardView;
    }

    public TypedHolder(BoundValue lower, BoundValue upper) {
        this.kind = 11;
        lower.getClass();
        upper.getClass();
        if (!(0.0f <= 0.0f)) {
            throw new IllegalArgumentException();
        }
        this.primary = lower;
        this.secondary = upper;
    }

    /**
     * Kind 10 rejects a null subject and starts with an empty entry list for addEntry.
     */
    public TypedHolder(Object subject) {
        this.kind = 10;
        if (subject != null) {
            this.secondary = subject;
            this.primary = new ArrayList();
            return;
        }
        throw new NullPointerException("null reference");
    }

    /**
     * Kind 19 starts from a Party with three sizes, four colours, square and circle shapes, and a
     * relative position at the centre (0.5, 0.5), using the given emitter config; the set methods
     * then change it one field at a time.
     */
    public TypedHolder(EmitterConfig emitterConfig) {
        this.kind = 19;
        this.primary = emitterConfig;
        this.secondary = new Party(0, 360, 30.0f, 0.0f, 0.9f,
                CollectionsKt.listOf(new Size[]{Size.Companion.getSMALL(), Size.Companion.getMEDIUM(), Size.Companion.getLARGE()}),
                CollectionsKt.listOf(new Integer[]{16572810, 16740973, 16003181, 11832815}),
                CollectionsKt.listOf(new Shape[]{Shape.Square.INSTANCE, Shape.Circle.INSTANCE}),
                2000L, true, new Position.Relative(0.5, 0.5), 0, new Rotation(), emitterConfig);
    }

    /**
     * The first argument goes into secondary, whereas the constructor below puts its first
     * argument into primary.
     */
    public TypedHolder(Object obj, Object obj2, int i) {
        this.kind = i;
        this.secondary = obj;
        this.primary = obj2;
    }

    public TypedHolder(Object obj, int i, Object obj2) {
        this.kind = i;
        this.primary = obj;
        this.secondary = obj2;
    }

    /**
     * Reads colours and stops pairwise up to the colour count, so stops needs at least as many
     * entries as colors, and each entry must be an Integer or a Float respectively.
     */
    public TypedHolder(ArrayList colors, ArrayList stops) {
        this.kind = 5;
        int size = colors.size();
        this.primary = new int[size];
        this.secondary = new float[size];
        for (int i = 0; i < size; i++) {
            ((int[]) this.primary)[i] = ((Integer) colors.get(i)).intValue();
            ((float[]) this.secondary)[i] = ((Float) stops.get(i)).floatValue();
        }
    }

    /**
     * Two colours placed at positions 0 and 1.
     */
    public TypedHolder(int startColor, int endColor) {
        this.kind = 5;
        this.primary = new int[]{startColor, endColor};
        this.secondary = new float[]{0.0f, 1.0f};
    }

    /**
     * Three colours, with the centre colour at 0.5.
     */
    public TypedHolder(int startColor, int centerColor, int endColor) {
        this.kind = 5;
        this.primary = new int[]{startColor, centerColor, endColor};
        this.secondary = new float[]{0.0f, 0.5f, 1.0f};
    }

    /**
     * Kind 18 dispatches font results: primary is the callback and secondary a main-thread
     * handler.
     */
    public TypedHolder(FontsContractCompat.FontRequestCallback resultSink) {
        this.kind = 18;
        this.secondary = new Handler(Looper.getMainLooper());
        this.primary = resultSink;
    }

    public final void setAngle(int angle) {
        this.secondary = PartyConfig.copy((Party) this.secondary, angle, 0, 0.0f, 0.0f, null, null, 0, null, 16382);
    }

    public final void setSpread(int spread) {
        this.secondary = PartyConfig.copy((Party) this.secondary, 0, spread, 0.0f, 0.0f, null, null, 0, null, 16381);
    }

    /**
     * Like the other setters, this one copies from the current Party in secondary, so settings
     * made earlier are kept.
     */
    public final void setSpeedBetween(float minSpeed, float maxSpeed) {
        this.secondary = PartyConfig.copy((Party) this.secondary, 0, 0, minSpeed, maxSpeed, null, null, 0, null, 16371);
    }
}
