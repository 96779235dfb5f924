/*
 * Resolves template value expressions into strings by reading the node store, the DVS store and
 * the rendering engine's constant store. parseValueMapperTemplate finds the first delimited
 * expression in a template and passes its inner text to getValue. getValue splits that text into
 * tokens: the first names a node, a DVS key or a constant key, and the rest walk down through the
 * node's controls. extractValueFromPropBase descends recursively through column sets, row sets,
 * boxes and item lists, and getControlVal maps the final token to a getter on the matched props
 * object. All of these share one StringTokenizer, so each level must consume exactly its own
 * tokens, in order.
 */
package com.ixnotec.richengine.jexpp;

import com.ixnotec.richengine.RenderingEngine;
import com.ixnotec.richengine.store.StoreFactory;
import com.ixnotec.richengine.store.nodestore.Control;
import com.ixnotec.richengine.store.nodestore.Node;
import com.ixnotec.richengine.store.nodestore.controls.BoxProps;
import com.ixnotec.richengine.store.nodestore.controls.ButtonProps;
import com.ixnotec.richengine.store.nodestore.controls.CalendarProps;
import com.ixnotec.richengine.store.nodestore.controls.CheckBoxProps;
import com.ixnotec.richengine.store.nodestore.controls.ColorPickerProps;
import com.ixnotec.richengine.store.nodestore.controls.ColumnProps;
import com.ixnotec.richengine.store.nodestore.controls.ColumnSetProps;
import com.ixnotec.richengine.store.nodestore.controls.FormattedLinkTextProps;
import com.ixnotec.richengine.store.nodestore.controls.ImageProps;
import com.ixnotec.richengine.store.nodestore.controls.InputProps;
import com.ixnotec.richengine.store.nodestore.controls.ItemsProps;
import com.ixnotec.richengine.store.nodestore.controls.ListProps;
import com.ixnotec.richengine.store.nodestore.controls.PropsBase;
import com.ixnotec.richengine.store.nodestore.controls.QuickReplyButtonProps;
import com.ixnotec.richengine.store.nodestore.controls.RadioButtonProps;
import com.ixnotec.richengine.store.nodestore.controls.RatingProps;
import com.ixnotec.richengine.store.nodestore.controls.RowProps;
import com.ixnotec.richengine.store.nodestore.controls.RowSetProps;
import com.ixnotec.richengine.store.nodestore.controls.SelectProps;
import com.ixnotec.richengine.store.nodestore.controls.SliderProps;
import com.ixnotec.richengine.store.nodestore.controls.SwitchProps;
import com.ixnotec.richengine.store.nodestore.controls.TimePickerProps;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

import strings.NativeReporter;

//Class responsible for fetching the values stored by a node in the Node Store, its DVS etc
public class ValueMapper {
    private static String TAG;

    public static Map<String, String> values;

    static {
        NativeReporter.register(ValueMapper.class, 1033);
        values = new HashMap<>();
    }

