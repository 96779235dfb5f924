/*
 * Signing request holding a process id and a map of document keys to boolean flags, both marked
 * NotNull.
 */
package sk.tb.mobapp.investment.types;

import jakarta.validation.constraints.NotNull;

import java.io.Serializable;
import java.util.Map;

import lombok.Data;

@Data
public class InvestmentSignDocumentationRequest implements Serializable {

    @NotNull
    private String dsaProcessId;

    @NotNull
    private Map<String, Boolean> documents;

}
