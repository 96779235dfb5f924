/*
 * Holds the color and label settings for an incoming-call screen and hands them out through the
 * interface's getters. Instances come from one of two places: empty(), which leaves every color
 * unset, or the nested Builder, which fills all fourteen colors with its own defaults, lets
 * callers override any of them and both labels, and returns its single held instance from build().
 * A getter replaces an unset color with a fixed fallback. The two labels start from NativeReporter
 * strings read as each instance is created. Fields change only through private setters, and only
 * the Builder calls them.
 */
package com.ralderel.sdk.core.internal.model;

import strings.NativeReporter;

public class RalderelIncomingCallUiConfigurationStub implements IRalderelIncomingCallUiConfigurationStub {
 
   /**
    * Each color field stays null until a setter assigns it. Null is a valid state that makes the
    * matching getter return its fallback, and passing null to a Builder setter puts a field back
    * into that state.
    */
   private DeviceColorStub background;
   private DeviceColorStub circleBorder;
   private DeviceColorStub circleColor;
   private DeviceColorStub initialsTextColor;
   private DeviceColorStub textColor;
   private DeviceColorStub answerCallButtonColor;
   private DeviceColorStub answerCallIconColor;
   private DeviceColorStub answerCallButtonBorderColor;
   private DeviceColorStub rejectCallButtonColor;
   private DeviceColorStub rejectCallIconColor;
   private DeviceColorStub rejectCallButtonBorderColor;
   private DeviceColorStub badgeIconColor;
   private DeviceColorStub badgeColor;
   private DeviceColorStub badgeBorderColor;
   /**
    * Both labels are looked up in NativeReporter during instance field initialization, so every
    * new instance runs these lookups, including the one a Builder creates. The static block below
    * always runs first, because class initialization precedes the first constructor call.
    */
   private String answerText = NativeReporter.getString(57388);
   private String rejectText = NativeReporter.getString(57389);
 
   static {
     // Registers this class with NativeReporter once, when the class is initialized, so the
     // registration happens before any instance and before the label lookups above.
     NativeReporter.init(RalderelIncomingCallUiConfigurationStub.class, 301);
   }
   
   /**
    * Private, so instances can only be obtained through empty() or a Builder.
    */
   private RalderelIncomingCallUiConfigurationStub() {}

   /**
    * Package-private factory whose result has all fourteen colors null, so each color getter
    * returns its fallback; for example, getCircleColor() then yields (250, 96, 25, 1f).
    */
   static RalderelIncomingCallUiConfigurationStub empty() {
     return new RalderelIncomingCallUiConfigurationStub();
   }
   
