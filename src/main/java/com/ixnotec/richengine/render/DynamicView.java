/*
 * Builds an Android view tree from a Node's controls using reflection, and returns the controls'
 * question texts joined into one string. createView wraps the node in a NodeView and hands each
 * Control to createInlineBlockView, which picks a container from ContainerGenerator or falls back
 * to a vertical LinearContainerView. createViewInternal then creates one widget per PropsBase
 * through WidgetUtil's class lookup. applyProperties either attaches an already styled view as is,
 * or collects, applies and clears pending properties before attaching it. Any widget id it gets is
 * mapped to a view id taken from the static counter mCurrentId.
 */
package com.ixnotec.richengine.render;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ixnotec.chat.R;
import com.ixnotec.richengine.render.containers.LinearContainerView;
import com.ixnotec.richengine.render.util.WidgetUtil;
import com.ixnotec.richengine.render.widgets.GuideListView;
import com.ixnotec.richengine.render.widgets.NodeView;
import com.ixnotec.richengine.store.nodestore.Control;
import com.ixnotec.richengine.store.nodestore.Node;
import com.ixnotec.richengine.store.nodestore.controls.PropsBase;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import strings.NativeReporter;

public class DynamicView {

    /**
     * Next view id handed out by applyProperties; it is static, so ids keep rising across every
     * createView call and are never reused within a process.
     */
    static int mCurrentId;

    private static String TAG;

    static {
        // Registers this class with NativeReporter before any NativeReporter.get lookup in this
        // class, since every keyed string below depends on it.
        NativeReporter.init(DynamicView.class, 1048);
    }

    public static String createView(Context context, Node node, Class<?> widgetClass) {
        return createView(context, node, null, widgetClass);
    }

    /**
     * Returns null for a null node; otherwise returns each control's question followed by a
     * separator string, in control order, or an empty string when no control has a question. The
     * NodeView is attached only when layoutView is given, so without it the built tree stays
     * detached.
     */
    public static String createView(Context context, Node node, ViewGroup layoutView, Class<?> widgetClass) {
        if (node == null) {
            return null;
        }
        // The id map lives for this one call, so widget ids resolve only within this node, while
        // the numeric ids come from the shared counter.
        HashMap<String, Integer> viewIdMap = new HashMap<String, Integer>();
        final ArrayList<Control> controls = node.getControls();
        StringBuilder builder = new StringBuilder();
        NodeView nodeView = new NodeView(context, node);
        if (layoutView != null) {
            layoutView.addView(nodeView);
        }
        for (int i = 0; i < controls.size(); i++) {
            createInlineBlockView(context, nodeView, viewIdMap, builder, controls.get(i));
        }

        return builder.toString();
    }

    public static String createView(Context context, Node node, ViewGroup layoutView) {
        return createView(context, node, layoutView, null);
    }

    public static String createView(Context context, Node node) {
        return createView(context, node, null, null);
    }

    /**
     * Adds a GuideListView at full width and content height; layoutView must not be null.
     */
    public static void addListViewFragment(Context context, PropsBase propsBase, ViewGroup layoutView) {
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        GuideListView view = new GuideListView(context, propsBase);
        layoutView.addView(view, lp);
    }

    /**
     * Acts only when the view still carries a pending property list; clearing the tag afterwards
     * makes a repeat call a no-op. The view is added to layoutView only on this path.
     */
    public static void applyLayoutProperties(View view, ViewGroup layoutView, HashMap<String, Integer> viewIdMap) {
        if (view != null && view.getTag(R.id.WIDGET_PROPERTIES_KEY) != null) {
            List<DynamicProperty> properties = (List<DynamicProperty>) view.getTag(R.id.WIDGET_PROPERTIES_KEY);
            DynamicHelper.applyLayoutProperties(view, properties, layoutView, viewIdMap);
            view.setTag(R.id.WIDGET_PROPERTIES_KEY, null);
            layoutView.addView(view);
        }
    }

    public static void applyProperties(Context context, View view, ViewGroup layoutView, String controlType, HashMap<String, Integer> viewIdMap, PropsBase propsBase, ArrayList<DynamicProperty> listProperties) {
        String widgetId = null;
        Object styleLoaded = view.getTag(R.id.STYLE_LOADED);
        // A view whose style is already loaded keeps its stored widget id and is attached
        // unchanged; inside a LinearContainerView it goes to that container's parent container
        // instead.
        if (styleLoaded != null && (boolean) styleLoaded) {
            widgetId = (String) view.getTag(R.id.WIDGET_ID_KEY);

            if (layoutView instanceof LinearContainerView) {
                ((LinearContainerView) layoutView).getParentContainer().addView(view);
            } else {
                layoutView.addView(view);
            }
        } else {
            // Otherwise the default properties for controlType are stored on the view's tag, so
            // that applyLayoutProperties can consume them, apply them and then add the view; the
            // widget id comes from applying listProperties as styles.
            ArrayList<DynamicProperty> dynamicProperties = new ArrayList<>();
            WidgetUtil.getDynamicProperties(view.getContext(), controlType, dynamicProperties);
            view.setTag(R.id.WIDGET_PROPERTIES_KEY, dynamicProperties);
            widgetId = DynamicHelper.applyStyleProperties(view, listProperties);
            applyLayoutProperties(view, layoutView, viewIdMap);
        }

        // Example: with mCurrentId at 5 and widget id "header", the map gets header→5, the view
        // gets id 5, and the counter moves to 6. A repeated widget id overwrites the older
        // mapping, and an empty or null id leaves the view's id alone.
        if (!TextUtils.isEmpty(widgetId)) {
            viewIdMap.put(widgetId, mCurrentId);
            view.setId(mCurrentId);
            mCurrentId++;
        }
    }