    /**
     * Returns the value for the props whose id equals left, recursing into containers. When
     * nothing matches, it returns the fallback string from 7443, and getValue compares results
     * against its own sentinel to decide whether to try the next control. The container checks
     * come before the generic id match at the fifth branch; otherwise a matching container would
     * be read as a leaf, and its child ids would be taken as property names.
     */
    private static String extractValueFromPropBase(PropsBase propsBase, StringTokenizer tokenizer, String left) {
        if (propsBase instanceof CalendarProps && propsBase != null && propsBase.getId() != null && propsBase.getId().equals(left)) {
            String propToRead = tokenizer.nextToken();
            String prop = getControlVal(propToRead, propsBase, propsBase.getControlType(), tokenizer);
            return prop;
        } else if (propsBase instanceof ColumnSetProps && propsBase != null && propsBase.getId() != null && propsBase.getId().equals(left)) {
            // Two more tokens are consumed here: the column id, then the id of the control inside
            // it. For example, with left "set" and remaining tokens "col1", "field", "text", the
            // code picks column col1 and recurses with left "field". The generic branch then reads
            // "text" as the property name.
            String columnId = tokenizer.nextToken();
            List<ColumnProps> columnProps = ((ColumnSetProps) propsBase).getColumns();
            for (ColumnProps columnProp : columnProps) {
                if (columnProp.getId().equals(columnId)) {
                    Control controls = columnProp.getControl();
                    String itemsId = tokenizer.nextToken();
                    for (PropsBase propsInColumn : controls.getProperties()) {
                        // An ItemsProps entry is entered whatever its id, and the loop returns
                        // whatever that recursion yields, so later siblings in the column are
                        // never checked.
                        if (propsInColumn instanceof ItemsProps || (propsInColumn.getId() != null && propsInColumn.getId().equals(itemsId))) {
                            return extractValueFromPropBase(propsInColumn, tokenizer, itemsId);
                        }
                    }
                }
            }
        } else if(propsBase instanceof RowSetProps && propsBase != null && propsBase.getId() != null && propsBase.getId().equals(left)) {
            // Mirrors the column-set branch: the row id is consumed first, then the id of the
            // control inside that row.
            String rowId = tokenizer.nextToken();
            List<RowProps> rowProps = ((RowSetProps) propsBase).getRows();
            for (RowProps rowProp : rowProps) {
                if (rowProp.getId().equals(rowId)) {
                    Control control = rowProp.getControl();
                    String rowIdToFetch = tokenizer.nextToken();
                    for (PropsBase propsInRow : control.getProperties()) {
                        if (propsInRow instanceof ItemsProps || (propsInRow.getId() != null && propsInRow.getId().equals(rowIdToFetch))) {
                            return extractValueFromPropBase(propsInRow, tokenizer, rowIdToFetch);
                        }
                    }
                }
            }
        } else if (propsBase instanceof BoxProps && propsBase != null && propsBase.getId() != null && propsBase.getId().equals(left)) {
            // A box holds a single item; the next token is taken as that item's id and becomes
            // left for the recursion.
            PropsBase prop = ((BoxProps) propsBase).getItem();
            String idOfItem = tokenizer.nextToken();
            return extractValueFromPropBase(prop, tokenizer, idOfItem);
        } else if (propsBase != null && propsBase.getId() != null && propsBase.getId().equals(left)) {
            // For a leaf control the next token names the property to read, and getControlVal may
            // consume further tokens, such as a checkbox item index.
            String propToRead = tokenizer.nextToken();
            String prop = getControlVal(propToRead, propsBase, propsBase.getControlType(), tokenizer);
            return prop;
        } else if (propsBase instanceof ItemsProps) {
            // Unlike the container branches, this branch consumes no token; it looks among the
            // list's children for one whose id equals left.
            List<PropsBase> propsBases = ((ItemsProps) propsBase).getControl().getProperties();
            for (PropsBase propsInBase : propsBases) {
                if(propsInBase.getId() != null && propsInBase.getId().equals(left))
                    return extractValueFromPropBase(propsInBase,tokenizer,left);
            }
        }
        return NativeReporter.getString(7443);
    }

