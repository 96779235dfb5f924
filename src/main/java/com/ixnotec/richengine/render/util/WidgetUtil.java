/*
 * Static helpers that read default style values into DynamicProperty lists and apply border, size,
 * alignment, margin, padding and separator settings from a PropsBase to Android views and layout
 * params. A static initializer fills attrs with attribute ids found by reflection, sorts them, and
 * records each id's field name in attributeMap. getDynamicProperties obtains a TypedArray for
 * those sorted ids, and extractStyleProperties walks it through addIfStylePropExist. The border
 * setters rely on setGradientBackGroundIfMissing so that their later casts to GradientDrawable
 * hold, and setBorderProperties fixes the order in which they run. A RecyclerView pool is kept in
 * a static field that callers set and read.
 */
package com.ixnotec.richengine.render.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayout;
import com.ixnotec.chat.R;
import com.ixnotec.richengine.render.DynamicProperty;
import com.ixnotec.richengine.render.widgets.GuideTextView;
import com.ixnotec.richengine.store.nodestore.controls.BaseContext;
import com.ixnotec.richengine.store.nodestore.controls.PropsBase;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicInteger;

import strings.NativeReporter;

public class WidgetUtil {
    public static final int REPLY_VIEW_TYPE = 0;
    private static final AtomicInteger sNextGeneratedId = new AtomicInteger(1);
    /**
     * Single pool held for the whole process; it stays null until setRecycledViewPool is called,
     * so getRecycledViewPool can return null.
     */
    private static RecyclerView.RecycledViewPool recycledViewPool;
    public static String rawData;
    /**
     * Maps each resolved attribute id to the field name it was read from, so
     * extractStyleProperties can turn a TypedArray index back into a property key.
     */
    private static HashMap<Integer, String> attributeMap;
    /**
     * Resolved attribute ids, sorted ascending by the static initializer; obtainStyledAttributes
     * expects a sorted array, and the TypedArray index of each value matches its position here.
     */
    public static int[] attrs;

    static {
        NativeReporter.registerClass(WidgetUtil.class, 1267);
        rawData = NativeReporter.getString(44590);
        // Each piece of rawData produced by this split becomes one candidate attribute entry, and
        // attrs gets one slot per piece.
        String[] split = rawData.split(NativeReporter.getString(44591));
        ArrayList<String> attributes = new ArrayList<>();
        for (String s : split) {
            attributes.add(s);
        }
        attributeMap = new HashMap<>();
        attrs = new int[attributes.size()];
        for (int i = 0; i < attributes.size(); i++) {
            // Each entry is normalised and split again; only entries that split into exactly four
            // parts are used, and the fourth part is taken as a field name.
            String entry = attributes.get(i).replaceAll(NativeReporter.getString(44592), NativeReporter.getString(44593)).trim();
            String[] x = entry.split(NativeReporter.getString(44594));
            // Entries with another part count, and entries whose lookup throws, leave their attrs
            // slot at 0 with no attributeMap entry.
            if (x.length == 4) {
                String key = x[3];
                Integer val;
                try {
                    // resolve the attribute id by its field name
                    Field field = Class.forName(NativeReporter.getString(44595)).getDeclaredField(key);
                    field.setAccessible(true);
                    // The field is static, so it is read with a null instance; the cast assumes it
                    // holds an Integer.
                    val = (Integer) field.get(null);
                    attrs[i] = val;
                    attributeMap.put(val, key);
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                }
            }
        }
        // Sorting moves the unused 0 slots to the front; extractStyleProperties skips them because
        // attributeMap has no key 0.
        Arrays.sort(attrs);
    }
    /**
     * Adds one DynamicProperty for a style attribute. Two key values are read as drawables and
     * added even if the drawable is null; any other key is tried first as a dimension and then as
     * an integer. Float.MAX_VALUE and Integer.MAX_VALUE are used as defaults so that an attribute
     * the style does not set can be recognised and skipped.
     */
    public static void addIfStylePropExist(ArrayList<DynamicProperty> props, String key, int index, TypedArray ta) {
        if(key.equals(NativeReporter.getString(44596)) || key.equals(NativeReporter.getString(44597))){
            Drawable x = ta.getDrawable(index);
            DynamicProperty.TYPE type = DynamicProperty.TYPE.DRAWABLE;
            props.add(new DynamicProperty(key, type, x));
        }else{
            Object x = null;
            DynamicProperty.TYPE type = null;
            // getDimentionFromTA returns null only when getDimension throws
            // UnsupportedOperationException; in that case the integer read is tried instead.
            if(getDimentionFromTA(ta, index)!=null){
                type = DynamicProperty.TYPE.DIMEN;
                x = ta.getDimension(index, Float.MAX_VALUE);
            }else if(getIntFromTA(ta, index)!=null) {
                type = DynamicProperty.TYPE.INTEGER;
                x = ta.getInt(index, Integer.MAX_VALUE);
            }
            // A property is added only when a type was chosen and the value read is not the
            // MAX_VALUE default that means the attribute was absent.
            if(type != null&&!(x instanceof Float && (float)x==Float.MAX_VALUE) && !(x instanceof Integer && (int)x==Integer.MAX_VALUE))
                props.add(new DynamicProperty(key, type, x));
        }
    }

