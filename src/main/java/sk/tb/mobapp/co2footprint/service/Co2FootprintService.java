/*
 * Declares the CO2 footprint endpoints as a Spring MVC interface. Each method's @RequestBody
 * parameter is bound from the HTTP request body, and @ResponseBody writes its return value back as
 * the response body. The detail and list calls take Co2FootprintTransactionId values, whose JSON
 * must carry a type name so Jackson can pick the account or credit subtype.
 */
package sk.tb.mobapp.co2footprint.service;

import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

import sk.tb.mobapp.annotations.Since;
import sk.tb.mobapp.co2footprint.types.Co2FootprintDetailRequest;
import sk.tb.mobapp.co2footprint.types.Co2FootprintDetailResponse;
import sk.tb.mobapp.co2footprint.types.Co2FootprintListRequest;
import sk.tb.mobapp.co2footprint.types.Co2FootprintListResponse;
import sk.tb.mobapp.co2footprint.types.Co2FootprintTransactionDetailRequest;
import sk.tb.mobapp.co2footprint.types.Co2FootprintTransactionDetailResponse;
import sk.tb.mobapp.co2footprint.types.Co2ProfileCategoriesRequest;
import sk.tb.mobapp.co2footprint.types.Co2ProfileCategoriesResponse;
import sk.tb.mobapp.co2footprint.types.Co2ProfilePeriodListResponse;
import sk.tb.mobapp.co2footprint.types.Co2ProfileSummaryRequest;
import sk.tb.mobapp.co2footprint.types.Co2ProfileSummaryResponse;
import sk.tb.mobapp.co2footprint.types.Co2ProfileTransactionRequest;
import sk.tb.mobapp.co2footprint.types.Co2ProfileTransactionsResponse;

public interface Co2FootprintService {

    @RequestMapping
    @ResponseBody
    Co2FootprintDetailResponse getCo2Detail(@RequestBody Co2FootprintDetailRequest request);

    @Since("3.12")
    @RequestMapping
    @ResponseBody
    Co2ProfilePeriodListResponse getPeriods();

    @Since("3.12")
    @RequestMapping
    @ResponseBody
    Co2ProfileCategoriesResponse getProfileCategories(@RequestBody Co2ProfileCategoriesRequest request);

    @Since("3.12")
    @RequestMapping
    @ResponseBody
    Co2ProfileSummaryResponse getSummary(@RequestBody Co2ProfileSummaryRequest request);

    @RequestMapping
    @ResponseBody
    Co2FootprintTransactionDetailResponse getTransactionDetail(@RequestBody Co2FootprintTransactionDetailRequest request);

    @Since("3.12")
    @RequestMapping
    @ResponseBody
    Co2ProfileTransactionsResponse getTransactions(@RequestBody Co2ProfileTransactionRequest request);

    /**
     * Takes a list of ids and returns Co2FootprintTransaction entries, each pairing a transaction
     * id with its footprint.
     */
    @RequestMapping
    @ResponseBody
    Co2FootprintListResponse getTransactionsList(@RequestBody Co2FootprintListRequest request);

}
