package sk.tb.mobapp.analytics.service;

import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

import sk.tb.mobapp.analytics.types.DynamicContentRequest;
import sk.tb.mobapp.analytics.types.DynamicContentResponse;

/**
 * Analytics and the dynamic content that depends on it.
 */
public interface AnalyticsService {
    @RequestMapping
    @ResponseBody
    DynamicContentResponse getDynamicContent(@RequestBody DynamicContentRequest request);
}
