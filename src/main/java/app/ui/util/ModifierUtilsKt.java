/*
 * Static helpers, written in the shape of Kotlin extension functions, that validate list indices,
 * search and order layout-node trees, keep view shadow elevation in step with ancestors, pack
 * floats into longs, locate text cursors, cache per-database dispatchers, build a search icon once
 * and write tagged log lines. Most methods stand alone, but some share state. cachedSearchIcon is
 * filled by getSearchIcon, each database's backingFieldMap holds the dispatchers, and
 * NodeComparator.sortMode is set before each sort in collectMatchingNodes. packDouble and packInt
 * go through withFloatBits, getCursorOffset returns its point through packFloats, and
 * updateBackgroundElevation hands off to applyParentElevation.
 */
package app.ui.util;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.ViewParent;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.ViewModel;

import androidx.lifecycle.ViewModelKt;

import com.google.android.material.shape.CornerTreatment;

import kotlin.collections.CollectionsKt;

import kotlinx.coroutines.CoroutineScope;
import coroutines.Dispatcher;
import coroutines.ExecutorAware;
import coroutines.ExecutorDispatcher;

import database.BaseDatabase;
import app.database2.SerialExecutor;

import elevation.ShadowConfig;

import kotlin.jvm.functions.Function1;

import geometry.PackedUnspecified;

import graphics.Color;
import graphics.SolidColor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.Executor;

import kotlin.jvm.internal.ClassReference;

import layer.GraphicsLayerKt;

import layout.CallbackModifier;

import math.Complex;

import modifier.Modifier;

import node.LayoutNode;
import node.NodeWrapper;

import androidx.compose.ui.graphics.vector.PathBuilder;

import platform.PlatformSupport;

import kotlin.reflect.KClass;

import runtime.MutableVector;

import semantics.NodeComparator;
import semantics.SemanticsWrapper;

import shape.ShadowDrawable;
import com.google.android.material.shape.CutCornerTreatment;
import com.google.android.material.shape.RoundedCornerTreatment;

import text.MultiParagraph;
import text.ParagraphInfo;
import text.TextLayoutResult;

import unit.PackedValue;

import vector.ImageVector;
import vector.VNode;

import androidx.core.view.ViewPropertyAnimatorCompat;
import viewcompat.ViewCompatHelper;

public class ModifierUtilsKt {
    /**
     * The class has no instance fields, so these two shared instances carry no data of their own.
     */
    public static final ModifierUtilsKt defaultInstance = new ModifierUtilsKt();
    public static final ModifierUtilsKt alternateInstance = new ModifierUtilsKt();
    /**
     * Null until getSearchIcon runs the first time; after that every call returns this same
     * object.
     */
    public static ImageVector cachedSearchIcon;