    public static LinearLayout createDynamicContainerLayout(Context context, int orientation, Control control, ViewGroup layoutView, HashMap<String, Integer> viewIdMap, ArrayList<DynamicProperty> listProperties) {
        // The container is styled and attached to layoutView through applyProperties, using a
        // fixed control-type key rather than the control's own type.
        LinearLayout linearLayout = new LinearContainerView(context, control.getProperty());
        linearLayout.setOrientation(orientation);
        applyProperties(context, linearLayout, layoutView, NativeReporter.get(58937), viewIdMap, control.getProperty(), listProperties);
        return linearLayout;
    }

    public static void createInlineBlockView(Context context, ViewGroup layoutView, HashMap<String, Integer> viewIdMap, StringBuilder stringBuilder, Control control) {
        // One property list per control is shared by its container and every widget inside it.
        ArrayList<DynamicProperty> listProperties = new ArrayList<>();
        LinearLayout linearLayout = null;

        // ContainerGenerator may add entries to listProperties; a container it returns is attached
        // directly, without going through applyProperties.
        ViewGroup containerLayout = ContainerGenerator.getContainer(context, control.getTheme(), control.getProperty(), listProperties);
        if (containerLayout != null) {
            layoutView.addView(containerLayout);
            createViewInternal(context, control, containerLayout, viewIdMap, listProperties);
        } else {
            // The cast holds because createDynamicContainerLayout always builds a
            // LinearContainerView.
            linearLayout = (LinearContainerView) createDynamicContainerLayout(context, LinearLayout.VERTICAL, control, layoutView, viewIdMap, listProperties);
            createViewInternal(context, control, linearLayout, viewIdMap, listProperties);
        }

        final String question = control.getQuestion();
        // A null question adds nothing, not even the separator.
        if (question != null) {
            stringBuilder.append(question);
            stringBuilder.append(NativeReporter.get(58938));
        }
    }

