/*
 * Holds a list of ConstantSymbol entries as a serializable response, and Lombok derives equals and
 * hashCode from that one field.
 */
package sk.tb.mobapp.payment2.types;

import java.io.Serializable;
import java.util.List;

import lombok.EqualsAndHashCode;

import sk.tb.mobapp.annotations.Since;
import sk.tb.mobapp.types.AuditConversion;
import sk.tb.mobapp.types.AuditConversionType;

@Since("3.20")
@EqualsAndHashCode
public class Payment2ConstantResponse implements Serializable {

    private List<ConstantSymbol> constantSymbolList;

    @AuditConversion(AuditConversionType.LENGTH)
    public List<ConstantSymbol> getConstantSymbolList() {
        return constantSymbolList;
    }

    /**
     * Stores the given reference as is, null included, so the getter later returns that same list
     * instance.
     */
    public void setConstantSymbolList(List<ConstantSymbol> constantSymbolList) {
        this.constantSymbolList = constantSymbolList;
    }

}
