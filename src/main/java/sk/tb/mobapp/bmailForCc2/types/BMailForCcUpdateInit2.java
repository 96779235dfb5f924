package sk.tb.mobapp.bmailForCc2.types;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

import sk.tb.mobapp.types.InitResult;

/**
 * The changed card notification to confirm.
 */
@Getter
@Setter
@EqualsAndHashCode(callSuper = true)
public class BMailForCcUpdateInit2 extends InitResult {

    private BMailForCcUpdateRequest2 dataToConfirm;

}