    /**
     * Chooses a getter by comparing propToRead with fixed strings, and for some property names
     * also by controlType. Each cast assumes the props class fits the name, so a mismatch throws
     * ClassCastException.
     */
    private static String getControlVal(String propToRead, PropsBase propsBase, String controlType, StringTokenizer tokenizer){
        if (propToRead.equals(NativeReporter.getString(7465))) {
            return ((CalendarProps) propsBase).getRangeStartDate();
        } else if (propToRead.equals(NativeReporter.getString(7464))) {
            return ((CalendarProps) propsBase).getSelectedDate();
        } else if (propToRead.equals(NativeReporter.getString(7463))) {
            // The same property name maps to a different getter depending on the control type; any
            // type not listed is treated as a list.
            if (controlType.equals(NativeReporter.getString(7473))) {
                return ((RatingProps) propsBase).getSelectedText();
            } else if (controlType.equals(NativeReporter.getString(7447))) {
                return ((SelectProps) propsBase).getSelectedText();
            } else if (controlType.equals(NativeReporter.getString(7446))) {
                return ((TimePickerProps) propsBase).getSelectedTime();
            } else if (controlType.equals(NativeReporter.getString(7445))) {
                return ((QuickReplyButtonProps) propsBase).getSelectedText();
            } else if (controlType.equals(NativeReporter.getString(7444))) {
                return ((RadioButtonProps) propsBase).getSelectedText();
            } else {
                return ((ListProps) propsBase).getSelectedText();
            }
        } else if (propToRead.equals(NativeReporter.getString(7462))) {
            return ((SliderProps) propsBase).getSelectedTick();
        } else if (propToRead.equals(NativeReporter.getString(7461))) {
            // A checkbox read takes one extra token, the item index; a non-numeric token throws
            // NumberFormatException. If the index is out of range, the loop ends and the method
            // reaches the final fallback return. For example, index 2 with three items returns the
            // third item's checked flag.
            int itemIndex = Integer.parseInt(tokenizer.nextToken());
            int index = 0;
            List<CheckBoxProps.Item> items = ((CheckBoxProps) propsBase).getItems();
            for (CheckBoxProps.Item item : items) {
                if (itemIndex == index) {
                    // Concatenating with an empty string turns the boolean into "true" or "false".
                    return item.isChecked + "";
                }
                index++;
            }
        } else if (propToRead.equals(NativeReporter.getString(7460))) {
            return ((InputProps) propsBase).getText();
        } else if (propToRead.equals(NativeReporter.getString(7459))) {
            // The switch state maps to one of two fixed strings, not to the boolean text used for
            // buttons.
            return ((SwitchProps) propsBase).isActive() ? NativeReporter.getString(7470) : NativeReporter.getString(7471);
        } else if (propToRead.equals(NativeReporter.getString(7458))) {
            return String.valueOf(((ButtonProps) propsBase).isClicked());
        } else if (propToRead.equals(NativeReporter.getString(7457))) {
            return getSnapshot(controlType, propsBase);
        } else if (propToRead.equals(NativeReporter.getString(7456))) {
            return ((FormattedLinkTextProps) propsBase).getSelectedLink();
        } else if (propToRead.equals(NativeReporter.getString(7455))) {
            return ((ColorPickerProps) propsBase).getSelectedOutlineColor();
        } else if (propToRead.equals(NativeReporter.getString(7454))) {
            return ((ImageProps) propsBase).getSelectedImage();
        } else if (propToRead.equals(NativeReporter.getString(7453))) {
            // As with the selected text, the index getter depends on the control type, with list
            // props as the default.
            int selectedIndex;
            if (controlType.equals(NativeReporter.getString(7447))) {
                selectedIndex = ((SelectProps) propsBase).getSelectedIndex();
            } else if (controlType.equals(NativeReporter.getString(7469))) {
                selectedIndex = ((ColorPickerProps) propsBase).getSelectedIndex();
            } else if (controlType.equals(NativeReporter.getString(7446))) {
                selectedIndex = ((TimePickerProps) propsBase).getSelectedIndex();
            } else if (controlType.equals(NativeReporter.getString(7445))) {
                selectedIndex = ((QuickReplyButtonProps) propsBase).getSelectedIndex();
            } else if (controlType.equals(NativeReporter.getString(7468))) {
                selectedIndex = ((ImageProps) propsBase).getSelectedIndex();
            } else if (controlType.equals(NativeReporter.getString(7444))) {
                selectedIndex = ((RadioButtonProps) propsBase).getSelectedIndex();
            } else {
                selectedIndex = ((ListProps) propsBase).getSelectedIndex();
            }
            return String.valueOf(selectedIndex);
        } else if (propToRead.equals(NativeReporter.getString(7452))) {
            return getSelectedValue(controlType, propsBase);
        } else if (propToRead.equals(NativeReporter.getString(7451))) {
            return String.valueOf(((RatingProps) propsBase).getSelectedRating());
        } else if (propToRead.equals(NativeReporter.getString(7450))) {
            return ((CheckBoxProps) propsBase).getCheckedItemsText();
        } else if (propToRead.equals(NativeReporter.getString(7449))) {
            return ((CalendarProps) propsBase).getRangeEndDate();
        } else if (propToRead.equals(NativeReporter.getString(7448))) {
            return ((RatingProps) propsBase).getSelectedValue();
        } else if (controlType.equals(NativeReporter.getString(7466))) {
            String key = NativeReporter.getString(7467) + propToRead;
            // If the attribute is absent, get returns null, so this method can return null; a
            // non-String attribute value makes the cast throw.
            return (String) ((FormattedLinkTextProps) propsBase).getAttributes().get(key);
        }
        return NativeReporter.getString(7472);
    }

    /**
     * If the key contains the marker anywhere, the key minus its first character is looked up in
     * the constant store. The first character is dropped wherever the marker was found, so a
     * six-character key gives a five-character lookup key. The key comes back unchanged when there
     * is no store or no entry.
     */
    public static String getFromConstant(String key, RenderingEngine renderingEngine) {
        String value = key;
        if (value.indexOf(NativeReporter.getString(7474), 0) != -1) {
            if (renderingEngine.getConstantStore() != null) {
                Object valueObject = renderingEngine.getConstantStore().getFromStore(value.substring(1));
                if (valueObject != null) {
                    value = String.valueOf(valueObject);
                }
            }
        }
        return value;
    }

