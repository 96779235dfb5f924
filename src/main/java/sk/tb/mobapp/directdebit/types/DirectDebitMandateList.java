package sk.tb.mobapp.directdebit.types;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * The direct debit mandates of an account (or of all the client's accounts).
 */
@Getter
@Setter
@EqualsAndHashCode
public class DirectDebitMandateList implements Serializable {

    private List<DirectDebitMandate> mandates = new ArrayList<>();

}