    /**
     * Builds a label only when the label text is non-null and the control type matches none of ten
     * excluded types, compared ignoring case. Returns null when the label widget class is not
     * registered. Otherwise it uses a (Context, String) constructor fed the label text.
     */
    private static View createLabelView(Context context, PropsBase propsBase, ViewGroup layoutView, HashMap<String, Integer> viewIdMap, ArrayList<DynamicProperty> listProperties) throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        View labelView = null;
        if (propsBase.getLabel() != null &&
                !propsBase.getControlType().equalsIgnoreCase(NativeReporter.get(58939)) &&
                !propsBase.getControlType().equalsIgnoreCase(NativeReporter.get(58940)) &&
                !propsBase.getControlType().equalsIgnoreCase(NativeReporter.get(58941)) &&
                !propsBase.getControlType().equalsIgnoreCase(NativeReporter.get(58942)) &&
                !propsBase.getControlType().equalsIgnoreCase(NativeReporter.get(58943)) &&
                !propsBase.getControlType().equalsIgnoreCase(NativeReporter.get(58944)) &&
                !propsBase.getControlType().equalsIgnoreCase(NativeReporter.get(58945)) &&
                !propsBase.getControlType().equalsIgnoreCase(NativeReporter.get(58946)) &&
                !propsBase.getControlType().equalsIgnoreCase(NativeReporter.get(58947)) &&
                !propsBase.getControlType().equalsIgnoreCase(NativeReporter.get(58948))) {
            Class<?> labelClz = WidgetUtil.getWidgetClass(NativeReporter.get(58949));
            if (labelClz == null) {
                return null;
            }

            Constructor<?> ct = labelClz.getConstructor(new Class[]{Context.class, String.class});
            labelView = (View) ct.newInstance(context, propsBase.getLabel());
            if (labelView != null) {
                applyProperties(context, labelView, layoutView, NativeReporter.get(58950), viewIdMap, propsBase, listProperties);
            }
        }
        return labelView;
    }

    /**
     * Returns the last widget created, or null. When a property matches either of two control
     * types (compared case-sensitively), a new LinearContainerView is nested in the current target
     * and becomes the target for that property and all later ones, so each such property nests
     * deeper.
     */
    private static View createViewInternal(Context context, Control control, ViewGroup layoutView, HashMap<String, Integer> viewIdMap, ArrayList<DynamicProperty> listProperties) {
        View widgetView = null;
        try {
            if (control.getProperties() != null) {
                for (PropsBase propsBase : control.getProperties()) {
                    if (propsBase.getControlType().equals(NativeReporter.get(58951)) || propsBase.getControlType().equals(NativeReporter.get(58952))) {
                        LinearLayout inlineLayout = new LinearContainerView(context, propsBase);
                        layoutView.addView(inlineLayout);
                        layoutView = inlineLayout;
                    }

                    widgetView = renderView(context, propsBase, layoutView, viewIdMap, listProperties);
                }
            } else {
                widgetView = renderView(context, control.getProperty(), layoutView, viewIdMap, listProperties);
            }
        } catch (Exception ex) {
            String exceptionMessage = ex.getMessage() != null ? ex.getMessage() : NativeReporter.get(58953);
            Log.i(NativeReporter.get(58954), exceptionMessage);
        }
        return widgetView;
    }

    public static GradientDrawable getBackgroundDrawable(Resources resources) {
        // Fills the outline drawable with transparent and gives it a 1-pixel stroke;
        // Color.parseColor throws IllegalArgumentException if the looked-up string is not a
        // colour.
        GradientDrawable outlineDrawable = (GradientDrawable) resources.getDrawable(R.drawable.guide_outline_background);
        outlineDrawable.setColor(resources.getColor(android.R.color.transparent));
        outlineDrawable.setStroke(1, Color.parseColor(NativeReporter.get(58955)));
        return outlineDrawable;
    }

    public static View getChildView(Context context, PropsBase propsBase) throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        // Returns null when no widget class is registered for the control type. The class must
        // have a public (Context, PropsBase) constructor, or NoSuchMethodException propagates to
        // the caller.
        Class<?> widgetClass = WidgetUtil.getWidgetClass(propsBase.getControlType());
        if (widgetClass == null) {
            return null;
        }

        Constructor<?> ct = widgetClass.getConstructor(new Class[]{Context.class, PropsBase.class});
        View widgetView = (View) ct.newInstance(context, propsBase);
        return widgetView;
    }

    public static View renderView(Context context, PropsBase propsBase, ViewGroup layoutView, HashMap<String, Integer> viewIdMap, ArrayList<DynamicProperty> listProperties) throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        View widgetView = getChildView(context, propsBase);

        // A control type with no widget class yields nothing attached and a null result.
        if (widgetView != null) {
            applyProperties(context, widgetView, layoutView, propsBase.getControlType(), viewIdMap, propsBase, listProperties);
        }

        return widgetView;
    }

    /**
     * Adds nothing to listProperties and leaves the view unchanged.
     */
    public static void setStyleProperty(View view, Resources resources, PropsBase propsBase, ArrayList<DynamicProperty> listProperties) {
    }

    // Maps the size keyword to a text size and a gravity.
    public static void setSizeProperty(View view, Resources resources, PropsBase propsBase, ArrayList<DynamicProperty> listProperties) {
        // A null size adds no properties at all.
        if (propsBase.getSize() != null) {
            // Defaults to the large dimension and centred gravity, which is what a size matching
            // none of the six keywords receives.
            int gravity = Gravity.CENTER;
            Float dimen = resources.getDimension(R.dimen.guide_size_large);
            String size = propsBase.getSize();
            if (size.equals(NativeReporter.get(58956))) {
                dimen = resources.getDimension(R.dimen.guide_size_small);
                gravity = Gravity.LEFT;
            } else if (size.equals(NativeReporter.get(58957))) {
                dimen = resources.getDimension(R.dimen.guide_size_medium);
                gravity = Gravity.LEFT;
            } else if (size.equals(NativeReporter.get(58958))) {
                gravity = Gravity.CENTER;
                dimen = resources.getDimension(R.dimen.guide_size_small);
            } else if (size.equals(NativeReporter.get(58959))) {
                gravity = Gravity.CENTER;
                dimen = resources.getDimension(R.dimen.guide_size_medium);
            } else if (size.equals(NativeReporter.get(58960))) {
                gravity = Gravity.RIGHT;
                dimen = resources.getDimension(R.dimen.guide_size_medium);
            } else if (size.equals(NativeReporter.get(58961))) {
                gravity = Gravity.RIGHT;
                dimen = resources.getDimension(R.dimen.guide_size_small);
            }
            // Appends two entries in order: the dimension in pixels, as Resources.getDimension
            // returns it, typed NO_VALID, then the gravity as an INTEGER.
            listProperties.add(new DynamicProperty(NativeReporter.get(58962), DynamicProperty.TYPE.NO_VALID, dimen));
            listProperties.add(new DynamicProperty(NativeReporter.get(58963), DynamicProperty.TYPE.INTEGER, gravity));
        }
    }

}
