package sk.tb.mobapp.insurance.service;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

import sk.tb.mobapp.types.forms.actions.Action;

/**
 * Insurances; the call answers the form action that lists them.
 */
public interface InsuranceService {
    @RequestMapping
    @ResponseBody
    Action showList();
}