   @Override
   public DeviceColorStub getAnswerCallButtonBorderColor() {
     // When the field is null, every call builds a new DeviceColorStub, so two calls return
     // separate objects and == between them is false; the same holds for each color getter below.
     return this.answerCallButtonBorderColor == null ? new DeviceColorStub(0, 100, 0, 1f) : this.answerCallButtonBorderColor;
   }
   /**
    * The fallback (127, 255, 0) differs from the Builder default (0, 150, 0), so an instance from
    * empty() and one from new Builder().build() report different answer-button colors.
    */
   @Override
   public DeviceColorStub getAnswerCallButtonColor() {
     return this.answerCallButtonColor == null ? new DeviceColorStub(127, 255, 0, 1f) : this.answerCallButtonColor;
   }
   @Override
   public DeviceColorStub getAnswerCallIconColor() {
     return this.answerCallIconColor == null ? new DeviceColorStub(255, 255, 255, 1f) : this.answerCallIconColor;
   }
   /**
    * Returns the NativeReporter label read at construction unless a Builder replaced it.
    */
   @Override
   public String getAnswerText() {
     return this.answerText;
   }
   @Override
   public DeviceColorStub getBackground() {
     // Fallback (240, 240, 240) matches the Builder default, so both creation paths agree on the
     // background.
     return this.background == null ? new DeviceColorStub(240, 240, 240, 1f) : this.background;
   }
   @Override
   public DeviceColorStub getBadgeBorderColor() {
     return this.badgeBorderColor == null ? new DeviceColorStub(0, 0, 100, 1f) : this.badgeBorderColor;
   }
   @Override
   public DeviceColorStub getBadgeColor() {
     return this.badgeColor == null ? new DeviceColorStub(0, 0, 255, 1f) : this.badgeColor;
   }
   @Override
   public DeviceColorStub getBadgeIconColor() {
     return this.badgeIconColor == null ? new DeviceColorStub(255, 255, 255, 1f) : this.badgeIconColor;
   }
   @Override
   public DeviceColorStub getCircleBorder() {
     // Fallback (250, 96, 25), whereas the Builder default is (180, 180, 180).
     return this.circleBorder == null ? new DeviceColorStub(250, 96, 25, 1f) : this.circleBorder;
   }
   @Override
   public DeviceColorStub getCircleColor() {
     // Same fallback as getCircleBorder(), so on an instance from empty() the circle and its
     // border are one color. The Builder instead gives them (220, 220, 220) and (180, 180, 180).
     return this.circleColor == null ? new DeviceColorStub(250, 96, 25, 1f) : this.circleColor;
   }
   @Override
   public DeviceColorStub getInitialsTextColor() {
     // Fallback (111, 114, 128), whereas the Builder default is black (0, 0, 0).
     return this.initialsTextColor == null ? new DeviceColorStub(111, 114, 128, 1f) : this.initialsTextColor;
   }
   @Override
   public DeviceColorStub getRejectCallBorderColor() {
     // The reject fallbacks here and in the next two getters equal the Builder defaults, so those
     // colors do not depend on how the instance was created.
     return this.rejectCallButtonBorderColor == null ? new DeviceColorStub(150, 0, 0, 1f) : this.rejectCallButtonBorderColor;
   }
   @Override
   public DeviceColorStub getRejectCallColor() {
     return this.rejectCallButtonColor == null ? new DeviceColorStub(200, 0, 0, 1f) : this.rejectCallButtonColor;
   }
   @Override
   public DeviceColorStub getRejectCallIconColor() {
     return this.rejectCallIconColor == null ? new DeviceColorStub(255, 255, 255, 1f) : this.rejectCallIconColor;
   }
   @Override
   public String getRejectText() {
     return this.rejectText;
   }
   @Override
   public DeviceColorStub getTextColor() {
     // Fallback (250, 96, 25), whereas the Builder default is black (0, 0, 0).
     return this.textColor == null ? new DeviceColorStub(250, 96, 25, 1f) : this.textColor;
   }
   
 
   /**
    * Wraps one instance created when the Builder is constructed and changes it in place. Each
    * setter returns this for chaining and accepts null, which makes a color getter fall back or a
    * label getter return null.
    */
   public static class Builder {
     /**
      * Made through the private constructor, so it already holds the NativeReporter labels;
      * neither Builder constructor changes the labels.
      */
     private final RalderelIncomingCallUiConfigurationStub ralderelIncomingCallUiConfigurationStub = new RalderelIncomingCallUiConfigurationStub();
     
