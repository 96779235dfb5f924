package com.ixnotec.chat;

/**
 * The resources of the chat SDK part. They are merged into the app's resources (src/main/res), so
 * each id is the app R's id of the same name, as a library R class is in an app build.
 */
public final class R {
    private R() {
    }

    public static final class attr {
        private attr() {
        }

        public static final int GuideEditStyle = sk.tb.ib.tatraandroid.R.attr.GuideEditStyle;
        public static final int GuideErrorStyle = sk.tb.ib.tatraandroid.R.attr.GuideErrorStyle;
        public static final int GuideHeadingStyle = sk.tb.ib.tatraandroid.R.attr.GuideHeadingStyle;
        public static final int GuideHelpStyle = sk.tb.ib.tatraandroid.R.attr.GuideHelpStyle;
        public static final int GuideLabelStyle = sk.tb.ib.tatraandroid.R.attr.GuideLabelStyle;
    }

    public static final class bool {
        private bool() {
        }

        public static final int delegateDeeplink = sk.tb.ib.tatraandroid.R.bool.delegateDeeplink;
        public static final int shouldAllowAnyValueForHrefInDataPass = sk.tb.ib.tatraandroid.R.bool.shouldAllowAnyValueForHrefInDataPass;
    }

    public static final class color {
        private color() {
        }

        public static final int guideButtonDanger = sk.tb.ib.tatraandroid.R.color.guideButtonDanger;
        public static final int guideButtonDark = sk.tb.ib.tatraandroid.R.color.guideButtonDark;
        public static final int guideButtonInfo = sk.tb.ib.tatraandroid.R.color.guideButtonInfo;
        public static final int guideButtonLight = sk.tb.ib.tatraandroid.R.color.guideButtonLight;
        public static final int guideButtonLink = sk.tb.ib.tatraandroid.R.color.guideButtonLink;
        public static final int guideButtonPrimary = sk.tb.ib.tatraandroid.R.color.guideButtonPrimary;
        public static final int guideButtonSecondary = sk.tb.ib.tatraandroid.R.color.guideButtonSecondary;
        public static final int guideButtonSuccess = sk.tb.ib.tatraandroid.R.color.guideButtonSuccess;
        public static final int guideButtonWarning = sk.tb.ib.tatraandroid.R.color.guideButtonWarning;
        public static final int guidelistitemBackground = sk.tb.ib.tatraandroid.R.color.guidelistitemBackground;
        public static final int guidelistitemSelectedBackground = sk.tb.ib.tatraandroid.R.color.guidelistitemSelectedBackground;
        public static final int guidelistitemSelectedTextColor = sk.tb.ib.tatraandroid.R.color.guidelistitemSelectedTextColor;
        public static final int guidelistitemTextColor = sk.tb.ib.tatraandroid.R.color.guidelistitemTextColor;
        public static final int out_of_range = sk.tb.ib.tatraandroid.R.color.out_of_range;
        public static final int today = sk.tb.ib.tatraandroid.R.color.today;
    }

    public static final class dimen {
        private dimen() {
        }

        public static final int guide_size_large = sk.tb.ib.tatraandroid.R.dimen.guide_size_large;
        public static final int guide_size_medium = sk.tb.ib.tatraandroid.R.dimen.guide_size_medium;
        public static final int guide_size_small = sk.tb.ib.tatraandroid.R.dimen.guide_size_small;
    }

    public static final class drawable {
        private drawable() {
        }

        public static final int bg_calendar_item = sk.tb.ib.tatraandroid.R.drawable.bg_calendar_item;
        public static final int bg_calendar_item_selected = sk.tb.ib.tatraandroid.R.drawable.bg_calendar_item_selected;
        public static final int bg_calendar_item_today = sk.tb.ib.tatraandroid.R.drawable.bg_calendar_item_today;
        public static final int bg_calendar_range_date = sk.tb.ib.tatraandroid.R.drawable.bg_calendar_range_date;
        public static final int bg_calendar_range_end_date = sk.tb.ib.tatraandroid.R.drawable.bg_calendar_range_end_date;
        public static final int bg_calendar_range_start_date = sk.tb.ib.tatraandroid.R.drawable.bg_calendar_range_start_date;
        public static final int bg_color_picker_item = sk.tb.ib.tatraandroid.R.drawable.bg_color_picker_item;
        public static final int guide_card_header = sk.tb.ib.tatraandroid.R.drawable.guide_card_header;
        public static final int guide_edit_background = sk.tb.ib.tatraandroid.R.drawable.guide_edit_background;
        public static final int guide_edit_error_background = sk.tb.ib.tatraandroid.R.drawable.guide_edit_error_background;
        public static final int guide_map_background = sk.tb.ib.tatraandroid.R.drawable.guide_map_background;
        public static final int guide_outline_background = sk.tb.ib.tatraandroid.R.drawable.guide_outline_background;
        public static final int guide_outline_list_background = sk.tb.ib.tatraandroid.R.drawable.guide_outline_list_background;
        public static final int guide_round_corner_bg = sk.tb.ib.tatraandroid.R.drawable.guide_round_corner_bg;
        public static final int ic_action_error = sk.tb.ib.tatraandroid.R.drawable.ic_action_error;
        public static final int ic_image_placeholder = sk.tb.ib.tatraandroid.R.drawable.ic_image_placeholder;
    }