    /**
     * Adds the layout gravity under a fixed key when the attribute is present; -1 is the default
     * that marks it absent.
     */
    public static void addLayoutGravity(ArrayList<DynamicProperty> props, int index, TypedArray ta){
        Integer gravity = ta.getInt(index, -1);
        if(Integer.parseInt(gravity.toString()) != -1)
            props.add(new DynamicProperty(NativeReporter.getString(44598), DynamicProperty.TYPE.INTEGER, gravity));
    }

    /**
     * Multiplies by the display density and rounds. For example, density 2.0 and pixel 5 give 10,
     * and density 1.5 and pixel 5 give 7.5, which rounds to 8.
     */
    public static int convertPixelToDp(Context context,float pixel){
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        return Math.round(pixel * metrics.density);
    }
    /**
     * Divides by the scaled (font) density and truncates toward zero. For example, 31 with
     * scaledDensity 3.0 gives 10.33, which becomes 10.
     */
    public static int convertPixelToSp(Context context,float pixel){
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        return (int)(pixel / metrics.scaledDensity);
    }
    /**
     * Index i is used both to look up attrs[i] and as the TypedArray index; this works because the
     * TypedArray was obtained from this same sorted attrs array.
     */
    public static void extractStyleProperties(ArrayList<DynamicProperty> dynamicProperties, TypedArray valuesFromStyle) {
        for (int i = 0; i < attrs.length; ++i) {

            String key = attributeMap.get(attrs[i]);
            if (key == null) continue;
            addIfStylePropExist(dynamicProperties, key, i, valuesFromStyle);
        }
    }

    /**
     * View.generateViewId needs API 17, and the lint check for that is suppressed here.
     */
    @SuppressLint("NewApi")
    public static int generateViewId() {
        return View.generateViewId();
    }

    public static GradientDrawable getBasicOutlineBackgroundDrawable(Resources resources) {
        // mutate() gives this drawable its own state, so setting the colour does not change other
        // drawables loaded from the same resource.
        GradientDrawable backgroundBorderDrawable = (GradientDrawable) resources.getDrawable(R.drawable.guide_outline_background).mutate();
        backgroundBorderDrawable.setColor(resources.getColor(android.R.color.transparent));
        return backgroundBorderDrawable;
    }

    public static GradientDrawable getBasicWhiteBackgroundDrawable(Resources resources) {
        GradientDrawable backgroundBorderDrawable = (GradientDrawable) resources.getDrawable(R.drawable.guide_outline_background).mutate();
        backgroundBorderDrawable.setColor(resources.getColor(android.R.color.white));
        return backgroundBorderDrawable;
    }

    /**
     * Makes sure the view has a GradientDrawable background as a side effect, then returns the
     * border width from the property, or 1 when the property is absent. The value is still
     * unconverted, and callers pass it through convertPixelToDp.
     */
    private static int getBorderWidth(Context context, View itemView, PropsBase propsBase) {
        setGradientBackGroundIfMissing(context, itemView);
        int borderWidth = 1;
        if (propsBase.getContext().hasProperty(NativeReporter.getString(44599))) {
            borderWidth = (int) propsBase.getContext().getProperty(NativeReporter.getString(44599));
        }
        return borderWidth;
    }

    /**
     * A margin of zero or less is replaced by 2 converted with convertPixelToDp; for example,
     * density 3.0 gives 6. Positive margins are kept as they are.
     */
    private static int getDefaultMargin(Context context, int margin) {
        return margin <= 0 ? convertPixelToDp(context, 2) : margin;
    }

