/*
 * Serializable wrapper carrying a single client data object; equality delegates to that object's
 * equals.
 */
package sk.tb.mobapp.investment.types;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
@EqualsAndHashCode
public class InvestmentClientDataResponse implements Serializable {
    private ClientData clientData;
}