    public static final class id {
        private id() {
        }

        public static final int STYLE_LOADED = sk.tb.ib.tatraandroid.R.id.STYLE_LOADED;
        public static final int WIDGET_ID_KEY = sk.tb.ib.tatraandroid.R.id.WIDGET_ID_KEY;
        public static final int WIDGET_PROPERTIES_KEY = sk.tb.ib.tatraandroid.R.id.WIDGET_PROPERTIES_KEY;
        public static final int backColor = sk.tb.ib.tatraandroid.R.id.backColor;
        public static final int calendar_date_display = sk.tb.ib.tatraandroid.R.id.calendar_date_display;
        public static final int calendar_grid = sk.tb.ib.tatraandroid.R.id.calendar_grid;
        public static final int calendar_next_button = sk.tb.ib.tatraandroid.R.id.calendar_next_button;
        public static final int calendar_prev_button = sk.tb.ib.tatraandroid.R.id.calendar_prev_button;
        public static final int guide_calendar = sk.tb.ib.tatraandroid.R.id.guide_calendar;
        public static final int guide_slide = sk.tb.ib.tatraandroid.R.id.guide_slide;
        public static final int guide_switch = sk.tb.ib.tatraandroid.R.id.guide_switch;
        public static final int image_container = sk.tb.ib.tatraandroid.R.id.image_container;
        public static final int img_button_icon = sk.tb.ib.tatraandroid.R.id.img_button_icon;
        public static final int img_card = sk.tb.ib.tatraandroid.R.id.img_card;
        public static final int img_full = sk.tb.ib.tatraandroid.R.id.img_full;
        public static final int img_guide_spinner_error = sk.tb.ib.tatraandroid.R.id.img_guide_spinner_error;
        public static final int item_background_color = sk.tb.ib.tatraandroid.R.id.item_background_color;
        public static final int lbl_guide_spinner = sk.tb.ib.tatraandroid.R.id.lbl_guide_spinner;
        public static final int lbl_img_button_primary = sk.tb.ib.tatraandroid.R.id.lbl_img_button_primary;
        public static final int lbl_img_button_secondary = sk.tb.ib.tatraandroid.R.id.lbl_img_button_secondary;
        public static final int left_bottom_container = sk.tb.ib.tatraandroid.R.id.left_bottom_container;
        public static final int left_container_top = sk.tb.ib.tatraandroid.R.id.left_container_top;
        public static final int list = sk.tb.ib.tatraandroid.R.id.list;
        public static final int map = sk.tb.ib.tatraandroid.R.id.map;
        public static final int outer_circle = sk.tb.ib.tatraandroid.R.id.outer_circle;
        public static final int primary_circle = sk.tb.ib.tatraandroid.R.id.primary_circle;
        public static final int ratingBar = sk.tb.ib.tatraandroid.R.id.ratingBar;
        public static final int right_bottom_container = sk.tb.ib.tatraandroid.R.id.right_bottom_container;
        public static final int right_container = sk.tb.ib.tatraandroid.R.id.right_container;
        public static final int right_container_top = sk.tb.ib.tatraandroid.R.id.right_container_top;
        public static final int sat = sk.tb.ib.tatraandroid.R.id.sat;
        public static final int slide_label_container = sk.tb.ib.tatraandroid.R.id.slide_label_container;
        public static final int sun = sk.tb.ib.tatraandroid.R.id.sun;
        public static final int top_body_container = sk.tb.ib.tatraandroid.R.id.top_body_container;
        public static final int top_bottom_container = sk.tb.ib.tatraandroid.R.id.top_bottom_container;
    }

    public static final class integer {
        private integer() {
        }

        public static final int card_image_space_around = sk.tb.ib.tatraandroid.R.integer.card_image_space_around;
    }

    public static final class layout {
        private layout() {
        }

