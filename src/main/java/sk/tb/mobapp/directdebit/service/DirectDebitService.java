package sk.tb.mobapp.directdebit.service;

import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.ResponseStatus;

import sk.tb.mobapp.directdebit.types.DirectDebitMandateList;
import sk.tb.mobapp.directdebit.types.DirectDebitPositiveMandate;
import sk.tb.mobapp.types.common.movements.TBAccountId;

/**
 * Direct debits: an account's mandates and a new (positive) mandate for an account.
 */
public interface DirectDebitService {
    @RequestMapping
    @ResponseBody
    DirectDebitMandateList getDirectDebitMandateList(@PathVariable TBAccountId accountId);

    @RequestMapping
    @ResponseStatus
    void createDirectDebitPositiveMandate(@PathVariable TBAccountId accountId, @RequestBody DirectDebitPositiveMandate mandate);
}
