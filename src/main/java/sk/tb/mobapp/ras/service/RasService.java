package sk.tb.mobapp.ras.service;

import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.ResponseStatus;

import sk.tb.mobapp.annotations.Since;
import sk.tb.mobapp.ras.types.CreateTokenResponse;
import sk.tb.mobapp.ras.types.GetRasInitParametersResponse;
import sk.tb.mobapp.ras.types.LogRasActionRequest;
import sk.tb.mobapp.ras.types.LogRasErrorRequest;
import sk.tb.mobapp.ras.types.RasUnreadMessages;

/**
 * Endpoints from 3.20; RasUnreadMessages, returned by getUnreadMessagesCount, is marked 3.22.
 */
@Since("3.20")
public interface RasService {
    @RequestMapping @ResponseBody CreateTokenResponse createToken();
    @RequestMapping @ResponseBody @ResponseStatus void logRasAction(@RequestBody LogRasActionRequest rasAction);
    @RequestMapping @ResponseBody @ResponseStatus void logRasError(@RequestBody LogRasErrorRequest rasError);
    @RequestMapping @ResponseBody GetRasInitParametersResponse getRasInitParameters();
    @RequestMapping
    @ResponseBody RasUnreadMessages getUnreadMessagesCount();
}
