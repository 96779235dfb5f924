/*
 * Holds the content of one card: title, subtitle, header, body text, size, style, a selected flag,
 * its buttons, and an optional image, column set and list group. CardImage stores raw image
 * settings by key and derives a Size from the width and height entries. When no image size was
 * given, it falls back on the card's own size. Context only declares style key constants, which a
 * static block passes to NativeReporter.initConstants. Reset, output text and validation do
 * nothing for a card.
 */
package com.ixnotec.richengine.store.nodestore.controls;

import com.ixnotec.richengine.store.nodestore.controls.utils.ValidationResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import strings.NativeReporter;

public class CardProps extends PropsBase {

    /**
     * Created in the constructor so it is never null; setButtonProperty appends to it, keeping
     * buttons in the order they were added.
     */
    private List<ButtonProps> cardButtons;
    private CardImage cardImage;
    private String cardSubTitle;
    private String cardTitle;
    private ColumnSetProps columnSetProperty;
    private ListGroupProps listGroupProperty;
    private String header;
    private String cardText;
    /**
     * Also read by CardImage.getSize as the fallback when the image has no size of its own.
     */
    private Size cardSize;
    private String style;
    /**
     * A plain flag; reset does not clear it.
     */
    private boolean selected;

    public CardProps() {
        this.cardButtons = new ArrayList<ButtonProps>();

    }

    @Override
    public String getStyle() {
        return style;
    }

    @Override
    public void setStyle(String style) {
        this.style = style;
    }

    public String getCardText() {
        return this.cardText;
    }

    public void setCardText(String cardText) {
        this.cardText = cardText;
    }