     //default values
     public Builder () {
       // Every one of the fourteen colors gets a non-null value here, so a built instance reaches
       // a getter fallback only if a setter is later given null.
       this.ralderelIncomingCallUiConfigurationStub.setBackground(new DeviceColorStub(240, 240, 240, 1f));
       this.ralderelIncomingCallUiConfigurationStub.setCircleColor(new DeviceColorStub(220, 220, 220, 1f));
       this.ralderelIncomingCallUiConfigurationStub.setCircleBorder(new DeviceColorStub(180, 180, 180, 1f));
       this.ralderelIncomingCallUiConfigurationStub.setInitialsTextColor(new DeviceColorStub(0, 0, 0, 1f));
       this.ralderelIncomingCallUiConfigurationStub.setTextColor (new DeviceColorStub(0, 0, 0, 1f));
       this.ralderelIncomingCallUiConfigurationStub.setAnswerCallButtonColor (new DeviceColorStub(0, 150, 0, 1f));
       this.ralderelIncomingCallUiConfigurationStub.setAnswerCallIconColor (new DeviceColorStub(255, 255, 255, 1f));
       this.ralderelIncomingCallUiConfigurationStub.setAnswerCallButtonBorderColor (new DeviceColorStub(0, 100, 0, 1f));
       this.ralderelIncomingCallUiConfigurationStub.setRejectCallColor (new DeviceColorStub(200, 0, 0, 1f));
       this.ralderelIncomingCallUiConfigurationStub.setRejectCallIconColor (new DeviceColorStub(255, 255, 255, 1f));
       this.ralderelIncomingCallUiConfigurationStub.setRejectCallBorderColor (new DeviceColorStub(150, 0, 0, 1f));
       this.ralderelIncomingCallUiConfigurationStub.setBadgeIconColor (new DeviceColorStub(255, 255, 255, 1f));
       this.ralderelIncomingCallUiConfigurationStub.setBadgeColor (new DeviceColorStub(0, 0, 255, 1f));
       this.ralderelIncomingCallUiConfigurationStub.setBadgeBorderColor (new DeviceColorStub(0, 0, 100, 1f));      
     }
 
