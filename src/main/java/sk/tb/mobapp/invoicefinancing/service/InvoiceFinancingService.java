package sk.tb.mobapp.invoicefinancing.service;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

import sk.tb.mobapp.types.forms.actions.Action;

/**
 * Invoice and revenue based financing; each call answers the form action that starts it.
 */
public interface InvoiceFinancingService {
    @RequestMapping
    @ResponseBody
    Action start();

    @RequestMapping
    @ResponseBody
    Action startRevenueBased();
}