    /**
     * Returns the dimension boxed as an Object; the result is null only if the read throws
     * UnsupportedOperationException.
     */
    private static Object getDimentionFromTA(TypedArray ta, int index) {
        Object x = null;
        try {
            x = ta.getDimension(index, 0);
        } catch (UnsupportedOperationException ignored) { }
        return x;
    }

    /**
     * Chooses a default style resource by component name, reads the values of all attrs from it,
     * and appends them as DynamicProperty entries. An unknown name adds nothing. The TypedArray is
     * recycled once it has been read.
     */
    public static void getDynamicProperties(Context context, String componentName, ArrayList<DynamicProperty> dynamicProperties) {
        TypedArray valuesFromStyle = null;
        if (componentName.equals(NativeReporter.getString(44600))) {
            valuesFromStyle = context.obtainStyledAttributes(R.style.GuideButtonDefault_GuideButtonView, WidgetUtil.attrs);
        } else if (componentName.equals(NativeReporter.getString(44601))) {
            valuesFromStyle = context.obtainStyledAttributes(R.style.GuideCheckboxContainerDefault_GuideCheckboxContainer, WidgetUtil.attrs);
        } else if (componentName.equals(NativeReporter.getString(44602))) {
            valuesFromStyle = context.obtainStyledAttributes(R.style.GuideRadioGroupDefault_GuideRadioGroup, WidgetUtil.attrs);
        } else if (componentName.equals(NativeReporter.getString(44603))) {
            valuesFromStyle = context.obtainStyledAttributes(R.style.GuideLabelDefault_GuideLabel, WidgetUtil.attrs);
        } else if (componentName.equals(NativeReporter.getString(44604))) {
            valuesFromStyle = context.obtainStyledAttributes(R.style.GuideEditTextDefault_GuideEditText, WidgetUtil.attrs);
        } else if (componentName.equals(NativeReporter.getString(44605))) {
            valuesFromStyle = context.obtainStyledAttributes(R.style.GuideAlertInfoDefault_GuideAlertInfo, WidgetUtil.attrs);
        } else if (componentName.equals(NativeReporter.getString(44606))) {
            valuesFromStyle = context.obtainStyledAttributes(R.style.GuideItemContainerDefault_GuideItemContainer, WidgetUtil.attrs);
        } else if (componentName.equals(NativeReporter.getString(44607))) {
            valuesFromStyle = context.obtainStyledAttributes(R.style.GuideSpinnerDefault_GuideSpinnerView, WidgetUtil.attrs);
        } else if (componentName.equals(NativeReporter.getString(44608))) {
            valuesFromStyle = context.obtainStyledAttributes(R.style.GuideHeadingDefault_GuideHeading, WidgetUtil.attrs);
        }

        if (valuesFromStyle == null) return;
        WidgetUtil.extractStyleProperties(dynamicProperties, valuesFromStyle);
        valuesFromStyle.recycle();
    }

    /**
     * Like getDimentionFromTA, but reads an int; the result is null only when the read throws
     * UnsupportedOperationException.
     */
    private static Object getIntFromTA(TypedArray ta, int index) {
        Object x = null;
        try {
            x = ta.getInt(index, 0);
        } catch (UnsupportedOperationException ignored) { }
        return x;
    }

    public static RecyclerView.RecycledViewPool getRecycledViewPool() {
        return recycledViewPool;
    }