    /**
     * Valid indices run from 0 to size minus 1, so for a three-element list index 3 throws just as
     * index -1 does.
     */
    public static final void checkIndex(List list, int index) {
        int size = list.size();
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("Index " + index + " is out of bounds. The list has " + size + " elements.");
        }
    }

    /**
     * The range is half-open, so fromIndex equal to toIndex is an empty range and passes. The
     * order check runs first, so from -1 to -2 reports the order, not the bounds. With size 4, the
     * range 2 to 4 passes and 2 to 5 throws.
     */
    public static final void checkRange(List list, int fromIndex, int toIndex) {
        int size = list.size();
        if (fromIndex > toIndex) {
            throw new IllegalArgumentException("Indices are out of order. fromIndex (" + fromIndex
                    + ") is greater than toIndex (" + toIndex + ").");
        }
        if (fromIndex < 0) {
            throw new IndexOutOfBoundsException(TextJoiner.concat("fromIndex (", fromIndex, ") is less than 0."));
        }
        if (toIndex > size) {
            throw new IndexOutOfBoundsException("toIndex (" + toIndex + ") is more than than the list size (" + size + ")");
        }
    }

    /**
     * A null uri, or one with no scheme, returns false. Both the scheme and the authority must
     * match exactly.
     */
    public static boolean isMediaUri(Uri uri) {
        return uri != null && "content".equals(uri.getScheme()) && "media".equals(uri.getAuthority());
    }

    /**
     * The callback is wrapped in a CallbackModifier and joined to the receiver through then.
     */
    public static final Modifier applyModifierWithCallback(Modifier modifier, Function1 callback) {
        Intrinsics.checkNotNullParameter(modifier, "<this>");
        return modifier.then(new CallbackModifier(callback));
    }

    /**
     * Depth-first, pre-order search: the node itself is tested before its children, children go in
     * index order, and the first match wins. Null means no node in the subtree matched.
     */
    public static final LayoutNode findFirstNode(LayoutNode layoutNode, Function1 predicate) {
        Intrinsics.checkNotNullParameter(layoutNode, "<this>");
        if (((Boolean) predicate.invoke(layoutNode)).booleanValue()) {
            return layoutNode;
        }
        MutableVector.ListView asMutableList = (MutableVector.ListView) layoutNode.getChildren();
        int i = 0;
        // The child count is read once, before the loop, and children are then fetched by
        // position.
        int size = asMutableList.storage.size;
        while (i < size) {
            LayoutNode found = findFirstNode((LayoutNode) asMutableList.get(i), predicate);
            i++;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Only a ShadowDrawable background is updated; any other background, or none, is left as it
     * is.
     */
    public static void setBackgroundElevation(View view, float elevation) {
        Drawable background = view.getBackground();

        if (background instanceof ShadowDrawable) {
            ((ShadowDrawable) background).setElevation(elevation);
        }
    }

    /**
     * Same filter as setBackgroundElevation, then the parent-elevation sum is recomputed for the
     * ShadowDrawable.
     */
    public static void updateBackgroundElevation(View view) {
        Drawable background = view.getBackground();

        if (background instanceof ShadowDrawable) {
            applyParentElevation(view, (ShadowDrawable) background);
        }
    }

    /**
     * Does nothing unless the drawable has a config with shadows enabled. Otherwise it stores the
     * summed ancestor elevation, so parents at 2 and 4 give 6.
     */
    public static void applyParentElevation(View view, ShadowDrawable shadowDrawable) {
        boolean enabled = false;
        ShadowConfig config = shadowDrawable.state.config;
        if (config != null && config.enabled) {
            enabled = true;
        }
        if (enabled) {
            float parentElevation = 0.0f;
            ViewParent parent = view.getParent();

            // Sums the elevation of every ancestor view.
            for (; parent instanceof View; parent = parent.getParent()) {
                View parentView = (View) parent;
                WeakHashMap<View, ViewPropertyAnimatorCompat> viewAnimators = ViewCompatHelper.viewAnimators;
                parentElevation += ViewCompatHelper.ElevationHelper.getElevation(parentView);
            }
            ShadowDrawable.ShadowState state = shadowDrawable.state;

            // The shape is invalidated only when the sum changed, so repeated calls with an
            // unchanged hierarchy cause no redraw.
            if (state.parentElevation != parentElevation) {
                state.parentElevation = parentElevation;
                shadowDrawable.invalidateShape();
            }
        }
    }

    public static final boolean isZeroPacked(long packed) {
        return PackedValue.bits(packed) == 0L;
    }

    /**
     * Passing the same object is skipped because a throwable cannot suppress itself.
     */
    public static final void addSuppressedException(Throwable throwable, Throwable exception) {
        Intrinsics.checkNotNullParameter(throwable, "<this>");
        Intrinsics.checkNotNullParameter(exception, "exception");
        if (throwable != exception) {
            PlatformSupport.instance.addSuppressed(throwable, exception);
        }
    }

    /**
     * An alpha of exactly 1 returns the receiver, so no graphics layer is added. Any other value
     * goes into graphicsLayer with the other arguments fixed as passed.
     */
    public static final Modifier withAlpha(Modifier modifier, float alpha) {
        Intrinsics.checkNotNullParameter(modifier, "<this>");
        return alpha != 1.0f ? GraphicsLayerKt.graphicsLayer(modifier, 0.0f, 0.0f, alpha, null, true, 12283) : modifier;
    }

    // Null sorts before any non-null value.
    public static final int compareValues(Comparable first, Comparable second) {
        // The reference check comes first, so two nulls compare equal and an object compares equal
        // to itself without calling compareTo.
        if (first == second) {
            return 0;
        }
        if (first == null) {
            return -1;
        }
        if (second == null) {
            return 1;
        }
        return first.compareTo(second);
    }

    /**
     * Writes the short class name, an opening brace and the identity hash in hex, such as
     * "String{" followed by the hash digits. A null object writes just "null".
     */
    public static void appendObjectIdentity(Object obj, StringBuilder sb) {
        if (obj == null) {
            sb.append("null");
        } else {
            String simpleName = obj.getClass().getSimpleName();
            // Anonymous classes have an empty simple name. The fallback keeps the part of the full
            // name after the last dot.
            if (simpleName.length() <= 0) {
                simpleName = obj.getClass().getName();
                int lastIndexOf = simpleName.lastIndexOf('.');
                // A name with no dot, or whose only dot is at index 0, is kept whole.
                if (lastIndexOf > 0) {
                    simpleName = simpleName.substring(lastIndexOf + 1);
                }
            }
            sb.append(simpleName);
            sb.append('{');
            sb.append(Integer.toHexString(System.identityHashCode(obj)));
        }
    }

    /**
     * The key is checked first, so an entry with both null reports the key. Each capacity is the
     * text length plus the length of the fixed words: 24 for the key message and 26 for the value
     * message.
     */
    public static void checkNullEntry(Object key, Object value) {
        if (key == null) {
            String valueText = String.valueOf(value);
            StringBuilder sb = new StringBuilder(valueText.length() + 24);
            sb.append("null key in entry: null=").append(valueText);
            throw new NullPointerException(sb.toString());
        } else if (value == null) {
            String keyText = String.valueOf(key);
            StringBuilder sb = new StringBuilder(keyText.length() + 26);
            sb.append("null value in entry: ").append(keyText).append("=null");
            throw new NullPointerException(sb.toString());
        }
    }

    /**
     * A negative input gives a purely imaginary root and any other input a purely real one, so -4
     * gives (0, 2), 4 gives (2, 0) and 0 gives (0, 0).
     */
    public static final Complex complexSqrt(double value) {
        return value < 0.0d ? new Complex(0.0d, Math.sqrt(Math.abs(value))) : new Complex(Math.sqrt(value), 0.0d);
    }

    public static CornerTreatment createStrategy(int type) {
        // Only type 1 selects the cut corner. Every other value, including 0, gets the rounded
        // default.
        if (type == 0) {
            return new RoundedCornerTreatment();
        }
        if (type != 1) {
            return new RoundedCornerTreatment();
        }
        return new CutCornerTreatment();
    }

    /**
     * Appends semantics wrappers to the given list and returns that same list. A receiver that is
     * not transparent adds nothing. Otherwise only transparent children are kept, ordered through
     * NodeComparator, and each in turn either adds its own semantics wrapper or is searched the
     * same way.
     */
    public static final List collectMatchingNodes(LayoutNode layoutNode, List list) {
        boolean isTransparent;
        Intrinsics.checkNotNullParameter(layoutNode, "<this>");
        Intrinsics.checkNotNullParameter(list, "list");
        isTransparent = layoutNode.isTransparent();
        if (!isTransparent) {
            return list;
        }
        ArrayList arrayList = new ArrayList();
        MutableVector.ListView asMutableList = (MutableVector.ListView) layoutNode.getChildren();
        int i = 0;
        int size = asMutableList.storage.size;
        while (i < size) {
            LayoutNode child = (LayoutNode) asMutableList.get(i);
            i++;
            isTransparent = child.isTransparent();

            if (isTransparent) {
                arrayList.add(new NodeComparator(layoutNode, child));
            }
        }
        List mutableList;
        // Retries with the second sort mode when the first one breaks the comparison contract.
        try {
            // sortMode is a static setting that the comparators read, and it stays at whichever
            // mode ran last. Lists of zero or one element are not sorted at all.
            NodeComparator.sortMode = 1;
            mutableList = CollectionsKt.toMutableList(arrayList);
            if (mutableList.size() > 1) {
                Collections.sort(mutableList);
            }
        } catch (IllegalArgumentException e) {
            // Collections.sort throws IllegalArgumentException when a comparator breaks its
            // contract. The retry copies again from arrayList, so the order left by the failed
            // sort is thrown away.
            NodeComparator.sortMode = 2;
            mutableList = CollectionsKt.toMutableList(arrayList);
            if (mutableList.size() > 1) {
                Collections.sort(mutableList);
            }
        }
        // Unwraps the sorted comparators back into their nodes, keeping the sorted order.
        ArrayList sortedNodes = new ArrayList(mutableList.size());
        int comparatorCount = mutableList.size();
        for (int k = 0; k < comparatorCount; k++) {
            sortedNodes.add(((NodeComparator) mutableList.get(k)).node);
        }
        int nodeCount = sortedNodes.size();
        int index = 0;
        while (index < nodeCount) {
            int nextIndex = index + 1;
            LayoutNode sortedNode = (LayoutNode) sortedNodes.get(index);

            // A node with a semantics wrapper stands for its whole subtree, so the search goes no
            // deeper there. A node without one is searched recursively, and what it finds lands in
            // sorted position.
            SemanticsWrapper semanticsWrapper = NodeDelegates.getSemanticsWrapper(sortedNode);
            if (semanticsWrapper != null) {
                list.add(semanticsWrapper);
            } else {
                collectMatchingNodes(sortedNode, list);
            }
            index = nextIndex;
        }
        return list;
    }

    /**
     * Picks the first one present, in this order: delegate, then semantics wrapper, then
     * innerWrapper.
     */
    public static final NodeWrapper resolveLayer(LayoutNode layoutNode) {
        Intrinsics.checkNotNullParameter(layoutNode, "<this>");
        NodeWrapper delegate = NodeDelegates.getDelegate(layoutNode);
        if (delegate == null) {
            delegate = NodeDelegates.getSemanticsWrapper(layoutNode);
            if (delegate == null) {
                delegate = layoutNode.innerWrapper;
            }
        }
        return delegate;
    }

    public static final Class toWrapperClass(KClass kType) {
        Intrinsics.checkNotNullParameter(kType, "<this>");
        // The handle must be a ClassReference, or this cast throws ClassCastException.
        ClassReference classRef = (ClassReference) kType;
        Class javaClass = classRef.getJClass();
        // Non-primitive classes are returned as they are. Primitives map to their boxed class, so
        // int maps to Integer and void maps to Void.
        if (!javaClass.isPrimitive()) {
            return javaClass;
        }
        switch (javaClass.getName()) {
            case "int":
                return Integer.class;

            case "long":
                return Long.class;

            case "short":
                return Short.class;

            case "float":
                return Float.class;

            case "double":
                return Double.class;

            case "boolean":
                return Boolean.class;

            case "char":
                return Character.class;

            case "byte":
                return Byte.class;

            case "void":
                return Void.class;

            default:
                return javaClass;
        }
    }

    public static final boolean isSpecified(long packed) {
        PackedUnspecified.Companion companion = PackedUnspecified.instance;
        return packed != PackedUnspecified.UNSPECIFIED;
    }

    /**
     * The first call creates an ExecutorDispatcher over the query executor and stores it in the
     * database's backingFieldMap. Later calls return that same instance. The key differs from the
     * one getTransactionDispatcher uses, so the two dispatchers never collide.
     */
    public static final Dispatcher getQueryDispatcher(BaseDatabase db) {
        Intrinsics.checkNotNullParameter(db, "<this>");
        Map<String, Object> map = db.backingFieldMap;
        Intrinsics.checkNotNullExpressionValue(map, "backingFieldMap");
        Object obj = map.get("QueryDispatcher");
        if (obj == null) {
            Executor executor = db.queryExecutor;
            Intrinsics.checkNotNullExpressionValue(executor, "queryExecutor");
            if (executor instanceof ExecutorAware) {
                ExecutorAware executorAware = (ExecutorAware) executor;
            }
            obj = new ExecutorDispatcher(executor);
            map.put("QueryDispatcher", obj);
        }
        return (Dispatcher) obj;
    }

    /**
     * The icon is built on the first call and cached in cachedSearchIcon. It has a 24 by 24 size
     * and viewport, filled with the default colour.
     */
    public static final ImageVector getSearchIcon() {
        ImageVector imageVector = cachedSearchIcon;
        if (imageVector != null) {
            return imageVector;
        }
        ImageVector.Builder builder = new ImageVector.Builder("Filled.Search", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, 96);
        int i = VNode.DefaultFillType;
        Color.Companion colorCompanion = Color.instance;
        long defaultFill = Color.defaultFill;
        SolidColor solidColor = new SolidColor(defaultFill);
        PathBuilder pathBuilder = new PathBuilder();
        // The first subpath traces the outer edge of the lens, centred at (9.5, 9.5) with radius
        // 6.5, and the handle that runs down to the lower-right corner.
        pathBuilder.moveTo(15.5f, 14.0f);
        pathBuilder.horizontalLineToRelative(-0.79f);
        pathBuilder.lineToRelative(-0.28f, -0.27f);
        pathBuilder.curveTo(15.41f, 12.59f, 16.0f, 11.11f, 16.0f, 9.5f);
        pathBuilder.curveTo(16.0f, 5.91f, 13.09f, 3.0f, 9.5f, 3.0f);
        pathBuilder.reflectiveCurveTo(3.0f, 5.91f, 3.0f, 9.5f);
        pathBuilder.reflectiveCurveTo(5.91f, 16.0f, 9.5f, 16.0f);
        pathBuilder.curveToRelative(1.61f, 0.0f, 3.09f, -0.59f, 4.23f, -1.57f);
        pathBuilder.lineToRelative(0.27f, 0.28f);
        pathBuilder.verticalLineToRelative(0.79f);
        pathBuilder.lineToRelative(5.0f, 4.99f);
        pathBuilder.lineTo(20.49f, 19.0f);
        pathBuilder.lineToRelative(-4.99f, -5.0f);
        pathBuilder.close();
        // The second subpath traces a circle of radius 4.5 around the same centre, the inner edge
        // of the lens.
        pathBuilder.moveTo(9.5f, 14.0f);
        pathBuilder.curveTo(7.01f, 14.0f, 5.0f, 11.99f, 5.0f, 9.5f);
        pathBuilder.reflectiveCurveTo(7.01f, 5.0f, 9.5f, 5.0f);
        pathBuilder.reflectiveCurveTo(14.0f, 7.01f, 14.0f, 9.5f);
        pathBuilder.reflectiveCurveTo(11.99f, 14.0f, 9.5f, 14.0f);
        pathBuilder.close();
        ImageVector.Builder.addPath(builder, pathBuilder.getNodes(), 0, solidColor);
        ImageVector build = builder.build();
        cachedSearchIcon = build;
        return build;
    }

    // Keeps the unit bits and stores the float's bits in the low 32 bits.
    public static final long withFloatBits(long unitBits, float value) {
        // The mask stops sign extension. Without it, the bits of -1.0f (0xBF800000) would widen to
        // a negative long and overwrite the high bits.
        long packed = unitBits | Float.floatToIntBits(value) & 0xffffffffL;
        PackedValue.Companion companion = PackedValue.instance;
        return packed;
    }

    public static final long packDouble(double value) {
        // 4294967296 is 1 shifted left by 32, so only bit 32 is set above the float. For example,
        // 1.5 packs to 0x13FC00000. The double is narrowed to float first and loses precision.
        return withFloatBits(4294967296L, (float) value);
    }

    public static final long packInt(int value) {
        // The int is converted to float, so values above 2 to the 24th can round, and 16777217
        // packs as 16777216.
        return withFloatBits(4294967296L, value);
    }

    // Packs x into the high 32 bits and y into the low 32 bits.
    public static final long packFloats(float x, float y) {
        // x is widened before the shift and y is masked, so neither half spills into the other.
        // packFloats(1f, 2f) gives 0x3F80000040000000.
        long floatToIntBits = ((long) Float.floatToIntBits(x)) << 32;

        PackedUnspecified.Companion companion = PackedUnspecified.instance;
        return floatToIntBits | (Float.floatToIntBits(y) & 4294967295L);
    }

    /**
     * Returns the cursor's x and line top packed by packFloats. The x comes from the paragraph
     * that holds the offset, at the side of the glyph picked by bidi direction.
     */
    public static final long getCursorOffset(TextLayoutResult textLayoutResult, int offset, boolean isStart, boolean handlesCrossed) {
        Intrinsics.checkNotNullParameter(textLayoutResult, "textLayoutResult");
        int lineForOffset = textLayoutResult.getLineForOffset(offset);
        // An uncrossed start handle or a crossed end handle tests the character at offset. The
        // other cases test the character before it, clamped to 0, and the result is true when that
        // run matches the paragraph direction.
        boolean primaryDirection = textLayoutResult.getBidiRunDirection((isStart && !handlesCrossed) || (!isStart && handlesCrossed) ? offset : Math.max(offset - 1, 0))
                == textLayoutResult.getParagraphDirection(offset);
        MultiParagraph multiParagraph = textLayoutResult.multiParagraph;
        multiParagraph.resolveInfo(offset);
        int findIndex;
        // An offset equal to the text length sits after the last character, so it maps straight to
        // the last paragraph instead of being looked up.
        if (offset == multiParagraph.annotated.text.length()) {
            findIndex = CollectionsKt.getLastIndex(multiParagraph.infos);
        } else {
            findIndex = ParagraphLookup.findIndex(multiParagraph.infos, offset);
        }
        ParagraphInfo paragraphInfo = (ParagraphInfo) multiParagraph.infos.get(findIndex);

        return packFloats(paragraphInfo.paragraph.getHorizontalPosition(paragraphInfo.paragraphOffset(offset), primaryDirection), textLayoutResult.getLineTop(lineForOffset));
    }

    /**
     * Works like getQueryDispatcher but wraps the transaction executor and caches under its own
     * key.
     */
    public static final Dispatcher getTransactionDispatcher(BaseDatabase db) {
        Intrinsics.checkNotNullParameter(db, "<this>");
        Map<String, Object> map = db.backingFieldMap;
        Intrinsics.checkNotNullExpressionValue(map, "backingFieldMap");
        Object obj = map.get("TransactionDispatcher");
        if (obj == null) {
            SerialExecutor serialExecutor = db.transactionExecutor;
            Intrinsics.checkNotNullExpressionValue(serialExecutor, "transactionExecutor");
            if ((Object) serialExecutor instanceof ExecutorAware) {
                ExecutorAware executorAware = (ExecutorAware) (Object) serialExecutor;
            }
            obj = new ExecutorDispatcher(serialExecutor);
            map.put("TransactionDispatcher", obj);
        }
        return (Dispatcher) obj;
    }

    public static final CoroutineScope getViewModelScope(ViewModel viewModel) {
        Intrinsics.checkNotNullParameter(viewModel, "<this>");
        // The view model's own scope, kept by lifecycle under its key: a fresh SupervisorJob with the
        // immediate main dispatcher the first time, the same scope after, cancelled when the view
        // model is cleared.
        return ViewModelKt.getViewModelScope(viewModel);
    }

    /**
     * Every log method below builds its tag here from the fixed prefix and the given name.
     */
    public static String tag(String name) {
        return TagBuilder.buildTag("TransportRuntime.", name);
    }

    /**
     * The format gets one argument, and a format that does not fit it throws from String.format
     * before anything is logged.
     */
    public static void logDebug(String name, String format, Object arg) {
        Log.d(tag(name), String.format(format, arg));
    }

    public static void logDebugVarargs(String name, String format, Object... args) {
        Log.d(tag(name), String.format(format, args));
    }

    public static void logError(String name, String message, Throwable throwable) {
        Log.e(tag(name), message, throwable);
    }

    /**
     * Always logs under the one fixed name.
     */
    public static void logInfo(String message) {
        Log.i(tag("CctTransportBackend"), message);
    }
}
