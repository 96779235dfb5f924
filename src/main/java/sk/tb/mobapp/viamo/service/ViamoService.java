package sk.tb.mobapp.viamo.service;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

import sk.tb.mobapp.viamo.types.ViamoRegistrations;

/**
 * Viamo payments.
 */
public interface ViamoService {

    /**
     * The user's Viamo profiles: each a phone number with the account that its payments go to.
     */
    @RequestMapping
    @ResponseBody
    ViamoRegistrations getViamoRegistrations();
}