    /**
     * Builds a fully qualified class name from a fixed prefix plus a suffix chosen by component
     * name, then loads that class.
     */
    public static Class getWidgetClass(String componentName) {
        StringBuilder path = new StringBuilder(NativeReporter.getString(44609));
        String tag = NativeReporter.getString(44610);
        Class<?> ret = null;
        if (componentName.equals(NativeReporter.getString(44611))) {
            path.append(NativeReporter.getString(44653));
        } else if (componentName.equals(NativeReporter.getString(44612))) {
            path.append(NativeReporter.getString(44654));
        } else if (componentName.equals(NativeReporter.getString(44613))) {
            path.append(NativeReporter.getString(44655));
        } else if (componentName.equals(NativeReporter.getString(44614))) {
            path.append(NativeReporter.getString(44656));
        } else if (componentName.equals(NativeReporter.getString(44615))) {
            path.append(NativeReporter.getString(44657));
        } else if (componentName.equals(NativeReporter.getString(44616))) {
            path.append(NativeReporter.getString(44658));
        } else if (componentName.equals(NativeReporter.getString(44617))) {
            path.append(NativeReporter.getString(44659));
        } else if (componentName.equals(NativeReporter.getString(44618))) {
            path.append(NativeReporter.getString(44660));
        } else if (componentName.equals(NativeReporter.getString(44619))) {
            path.append(NativeReporter.getString(44661));
        } else if (componentName.equals(NativeReporter.getString(44620))) {
            path.append(NativeReporter.getString(44662));
        } else if (componentName.equals(NativeReporter.getString(44621))) {
            path.append(NativeReporter.getString(44663));
        } else if (componentName.equals(NativeReporter.getString(44622))) {
            path.append(NativeReporter.getString(44664));
        } else if (componentName.equals(NativeReporter.getString(44623))) {
            path.append(NativeReporter.getString(44665));
        } else if (componentName.equals(NativeReporter.getString(44624))) {
            path.append(NativeReporter.getString(44666));
        } else if (componentName.equals(NativeReporter.getString(44625))) {
            path.append(NativeReporter.getString(44667));
        } else if (componentName.equals(NativeReporter.getString(44626))) {
            path.append(NativeReporter.getString(44668));
        } else if (componentName.equals(NativeReporter.getString(44627))) {
            path.append(NativeReporter.getString(44669));
        } else if (componentName.equals(NativeReporter.getString(44628))) {
            path.append(NativeReporter.getString(44670));
        } else if (componentName.equals(NativeReporter.getString(44629))) {
            path.append(NativeReporter.getString(44671));
        } else if (componentName.equals(NativeReporter.getString(44630))) {
            path.append(NativeReporter.getString(44672));
        } else if (componentName.equals(NativeReporter.getString(44631))) {
            path.append(NativeReporter.getString(44673));
        } else if (componentName.equals(NativeReporter.getString(44632))) {
            path.append(NativeReporter.getString(44674));
        } else if (componentName.equals(NativeReporter.getString(44633))) {
            path.append(NativeReporter.getString(44675));
        } else if (componentName.equals(NativeReporter.getString(44634))) {
            path.append(NativeReporter.getString(44676));
        } else if (componentName.equals(NativeReporter.getString(44635))) {
            path.append(NativeReporter.getString(44677));
        } else if (componentName.equals(NativeReporter.getString(44636))) {
            path.append(NativeReporter.getString(44678));
        } else if (componentName.equals(NativeReporter.getString(44637))) {
            path.append(NativeReporter.getString(44679));
        } else if (componentName.equals(NativeReporter.getString(44638))) {
            path.append(NativeReporter.getString(44680));
        } else if (componentName.equals(NativeReporter.getString(44639))) {
            path.append(NativeReporter.getString(44681));
        } else if (componentName.equals(NativeReporter.getString(44640))) {
            path.append(NativeReporter.getString(44682));
        } else if (componentName.equals(NativeReporter.getString(44641))) {
            path.append(NativeReporter.getString(44683));
        } else if (componentName.equals(NativeReporter.getString(44642))) {
            path.append(NativeReporter.getString(44684));
        } else if (componentName.equals(NativeReporter.getString(44643))) {
            path.append(NativeReporter.getString(44685));
        } else if (componentName.equals(NativeReporter.getString(44644))) {
            path.append(NativeReporter.getString(44686));
        } else if (componentName.equals(NativeReporter.getString(44645))) {
            path.append(NativeReporter.getString(44687));
        } else if (componentName.equals(NativeReporter.getString(44646))) {
            path.append(NativeReporter.getString(44688));
        } else if (componentName.equals(NativeReporter.getString(44647))) {
            path.append(NativeReporter.getString(44689));
        } else if (componentName.equals(NativeReporter.getString(44648))) {
            path.append(NativeReporter.getString(44690));
        } else if (componentName.equals(NativeReporter.getString(44649))) {
            path.append(NativeReporter.getString(44691));
        } else if (componentName.equals(NativeReporter.getString(44650))) {
            path.append(NativeReporter.getString(44692));
        } else if (componentName.equals(NativeReporter.getString(44651))) {
            path.append(NativeReporter.getString(44693));
        } else {
            Log.e(tag, NativeReporter.getString(44652) + componentName);
        }
        try {
            ret = Class.forName(path.toString());
        } catch (ClassNotFoundException e) {
            Log.e(tag, NativeReporter.getString(44694) + componentName + NativeReporter.getString(44695) + e.getMessage());
        }
        return ret;
    }

