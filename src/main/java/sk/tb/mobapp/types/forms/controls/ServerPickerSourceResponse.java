package sk.tb.mobapp.types.forms.controls;

import java.io.Serializable;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * Items of a server picker source.
 */
@Getter
@Setter
@EqualsAndHashCode
public class ServerPickerSourceResponse implements Serializable {

    private List<PickerItem> items;

}
