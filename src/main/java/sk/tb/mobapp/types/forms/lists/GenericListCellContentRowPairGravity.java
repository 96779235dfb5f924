package sk.tb.mobapp.types.forms.lists;

/**
 * How a label and value pair sits in its row.
 */
public enum GenericListCellContentRowPairGravity {
    CENTER,
    END,
    SPACED
}
