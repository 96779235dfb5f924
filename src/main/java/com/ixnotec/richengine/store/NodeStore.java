/*
 * Keeps an insertion-ordered map of Node objects keyed by id, and builds those nodes from JSON
 * read with android.util.JsonReader. parseNodeJson turns each name of the top-level object into a
 * Control, and parseControlProps passes its value to parseProperties. parseProperties picks a
 * control type and calls parseWidgetProperties, which creates a PropsBase subclass by reflection
 * and fills it one property at a time. Nested controls recurse back through getSubControl and
 * parseProperties. Every method reads from the same shared reader, so each branch must consume
 * exactly the value it is handed before the next name is read.
 */
package com.ixnotec.richengine.store;

import android.util.JsonReader;
import android.util.JsonToken;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixnotec.richengine.RenderingEngine;
import com.ixnotec.richengine.event.GuideEvent;
import com.ixnotec.richengine.store.Interface.Store;
import com.ixnotec.richengine.store.nodestore.Control;
import com.ixnotec.richengine.store.nodestore.Node;
import com.ixnotec.richengine.store.nodestore.controls.AlertProps;
import com.ixnotec.richengine.store.nodestore.controls.BoxProps;
import com.ixnotec.richengine.store.nodestore.controls.ButtonGroupProps;
import com.ixnotec.richengine.store.nodestore.controls.ButtonProps;
import com.ixnotec.richengine.store.nodestore.controls.CalendarProps;
import com.ixnotec.richengine.store.nodestore.controls.CardDeckProps;
import com.ixnotec.richengine.store.nodestore.controls.CardProps;
import com.ixnotec.richengine.store.nodestore.controls.CheckBoxProps;
import com.ixnotec.richengine.store.nodestore.controls.ColorPickerProps;
import com.ixnotec.richengine.store.nodestore.controls.ColumnProps;
import com.ixnotec.richengine.store.nodestore.controls.ColumnSetProps;
import com.ixnotec.richengine.store.nodestore.controls.CoverImageProps;
import com.ixnotec.richengine.store.nodestore.controls.FormattedLinkTextProps;
import com.ixnotec.richengine.store.nodestore.controls.GMapProps;
import com.ixnotec.richengine.store.nodestore.controls.HeadingProps;
import com.ixnotec.richengine.store.nodestore.controls.ImageButtonProps;
import com.ixnotec.richengine.store.nodestore.controls.ImageProps;
import com.ixnotec.richengine.store.nodestore.controls.InputGroupProps;
import com.ixnotec.richengine.store.nodestore.controls.InputProps;
import com.ixnotec.richengine.store.nodestore.controls.ItemsProps;
import com.ixnotec.richengine.store.nodestore.controls.LinkPreviewProps;
import com.ixnotec.richengine.store.nodestore.controls.ListGroupProps;
import com.ixnotec.richengine.store.nodestore.controls.ListProps;
import com.ixnotec.richengine.store.nodestore.controls.ListSelectableGroupProps;
import com.ixnotec.richengine.store.nodestore.controls.ParagraphProps;
import com.ixnotec.richengine.store.nodestore.controls.PropsBase;
import com.ixnotec.richengine.store.nodestore.controls.QuickReplyButtonProps;
import com.ixnotec.richengine.store.nodestore.controls.RadioButtonProps;
import com.ixnotec.richengine.store.nodestore.controls.RatingProps;
import com.ixnotec.richengine.store.nodestore.controls.RowProps;
import com.ixnotec.richengine.store.nodestore.controls.RowSetProps;
import com.ixnotec.richengine.store.nodestore.controls.SelectProps;
import com.ixnotec.richengine.store.nodestore.controls.Size;
import com.ixnotec.richengine.store.nodestore.controls.SliderProps;
import com.ixnotec.richengine.store.nodestore.controls.SubTitleProps;
import com.ixnotec.richengine.store.nodestore.controls.SwitchProps;
import com.ixnotec.richengine.store.nodestore.controls.TextAreaProps;
import com.ixnotec.richengine.store.nodestore.controls.TimePickerProps;
import com.ixnotec.richengine.store.nodestore.controls.ToggleButtonProps;
import com.ixnotec.richengine.store.nodestore.controls.utils.Enabled;
import com.ixnotec.richengine.store.nodestore.controls.utils.MaxLength;
import com.ixnotec.richengine.store.nodestore.controls.utils.MinLength;
import com.ixnotec.richengine.store.nodestore.controls.utils.Pattern;
import com.ixnotec.richengine.store.nodestore.controls.utils.Required;
import com.ixnotec.richengine.store.nodestore.controls.utils.Validator;
import com.ixnotec.richengine.store.nodestore.controls.utils.Visible;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import strings.NativeReporter;

/**
 * Store implementation whose add and get calls work on the node map below; the parsing methods
 * fill Node objects that callers then hand to addToStore or setNodes.
 */
public class NodeStore implements Store {
    private static String TAG;
    private static List<String> supportedWidgetProperties;

    static {
        // The load call comes first in the static block, so every getString lookup that fills the
        // list below runs after it.
        NativeReporter.load(NodeStore.class, 1536);
        // Whitelist of control type strings, 38 entries in all; instantiate only reflects on a
        // name found here, so any other type is treated as unsupported and its properties are
        // skipped.
        supportedWidgetProperties = new ArrayList<>();
        supportedWidgetProperties.add(NativeReporter.getString(70456));
        supportedWidgetProperties.add(NativeReporter.getString(70457));
        supportedWidgetProperties.add(NativeReporter.getString(70458));
        supportedWidgetProperties.add(NativeReporter.getString(70459));
        supportedWidgetProperties.add(NativeReporter.getString(70460));
        supportedWidgetProperties.add(NativeReporter.getString(70461));
        supportedWidgetProperties.add(NativeReporter.getString(70462));
        supportedWidgetProperties.add(NativeReporter.getString(70463));
        supportedWidgetProperties.add(NativeReporter.getString(70464));
        supportedWidgetProperties.add(NativeReporter.getString(70465));
        supportedWidgetProperties.add(NativeReporter.getString(70466));
        supportedWidgetProperties.add(NativeReporter.getString(70467));
        supportedWidgetProperties.add(NativeReporter.getString(70468));
        supportedWidgetProperties.add(NativeReporter.getString(70469));
        supportedWidgetProperties.add(NativeReporter.getString(70470));
        supportedWidgetProperties.add(NativeReporter.getString(70471));
        supportedWidgetProperties.add(NativeReporter.getString(70472));
        supportedWidgetProperties.add(NativeReporter.getString(70473));
        supportedWidgetProperties.add(NativeReporter.getString(70474));
        supportedWidgetProperties.add(NativeReporter.getString(70475));
        supportedWidgetProperties.add(NativeReporter.getString(70476));
        supportedWidgetProperties.add(NativeReporter.getString(70477));
        supportedWidgetProperties.add(NativeReporter.getString(70478));
        supportedWidgetProperties.add(NativeReporter.getString(70479));
        supportedWidgetProperties.add(NativeReporter.getString(70480));
        supportedWidgetProperties.add(NativeReporter.getString(70481));
        supportedWidgetProperties.add(NativeReporter.getString(70482));
        supportedWidgetProperties.add(NativeReporter.getString(70483));
        supportedWidgetProperties.add(NativeReporter.getString(70484));
        supportedWidgetProperties.add(NativeReporter.getString(70485));
        supportedWidgetProperties.add(NativeReporter.getString(70486));
        supportedWidgetProperties.add(NativeReporter.getString(70487));
        supportedWidgetProperties.add(NativeReporter.getString(70488));
        supportedWidgetProperties.add(NativeReporter.getString(70489));
        supportedWidgetProperties.add(NativeReporter.getString(70490));
        supportedWidgetProperties.add(NativeReporter.getString(70491));
        supportedWidgetProperties.add(NativeReporter.getString(70492));
        supportedWidgetProperties.add(NativeReporter.getString(70493));
    }

