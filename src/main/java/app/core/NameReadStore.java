/*
 * A holder whose meaning depends on which constructor built it: the kind field records the use,
 * and the three Object slots hold that use's collaborators. Each method casts the slots to the
 * types its use needs, so it only works on an instance built for that use. The Context constructor
 * backs the read-names store, where the SharedPreferences file and its editor keep the ids of read
 * names as strings. markNameRead adds an id and refreshes the RecyclerView adapter placed in
 * tertiary, if one is there. Other constructors serve a toolbar delegate, a constraint-layout
 * measurer, an animator cancel listener and a service-manager factory.
 */
package app.core;

import android.animation.Animator;
import android.content.ClipDescription;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.core.GoalRow;
import androidx.core.os.CancellationSignal;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import appcompat.ScrollIndicators;
import appcompat.TwilightInfo;

import constraints.LayoutWidget;
import constraints.SizeBehaviour;
import constraints.WidgetContainer;

import injection.ContextModuleProvider;
import injection.ServiceClient;
import injection.ServiceManager;
import injection.ServiceSettings;

import inputcontent.ContentInfoSource;

import measuring.Measure;
import measuring.Measurer;

import scrolling.ScrollChangeCallback;

import solver.Variable;

import support.InstanceSource;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public final class NameReadStore implements ActionBarDrawerToggle.Delegate, ScrollChangeCallback, ContentInfoSource, CancellationSignal.OnCancelListener, InstanceSource {
    /**
     * The read-names singleton, created lazily by getInstance.
     */
    public static NameReadStore instance;
    public static NameReadStore altInstance;
    /**
     * Records which constructor built the object; inside this class only toString reads it.
     */
    public final int kind;
    public Object primary;
    public final Object secondary;
    public Object tertiary;

    /**
     * In mode 0, primary is the preferences file and secondary its editor: reads go through
     * primary and writes through secondary.
     */
    public NameReadStore(Context context) {
        this.kind = 0;
        SharedPreferences sharedPreferences = context.getSharedPreferences("asma_ul_husna_prefs", 0);
        this.primary = sharedPreferences;
        this.secondary = sharedPreferences.edit();
    }

    /**
     * Builds from the application context, so the singleton keeps no reference to an activity; the
     * inner block locks the same class monitor as the synchronized static method.
     */
    public static synchronized NameReadStore getInstance(Context context) {
        NameReadStore store;
        synchronized (NameReadStore.class) {
            if (instance == null) {
                instance = new NameReadStore(context.getApplicationContext());
            }
            store = instance;
        }
        return store;
    }

    @Override
    public final ClipDescription getDescription() {
        return (ClipDescription) this.secondary;
    }

    @Override
    public final Object get() {
        // In factory use, primary and secondary provide the client and its settings and tertiary
        // wraps the context module; a null context throws a NullPointerException instead of
        // building a manager.
        Object client = ((InstanceSource) this.primary).get();
        ServiceSettings settings = (ServiceSettings) ((InstanceSource) this.secondary).get();
        Context context = ((ContextModuleProvider) (InstanceSource) this.tertiary).module.context;
        if (context == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return new ServiceManager((ServiceClient) client, settings, context);
    }

    @Override
    public final void setActionBarDescription(int contentDescription) {
        // A description of 0 falls back to the CharSequence in tertiary, and any other value is
        // used as a string resource id.
        if (contentDescription == 0) {
            ((Toolbar) this.primary).setNavigationContentDescription((CharSequence) this.tertiary);
        } else {
            ((Toolbar) this.primary).setNavigationContentDescription(contentDescription);
        }
    }

    @Override
    public final void requestPermission() {
    }

    @Override
    public final boolean isNavigationVisible() {
        return true;
    }

    @Override
    public final void onCancel() {
        ((Animator) this.primary).end();
        // The animator is ended first, and the log message is built only when verbose logging is
        // enabled for the FragmentManager tag.
        if (Log.isLoggable("FragmentManager", Log.VERBOSE)) {
            Log.v("FragmentManager", "Animator from operation " + this.secondary + " has been canceled.");
        }
    }

    @Override
    public final void setActionBarUpIndicator(Drawable arrowDrawable, int contentDescription) {
        ((Toolbar) this.primary).setNavigationIcon(arrowDrawable);
        // Sets the icon first, then the description, which again treats 0 as the fallback text.
        setActionBarDescription(contentDescription);
    }

    @Override
    public final Uri getLinkUri() {
        return (Uri) this.tertiary;
    }

    @Override
    public final Object getInputContentInfo() {
        return null;
    }

    @Override
    public final void onScrollChanged(NestedScrollView nestedScrollView) {
        // On every scroll change, passes the two views held in primary and secondary to
        // ScrollIndicators.update.
        ScrollIndicators.update(nestedScrollView, (View) this.primary, (View) this.secondary);
    }

    @Override
    public final Uri getContentUri() {
        return (Uri) this.primary;
    }

    @Override
    public final Context getActionBarThemedContext() {
        return ((Toolbar) this.primary).getContext();
    }

    @Override
    public final Drawable getThemeUpIndicator() {
        return (Drawable) this.secondary;
    }

    /**
     * Ids are stored as strings because SharedPreferences string sets hold only strings. Entries
     * that do not parse are skipped, so the result holds only Integer values; for example,
     * {"3","x","12"} yields {3, 12}.
     */
    public final HashSet getReadNames() {
        Set<String> stringSet = ((SharedPreferences) this.primary).getStringSet("read_names", new HashSet());
        HashSet readIds = new HashSet();
        for (String entry : stringSet) {
            try {
                readIds.add(Integer.parseInt(entry));
            } catch (NumberFormatException unused) {
            }
        }
        return readIds;
    }

    /**
     * Loads the widget's size behaviours and current size into the shared Measure in secondary,
     * asks the measurer for a size, then writes the measured size and baseline back to the widget.
     */
    public final boolean measureWidget(int measureStrategy, LayoutWidget widget, Measurer measurer) {
        Measure measure = (Measure) this.secondary;
        SizeBehaviour horizontal = widget.dimensionBehaviours[0];
        measure.horizontalBehaviour = horizontal;
        SizeBehaviour vertical = widget.dimensionBehaviours[1];
        measure.verticalBehaviour = vertical;
        measure.horizontalDimension = widget.getWidth();
        measure.verticalDimension = widget.getHeight();
        measure.needsSolverPass = false;
        measure.measureStrategy = measureStrategy;
        SizeBehaviour current = measure.horizontalBehaviour;
        SizeBehaviour matchConstraint = SizeBehaviour.MATCH_CONSTRAINT;
        boolean horizontalMatch = current == matchConstraint;
        boolean verticalMatch = vertical == matchConstraint;
        // A match-constraint side with a positive dimension ratio and a match-constraint default
        // of 4 is measured as FIXED instead.
        boolean horizontalRatio = horizontalMatch && widget.dimensionRatio > 0.0f;
        boolean verticalRatio = verticalMatch && widget.dimensionRatio > 0.0f;
        SizeBehaviour fixed = SizeBehaviour.FIXED;
        if (horizontalRatio && widget.matchConstraintDefaults[0] == 4) {
            ((Measure) this.secondary).horizontalBehaviour = fixed;
        }
        if (verticalRatio && widget.matchConstraintDefaults[1] == 4) {
            ((Measure) this.secondary).verticalBehaviour = fixed;
        }
        measurer.measure(widget, (Measure) this.secondary);
        widget.setWidth(((Measure) this.secondary).measuredWidth);
        widget.setHeight(((Measure) this.secondary).measuredHeight);
        widget.hasBaseline = ((Measure) this.secondary).measuredHasBaseline;
        // hasBaseline is assigned twice, and the final value is baseline > 0, so a measured
        // baseline of 0 counts as no baseline.
        int baseline = ((Measure) this.secondary).measuredBaseline;
        widget.baselineDistance = baseline;
        widget.hasBaseline = baseline > 0;
        ((Measure) this.secondary).measureStrategy = 0;
        return ((Measure) this.secondary).needsSolverPass;
    }

    public final void notifyAdapter() {
        RecyclerView.Adapter adapter = (RecyclerView.Adapter) this.tertiary;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
            Log.d("NameReadUtils", "notifyAdapter: ");
        }
    }

    /**
     * When the id is already present, both the write and the adapter refresh are skipped. A new
     * HashSet copy is written because the set returned by getStringSet must not be modified in
     * place. apply updates the in-memory preferences at once, so the refreshed adapter sees the
     * new id.
     */
    public final void markNameRead(int nameId) {
        if (!getReadNames().contains(Integer.valueOf(nameId))) {
            HashSet readIds = new HashSet(((SharedPreferences) this.primary).getStringSet("read_names", new HashSet()));
            readIds.add(String.valueOf(nameId));
            ((SharedPreferences.Editor) this.secondary).putStringSet("read_names", readIds).apply();
            notifyAdapter();
        }
    }

    /**
     * Clears the container's minimum sizes while setting the new width and height, then restores
     * them clamped to at least 0 (a minWidth of -5 comes back as 0). It then runs layout on the
     * container in tertiary with the given measure pass.
     */
    public final void layoutWidget(WidgetContainer container, int measurePass, int width, int height) {
        WidgetContainer target = (WidgetContainer) this.tertiary;
        int minWidth = container.minWidth;
        int minHeight = container.minHeight;
        container.minWidth = 0;
        container.minHeight = 0;
        container.setWidth(width);
        container.setHeight(height);
        if (minWidth < 0) {
            minWidth = 0;
        }
        container.minWidth = minWidth;
        if (minHeight < 0) {
            minHeight = 0;
        }
        container.minHeight = minHeight;
        target.measurePass = measurePass;
        target.layout();
    }

    /**
     * Mode 4 holds a context and a location manager, with a new TwilightInfo in tertiary.
     */
    public NameReadStore(Context context, LocationManager locationManager) {
        this.kind = 4;
        this.tertiary = new TwilightInfo();
        this.primary = context;
        this.secondary = locationManager;
    }

    /**
     * Mode 6: primary collects match-constraint widgets, secondary is the reused Measure, and
     * tertiary is the container that layoutWidget lays out.
     */
    public NameReadStore(WidgetContainer container) {
        this.kind = 6;
        this.primary = new ArrayList();
        this.secondary = new Measure();
        this.tertiary = container;
    }

    /**
     * Mode 8 is the cancel listener: primary is the animator that onCancel ends, and secondary the
     * operation named in the log line.
     */
    public NameReadStore(Object obj, Animator animator, Object operation) {
        this.kind = 8;
        this.tertiary = obj;
        this.primary = animator;
        this.secondary = operation;
    }

    /**
     * This constructor leaves primary null, while toString in mode 5 reads primary, so such an
     * instance prints "[ ] null".
     */
    public NameReadStore(GoalRow goalRow, GoalRow goalRow2) {
        this.kind = 5;
        this.tertiary = goalRow;
        this.secondary = goalRow2;
    }

    public NameReadStore(FragmentStateAdapter adapter, Fragment fragment, FrameLayout frameLayout) {
        this.kind = 9;
        this.tertiary = adapter;
        this.primary = fragment;
        this.secondary = frameLayout;
    }

    /**
     * Generic constructor: the caller supplies kind and all three slots, so any mode's methods can
     * be backed through it.
     */
    public NameReadStore(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.primary = obj;
        this.secondary = obj2;
        this.tertiary = obj3;
    }

    /**
     * Rebuilds the list from scratch with every child that matches constraints on either axis,
     * then marks the container's dependency graph dirty.
     */
    public final void collectMatchConstraintWidgets(WidgetContainer container) {
        ((ArrayList) this.primary).clear();
        int size = container.children.size();
        for (int i = 0; i < size; i++) {
            LayoutWidget widget = (LayoutWidget) container.children.get(i);
            if (widget.dimensionBehaviours[0] == SizeBehaviour.MATCH_CONSTRAINT || widget.dimensionBehaviours[1] == SizeBehaviour.MATCH_CONSTRAINT) {
                ((ArrayList) this.primary).add(widget);
            }
        }
        container.dependencyGraph.dirty = true;
    }

    public final String toString() {
        switch (this.kind) {
            case 5:
                String text = "[ ";
                if (((Variable) this.primary) != null) {
                    // Prints the first nine entries of the Variable's values array, followed by
                    // the Variable itself.
                    for (int i = 0; i < 9; i++) {
                        text = text + ((Variable) this.primary).values[i] + " ";
                    }
                }
                return text + "] " + ((Variable) this.primary);
            default:
                return super.toString();
        }
    }
}
