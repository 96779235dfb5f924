package sk.tb.mobapp.types.forms.lists;

/**
 * How a single value is aligned in its row.
 */
public enum GenericListCellContentRowSingleGravity {
    CENTER,
    END
}