    /**
     * Only two control types have a selected value here; every other type gets a fixed fallback
     * string.
     */
    private static String getSelectedValue(String controlType, PropsBase propsBase){
        if (controlType.equals(NativeReporter.getString(7475))) {
            return ((TimePickerProps) propsBase).getSelectedTime();
        } else if (controlType.equals(NativeReporter.getString(7476))) {
            return ((QuickReplyButtonProps) propsBase).getSelectedValue();
        } else {
            return NativeReporter.getString(7477);
        }
    }

    /**
     * Like getSelectedValue, this supports only time pickers and quick-reply buttons and returns a
     * fixed string for every other control type.
     */
    private static String getSnapshot(String controlType, PropsBase propsBase){
        if (controlType.equals(NativeReporter.getString(7478))) {
            return ((TimePickerProps) propsBase).getSnapShot();
        } else if (controlType.equals(NativeReporter.getString(7479))) {
            return ((QuickReplyButtonProps) propsBase).getSnapShot();
        } else {
            return NativeReporter.getString(7480);
        }
    }
    /**
     * Extracts the value from the Node Store, the DVS or the constant store for:
     * 1. Given Node
     * 2. Control
     * 3. Property of Control
     *
     * @param value          : The value expression to be resolved.
     * @param renderingEngine : Variable containing all the data objects.
     * @return String containing the final value from the stores.
     */
    public static String getValue(String value, RenderingEngine renderingEngine) {
        // Text without the marker is not an expression and is returned unchanged.
        if (value.indexOf(NativeReporter.getString(7481), 0) != -1) {
            // StringTokenizer treats each character of the delimiter string as a separator, and it
            // drops empty tokens between adjacent separators.
            StringTokenizer tokenizer = new StringTokenizer(value, NativeReporter.getString(7482));
            // The first token, minus its first character, is the id; the node store is checked
            // before the DVS and constant stores.
            String id = tokenizer.nextToken().substring(1);
            Node nodeObj = (Node) renderingEngine.getNodeStore().getFromStore(id);

            if (nodeObj != null) {
                // For a node id, at least one more token is required; if it is missing, nextToken
                // throws NoSuchElementException.
                String left = tokenizer.nextToken();
                List<Control> controls = nodeObj.getControls();
                String val = NativeReporter.getString(7483);
                // All controls share the tokenizer, so an attempt that matches a container but
                // then fails has already consumed tokens, and later controls see fewer. With no
                // controls, the sentinel itself is returned.
                for (Control control : controls) {
                    val = extractValueFromPropBase(control.getProperty(), tokenizer, left);
                    if (!val.equals(NativeReporter.getString(7483))) {
                        break;
                    }
                }
                return val;
            } else {
                // Not a node, so the id is tried as a DVS key and then as a constant key. If
                // neither matches, the original expression text, marker included, is returned.
                final Object valueObj = StoreFactory.getStoreInstanceFromFactory(StoreFactory.Type.DVS).getFromStore(id);
                if (valueObj != null) {
                    return String.valueOf(valueObj);
                } else if (renderingEngine.getConstantStore() != null) {
                    Object constantValue = renderingEngine.getConstantStore().getFromStore(id);
                    if (constantValue != null) {
                        value = String.valueOf(constantValue);
                    }
                }
            }
        }
        return value;
    }



    /**
     * Replaces the first value mapper expression in the template with the value resolved by the ValueMapper.
     *
     * @param value         : Template containing the wrapped value.
     * @param renderingEngine: Object of the renderingEngine Object containing various Data Stores.
     * @return String as parsed by the ValueMapper
     */
    public static String parseValueMapperTemplate(String value, RenderingEngine renderingEngine) {
        String output = value;
        // Only the first expression is handled. If the text has no opening delimiter, startIdx is
        // -1, and indexOf treats that negative start as 0. The check below still rejects that
        // case.
        int startIdx = output.indexOf(NativeReporter.getString(7484));
        int endIdx = output.indexOf(NativeReporter.getString(7485), startIdx);
        if (startIdx > -1 && endIdx > -1) {
            // The slice includes both delimiters, and the closing delimiter is assumed to be one
            // character long.
            final String valueMapper = output.substring(startIdx, endIdx + 1);
            final String toResolve = output.substring(startIdx + 1, endIdx);
            // This prefix stands for the engine's current node index instead of a store lookup.
            if (toResolve.startsWith(NativeReporter.getString(7486))) {
                // String.replace replaces every occurrence of the literal text, so identical
                // copies of this expression are all resolved at once. Different expressions need
                // further calls.
                output = output.replace(valueMapper, String.valueOf(renderingEngine.getNodeIndex()));
            } else {
                output = output.replace(valueMapper, getValue(toResolve, renderingEngine));
            }
        }
        return output;
    }


}