    public String getHeader() {
        return this.header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public Size getCardSize() {
        return this.cardSize;
    }

    public void setCardSize(Size cardSize) {
        this.cardSize = cardSize;
    }

    public ListGroupProps getListGroupProperty() {
        return listGroupProperty;
    }

    public void setListGroupProperty(ListGroupProps listGroupProperty) {
        this.listGroupProperty = listGroupProperty;
    }

    public ColumnSetProps getColumnSetProperty() {
        return columnSetProperty;
    }

    public void setColumnSetProperty(ColumnSetProps columnSetProperty) {
        this.columnSetProperty = columnSetProperty;
    }

    public boolean isSelected() {
        return this.selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public void reset() {

    }

    @Override
    public String getOutputText() {
        return null;
    }

    @Override
    public ValidationResult executeValidation() {
        return null;
    }

    public List<ButtonProps> getCardButtons() {
        return this.cardButtons;
    }

    /**
     * Appends rather than replaces, so adding the same button twice lists it twice.
     */
    public void setButtonProperty(ButtonProps buttonProps) {
        this.cardButtons.add(buttonProps);
    }

    public CardImage getCardImage() {
        return this.cardImage;
    }

    public void setCardImage(CardImage cardImage) {
        this.cardImage = cardImage;
    }

    public String getCardSubTitle() {
        return this.cardSubTitle;
    }

    public void setCardSubTitle(String cardSubTitle) {
        this.cardSubTitle = cardSubTitle;
    }

    public String getCardTitle() {
        return this.cardTitle;
    }

    public void setCardTitle(String cardTitle) {
        this.cardTitle = cardTitle;
    }



    /**
     * Non-static, so it is created through a CardProps instance and can read that card's cardSize.
     */
    public class CardImage {

        /**
         * Every setCardProperty call records its raw value here, including the keys that also
         * update size or alignment.
         */
        private Map<String, String> imageProperties;
        private boolean spaceAround;
        private Size size;
        private String alignment;
        private String source;
        private String position;

        public CardImage(){
            imageProperties = new HashMap<String, String>();

        }

        public String getCardProperty(String property) {
            return this.imageProperties.get(property);
        }

        /**
         * Three looked-up keys get extra handling: one sets the width, one the alignment and one
         * the height. Every value, handled or not, still ends up in the map.
         */
        public void setCardProperty(String property,String value) {
            if (property.equals(NativeReporter.lookup(37266))){
                // parseInt throws NumberFormatException on a non-numeric value, and in that case
                // the map is not updated either.
                int _width = Integer.parseInt(value);
                // When width comes first, height is derived from it: 400 gives (int)(400/1.33) =
                // 300. A later height entry overwrites that.
                if (this.size==null){
                    this.size = new Size();
                    // default height keeps a 4:3 ratio
                    this.size.setHeight((int)(_width/1.33));
                }
                // If height was set first, the size already exists and only the width changes, so
                // the earlier height is kept.
                this.size.setWidth(_width);
            } else if (property.equals(NativeReporter.lookup(37267))){
                this.alignment = value;
            } else if (property.equals(NativeReporter.lookup(37268))){
                int _height = Integer.parseInt(value);
                // A height given alone leaves the width at whatever a new Size starts with.
                if (this.size==null){
                    this.size = new Size();
                }
                this.size.setHeight(_height);
            }
            this.imageProperties.put(property, value);
        }

        public boolean hasCardProperty(String property) {
            return this.imageProperties.containsKey(property);
        }

        public boolean isSpaceAround() {
            return spaceAround;
        }

        public void setSpaceAround(boolean spaceAround) {
            this.spaceAround = spaceAround;
        }

        public Size getSize() {
            // Built lazily, and only when no image size was set and the card has one: a card width
            // of 200 gives a height of (int)(200/1.33) = 150. The result is cached, so later
            // changes to the card size are not seen. With no card size this returns null.
            if (this.size==null && cardSize!=null){
                this.size = new Size();
                this.size.setWidth(cardSize.getWidth());
                this.size.setHeight((int)(this.size.getWidth()/1.33));
            }
            return this.size;
        }


        /**
         * Set only through setCardProperty with the alignment key; there is no direct setter.
         */
        public String getAlignment() {
            return alignment;
        }


        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public String getPosition() {
            return position;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        /**
         * Declares position names whose values start as null; the static block passes this class
         * to NativeReporter.initConstants.
         */
        public final class Position{
            public static final String CENTER = null;
            public static final String LEFT = null;
            public static final String RIGHT = null;
            public static final String OVERLAY = null;
            public static final String TOP = null;
            public static final String BOTTOM = null;

            static {
                NativeReporter.initConstants(Position.class, 703);
            }
        }

    }

    /**
     * Static and holds only key constants; no per-card state lives here.
     */
    public static final class Context extends BaseContext{
        public static final String CARD_BACKGROUND_COLOR = null;
        public static final String HEADER_BACKGROUND_COLOR = null;
        public static final String HEADER_TEXT_COLOR = null;
        public static final String CARD_BORDER_RADIUS = null;
        public static final String CARD_BORDER_COLOR = null;
        public static final String BODY_TEXT_COLOR = null;
        public static final String TEXT_ALIGNMENT = null;
        public static final String SUBTITLE_COLOR = null;
        public static final String SUB_TITLE_ALIGNMENT = null;
        public static final String TITLE_COLOR = null;
        public static final String TITLE_ALIGNMENT = null;
        public static final String BOTTOM_SEPARATOR = null;
        public static final String CARD_SELECTED_BORDER = null;
        public static final String CARD_PADDING = null;
        public static final String CARD_TITLE_PADDING = null;
        public static final String CARD_SUBTITLE_PADDING = null;
        public static final String CARD_TEXT_PADDING = null;
        public static final String TITLE_SIZE = null;
        public static final String TITLE_MAX_LINE = null;
        public static final String SUB_TITLE_SIZE = null;
        public static final String SUB_TITLE_STYLE = null;
        public static final String TITLE_STYLE = null;
        public static final String TEXT_SIZE = null;
        public static final String TEXT_MAX_LINE = null;
        public static final String TEXT_STYLE = null;

        static {
            NativeReporter.initConstants(Context.class, 477);
        }

    }
}
