package sk.tb.mobapp.types.forms.controls;

/**
 * Whether a feature is included.
 */
public enum FeatureListItemValue {
    INCLUDED,
    NOT_INCLUDED
}