     // copies the raw field values, without the getters' fallback colors
     public Builder (RalderelIncomingCallUiConfigurationStub ralderelIncomingCallUiConfigurationStub) {        
       // The source's DeviceColorStub references are stored as they are, so the copy shares those
       // objects. A null source throws NullPointerException on this first field read. answerText
       // and rejectText are not copied, so the copy keeps the NativeReporter defaults rather than
       // any labels the source carried.
       this.ralderelIncomingCallUiConfigurationStub.setBackground(ralderelIncomingCallUiConfigurationStub.background);
       this.ralderelIncomingCallUiConfigurationStub.setCircleColor(ralderelIncomingCallUiConfigurationStub.circleColor);
       this.ralderelIncomingCallUiConfigurationStub.setCircleBorder(ralderelIncomingCallUiConfigurationStub.circleBorder);
       this.ralderelIncomingCallUiConfigurationStub.setInitialsTextColor(ralderelIncomingCallUiConfigurationStub.initialsTextColor);
       this.ralderelIncomingCallUiConfigurationStub.setTextColor (ralderelIncomingCallUiConfigurationStub.textColor);
       this.ralderelIncomingCallUiConfigurationStub.setAnswerCallButtonColor (ralderelIncomingCallUiConfigurationStub.answerCallButtonColor);
       this.ralderelIncomingCallUiConfigurationStub.setAnswerCallIconColor (ralderelIncomingCallUiConfigurationStub.answerCallIconColor);
       this.ralderelIncomingCallUiConfigurationStub.setAnswerCallButtonBorderColor (ralderelIncomingCallUiConfigurationStub.answerCallButtonBorderColor);
       this.ralderelIncomingCallUiConfigurationStub.setRejectCallColor (ralderelIncomingCallUiConfigurationStub.rejectCallButtonColor);
       this.ralderelIncomingCallUiConfigurationStub.setRejectCallIconColor (ralderelIncomingCallUiConfigurationStub.rejectCallIconColor);
       this.ralderelIncomingCallUiConfigurationStub.setRejectCallBorderColor (ralderelIncomingCallUiConfigurationStub.rejectCallButtonBorderColor);
       this.ralderelIncomingCallUiConfigurationStub.setBadgeIconColor (ralderelIncomingCallUiConfigurationStub.badgeIconColor);
       this.ralderelIncomingCallUiConfigurationStub.setBadgeColor (ralderelIncomingCallUiConfigurationStub.badgeColor);
       this.ralderelIncomingCallUiConfigurationStub.setBadgeBorderColor (ralderelIncomingCallUiConfigurationStub.badgeBorderColor);     
     }
 
     
     public Builder setAnswerCallButtonBorderColor (final DeviceColorStub answerCallButtonBorderColor) {
       this.ralderelIncomingCallUiConfigurationStub.setAnswerCallButtonBorderColor(answerCallButtonBorderColor);
       return this;
     }
     public Builder setAnswerCallButtonColor (final DeviceColorStub answerCallButtonColor) {
       this.ralderelIncomingCallUiConfigurationStub.setAnswerCallButtonColor(answerCallButtonColor);
       return this;
     }
     public Builder setAnswerCallIconColor (final DeviceColorStub answerCallIconColor) {
       this.ralderelIncomingCallUiConfigurationStub.setAnswerCallIconColor(answerCallIconColor);
       return this;
     }
     public Builder setAnswerText (final String answerText) {
       this.ralderelIncomingCallUiConfigurationStub.setAnswerText(answerText);
       return this;
     }
     public Builder setBackground (final DeviceColorStub background) {
       this.ralderelIncomingCallUiConfigurationStub.setBackground(background);
       return this;
     }
     public Builder setBadgeBorderColor (final DeviceColorStub badgeBorderColor) {
       this.ralderelIncomingCallUiConfigurationStub.setBadgeBorderColor(badgeBorderColor);
       return this;
     }
     public Builder setBadgeColor (final DeviceColorStub badgeColor) {
       this.ralderelIncomingCallUiConfigurationStub.setBadgeColor(badgeColor);
       return this;
     }
     public Builder setBadgeIconColor (final DeviceColorStub badgeIconColor) {
       this.ralderelIncomingCallUiConfigurationStub.setBadgeIconColor(badgeIconColor);
       return this;
     }
     public Builder setCircleBorder (final DeviceColorStub circleBorder) {
       this.ralderelIncomingCallUiConfigurationStub.setCircleBorder(circleBorder);
       return this;
     }
     public Builder setCircleColor (final DeviceColorStub circleColor) {
       this.ralderelIncomingCallUiConfigurationStub.setCircleColor(circleColor);
       return this;
     }
     /**
      * Writes initialsTextColor, the value that getInitialsTextColor() returns.
      */
     public Builder setInitialsColor (final DeviceColorStub initialsColor) {
       this.ralderelIncomingCallUiConfigurationStub.setInitialsTextColor(initialsColor);
       return this;
     }
     public Builder setRejectCallBorderColor (final DeviceColorStub rejectCallBorderColor) {
       this.ralderelIncomingCallUiConfigurationStub.setRejectCallBorderColor(rejectCallBorderColor);
       return this;
     }
     public Builder setRejectCallColor (final DeviceColorStub rejectCallColor) {
       this.ralderelIncomingCallUiConfigurationStub.setRejectCallColor(rejectCallColor);
       return this;
     }
     public Builder setRejectCallIconColor (final DeviceColorStub rejectCallIconColor) {
       this.ralderelIncomingCallUiConfigurationStub.setRejectCallIconColor(rejectCallIconColor);
       return this;
     }
     public Builder setRejectText (final String rejectText) {
       this.ralderelIncomingCallUiConfigurationStub.setRejectText(rejectText);
       return this;
     }
     public Builder setTextColor (final DeviceColorStub textColor) {
       this.ralderelIncomingCallUiConfigurationStub.setTextColor (textColor);
       return this;
     }
 
     
     /**
      * Returns the held instance itself, not a copy. Calling a setter on this Builder after
      * build() changes the object already handed out, and a second build() returns that same
      * object.
      */
     public RalderelIncomingCallUiConfigurationStub build() {    
       RalderelIncomingCallUiConfigurationStub ralderelIncomingCallUiConfigurationStub = this.ralderelIncomingCallUiConfigurationStub;
       new RalderelIncomingCallUiConfigurationStub.Builder(ralderelIncomingCallUiConfigurationStub);
       return ralderelIncomingCallUiConfigurationStub;
     }
   }
 
