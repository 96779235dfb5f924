/*
 * Declares the spending report operations as Spring MVC handler methods: request objects arrive as
 * JSON bodies via @RequestBody and results are written straight to the response via @ResponseBody.
 * Implementations supply the behaviour, while this interface fixes the signatures, body binding
 * and validation. Parameters marked @Valid are checked with Jakarta Bean Validation before the
 * method runs, and a failed check ends the call with an exception instead of reaching the
 * implementation. Operations with no parameter read no request body at all.
 */
package sk.tb.mobapp.spendingreport2.service;

import jakarta.validation.Valid;

import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

import sk.tb.mobapp.annotations.Since;
import sk.tb.mobapp.spendingreport2.types.SetLimitResponse;
import sk.tb.mobapp.spendingreport2.types.SpendingCategoriesRequest;
import sk.tb.mobapp.spendingreport2.types.SpendingCategoriesResponse;
import sk.tb.mobapp.spendingreport2.types.SpendingCategoryDetailRequest;
import sk.tb.mobapp.spendingreport2.types.SpendingCategoryDetialResponse;
import sk.tb.mobapp.spendingreport2.types.SpendingCreateCategoryResponse;
import sk.tb.mobapp.spendingreport2.types.SpendingDashboardResult;
import sk.tb.mobapp.spendingreport2.types.SpendingIconsColorsRequest;
import sk.tb.mobapp.spendingreport2.types.SpendingIconsColorsResponse;
import sk.tb.mobapp.spendingreport2.types.SpendingMerchantsRequest;
import sk.tb.mobapp.spendingreport2.types.SpendingMerchantsResponse;
import sk.tb.mobapp.spendingreport2.types.SpendingModifyCategoryResponse;
import sk.tb.mobapp.spendingreport2.types.SpendingModifyMovementRequest;
import sk.tb.mobapp.spendingreport2.types.SpendingModifyMovementsRequest;
import sk.tb.mobapp.spendingreport2.types.SpendingOwnDayRequest;
import sk.tb.mobapp.spendingreport2.types.SpendingReport2GetPeriodsResponse;
import sk.tb.mobapp.spendingreport2.types.SpendingReportCalendar;
import sk.tb.mobapp.spendingreport2.types.SpendingReportCreateCategoryRequest;
import sk.tb.mobapp.spendingreport2.types.SpendingReportCreateSplitMovementRequest;
import sk.tb.mobapp.spendingreport2.types.SpendingReportDeleteCategoryRequest;
import sk.tb.mobapp.spendingreport2.types.SpendingReportDeleteSplitMovementRequest;
import sk.tb.mobapp.spendingreport2.types.SpendingReportDeleteSplitMovementResponse;
import sk.tb.mobapp.spendingreport2.types.SpendingReportModifyCategoryRequest;
import sk.tb.mobapp.spendingreport2.types.SpendingReportModifySplitMovementRequest;
import sk.tb.mobapp.spendingreport2.types.SpendingReportMovementByIdRequest;
import sk.tb.mobapp.spendingreport2.types.SpendingReportMovementByIdResponse;
import sk.tb.mobapp.spendingreport2.types.SpendingReportMovementSplitDetailsRequest;
import sk.tb.mobapp.spendingreport2.types.SpendingReportMovementSplitDetailsResponse;
import sk.tb.mobapp.spendingreport2.types.SpendingReportMovementsFilter;
import sk.tb.mobapp.spendingreport2.types.SpendingReportMovementsResponse;
import sk.tb.mobapp.spendingreport2.types.SpendingReportPeriodsRequest;
import sk.tb.mobapp.spendingreport2.types.SpendingReportProducts;
import sk.tb.mobapp.spendingreport2.types.SpendingReportRequest;
import sk.tb.mobapp.spendingreport2.types.SpendingReportResetSpendingRequest;
import sk.tb.mobapp.spendingreport2.types.SpendingReportResponse;
import sk.tb.mobapp.spendingreport2.types.SpendingReportRevertCategoryRequest;
import sk.tb.mobapp.spendingreport2.types.SpendingReportRevertCategoryResponse;
import sk.tb.mobapp.spendingreport2.types.SpendingSetLimitRequest;
import sk.tb.mobapp.spendingreport2.types.SpendingSetProductsRequest;

@Since("3.6")
public interface SpendingReport2Service {

    /**
     * None of the mappings in this interface sets a path or HTTP method attribute.
     */
    @RequestMapping
    @ResponseBody
    SpendingReportCalendar getCalendar();

    @RequestMapping
    @ResponseBody
    SpendingCategoriesResponse getCategories(@RequestBody SpendingCategoriesRequest spendingReportCategoriesRequest);

    @RequestMapping
    @ResponseBody
    SpendingIconsColorsResponse getIconsAndColors(@Valid @RequestBody SpendingIconsColorsRequest spendingReportIconsColorsRequest);

    /**
     * Reads no request body, like getCalendar, getProducts and getPeriods.
     */
    @RequestMapping
    @ResponseBody
    SpendingDashboardResult getDashboardData();

