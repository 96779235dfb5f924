package sk.tb.mobapp.termaccount.service;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

import sk.tb.mobapp.types.forms.actions.Action;

/**
 * Term deposits; the call answers the form action that lists them.
 */
public interface TermAccountService {
    @RequestMapping
    @ResponseBody
    Action getTermAccountList();
}
