package sk.tb.mobapp.info.service;

import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

import sk.tb.mobapp.info.types.LocationInfoResponse;
import sk.tb.mobapp.info.types.NewsList;
import sk.tb.mobapp.info.types.WelcomeScreenRequest;
import sk.tb.mobapp.info.types.WelcomeScreens;
import sk.tb.mobapp.types.Coordinates;

/**
 * Information screens.
 */
public interface InfoService {
    @RequestMapping
    @ResponseBody
    WelcomeScreens getWelcomeScreens(@RequestBody WelcomeScreenRequest request);

    @RequestMapping
    @ResponseBody
    WelcomeScreens getWhatsNewScreens();

    @RequestMapping
    @ResponseBody
    LocationInfoResponse locationInfo(@RequestBody Coordinates coordinates);

    @RequestMapping
    @ResponseBody
    NewsList getNewsList();
}
