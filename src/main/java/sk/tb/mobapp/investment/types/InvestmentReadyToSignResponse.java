/*
 * Serializable holder reporting whether signing can start, with a process identifier string beside
 * the flag.
 */
package sk.tb.mobapp.investment.types;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
@EqualsAndHashCode
public class InvestmentReadyToSignResponse implements Serializable {

    /**
     * Primitive, so it reads false until set.
     */
    private boolean readyToSign;

    private String dsaProcessId;
}