   public static final java.lang.String INCOMING_CALL_UI_ANSWER_BUTTON_BORDER_COLOR = null;
 
   public static final java.lang.String INCOMING_CALL_UI_ANSWER_BUTTON_COLOR = null;
 
   public static final java.lang.String INCOMING_CALL_UI_ANSWER_BUTTON_ICON_COLOR = null;
 
   public static final java.lang.String INCOMING_CALL_UI_BACKGROUND_COLOR = null;
 
   public static final java.lang.String INCOMING_CALL_UI_BADGE_BORDER_COLOR = null;
 
   public static final java.lang.String INCOMING_CALL_UI_BADGE_COLOR = null;
 
   public static final java.lang.String INCOMING_CALL_UI_BADGE_ICON_COLOR = null;
 
   public static final java.lang.String INCOMING_CALL_UI_CIRCLE_BORDER_COLOR = null;
 
   public static final java.lang.String INCOMING_CALL_UI_CIRCLE_COLOR = null;
 
   public static final java.lang.String INCOMING_CALL_UI_INITIALS_TEXT_COLOR = null;
 
   public static final java.lang.String INCOMING_CALL_UI_REJECT_BUTTON_BORDER_COLOR = null;
 
   public static final java.lang.String INCOMING_CALL_UI_REJECT_BUTTON_COLOR = null;
 
   public static final java.lang.String INCOMING_CALL_UI_REJECT_BUTTON_ICON_COLOR = null;
 
   public static final java.lang.String INCOMING_CALL_UI_TEXT_ANSWER_CALL = null;
 
   public static final java.lang.String INCOMING_CALL_UI_TEXT_COLOR = null;
 
   public static final java.lang.String INCOMING_CALL_UI_TEXT_REJECT_CALL = null;
 
 
   /**
    * Private setters store the value as given, null included. Outside this class, a stub can
    * change only through a Builder that holds it.
    */
   private void setCircleColor (DeviceColorStub value) {
     this.circleColor = value;
   }
 
   private void setRejectCallBorderColor (DeviceColorStub value) {
     this.rejectCallButtonBorderColor = value;
   }
 
   private void setInitialsTextColor (DeviceColorStub value) {
     this.initialsTextColor = value;
   }
 
   /**
    * The label getters have no fallback, so a null stored here or in setAnswerText reaches callers
    * of getRejectText() or getAnswerText() as null.
    */
   private void setRejectText (java.lang.String value) {
     this.rejectText = value;
   }
 
   private void setAnswerText (java.lang.String value) {
     this.answerText = value;
   }
 
   private void setCircleBorder (DeviceColorStub value) {
     this.circleBorder = value;
   }
 
   private void setRejectCallColor (DeviceColorStub value) {
     this.rejectCallButtonColor = value;
   }
 
   private void setTextColor (DeviceColorStub value) {
     this.textColor = value;
   }
 
   private void setBadgeColor (DeviceColorStub value) {
     this.badgeColor = value;
   }
 
   private void setAnswerCallButtonBorderColor (DeviceColorStub value) {
     this.answerCallButtonBorderColor = value;
   }
 
   /**
    * Writing background here changes what getBackground() returns; once the field is non-null, the
    * getter's fallback no longer applies.
    */
   private void setBackground (DeviceColorStub value) {
     this.background = value;
   }
 
   private void setAnswerCallIconColor (DeviceColorStub value) {
     this.answerCallIconColor = value;
   }
 
   private void setAnswerCallButtonColor (DeviceColorStub value) {
     this.answerCallButtonColor = value;
   }
 
   private void setBadgeBorderColor (DeviceColorStub value) {
     this.badgeBorderColor = value;
   }
 
   private void setRejectCallIconColor (DeviceColorStub value) {
     this.rejectCallIconColor = value;
   }
 
   private void setBadgeIconColor (DeviceColorStub value) {
     this.badgeIconColor = value;
   }
 
 
 }