    @RequestMapping
    @ResponseBody
    SpendingReportProducts getProducts();

    @RequestMapping
    @ResponseBody
    SpendingMerchantsResponse getMerchants(@RequestBody SpendingMerchantsRequest spendingReportMerchantsRequest);

    /**
     * Unpaged period lookup; it returns the same response type as getPeriodsFirstPage and
     * getPeriodsSecondPage but takes no request body.
     */
    @RequestMapping
    @ResponseBody
    SpendingReport2GetPeriodsResponse getPeriods();

    /**
     * Shares both its request and its response type with getPeriodsSecondPage.
     */
    @RequestMapping
    @ResponseBody
    SpendingReport2GetPeriodsResponse getPeriodsFirstPage(@RequestBody SpendingReportPeriodsRequest spendingReportPeriodsRequest);

    @RequestMapping
    @ResponseBody
    SpendingReport2GetPeriodsResponse getPeriodsSecondPage(@RequestBody SpendingReportPeriodsRequest spendingReportPeriodsRequest);

    @RequestMapping
    @ResponseBody
    SpendingReportResponse getSpendingReport(@RequestBody SpendingReportRequest spendingReportRequest);

    @RequestMapping
    @ResponseBody
    SpendingCategoryDetialResponse getCategoryDetail(@Valid @RequestBody SpendingCategoryDetailRequest spendingCategoryDetailRequest);

    @RequestMapping
    @ResponseBody
    SpendingReportMovementsResponse getMovements(@Valid @RequestBody SpendingReportMovementsFilter spendingReportFilterRequest);

    /**
     * Category edits come as modify, revert, create and delete; only delete returns nothing, while
     * the other three return their own response types.
     */
    @RequestMapping
    @ResponseBody
    SpendingModifyCategoryResponse modifyCategory(@Valid @RequestBody SpendingReportModifyCategoryRequest spendingReportModifyCategoryRequest);

    @RequestMapping
    @ResponseBody
    SpendingReportRevertCategoryResponse revertCategory(@Valid @RequestBody SpendingReportRevertCategoryRequest spendingReportRevertCategoryRequest);

    @RequestMapping
    @ResponseBody
    SpendingCreateCategoryResponse createCategory(@Valid @RequestBody SpendingReportCreateCategoryRequest addNewSpendingCategoryRequest);

    @RequestMapping
    @ResponseBody
    void deleteCategory(@Valid @RequestBody SpendingReportDeleteCategoryRequest spendingReportDeleteCategoryRequest);

    @RequestMapping
    @ResponseBody
    void modifyMovement(@Valid @RequestBody SpendingModifyMovementRequest spendingModifyMovementRequest);

    /**
     * modifyMovement takes a single-movement request and modifyMovements a separate request type;
     * both are validated and return no body.
     */
    @RequestMapping
    @ResponseBody
    void modifyMovements(@Valid @RequestBody SpendingModifyMovementsRequest spendingModifyMovementsRequest);

    @RequestMapping
    @ResponseBody
    void resetSpending(@RequestBody SpendingReportResetSpendingRequest spendingReportResetSpendingRequest);

    @RequestMapping
    @ResponseBody
    void setOwnDay(@Valid @RequestBody SpendingOwnDayRequest spendingOwnDayRequest);

    /**
     * Takes no input and returns nothing; the client can only observe whether the call completes
     * without an error.
     */
    @RequestMapping
    @ResponseBody
    void registerSpendingReportClick();

    @RequestMapping
    @ResponseBody
    void setProducts(@RequestBody SpendingSetProductsRequest spendingSetProductsRequest);

    /**
     * Unlike the other updates that return nothing, setting a limit returns a SetLimitResponse to
     * the caller.
     */
    @RequestMapping
    @ResponseBody
    SetLimitResponse setLimit(@Valid @RequestBody SpendingSetLimitRequest spendingSetLimitRequest);

    @RequestMapping
    @ResponseBody
    SpendingReportMovementByIdResponse getMovementById(@Valid @RequestBody SpendingReportMovementByIdRequest request);

    /**
     * Every split operation validates its body; getMovementSplitDetails and deleteSplitMovement
     * return response objects, while createSplitMovement and modifySplitMovement return nothing.
     */
    @RequestMapping
    @ResponseBody
    SpendingReportMovementSplitDetailsResponse getMovementSplitDetails(@Valid @RequestBody SpendingReportMovementSplitDetailsRequest request);

    @RequestMapping
    @ResponseBody
    SpendingReportDeleteSplitMovementResponse deleteSplitMovement(@Valid @RequestBody SpendingReportDeleteSplitMovementRequest request);

    @RequestMapping
    @ResponseBody
    void createSplitMovement(@Valid @RequestBody SpendingReportCreateSplitMovementRequest request);

    @RequestMapping
    @ResponseBody
    void modifySplitMovement(@Valid @RequestBody SpendingReportModifySplitMovementRequest request);
}
