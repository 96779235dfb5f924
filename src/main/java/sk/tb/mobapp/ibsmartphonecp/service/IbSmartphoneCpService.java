package sk.tb.mobapp.ibsmartphonecp.service;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

import sk.tb.mobapp.types.forms.actions.Action;

/**
 * Securities; the call answers the form action that shows them.
 */
public interface IbSmartphoneCpService {
    @RequestMapping
    @ResponseBody
    Action getCpDetail();
}
