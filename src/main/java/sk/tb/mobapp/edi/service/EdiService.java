package sk.tb.mobapp.edi.service;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

import sk.tb.mobapp.types.forms.actions.Action;

/**
 * Electronic identity.
 */
public interface EdiService {
    @RequestMapping
    @ResponseBody
    Action ediActivate();
}