        public static final int activity_cover_image = sk.tb.ib.tatraandroid.R.layout.activity_cover_image;
        public static final int activity_guide_map = sk.tb.ib.tatraandroid.R.layout.activity_guide_map;
        public static final int card_deck_container = sk.tb.ib.tatraandroid.R.layout.card_deck_container;
        public static final int control_calendar = sk.tb.ib.tatraandroid.R.layout.control_calendar;
        public static final int control_calendar_day = sk.tb.ib.tatraandroid.R.layout.control_calendar_day;
        public static final int guide_calendar_view = sk.tb.ib.tatraandroid.R.layout.guide_calendar_view;
        public static final int guide_card_column_set_style_view = sk.tb.ib.tatraandroid.R.layout.guide_card_column_set_style_view;
        public static final int guide_card_left_image_style_view = sk.tb.ib.tatraandroid.R.layout.guide_card_left_image_style_view;
        public static final int guide_card_right_image_style_view = sk.tb.ib.tatraandroid.R.layout.guide_card_right_image_style_view;
        public static final int guide_card_top_image_style_view = sk.tb.ib.tatraandroid.R.layout.guide_card_top_image_style_view;
        public static final int guide_image_button = sk.tb.ib.tatraandroid.R.layout.guide_image_button;
        public static final int guide_image_button_right = sk.tb.ib.tatraandroid.R.layout.guide_image_button_right;
        public static final int guide_list_item = sk.tb.ib.tatraandroid.R.layout.guide_list_item;
        public static final int guide_list_item_left = sk.tb.ib.tatraandroid.R.layout.guide_list_item_left;
        public static final int guide_spinner_dropdown = sk.tb.ib.tatraandroid.R.layout.guide_spinner_dropdown;
        public static final int rating_view = sk.tb.ib.tatraandroid.R.layout.rating_view;
        public static final int slider_guide_view = sk.tb.ib.tatraandroid.R.layout.slider_guide_view;
        public static final int switch_view = sk.tb.ib.tatraandroid.R.layout.switch_view;
    }

    public static final class style {
        private style() {
        }

        public static final int GuideAlertInfoDefault_GuideAlertInfo = sk.tb.ib.tatraandroid.R.style.GuideAlertInfoDefault_GuideAlertInfo;
        public static final int GuideButtonDefault_GuideButtonView = sk.tb.ib.tatraandroid.R.style.GuideButtonDefault_GuideButtonView;
        public static final int GuideCalendarContainerDefault = sk.tb.ib.tatraandroid.R.style.GuideCalendarContainerDefault;
        public static final int GuideCardContainerDefault_GuideCardContainer = sk.tb.ib.tatraandroid.R.style.GuideCardContainerDefault_GuideCardContainer;
        public static final int GuideCheckboxContainerDefault_GuideCheckboxContainer = sk.tb.ib.tatraandroid.R.style.GuideCheckboxContainerDefault_GuideCheckboxContainer;
        public static final int GuideCheckboxItemDefault_GuideCheckBox = sk.tb.ib.tatraandroid.R.style.GuideCheckboxItemDefault_GuideCheckBox;
        public static final int GuideEditTextDefault_GuideEditText = sk.tb.ib.tatraandroid.R.style.GuideEditTextDefault_GuideEditText;
        public static final int GuideFlexContainerDefault = sk.tb.ib.tatraandroid.R.style.GuideFlexContainerDefault;
        public static final int GuideHeadingDefault_GuideHeading = sk.tb.ib.tatraandroid.R.style.GuideHeadingDefault_GuideHeading;
        public static final int GuideHelperDefault_GuideHelper = sk.tb.ib.tatraandroid.R.style.GuideHelperDefault_GuideHelper;
        public static final int GuideImageContainerDefault = sk.tb.ib.tatraandroid.R.style.GuideImageContainerDefault;
        public static final int GuideItemContainerDefault_GuideItemContainer = sk.tb.ib.tatraandroid.R.style.GuideItemContainerDefault_GuideItemContainer;
        public static final int GuideLabelDefault_GuideLabel = sk.tb.ib.tatraandroid.R.style.GuideLabelDefault_GuideLabel;
        public static final int GuideListHeaderDefault_GuideListHeader = sk.tb.ib.tatraandroid.R.style.GuideListHeaderDefault_GuideListHeader;
        public static final int GuideParagraphDefault_GuideParagraph = sk.tb.ib.tatraandroid.R.style.GuideParagraphDefault_GuideParagraph;
        public static final int GuideQuickReplyButtonDefault = sk.tb.ib.tatraandroid.R.style.GuideQuickReplyButtonDefault;
        public static final int GuideRadioButtonDefault_GuideRadioButton = sk.tb.ib.tatraandroid.R.style.GuideRadioButtonDefault_GuideRadioButton;
        public static final int GuideRadioButtonVerticalDefault_GuideRadioButtonVertical = sk.tb.ib.tatraandroid.R.style.GuideRadioButtonVerticalDefault_GuideRadioButtonVertical;
        public static final int GuideRadioGroupDefault_GuideRadioGroup = sk.tb.ib.tatraandroid.R.style.GuideRadioGroupDefault_GuideRadioGroup;
        public static final int GuideSeekBarLabelDefault_GuideSeekBarLabel = sk.tb.ib.tatraandroid.R.style.GuideSeekBarLabelDefault_GuideSeekBarLabel;
        public static final int GuideSpinnerDefault_GuideSpinnerView = sk.tb.ib.tatraandroid.R.style.GuideSpinnerDefault_GuideSpinnerView;
    }
}
