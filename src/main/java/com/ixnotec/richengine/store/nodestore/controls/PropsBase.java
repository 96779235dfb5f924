package com.ixnotec.richengine.store.nodestore.controls;

import android.util.JsonReader;
import android.util.Log;

import com.ixnotec.richengine.RenderingEngine;
import com.ixnotec.richengine.event.GuideEvent;
import com.ixnotec.richengine.store.nodestore.controls.utils.Enabled;
import com.ixnotec.richengine.store.nodestore.controls.utils.ValidationResult;
import com.ixnotec.richengine.store.nodestore.controls.utils.Validator;
import com.ixnotec.richengine.store.nodestore.controls.utils.Visible;

import java.io.IOException;
import java.util.HashMap;

import strings.NativeReporter;

/**
 * Common state for every control: identity, event, container layout and context. Subclasses supply
 * output text, reset and validation.
 */
public abstract class PropsBase {
    private String id;
    private String type;
    private String label;
    private String style;
    private String size;
    private GuideEvent event;
    private boolean forceDisable = false;
    private String containerSeparator;
    /**
     * The container fields use -1 to mean no value was given.
     */
    private int containerSeparatorSpace = -1;
    private int containerSize = -1;
    private int containerSpace = -1;
    private String containerAlign;

    private HashMap<String, String> cContext;
    private RenderingEngine engine;
    /**
     * Variable which will hold the context information for the corresponding
     * control
     *
     */
    protected BaseContext context = new BaseContext();

    protected String constantRefName;

    private Visible visible;

    private Enabled enabled;

    private Validator validator;

    public String getContainerAlign() {
        return containerAlign;
    }

    public String getContainerSeparator() {
        return containerSeparator;
    }

    public int getContainerSeparatorSpace() {
        return containerSeparatorSpace;
    }

    public int getContainerSize() {
        return containerSize;
    }

    public int getContainerSpace() {
        return containerSpace;
    }

    /**
     * Retrieves the context value for the current control
     *
     * @return Context value for current control
     */
    public BaseContext getContext() {
        return context;
    }

    /**
     * Retrieves the control type value
     *
     * @return Control type value
     */
    public String getControlType() {
        return type;
    }

    public Enabled getEnabled() {
        return enabled;
    }

    public RenderingEngine getEngine()
    {
        return engine;
    }

    public GuideEvent getEvent() {
        return event;
    }

    public String getId() {
        return id;
    }

    /**
     * Retrieves the label for the control
     *
     * @return Label for current control
     */
    public String getLabel() {
        return label;
    }

    public String getSize() {
        return size;
    }

    /**
     * Retrieves the style value for the control
     *
     * @return style of the control
     */
    public String getStyle() {
        return style;
    }

    public Validator getValidator() {
        return validator;
    }

    public Visible getVisible() {
        return visible;
    }

    public boolean isForceDisable() {
        return forceDisable;
    }

    /**
     * Sets the context value for the control
     *
     * @param reader Context of the current control
     */
    public void setContext(JsonReader reader) {
        // Expects a JSON object. setProperty receives the reader for every key and must consume
        // exactly one value, or the next nextName call fails. On a read error the message is
        // logged and the reader is left mid-object.
        try {
            reader.beginObject();
            while (reader.hasNext()) {
                String key = reader.nextName();
                context.setProperty(key, reader);
            }
            reader.endObject();
        } catch (IOException exception) {
            Log.e(NativeReporter.getString(4998), exception.getMessage());
        }
    }

    /**
     * Sets the control's type
     *
     * @param type The type of control
     */
    public void setContainerAlign(String containerAlign) {
        this.containerAlign = containerAlign;
    }

    public void setContainerSeparator(String containerSeparator) {
        this.containerSeparator = containerSeparator;
    }

    public void setContainerSeparatorSpace(int containerSeparatorSpace) {
        this.containerSeparatorSpace = containerSeparatorSpace;
    }

    public void setContainerSize(int containerSize) {
        this.containerSize = containerSize;
    }

    public void setContainerSpace(int containerSpace) {
        this.containerSpace = containerSpace;
    }

    public void setControlType(String type) {
        this.type = type;
    }

    public void setEnabled(Enabled enabled) {
        this.enabled = enabled;
    }

    public void setEngine(RenderingEngine engine) {
        this.engine = engine;
    }

    public void setEvent(GuideEvent event) {
        this.event = event;
    }

    public void setForceDisable(boolean forceDisable) {
        this.forceDisable = forceDisable;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Sets the label for the current control
     *
     * @param label The label for the current control
     */
    public void setLabel(String label) {
        this.label = label;
    }

    /**
     * Sets the size for the current control
     *
     * @param size The size of the control
     */
    public void setSize(String size) {
        this.size = size;
    }

    /**
     * Sets the style value for the corresponding control.
     *
     * @param style The control style
     */
    public void setStyle(String style) {
        this.style = style;
    }

    public void setValidator(Validator validator) {
        this.validator = validator;
    }

    public void setVisible(Visible visible) {
        this.visible = visible;
    }

    /**
     * Null when the control yields no text.
     */
    public abstract String getOutputText();
    /**
     * Returns the control to its state before user input. Each subclass decides which fields that
     * covers.
     */
    public abstract void reset();
    /**
     * Null means no validation ran.
     */
    public abstract ValidationResult executeValidation();

}
