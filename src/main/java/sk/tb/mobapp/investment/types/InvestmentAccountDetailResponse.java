/*
 * Pairs one InvestmentAccountDetail with three PickerItem lists that supply filter choices for
 * funds, transaction types and investment types.
 */
package sk.tb.mobapp.investment.types;

import java.io.Serializable;
import java.util.List;

import lombok.Data;
import sk.tb.mobapp.types.forms.controls.PickerItem;

/**
 * Detail instvesticneho uctu
 *
 */
@Data
public class InvestmentAccountDetailResponse implements Serializable {
	private InvestmentAccountDetail accountDetail;
	private List<PickerItem> fundsForFilter;
	private List<PickerItem> transactionTypesForFilter;
	private List<PickerItem> investmentTypesForFilter;
}
