package sk.tb.mobapp.bmailForCc2.types;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

import sk.tb.mobapp.types.InitResult;

/**
 * The new card notification to confirm.
 */
@Getter
@Setter
@EqualsAndHashCode(callSuper = true)
public class BMailForCcCreateInit2 extends InitResult {

    private BMailForCcCreateRequest2 dataToConfirm;

}