    /**
     * A LinkedHashMap keeps insertion order, which getNodeIndex and getFromStore(null) depend on
     * to give positions and the first node.
     */
    private LinkedHashMap<String, Node> nodes = new LinkedHashMap<>();

    /**
     * {@inheritDoc}
     */
    @Override
    public void addToStore(String valueId, Object valueObject, RenderingEngine engine) {
        // valueObject must be a Node or the cast throws ClassCastException. Putting an existing id
        // replaces the node but keeps that id's original position, because LinkedHashMap does not
        // reorder on re-insertion.
        nodes.put(valueId, (Node) valueObject);
    }

    /**
     * Resets every control of one node in list order but keeps the node in the map, unlike
     * clearValues, which drops all nodes. The key must be present, because the node is
     * dereferenced without a check.
     */
    public void clearNode(String nodeKey) {
        Node node = nodes.get(nodeKey);
        List<Control> controls = node.getControls();
        for (int i = 0; i < controls.size(); i++) {
            Control control = controls.get(i);
            control.reset();
        }
    }

    @Override
    public void clearValues() {
        // Removes every node, so later getFromStore(null) returns null and getNodeIndex returns 0
        // for any key.
        nodes.clear();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Object getFromStore(String id) {
        // A null id means "the first node": with nodes inserted as a, b and c it returns a, and it
        // returns null when the map is empty.
        if (id == null) {
            Object[] keys = nodes.values().toArray();
            return (keys.length > 0) ? keys[0] : null;
        }
        return nodes.get(id);
    }


    /**
     * Counts entries until the key matches, giving its zero-based insertion position. With keys a,
     * b and c, "b" gives 1, and a missing key runs through the whole map and gives the node count,
     * 3. nodeKey must not be null.
     */
    public int getNodeIndex(String nodeKey) {
        int nodeIndex = 0;
        for (Map.Entry<String, Node> entry : nodes.entrySet()) {
            if (nodeKey.equals(entry.getKey())) {
                break;
            } else nodeIndex++;
        }
        return nodeIndex;
    }

    /**
     * Returns the live map rather than a copy, so changes a caller makes show up in the store
     * directly.
     */
    public LinkedHashMap<String, Node> getNodes() {
        return nodes;
    }

    /**
     * Reads one flat JSON object into a map of names to strings. JsonReader.nextString also
     * accepts numeric values and returns their text, but nested objects or arrays are not
     * accepted. A repeated name keeps its last value.
     */
    public HashMap<String, String> parseContext(JsonReader reader) throws IOException {
        reader.beginObject();
        HashMap<String, String> context = new HashMap<>();
        while (reader.hasNext()) {
            String key = reader.nextName();
            String value = reader.nextString();
            context.put(key, value);
        }
        reader.endObject();
        return context;
    }

    /**
     * Parse the JSON input class Node.
     *
     * @param reader instance of JsonReader that was assigned with the InputStream content
     * @return instance of Node
     */
    public Node parseNodeJson(JsonReader reader, Node node, RenderingEngine engine) {
        // Each name in the object becomes a new Control id, and its value (an object or an array)
        // is parsed into that control before the control is added to the given node. Only
        // IOException is caught: it is logged, and the node is still returned with the controls
        // that were added before the failure.
        try {
            reader.beginObject();
            while (reader.hasNext()) {
                String next = reader.nextName();
                Control control = new Control();
                control.setId(next);
                parseControlProps(reader, control, engine);

                node.addControl(control);
            }
            reader.endObject();
        } catch (IOException e) {
            Log.e(NativeReporter.getString(70683), e.getMessage());
        }

        return node;
    }

    /**
     * Copies the entries into the existing map instead of replacing the field, so a reference
     * obtained earlier from getNodes stays valid and sees the new contents. The passed map keeps
     * its own iteration order in the copy.
     */
    public void setNodes(LinkedHashMap<String, Node> nodes) {
        this.nodes.clear();
        for (Map.Entry<String, Node> entry : nodes.entrySet()) {
            this.nodes.put(entry.getKey(), entry.getValue());
        }
    }

    /**
     * Convenience overload with no preset property name, so every property name is read from the
     * reader.
     */
    @Nullable
    private PropsBase parseWidgetProperties(JsonReader reader, String control, RenderingEngine engine) throws IOException {
        return parseWidgetProperties(reader, control, null, engine);
    }

    /**
     * Fills one props object from the fields of the current JSON object. The caller has already
     * called beginObject and will call endObject. control, when non-null, is used as the type
     * without reading anything. prop, when non-null, is used as the first property name, because
     * the caller has already consumed that name.
     */
    @Nullable
    private PropsBase parseWidgetProperties(JsonReader reader, String control, String prop, RenderingEngine engine) throws IOException {
        // Type strings used in many branches are looked up once per call and compared against the
        // control type below.
        String INPUT_GROUP_NODE = NativeReporter.getString(70512);
        String TEXT_AREA_NODE = NativeReporter.getString(70513);
        String COLUMN_NODE = NativeReporter.getString(70514);
        String BUTTON_NODE = NativeReporter.getString(70515);
        String RADIO_BUTTON_NODE = NativeReporter.getString(70516);
        String SELECT_NODE = NativeReporter.getString(70517);
        String LINK_PREVIEW_NODE = NativeReporter.getString(70518);
        String QUICK_REPLY_BUTTON_NODE = NativeReporter.getString(70519);
        String IMAGE_BUTTON_NODE = NativeReporter.getString(70520);
        String TIME_PICKER_NODE = NativeReporter.getString(70521);
        String CARD_NODE = NativeReporter.getString(70522);

        // With a null control the type is the next value in the stream. parseProperties relies on
        // this after it has read the type key as the object's first name.
        String cardType = (control == null) ? reader.nextString() : control;
        PropsBase props = instantiate(cardType);
        if (props == null) { // control type not supported, skip properties, and return null
            while (reader.hasNext()) {
                reader.nextName();
                reader.skipValue();
            }
            return null;
        }
        // The engine is attached before any property is read. The reload flag from
        // engine.getInfo() gives the initial force-disable state, so engine must not be null.
        props.setEngine(engine);
        // Every branch below compares against this type string to decide which props subclass the
        // value belongs to.
        String controlType = props.getControlType();
        // Any explicit force-disable property later in the same object overrides this value,
        // because it is set inside the loop after this line.
        props.setForceDisable(engine.getInfo().getReloading());
        // a given property name is used for the first value only, later names are read from the reader
        String propName = prop;
        // Runs until the current object has no more names; each pass handles one name and its
        // value.
        while (reader.hasNext()) {
            if (propName == null) {
                propName = reader.nextName();
            }
            // Nested column set for cards: the value is an object with no type key, so the
            // recursive call passes the column-set type directly and the result is cast to
            // ColumnSetProps.
            if (propName.equals(NativeReporter.getString(70612))) {
                // Only card controls read this value here; the nested object is opened and closed
                // around the recursive call.
                if (controlType.equals(CARD_NODE)) {
                    reader.beginObject();
                    ((CardProps) props).setColumnSetProperty(
                            (ColumnSetProps) parseWidgetProperties(reader, NativeReporter.getString(70682), engine));
                    reader.endObject();
                }
            } else if (propName.equals(NativeReporter.getString(70611))) {
                if (controlType.equals(NativeReporter.getString(70681))) {
                    ((CalendarProps) props).setStartDate(reader.nextString());
                }
            } else if (propName.equals(NativeReporter.getString(70610))) {
                if (controlType.equals(TIME_PICKER_NODE)) {
                    ((TimePickerProps) props).setStartHour(reader.nextInt());
                }
            } else if (propName.equals(NativeReporter.getString(70609))) {
                // Applies to every control type, unlike the type-checked branches around it.
                props.setForceDisable(reader.nextBoolean());
            } else if (propName.equals(NativeReporter.getString(70608))) {
                ((CalendarProps) props).setRangeStartDate(reader.nextString());
            } else if (propName.equals(NativeReporter.getString(70607))) {
                ((BoxProps) props).setAlignment(reader.nextString());
            } else if (propName.equals(NativeReporter.getString(70606))) {
                if (controlType.equals(TIME_PICKER_NODE)) {
                    ((TimePickerProps) props).setStartMinute(reader.nextInt());
                }
            } else if (propName.equals(NativeReporter.getString(70605))) {
                if (controlType.equals(NativeReporter.getString(70680))) {
                    ((CalendarProps) props).setDefaultDate(reader.nextString());
                }
            } else if (propName.equals(NativeReporter.getString(70604))) {
                if (controlType.equals(CARD_NODE)) {
                    ((CardProps) props).setCardSubTitle(reader.nextString());
                }
            } else if (propName.equals(NativeReporter.getString(70603))) {
                // parseEnabled reads a small object of trigger and guard strings and ignores any
                // other keys.
                props.setEnabled(parseEnabled(reader));
            } else if (propName.equals(NativeReporter.getString(70602))) {
                if (controlType.equals(NativeReporter.getString(70679))) {
                    ((CalendarProps) props).setEndDate(reader.nextString());
                }
            } else if (propName.equals(NativeReporter.getString(70601))) {
                if (controlType.equals(TIME_PICKER_NODE)) {
                    ((TimePickerProps) props).setEndHour(reader.nextInt());
                }
            } else if (propName.equals(NativeReporter.getString(70600))) {
                if (controlType.equals(NativeReporter.getString(70678))) {
                    ((SwitchProps) props).setDefault(reader.nextBoolean());
                }
            } else if (propName.equals(NativeReporter.getString(70599))) {
                ((CalendarProps) props).allowWeekends(reader.nextBoolean());
            } else if (propName.equals(NativeReporter.getString(70598))) {
                ((SliderProps) props).setMinValue(reader.nextInt());
            } else if (propName.equals(NativeReporter.getString(70597))) {
                ((ButtonGroupProps) props).setVerticalSeparator(reader.nextBoolean());
            } else if (propName.equals(NativeReporter.getString(70596))) {
                ((ColorPickerProps) props).setColors(reader);
            } else if (propName.equals(NativeReporter.getString(70595))) {
                if (controlType.equals(TIME_PICKER_NODE)) {
                    ((TimePickerProps) props).setFormat(reader.nextString());
                }
            } else if (propName.equals(NativeReporter.getString(70594))
                    || propName.equals(NativeReporter.getString(70563))) {
                // Two property names share this branch. Checkbox options become Item objects,
                // three container types get a nested Control of parsed props via getSubControl,
                // and every other type gets a plain list of strings.
                if (controlType.equals(NativeReporter.getString(70672))) {
                    parseOptions(reader, ((CheckBoxProps) props));
                } else if (controlType.equals(NativeReporter.getString(70673))) {
                    // getSubControl expects an array of prop objects and wraps the parsed ones in
                    // a new Control.
                    Control sourceIconSet = getSubControl(reader, engine);
                    ((ItemsProps) props).setControl(sourceIconSet);
                } else if (controlType.equals(COLUMN_NODE)) {
                    Control columns = getSubControl(reader, engine);
                    ((ColumnProps) props).setControl(columns);
                } else if (controlType.equals(NativeReporter.getString(70674))) {
                    Control row = getSubControl(reader, engine);
                    ((RowProps) props).setControl(row);
                } else {
                    // The string list is read before the type is matched, so the array is consumed
                    // even when no branch below stores it.
                    ArrayList<String> items = parseItems(reader);
                    if (controlType.equals(SELECT_NODE)) {
                        ((SelectProps) props).setItems(items);
                    } else if (controlType.equals(NativeReporter.getString(70677))) {
                        ((ListProps) props).setItems(items);
                    } else if (controlType.equals(NativeReporter.getString(70676))) {
                        ((ListGroupProps) props).setItems(items);
                    } else if (controlType.equals(RADIO_BUTTON_NODE)) {
                        ((RadioButtonProps) props).setOptions(items);
                    } else if (controlType.equals(NativeReporter.getString(70675))) {
                        ((ListSelectableGroupProps) props).setItems(items);
                    }
                }
            } else if (propName.equals(NativeReporter.getString(70593))) {
                // Nested list group for cards, parsed like the column set above: the inner object
                // carries no type key, so the list-group type is passed in.
                if (controlType.equals(CARD_NODE)) {
                    reader.beginObject();
                    ((CardProps) props).setListGroupProperty(
                            (ListGroupProps) parseWidgetProperties(reader, NativeReporter.getString(70671), engine));
                    reader.endObject();
                }
            } else if (propName.equals(NativeReporter.getString(70592))) {
                if (controlType.equals(SELECT_NODE)) {
                    ((SelectProps) props).setHeader(reader.nextString());
                } else if (controlType.equals(CARD_NODE)) {
                    ((CardProps) props).setHeader(reader.nextString());
                } else if (controlType.equals(NativeReporter.getString(70670))) {
                    ((ListGroupProps) props).setHeader(reader.nextString());
                } else if (controlType.equals(NativeReporter.getString(70669))) {
                    ((ListSelectableGroupProps) props).setHeader(reader.nextString());
                }
            } else if (propName.equals(NativeReporter.getString(70591))) {
                // The same height property sets an int height on two different props classes,
                // chosen by control type.
                if (controlType.equals(NativeReporter.getString(70667))) {
                    ((CoverImageProps) props).setHeight(reader.nextInt());
                } else if (controlType.equals(NativeReporter.getString(70668))) {
                    ((BoxProps) props).setHeight(reader.nextInt());
                }
            } else if (propName.equals(NativeReporter.getString(70590))) {
                ((GMapProps) props).setLocations(reader);
            } else if (propName.equals(NativeReporter.getString(70589))) {
                // Layout is a string and is routed to one of three props classes by type.
                if (controlType.equals(NativeReporter.getString(70666))) {
                    ((ButtonGroupProps) props).setLayout(reader.nextString());
                } else if (controlType.equals(NativeReporter.getString(70665))) {
                    ((ImageProps) props).setLayout(reader.nextString());
                } else if (controlType.equals(RADIO_BUTTON_NODE)) {
                    ((RadioButtonProps) props).setLayout(reader.nextString());
                }
            } else if (propName.equals(NativeReporter.getString(70588))) {
                // Container separator is stored on the base class for any control type.
                props.setContainerSeparator(reader.nextString());
            } else if (propName.equals(NativeReporter.getString(70587))) {
                if (controlType.equals(LINK_PREVIEW_NODE)) {
                    ((LinkPreviewProps) props).setMetaTitle(reader.nextString());
                }
            } else if (propName.equals(NativeReporter.getString(70586))) {
                ((ButtonGroupProps) props).setTopSeparator(reader.nextBoolean());
            } else if (propName.equals(NativeReporter.getString(70585))) {
                // Titles are read as an array of strings and cast to QuickReplyButtonProps without
                // a type check, so this property must only appear on that control.
                ArrayList<String> titleItems = parseItems(reader);
                ((QuickReplyButtonProps) props).setTitles(titleItems);
            } else if (propName.equals(NativeReporter.getString(70584))) {
                // Like the items branch, the array is read before the type test, which keeps the
                // reader in step whatever the type is.
                ArrayList<String> valueItems = parseItems(reader);
                if (controlType.equals(NativeReporter.getString(70664))) {
                    ((RatingProps) props).setValues(valueItems);
                } else if (controlType.equals(SELECT_NODE)) {
                    ((SelectProps) props).setValues(valueItems);
                } else if (controlType.equals(QUICK_REPLY_BUTTON_NODE)) {
                    ((QuickReplyButtonProps) props).setValues(valueItems);
                } else if (controlType.equals(RADIO_BUTTON_NODE)) {
                    ((RadioButtonProps) props).setValues(valueItems);
                } else if (controlType.equals(NativeReporter.getString(70663))) {
                    ((CheckBoxProps) props).setValues(valueItems);
                }
            } else if (propName.equals(NativeReporter.getString(70583))) {
                ((CalendarProps) props).shouldRangeSelect(reader.nextBoolean());
            } else if (propName.equals(NativeReporter.getString(70582))) {
                // The text-area and input-group types and two more looked-up types all share
                // InputProps for help text, while select, radio button and checkbox each have
                // their own setter.
                if (controlType.equals(SELECT_NODE)) {
                    ((SelectProps) props).setHelpText(reader.nextString());
                } else if (controlType.equals(TEXT_AREA_NODE)
                        || controlType.equals(INPUT_GROUP_NODE)
                        || controlType.equals(NativeReporter.getString(70662))
                        || controlType.equals(NativeReporter.getString(70661))) {
                    ((InputProps) props).setHelpText(reader.nextString());
                } else if (controlType.equals(RADIO_BUTTON_NODE)) {
                    ((RadioButtonProps) props).setHelpText(reader.nextString());
                } else if (controlType.equals(NativeReporter.getString(70660))) {
                    ((CheckBoxProps) props).setHelpText(reader.nextString());
                }
            } else if (propName.equals(NativeReporter.getString(70581))) {
                // Card image object: three known keys set the source, the position and a boolean
                // spacing flag. Any other key is stored through setCardProperty under its own
                // name, so its value must be a string.
                if (controlType.equals(CARD_NODE)) {
                    reader.beginObject();
                    CardProps cardProps = (CardProps) props;
                    CardProps.CardImage image = cardProps.new CardImage();
                    while (reader.hasNext()) {
                        String name = reader.nextName();
                        if (name.equals(NativeReporter.getString(70659))) {
                            image.setSource(reader.nextString());
                        } else if (name.equals(NativeReporter.getString(70658))) {
                            image.setPosition(reader.nextString());
                        } else if (name.equals(NativeReporter.getString(70657))) {
                            image.setSpaceAround(reader.nextBoolean());
                        } else {
                            image.setCardProperty(name, reader.nextString());
                        }
                    }
                    reader.endObject();
                    cardProps.setCardImage(image);
                }
            } else if (propName.equals(NativeReporter.getString(70580))) {
                if (controlType.equals(CARD_NODE)) {
                    ((CardProps) props).setCardTitle(reader.nextString());
                }
            } else if (propName.equals(NativeReporter.getString(70579))) {
                // Creates a validator only if none exists yet, so the default error text can be
                // set before or after rules are added. If the full validation object comes later
                // in the same JSON object, that branch replaces the validator and this text is
                // lost.
                Validator validator = props.getValidator();
                if (validator == null) {
                    validator = new Validator();
                    props.setValidator(validator);
                }
                validator.setDefaultErrorText(reader.nextString());
            } else if (propName.equals(NativeReporter.getString(70578))) {
                // parseValidation always builds a new Validator, so it replaces any validator set
                // earlier for this control, including one made by the default-error-text branch.
                props.setValidator(parseValidation(reader));
            } else if (propName.equals(NativeReporter.getString(70577))) {
                if (controlType.equals(CARD_NODE)) {
                    ((CardProps) props).setCardText(reader.nextString());
                }
            } else if (propName.equals(NativeReporter.getString(70576))) {
                // The props id comes from the JSON value and is separate from the Control id set
                // in parseNodeJson.
                props.setId(reader.nextString());
            } else if (propName.equals(NativeReporter.getString(70575))) {
                // Image sources come as an array of strings, and setSource is called once for each
                // element in array order.
                if (controlType.equals(NativeReporter.getString(70656))) {
                    reader.beginArray();
                    while (reader.hasNext()) {
                        ((ImageProps) props).setSource(reader.nextString());
                    }
                    reader.endArray();
                }
            } else if (propName.equals(NativeReporter.getString(70574))) {
                if (controlType.equals(NativeReporter.getString(70655))) {
                    ((CoverImageProps) props).setUrl(reader.nextString());
                }
            } else if (propName.equals(NativeReporter.getString(70573))) {
                if (controlType.equals(IMAGE_BUTTON_NODE)) {
                    ((ImageButtonProps) props).setIcon(reader);
                }
            } else if (propName.equals(NativeReporter.getString(70572))) {
                // A box holds one nested item, which is parsed as a full prop object, type key
                // included, through parseProperties.
                PropsBase item = parseProperties(reader, null, engine);
                ((BoxProps) props).setItem(item);
            } else if (propName.equals(NativeReporter.getString(70571))) {
                // One property name means different things by type: for a row set it is an array
                // of row objects, each parsed and added after the set is marked as parent; for a
                // text area it is an int row count.
                if (controlType.equals(NativeReporter.getString(70654))) {
                    RowSetProps rowSet = (RowSetProps) props;
                    rowSet.setParent(true);
                    reader.beginArray();
                    while (reader.hasNext()) {
                        RowProps rowProps = (RowProps) parseProperties(reader, null, engine);
                        rowSet.setRow(rowProps);
                    }
                    reader.endArray();
                } else if (controlType.equals(TEXT_AREA_NODE)) {
                    ((TextAreaProps) props).setRows(reader.nextInt());
                }
            } else if (propName.equals(NativeReporter.getString(70570))) {
                // For the button-like types listed here, size is a string stored on the base
                // class.
                if (controlType.equals(NativeReporter.getString(70653))
                        || controlType.equals(QUICK_REPLY_BUTTON_NODE)
                        || controlType.equals(IMAGE_BUTTON_NODE)
                        || controlType.equals(LINK_PREVIEW_NODE)
                        || controlType.equals(NativeReporter.getString(70650))
                        || controlType.equals(NativeReporter.getString(70649))
                        || controlType.equals(NativeReporter.getString(70648))
                        || controlType.equals(BUTTON_NODE)) {
                    props.setSize(reader.nextString());
                } else if (controlType.equals(NativeReporter.getString(70652))
                        || controlType.equals(CARD_NODE)) {
                    // For the two card-like types, size is a single int taken as the width of a
                    // new Size object.
                    Size size = new Size();
                    size.setWidth(reader.nextInt());
                    ((CardProps) props).setCardSize(size);
                } else if (controlType.equals(NativeReporter.getString(70651))) {
                    // For images, size is an object whose names and int values are passed in pairs
                    // to setSize.
                    reader.beginObject();
                    while (reader.hasNext()) {
                        ((ImageProps) props).setSize(reader.nextName(), reader.nextInt());
                    }
                    reader.endObject();
                }
            } else if (propName.equals(NativeReporter.getString(70569))) {
                // Step is an int on both slider and time picker; other types leave the value
                // unread.
                if (controlType.equals(NativeReporter.getString(70647))) {
                    ((SliderProps) props).setStep(reader.nextInt());
                } else if (controlType.equals(TIME_PICKER_NODE)) {
                    ((TimePickerProps) props).setStep(reader.nextInt());
                }
            } else if (propName.equals(NativeReporter.getString(70568))) {
                // Text is routed by type. Rating takes an array of strings, quick reply takes one
                // string or an array, and every other listed type takes one string.
                if (controlType.equals(NativeReporter.getString(70646))) {
                    ((SubTitleProps) props).setText(reader.nextString());
                } else if (controlType.equals(NativeReporter.getString(70645))) {
                    ArrayList<String> textItems = parseItems(reader);
                    ((RatingProps) props).setTexts(textItems);
                } else if (controlType.equals(NativeReporter.getString(70644))) {
                    ((HeadingProps) props).setText(reader.nextString());
                } else if (controlType.equals(QUICK_REPLY_BUTTON_NODE)) {
                    // peek allows a single string or an array of strings. Each array element is
                    // passed to setButtonText in turn.
                    if (reader.peek() == JsonToken.STRING) {
                        ((QuickReplyButtonProps) props).setButtonText(reader.nextString());
                    } else {
                        reader.beginArray();
                        while (reader.hasNext()) {
                            ((QuickReplyButtonProps) props).setButtonText(reader.nextString());
                        }
                        reader.endArray();
                    }
                } else if (controlType.equals(IMAGE_BUTTON_NODE)) {
                    ((ImageButtonProps) props).setText(reader.nextString());
                } else if (controlType.equals(NativeReporter.getString(70643))) {
                    ((ParagraphProps) props).setText(reader.nextString());
                } else if (controlType.equals(NativeReporter.getString(70642))) {
                    ((FormattedLinkTextProps) props).setText(reader.nextString());
                } else if (controlType.equals(NativeReporter.getString(70641))) {
                    ((AlertProps) props).setText(reader.nextString());
                } else if (controlType.equals(NativeReporter.getString(70640))) {
                    ((ToggleButtonProps) props).setText(reader.nextString());
                } else if (controlType.equals(BUTTON_NODE)) {
                    ((ButtonProps) props).setText(reader.nextString());
                }
            } else if (propName.equals(NativeReporter.getString(70567))) {
                // For cards, alignment is not a field of CardProps; it goes into the card image's
                // property map under the property name itself, the same way unknown card image
                // keys are stored.
                if (controlType.equals(NativeReporter.getString(70639))) {
                    ((ColorPickerProps) props).setAlignment(reader.nextString());
                } else if (controlType.equals(TIME_PICKER_NODE)) {
                    ((TimePickerProps) props).setAlignment(reader.nextString());
                } else if (controlType.equals(QUICK_REPLY_BUTTON_NODE)) {
                    ((QuickReplyButtonProps) props).setAlignment(reader.nextString());
                } else if (controlType.equals(IMAGE_BUTTON_NODE)) {
                    ((ImageButtonProps) props).setAlignment(reader.nextString());
                } else if (controlType.equals(CARD_NODE)) {
                    ((CardProps) props).getCardImage().setCardProperty(propName, reader.nextString());
                } else if (controlType.equals(BUTTON_NODE)) {
                    ((ButtonProps) props).setAlignment(reader.nextString());
                } else if (controlType.equals(COLUMN_NODE)) {
                    ((ColumnProps) props).setAlignment(reader.nextString());
                }
            } else if (propName.equals(NativeReporter.getString(70566))) {
                // Card deck: an array of full prop objects, each parsed and cast to CardProps and
                // added to the deck in order.
                reader.beginArray();
                while (reader.hasNext()) {
                    CardProps cardProp = (CardProps) parseProperties(reader, null, engine);
                    ((CardDeckProps) props).setCardProperty(cardProp);
                }
                reader.endArray();
            } else if (propName.equals(NativeReporter.getString(70565))) {
                // Event object: two known keys set the event name and when it fires, and other
                // keys are skipped. The event is attached once the object has been read, even if
                // neither key was present.
                reader.beginObject();
                GuideEvent event = new GuideEvent();
                while (reader.hasNext()) {
                    String name = reader.nextName();
                    if (name.equals(NativeReporter.getString(70637))) {
                        event.setName(reader.nextString());
                    } else if (name.equals(NativeReporter.getString(70638))) {
                        event.setWhen(reader.nextString());
                    } else {
                        reader.skipValue();
                    }
                }
                props.setEvent(event);
                reader.endObject();
            } else if (propName.equals(NativeReporter.getString(70564))) {
                if (controlType.equals(QUICK_REPLY_BUTTON_NODE)) {
                    ((QuickReplyButtonProps) props).setIcons(reader);
                }
            } else if (propName.equals(NativeReporter.getString(70562))) {
                // Label applies to any control type and is stored on the base class.
                props.setLabel(reader.nextString());
            } else if (propName.equals(NativeReporter.getString(70561))) {
                if (controlType.equals(NativeReporter.getString(70636))) {
                    ((HeadingProps) props).setLevel(reader.nextInt());
                }
            } else if (propName.equals(NativeReporter.getString(70560))) {
                // Style is routed to type-specific setters for most types. Select, radio button
                // and two looked-up types use the base-class setter instead.
                if (controlType.equals(NativeReporter.getString(70635))) {
                    ((HeadingProps) props).setStyle(reader.nextString());
                } else if (controlType.equals(SELECT_NODE)
                        || controlType.equals(NativeReporter.getString(70633))
                        || controlType.equals(RADIO_BUTTON_NODE)
                        || controlType.equals(NativeReporter.getString(70631))) {
                    props.setStyle(reader.nextString());
                } else if (controlType.equals(QUICK_REPLY_BUTTON_NODE)) {
                    ((QuickReplyButtonProps) props).setStyle(reader.nextString());
                } else if (controlType.equals(IMAGE_BUTTON_NODE)) {
                    ((ImageButtonProps) props).setStyle(reader.nextString());
                } else if (controlType.equals(NativeReporter.getString(70634))) {
                    ((ParagraphProps) props).setStyle(reader.nextString());
                } else if (controlType.equals(CARD_NODE)) {
                    ((CardProps) props).setStyle(reader.nextString());
                } else if (controlType.equals(NativeReporter.getString(70632))) {
                    ((ToggleButtonProps) props).setStyle(reader.nextString());
                } else if (controlType.equals(BUTTON_NODE)) {
                    ((ButtonProps) props).setStyle(reader.nextString());
                }
            } else if (propName.equals(NativeReporter.getString(70559))) {
                if (controlType.equals(IMAGE_BUTTON_NODE)) {
                    ((ImageButtonProps) props).setLabel(reader.nextString());
                }
            } else if (propName.equals(NativeReporter.getString(70558))) {
                // Width is an int for cover image and column, but box reads its own width value
                // from the reader.
                if (controlType.equals(NativeReporter.getString(70630))) {
                    ((CoverImageProps) props).setWidth(reader.nextInt());
                } else if (controlType.equals(NativeReporter.getString(70629))) {
                    ((BoxProps) props).setWidth(reader);
                } else if (controlType.equals(COLUMN_NODE)) {
                    ((ColumnProps) props).setWidth(reader.nextInt());
                }
            } else if (propName.equals(NativeReporter.getString(70557))) {
                ((InputProps) props).setDateFormat(reader.nextString());
            } else if (propName.equals(NativeReporter.getString(70556))) {
                // This property and a second one further down both hand the reader to setContext,
                // which consumes the value itself.
                props.setContext(reader);
            } else if (propName.equals(NativeReporter.getString(70555))) {
                // Only the first key of this object is checked. When it matches, its value is
                // parsed as a sub-control array for the calendar.
                reader.beginObject();
                if (reader.nextName().equals(NativeReporter.getString(70628))) {
                    Control subControl = getSubControl(reader, engine);
                    ((CalendarProps) props).setControl(subControl);
                }
                reader.endObject();
            } else if (propName.equals(NativeReporter.getString(70554))) {
                // The material flag applies only to the input-style types that share InputProps.
                if (controlType.equals(TEXT_AREA_NODE)
                        || controlType.equals(INPUT_GROUP_NODE)
                        || controlType.equals(NativeReporter.getString(70627))
                        || controlType.equals(NativeReporter.getString(70626))) {
                    ((InputProps) props).setMaterial(reader.nextBoolean());
                }
            } else if (propName.equals(NativeReporter.getString(70553))) {
                // Button group contents are parsed as a sub-control array of prop objects, with no
                // type check first.
                Control sourcePropSet = getSubControl(reader, engine);
                ((ButtonGroupProps) props).setControl(sourcePropSet);
            } else if (propName.equals(NativeReporter.getString(70552))) {
                if (controlType.equals(NativeReporter.getString(70625))) {
                    ((RatingProps) props).setRatingScale(reader);
                }
            } else if (propName.equals(NativeReporter.getString(70551))) {
                ((SliderProps) props).setMaxValue(reader.nextInt());
            } else if (propName.equals(NativeReporter.getString(70550))) {
                // parseVisible reads trigger and guard strings in the same way parseEnabled does.
                props.setVisible(parseVisible(reader));
            } else if (propName.equals(NativeReporter.getString(70549))) {
                if (controlType.equals(LINK_PREVIEW_NODE)) {
                    ((LinkPreviewProps) props).setLaunchMode(reader.nextString());
                }
            } else if (propName.equals(NativeReporter.getString(70548))) {
                if (controlType.equals(LINK_PREVIEW_NODE)) {
                    ((LinkPreviewProps) props).setMetaImageSource(reader.nextString());
                }
            } else if (propName.equals(NativeReporter.getString(70547))) {
                ((InputProps) props).setPlaceHolder(reader.nextString());
            } else if (propName.equals(NativeReporter.getString(70546))) {
                ((RadioButtonProps) props).setButtonLayout(reader.nextString());
            } else if (propName.equals(NativeReporter.getString(70545))) {
                // Checked states are matched to checkbox items by position, so the options must
                // have been parsed earlier in the same object. The first boolean sets item 0, the
                // second sets item 1, and so on.
                ArrayList<CheckBoxProps.Item> items = ((CheckBoxProps) props).getItems();
                reader.beginArray();
                if (items != null) {
                    for (int i = 0; reader.hasNext(); i++) {
                        items.get(i).isChecked = reader.nextBoolean();
                    }
                }
                reader.endArray();
            } else if (propName.equals(NativeReporter.getString(70544))) {
                // Card buttons: an array of full prop objects, each cast to ButtonProps and added
                // to the card in order.
                if (controlType.equals(CARD_NODE)) {
                    reader.beginArray();
                    while (reader.hasNext()) {
                        ButtonProps button = (ButtonProps) parseProperties(reader, null, engine);
                        ((CardProps) props).setButtonProperty(button);
                    }
                    reader.endArray();
                }
            } else if (propName.equals(NativeReporter.getString(70543))) {
                // Container alignment and container spacing are base-class fields and apply to
                // every type.
                props.setContainerAlign(reader.nextString());
            } else if (propName.equals(NativeReporter.getString(70542))) {
                props.setContainerSpace(reader.nextInt());
            } else if (propName.equals(NativeReporter.getString(70541))) {
                ((GMapProps) props).setAddresses(reader);
            } else if (propName.equals(NativeReporter.getString(70540))) {
                // Column set: marks the set as parent, then parses each element of the array into
                // a ColumnProps child, in array order.
                if (controlType.equals(NativeReporter.getString(70624))) {
                    ColumnSetProps column = (ColumnSetProps) props;
                    column.setParent(true);
                    reader.beginArray();
                    while (reader.hasNext()) {
                        ColumnProps columnProps = (ColumnProps) parseProperties(reader, null, engine);
                        column.setColumn(columnProps);
                    }
                    reader.endArray();
                }
            } else if (propName.equals(NativeReporter.getString(70539))) {
                props.setContext(reader);
            } else if (propName.equals(NativeReporter.getString(70538))) {
                if (controlType.equals(LINK_PREVIEW_NODE)) {
                    ((LinkPreviewProps) props).setMetaUrl(reader.nextString());
                }
            } else if (propName.equals(NativeReporter.getString(70537))) {
                ((CardDeckProps) props).setNavigationStyle(reader.nextString());
            } else if (propName.equals(NativeReporter.getString(70536))) {
                ((ButtonGroupProps) props).setHorizontalSeparator(reader.nextBoolean());
            } else if (propName.equals(NativeReporter.getString(70535))) {
                if (controlType.equals(TIME_PICKER_NODE)) {
                    ((TimePickerProps) props).setEndMinute(reader.nextInt());
                }
            } else if (propName.equals(NativeReporter.getString(70534))) {
                // The default selected index is an int, and a separate setter is chosen for each
                // of seven types.
                if (controlType.equals(SELECT_NODE)) {
                    ((SelectProps) props).setDefaultSelected(reader.nextInt());
                } else if (controlType.equals(NativeReporter.getString(70623))) {
                    ((ColorPickerProps) props).setSelectedIndex(reader.nextInt());
                } else if (controlType.equals(TIME_PICKER_NODE)) {
                    ((TimePickerProps) props).setSelectedIndex(reader.nextInt());
                } else if (controlType.equals(QUICK_REPLY_BUTTON_NODE)) {
                    ((QuickReplyButtonProps) props).setSelectedIndex(reader.nextInt());
                } else if (controlType.equals(NativeReporter.getString(70622))) {
                    ((ListProps) props).setDefaultSelected(reader.nextInt());
                } else if (controlType.equals(RADIO_BUTTON_NODE)) {
                    ((RadioButtonProps) props).setDefaultSelected(reader.nextInt());
                } else if (controlType.equals(NativeReporter.getString(70621))) {
                    ((ListSelectableGroupProps) props).setDefaultSelected(reader.nextInt());
                }
            } else if (propName.equals(NativeReporter.getString(70533))) {
                if (controlType.equals(LINK_PREVIEW_NODE)) {
                    ((LinkPreviewProps) props).setMetaDescription(reader.nextString());
                }
            } else if (propName.equals(NativeReporter.getString(70532))) {
                if (controlType.equals(INPUT_GROUP_NODE)) {
                    ((InputGroupProps) props).setInputGroupText(reader.nextString());
                }
            } else if (propName.equals(NativeReporter.getString(70531))) {
                ((SliderProps) props).setTickValues(reader);
            } else if (propName.equals(NativeReporter.getString(70530))) {
                if (controlType.equals(NativeReporter.getString(70620))) {
                    ((RatingProps) props).setDefaultRating(reader);
                }
            } else if (propName.equals(NativeReporter.getString(70529))) {
                // Action type is a string. Four control types share InputProps here, and the rest
                // have their own setter.
                if (controlType.equals(TEXT_AREA_NODE)) {
                    ((TextAreaProps) props).setActionType(reader.nextString());
                } else if (controlType.equals(IMAGE_BUTTON_NODE)) {
                    ((ImageButtonProps) props).setActionType(reader.nextString());
                } else if (controlType.equals(INPUT_GROUP_NODE)) {
                    ((InputGroupProps) props).setActionType(reader.nextString());
                } else if (controlType.equals(NativeReporter.getString(70619))
                        || controlType.equals(NativeReporter.getString(70617))) {
                    ((InputProps) props).setActionType(reader.nextString());
                } else if (controlType.equals(NativeReporter.getString(70618))) {
                    ((AlertProps) props).setActionType(reader.nextString());
                } else if (controlType.equals(NativeReporter.getString(70616))) {
                    ((ToggleButtonProps) props).setActionType(reader.nextString());
                } else if (controlType.equals(BUTTON_NODE)) {
                    ((ButtonProps) props).setActionType(reader.nextString());
                }
            } else if (propName.equals(NativeReporter.getString(70528))) {
                // Space-around is read by the props class itself from the reader, for the row set,
                // column set, row and column types.
                if (controlType.equals(NativeReporter.getString(70615))) {
                    ((RowSetProps) props).setSpaceAround(reader);
                } else if (controlType.equals(NativeReporter.getString(70614))) {
                    ((ColumnSetProps) props).setSpaceAround(reader);
                } else if (controlType.equals(NativeReporter.getString(70613))) {
                    ((RowProps) props).setSpaceAround(reader);
                } else if (controlType.equals(COLUMN_NODE)) {
                    ((ColumnProps) props).setSpaceAround(reader);
                }
            } else if (propName.equals(NativeReporter.getString(70527))) {
                // Container size and separator space are ints on the base class for every type.
                props.setContainerSize(reader.nextInt());
            } else if (propName.equals(NativeReporter.getString(70526))) {
                ((CalendarProps) props).setRangeEndDate(reader.nextString());
            } else if (propName.equals(NativeReporter.getString(70525))) {
                props.setContainerSeparatorSpace(reader.nextInt());
            } else if (propName.equals(NativeReporter.getString(70524))) {
                ((SliderProps) props).setSliderValueVisibility(reader.nextBoolean());
            } else if (propName.equals(NativeReporter.getString(70523))) {
                ((BoxProps) props).setItemAlignment(reader.nextString());
            } else {
                // Unrecognised property names have their values skipped, so extra keys in the JSON
                // do not break the parse.
                reader.skipValue();
            }
            // Clearing the name makes the next pass read a fresh one. This is what limits a preset
            // prop to the first pass only.
            propName = null;
        }

        return props;
    }

    @NonNull
    private Control getSubControl(JsonReader reader, RenderingEngine engine) throws IOException {
        reader.beginArray();
        ArrayList<PropsBase> items = new ArrayList<>();
        while (reader.hasNext()) {
            PropsBase iconSetItem = parseProperties(reader, null, engine);
            if (iconSetItem == null) {
                continue;
            }
            // containerSpace -1 is treated as 0
            if (iconSetItem.getContainerSpace() == -1) {
                iconSetItem.setContainerSpace(0);
            }
            // Items keep their order in the array, apart from the dropped nulls.
            items.add(iconSetItem);
        }
        reader.endArray();
        Control control = new Control();
        control.setProperties(items);
        return control;
    }

    /**
     * Returns a fresh props object for a whitelisted type, or null when the type is not listed or
     * reflection fails. Callers treat null as "unsupported".
     */
    private PropsBase instantiate(String className) {
        PropsBase newProps;
        if (supportedWidgetProperties.contains(className)) {
            try {
                // The class name is built as a prefix plus the type string plus a suffix.
                // Class.newInstance needs a public no-argument constructor on that class.
                newProps = (PropsBase) Class.forName(NativeReporter.getString(70494) + className + NativeReporter.getString(70495)).newInstance();
                // The requested type string is recorded on the new object, and the parsing
                // branches later compare against it.
                newProps.setControlType(className);
            } catch (ClassNotFoundException e) {
                Log.e(NativeReporter.getString(70496), e.getMessage());
                newProps = null;
            } catch (IllegalAccessException e) {
                e.printStackTrace();
                newProps = null;
            } catch (InstantiationException e) {
                e.printStackTrace();
                newProps = null;
            }
        } else {
            newProps = null;
        }
        return newProps;
    }

    private void parseControlProps(JsonReader reader, Control control, RenderingEngine engine) throws IOException {
        // A control's value is either one prop object or an array of them. An array is parsed item
        // by item and wrapped in an items-type props object whose nested Control holds the list.
        if (reader.peek() == JsonToken.BEGIN_ARRAY) {
            Log.d(TAG, NativeReporter.getString(70497) + reader.toString());
            reader.beginArray();
            ArrayList<PropsBase> items = new ArrayList<>();
            while (reader.hasNext()) {
                // Unsupported entries return null and are still added here, unlike in
                // getSubControl, which drops them.
                items.add(parseProperties(reader, control, engine));
            }
            reader.endArray();
            ItemsProps itemsProps = (ItemsProps) instantiate(NativeReporter.getString(70498));
            Control control1 = new Control();
            control1.setProperties(items);
            itemsProps.setControl(control1);
            control.setProperty(itemsProps);
        } else {
            // A single object is parsed directly and stored as the control's only property.
            PropsBase base = parseProperties(reader, control, engine);
            control.setProperty(base);
        }
    }

    /**
     * Reads an object with a trigger string and a guard string. Other keys are skipped, and absent
     * keys leave the fields as Enabled's defaults.
     */
    private Enabled parseEnabled(JsonReader reader) throws IOException {
        reader.beginObject();
        Enabled enabled = new Enabled();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals(NativeReporter.getString(70499))) {
                enabled.setTrigger(reader.nextString());
            } else if (name.equals(NativeReporter.getString(70500))) {
                enabled.setGuard(reader.nextString());
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        return enabled;
    }

    /**
     * Reads an array of strings in order. An empty array gives an empty list, not null.
     */
    private ArrayList<String> parseItems(JsonReader reader) throws IOException {
        ArrayList<String> items = new ArrayList<>();
        reader.beginArray();
        while (reader.hasNext()) {
            String value = reader.nextString();
            items.add(value);
        }
        reader.endArray();
        return items;
    }

    /**
     * Each string becomes a CheckBoxProps.Item, an inner class instance tied to these props. The
     * whole list replaces any items set before.
     */
    private void parseOptions(JsonReader reader, CheckBoxProps checkBoxProps) throws IOException {
        ArrayList<CheckBoxProps.Item> items = new ArrayList<>();
        reader.beginArray();
        while (reader.hasNext()) {
            String value = reader.nextString();
            items.add(checkBoxProps.new Item(value));
        }
        reader.endArray();
        checkBoxProps.setItems(items);
    }

    /**
     * Opens one prop object and inspects its first name. If that name is the type key, the type is
     * read from its value. Otherwise the object is parsed as a fixed default type, with that first
     * name fed in as its first property. The type key therefore only counts when it comes first.
     */
    private PropsBase parseProperties(JsonReader reader, Control control, RenderingEngine engine) throws IOException {
        PropsBase base;
        reader.beginObject();
        String prop = reader.nextName();
        if (prop.equals(NativeReporter.getString(70501))) {
            base = parseWidgetProperties(reader, null, engine);
        } else {
            base = parseWidgetProperties(reader, NativeReporter.getString(70502), prop, engine);
            // parseWidgetProperties normally reads the object to its end, so this loop only has
            // work when names are still left before endObject.
            while (reader.hasNext()) {
                reader.nextName();
                reader.skipValue();
            }
        }
        // Closing the object here keeps the reader in step for the caller, which may be iterating
        // over an array of such objects.
        reader.endObject();
        return base;
    }

    /**
     * Reads an object that maps rule names to rule objects. Four rules are recognised: pattern,
     * required, max length and min length. Each uses the shared value, count and error-text keys
     * below.
     */
    private Validator parseValidation(JsonReader reader) throws IOException {
        String valueKey = NativeReporter.getString(70503);
        String countKey = NativeReporter.getString(70504);
        String errorTextKey = NativeReporter.getString(70505);
        reader.beginObject();
        Validator validator = new Validator();
        while (reader.hasNext()) {
            String validation = reader.nextName();
            // Every rule value must itself be an object, because it is opened here before the rule
            // name is checked.
            reader.beginObject();
            // Pattern rule: the value key holds the pattern string, and the error-text key holds
            // its message.
            if (validation.equals(NativeReporter.getString(70509))) {
                Pattern pattern = new Pattern();
                // A repeated rule name installs a new rule object, so only the last occurrence's
                // fields survive.
                validator.setPattern(pattern);
                while (reader.hasNext()) {
                    String next = reader.nextName();
                    if (next.equals(errorTextKey)) {
                        validator.getPattern().setErrorText(reader.nextString());
                    } else if (next.equals(valueKey)) {
                        validator.getPattern().setPattern(reader.nextString());
                    } else {
                        reader.skipValue();
                    }
                }
            } else if (validation.equals(NativeReporter.getString(70508))) {
                // Required rule: its value is a boolean rather than a string.
                Required required = new Required();
                validator.setRequired(required);
                while (reader.hasNext()) {
                    String next = reader.nextName();
                    if (next.equals(errorTextKey)) {
                        validator.getRequired().setErrorText(reader.nextString());
                    } else if (next.equals(valueKey)) {
                        validator.getRequired().setRequired(reader.nextBoolean());
                    } else {
                        reader.skipValue();
                    }
                }
            } else if (validation.equals(NativeReporter.getString(70507))) {
                // The max-length and min-length rules read an int under the count key instead of
                // the value key.
                MaxLength maxLength = new MaxLength();
                validator.setMaxLength(maxLength);
                while (reader.hasNext()) {
                    String next = reader.nextName();
                    if (next.equals(countKey)) {
                        validator.getMaxLength().setCount(reader.nextInt());
                    } else if (next.equals(errorTextKey)) {
                        validator.getMaxLength().setErrorText(reader.nextString());
                    } else {
                        reader.skipValue();
                    }
                }
            } else if (validation.equals(NativeReporter.getString(70506))) {
                MinLength minLength = new MinLength();
                validator.setMinLength(minLength);
                while (reader.hasNext()) {
                    String next = reader.nextName();
                    if (next.equals(countKey)) {
                        validator.getMinLength().setCount(reader.nextInt());
                    } else if (next.equals(errorTextKey)) {
                        validator.getMinLength().setErrorText(reader.nextString());
                    } else {
                        reader.skipValue();
                    }
                }
            } else {
                // Unrecognised rule objects are drained name by name so that the endObject below
                // matches.
                while (reader.hasNext()) {
                    reader.nextName();
                    reader.skipValue();
                }
            }
            reader.endObject();
        }
        reader.endObject();
        return validator;
    }

    /**
     * Same shape as parseEnabled: trigger and guard strings are read, other keys are skipped, and
     * a Visible is always returned, even for an empty object.
     */
    private Visible parseVisible(JsonReader reader) throws IOException {
        reader.beginObject();
        Visible visible = new Visible();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals(NativeReporter.getString(70510))) {
                visible.setTrigger(reader.nextString());
            } else if (name.equals(NativeReporter.getString(70511))) {
                visible.setGuard(reader.nextString());
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();

        return visible;
    }

}