    /**
     * Returns the asset's contents as a String, or null on IOException. The buffer is sized from
     * available(), and the bytes are read with a single read call.
     */
    public static String loadJSONFromAsset(Context context, String file) {
        String json = null;
        try {
            InputStream is = context.getAssets().open(file);
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            // Decodes the bytes using the charset named by the looked-up string; an unknown
            // charset name causes an UnsupportedEncodingException, which is caught as an
            // IOException.
            json = new String(buffer, NativeReporter.getString(44696));
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }

    /**
     * Returns false and changes nothing when the colour property is absent. Otherwise it sets a
     * stroke whose width comes from getBorderWidth and whose colour comes from Color.parseColor,
     * and returns true. parseColor throws IllegalArgumentException for a string it cannot parse.
     */
    private static boolean setBorderColor(Context context, View itemView, PropsBase propsBase) {
        if (propsBase.getContext().hasProperty(NativeReporter.getString(44697))){
            int border = getBorderWidth(context, itemView, propsBase);
            // The cast to GradientDrawable is valid because getBorderWidth has just replaced any
            // other kind of background.
            GradientDrawable background = (GradientDrawable)itemView.getBackground().mutate();            background.setStroke(WidgetUtil.convertPixelToDp(context, border), Color.parseColor((String) propsBase.getContext().getProperty(NativeReporter.getString(44697))));
            return true;
        }
        return false;
    }

    /**
     * A colour property gives a coloured stroke; without it, a default gray stroke is applied. The
     * corner radius is applied after either of these.
     */
    public static void setBorderProperties(Context context, View itemView, PropsBase propsBase) {
        if(!setBorderColor(context, itemView, propsBase))
            setBorderWidth(context, itemView, propsBase);
        setBorderRadius(context, itemView, propsBase);
    }

    private static boolean setBorderRadius(Context context, View itemView, PropsBase propsBase) {
        // The radius is applied only when the view already has a background and the radius
        // property is present.
        if(itemView.getBackground() !=null && propsBase.getContext().hasProperty(NativeReporter.getString(44698))) {
            setGradientBackGroundIfMissing(context, itemView);
            GradientDrawable background = (GradientDrawable) itemView.getBackground().mutate();
            background.setCornerRadius(convertPixelToDp(context, (int) propsBase.getContext().getProperty(NativeReporter.getString(44698))));
            return true;
        }
        return false;
    }

    /**
     * Always applies a stroke in android's darker_gray and always returns false;
     * setBorderProperties calls it only when no colour property is set.
     */
    private static boolean setBorderWidth(Context context, View itemView, PropsBase propsBase) {
        int border = getBorderWidth(context, itemView, propsBase);
        GradientDrawable background = (GradientDrawable)itemView.getBackground().mutate();
        background.setStroke(convertPixelToDp(context, border), context.getResources().getColor(android.R.color.darker_gray));
        return false;
    }

    /**
     * Maps the container-align string to LEFT, RIGHT, BOTTOM or CENTER gravity. An empty value or
     * an unmatched value leaves params.gravity unchanged.
     */
    public static void setContainerAlignment(PropsBase propsBase, LinearLayout.LayoutParams params) {
        if (!TextUtils.isEmpty(propsBase.getContainerAlign())) {
            String containerAlign = propsBase.getContainerAlign();
            if (containerAlign.equals(NativeReporter.getString(44702))) {
                params.gravity = Gravity.LEFT;
            } else if (containerAlign.equals(NativeReporter.getString(44701))) {
                params.gravity = Gravity.RIGHT;
            } else if (containerAlign.equals(NativeReporter.getString(44700))) {
                params.gravity = Gravity.BOTTOM;
            } else if (containerAlign.equals(NativeReporter.getString(44699))) {
                params.gravity = Gravity.CENTER;
            }
        }
    }

    /**
     * A container size of -1 means unset; in that case the width is left alone and false is
     * returned. Otherwise the width is set to the converted size and true is returned.
     */
    public static boolean setContainerSize(Context context, PropsBase propsBase, ViewGroup.LayoutParams params) {
        if(propsBase.getContainerSize() != -1) {
            params.width = WidgetUtil.convertPixelToDp(context, propsBase.getContainerSize());
            return true;
        }
        return false;
    }

    public static void setContainerSpace(Context context, PropsBase propsBase, LinearLayout.LayoutParams params) {
        // An unset (-1) space falls back to 5; for example, density 2.0 gives a top margin of 10.
        // All other margins are set to 0.
        int containerSpace = propsBase.getContainerSpace() != -1 ? WidgetUtil.convertPixelToDp(context, propsBase.getContainerSpace()) : WidgetUtil.convertPixelToDp(context, 5);
        params.setMargins(0, containerSpace, 0, 0);
    }

    /**
     * Sets justify-content to 0 (flex-start) or 1 (flex-end) when the alignment string matches;
     * any other value leaves the layout unchanged.
     */
    public static void setFlexContainerAlignment(PropsBase propsBase, FlexboxLayout flexboxLayout) {
        if (!TextUtils.isEmpty(propsBase.getContainerAlign())) {
            String containerAlign = propsBase.getContainerAlign();
            if (containerAlign.equals(NativeReporter.getString(44703))) {
                flexboxLayout.setJustifyContent(0); // flex-start
            } else if (containerAlign.equals(NativeReporter.getString(44704))) {
                flexboxLayout.setJustifyContent(1); // flex-end
            }
        }
    }

    /**
     * Unlike setContainerSpace, an unset (-1) space leaves the existing margins untouched.
     */
    public static void setFlexContainerSpace(Context context, PropsBase propsBase, FlexboxLayout.LayoutParams params) {
        if (propsBase.getContainerSpace() != -1)
            params.setMargins(0, WidgetUtil.convertPixelToDp(context, propsBase.getContainerSpace()), 0, 0);
    }

    /**
     * Any background that is not a GradientDrawable, including no background, is replaced by the
     * white outline drawable.
     */
    private static void setGradientBackGroundIfMissing(Context context, View itemView) {
        if(!(itemView.getBackground() instanceof GradientDrawable)){
            itemView.setBackground(getBasicWhiteBackgroundDrawable(context.getResources()));
        }
    }

    /**
     * Each side starts from the existing param margin through getDefaultMargin, so a side of 0
     * becomes about 2 converted. Only left and right can be overridden by properties; top and
     * bottom keep their defaulted values.
     */
    public static void setItemContainerMargin(Context context, LinearLayout.LayoutParams params, PropsBase propsBase) {
        int leftMargin = getDefaultMargin(context, params.leftMargin);
        int rightMargin = getDefaultMargin(context, params.rightMargin);
        int topMargin = getDefaultMargin(context, params.topMargin);
        int bottomMargin = getDefaultMargin(context, params.bottomMargin);

        if (propsBase.getContext().hasProperty(NativeReporter.getString(44705))) {
            leftMargin = WidgetUtil.convertPixelToDp(context, (int) propsBase.getContext().getProperty(NativeReporter.getString(44705)));
        }
        if (propsBase.getContext().hasProperty(NativeReporter.getString(44706))) {
            rightMargin = WidgetUtil.convertPixelToDp(context, (int) propsBase.getContext().getProperty(NativeReporter.getString(44706)));
        }
        params.setMargins(leftMargin, topMargin, rightMargin, bottomMargin);
    }

    public static void setItemContainerPadding(Context context, PropsBase propsBase, ViewGroup itemContainer) {
        // Base padding comes from its own property when present. Otherwise it is 10 converted if
        // either of two other properties is present, and 0 if neither is. For example, with
        // density 2.0 and only one of those two properties set, every side that has no property of
        // its own gets 20.
        int paddingTopBottom = (propsBase.getContext().hasProperty(NativeReporter.getString(44707))) ?
                WidgetUtil.convertPixelToDp(context, (int) propsBase.getContext().getProperty(NativeReporter.getString(44707))) :
                propsBase.getContext().hasProperty(NativeReporter.getString(44708)) ||
                        propsBase.getContext().hasProperty(NativeReporter.getString(44709)) ?
                        WidgetUtil.convertPixelToDp(context, 10) : 0;
        // Each side uses its own property when present and falls back to the base padding
        // otherwise.
        int paddingLeft = (propsBase.getContext().hasProperty(NativeReporter.getString(44710))) ?
                WidgetUtil.convertPixelToDp(context, (int) propsBase.getContext().getProperty(NativeReporter.getString(44710))) :
                paddingTopBottom;
        int paddingRight = (propsBase.getContext().hasProperty(NativeReporter.getString(44711))) ?
                WidgetUtil.convertPixelToDp(context, (int) propsBase.getContext().getProperty(NativeReporter.getString(44711))) :
                paddingTopBottom;
        int paddingTop = (propsBase.getContext().hasProperty(NativeReporter.getString(44712))) ?
                WidgetUtil.convertPixelToDp(context, (int) propsBase.getContext().getProperty(NativeReporter.getString(44712))) :
                paddingTopBottom;
        int paddingBottom = (propsBase.getContext().hasProperty(NativeReporter.getString(44713))) ?
                WidgetUtil.convertPixelToDp(context, (int) propsBase.getContext().getProperty(NativeReporter.getString(44713))) :
                paddingTopBottom;
        itemContainer.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
    }

    /**
     * Appends the label to the end of the LinearLayout. The cast that follows holds because adding
     * a child to a LinearLayout gives it LinearLayout.LayoutParams. The bottom margin of 20 is in
     * raw pixels and is not converted.
     */
    public static GuideTextView setLabel(Context context, LinearLayout itemView, String label) {
        GuideTextView guideTextView = new GuideTextView(context, label);
        itemView.addView(guideTextView);
        ((LinearLayout.LayoutParams) guideTextView.getLayoutParams()).setMargins(0, 0, 0, 20);
        return guideTextView;
    }

    /**
     * Overrides only the left and right margins, each from its own property when present; top and
     * bottom are copied unchanged.
     */
    public static void setLeftRightMarginProperties(Context context, LinearLayout.LayoutParams params, PropsBase propsBase) {
        int leftMargin = params.leftMargin;
        int rightMargin = params.rightMargin;
        if (propsBase.getContext().hasProperty(NativeReporter.getString(44714)))
            leftMargin = WidgetUtil.convertPixelToDp(context, (int) propsBase.getContext().getProperty(NativeReporter.getString(44714)));
        if (propsBase.getContext().hasProperty(NativeReporter.getString(44715)))
            rightMargin = WidgetUtil.convertPixelToDp(context, (int) propsBase.getContext().getProperty(NativeReporter.getString(44715)));
        params.setMargins(leftMargin, params.topMargin, rightMargin, params.bottomMargin);
    }

    /**
     * Replaces the view's layout params with new ones that match the parent's width and wrap the
     * content height, so any existing margins are discarded.
     */
    public static void setLinearLayoutVerticalLayoutParams(LinearLayout itemView) {
        itemView.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        itemView.setLayoutParams(params);
    }

    public static void setRecycledViewPool(RecyclerView.RecycledViewPool recycledViewPool) {
        WidgetUtil.recycledViewPool = recycledViewPool;
    }

    /**
     * Appends a full-width separator line, 1 converted unit high, to the end of the container, so
     * it lands after whatever the caller has added before this call. An empty separator value adds
     * nothing.
     */
    public static void setSeparator(PropsBase propsBase, ViewGroup itemContainer) {
        if (!TextUtils.isEmpty(propsBase.getContainerSeparator())) {
            View view = new View(itemContainer.getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    WidgetUtil.convertPixelToDp(itemContainer.getContext(), 1)
            );
            // The separator value must be a colour string Color.parseColor accepts; otherwise this
            // throws IllegalArgumentException.
            view.setBackgroundColor(Color.parseColor(propsBase.getContainerSeparator()));
            view.setLayoutParams(params);
            itemContainer.addView(view);
        }
    }

    /**
     * Changes nothing unless a separator is set. When a separator space is also set (not -1), it
     * becomes the top margin and the other sides get 0. Otherwise the caller's space is converted
     * and used as the top margin. The view's params must be LinearLayout.LayoutParams.
     */
    public static void setSeparatorSpace(PropsBase propsBase, View view, int space) {
        if (propsBase.getContainerSeparatorSpace() != -1 && !TextUtils.isEmpty(propsBase.getContainerSeparator())) {
            int margin = WidgetUtil.convertPixelToDp(view.getContext(), 0);
            int separatorSpace = WidgetUtil.convertPixelToDp(view.getContext(), propsBase.getContainerSeparatorSpace());
            ((LinearLayout.LayoutParams) (view.getLayoutParams())).setMargins(margin, separatorSpace, margin, margin);
        } else if (!TextUtils.isEmpty(propsBase.getContainerSeparator())) {
            space = WidgetUtil.convertPixelToDp(view.getContext(), space);
            ((LinearLayout.LayoutParams) (view.getLayoutParams())).setMargins(0, space, 0, 0);
        }
    }
}
