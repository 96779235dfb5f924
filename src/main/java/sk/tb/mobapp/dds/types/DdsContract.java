package sk.tb.mobapp.dds.types;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

import sk.tb.mobapp.types.Amount;

/**
 * A supplementary pension savings contract.
 */
@Getter
@Setter
@EqualsAndHashCode
public class DdsContract implements Serializable {

    private String contractNumber;
    private String name;
    private Amount balance;

}
