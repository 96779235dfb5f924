package sk.tb.ib.tatraandroid.api.service.rest.generated;

import sk.tb.ib.tatraandroid.api.service.rest.http.RestApiWrapper;
import sk.tb.mobapp.spendingreport2.service.SpendingReport2Service;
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

/**
 * {@link SpendingReport2Service} over HTTP: each call goes through {@link RestApiWrapper#call}.
 */
public class RestSpendingReport2Service implements SpendingReport2Service {

    private final RestApiWrapper wrapper;

    public RestSpendingReport2Service(RestApiWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public SpendingCreateCategoryResponse createCategory(SpendingReportCreateCategoryRequest addNewSpendingCategoryRequest) {
        return wrapper.call(SpendingReport2Service.class, "createCategory", addNewSpendingCategoryRequest, SpendingCreateCategoryResponse.class);
    }

    @Override
    public void createSplitMovement(SpendingReportCreateSplitMovementRequest request) {
        wrapper.call(SpendingReport2Service.class, "createSplitMovement", request, Void.class);
    }

    @Override
    public void deleteCategory(SpendingReportDeleteCategoryRequest spendingReportDeleteCategoryRequest) {
        wrapper.call(SpendingReport2Service.class, "deleteCategory", spendingReportDeleteCategoryRequest, Void.class);
    }

    @Override
    public SpendingReportDeleteSplitMovementResponse deleteSplitMovement(SpendingReportDeleteSplitMovementRequest request) {
        return wrapper.call(SpendingReport2Service.class, "deleteSplitMovement", request, SpendingReportDeleteSplitMovementResponse.class);
    }

    @Override
    public SpendingReportCalendar getCalendar() {
        return wrapper.call(SpendingReport2Service.class, "getCalendar", null, SpendingReportCalendar.class);
    }

    @Override
    public SpendingCategoriesResponse getCategories(SpendingCategoriesRequest spendingReportCategoriesRequest) {
        return wrapper.call(SpendingReport2Service.class, "getCategories", spendingReportCategoriesRequest, SpendingCategoriesResponse.class);
    }

    @Override
    public SpendingCategoryDetialResponse getCategoryDetail(SpendingCategoryDetailRequest spendingCategoryDetailRequest) {
        return wrapper.call(SpendingReport2Service.class, "getCategoryDetail", spendingCategoryDetailRequest, SpendingCategoryDetialResponse.class);
    }

    @Override
    public SpendingDashboardResult getDashboardData() {
        return wrapper.call(SpendingReport2Service.class, "getDashboardData", null, SpendingDashboardResult.class);
    }

    @Override
    public SpendingIconsColorsResponse getIconsAndColors(SpendingIconsColorsRequest spendingReportIconsColorsRequest) {
        return wrapper.call(SpendingReport2Service.class, "getIconsAndColors", spendingReportIconsColorsRequest, SpendingIconsColorsResponse.class);
    }

    @Override
    public SpendingMerchantsResponse getMerchants(SpendingMerchantsRequest spendingReportMerchantsRequest) {
        return wrapper.call(SpendingReport2Service.class, "getMerchants", spendingReportMerchantsRequest, SpendingMerchantsResponse.class);
    }

    @Override
    public SpendingReportMovementByIdResponse getMovementById(SpendingReportMovementByIdRequest request) {
        return wrapper.call(SpendingReport2Service.class, "getMovementById", request, SpendingReportMovementByIdResponse.class);
    }

    @Override
    public SpendingReportMovementSplitDetailsResponse getMovementSplitDetails(SpendingReportMovementSplitDetailsRequest request) {
        return wrapper.call(SpendingReport2Service.class, "getMovementSplitDetails", request, SpendingReportMovementSplitDetailsResponse.class);
    }

    @Override
    public SpendingReportMovementsResponse getMovements(SpendingReportMovementsFilter spendingReportFilterRequest) {
        return wrapper.call(SpendingReport2Service.class, "getMovements", spendingReportFilterRequest, SpendingReportMovementsResponse.class);
    }

    @Override
    public SpendingReport2GetPeriodsResponse getPeriods() {
        return wrapper.call(SpendingReport2Service.class, "getPeriods", null, SpendingReport2GetPeriodsResponse.class);
    }

    @Override
    public SpendingReport2GetPeriodsResponse getPeriodsFirstPage(SpendingReportPeriodsRequest spendingReportPeriodsRequest) {
        return wrapper.call(SpendingReport2Service.class, "getPeriodsFirstPage", spendingReportPeriodsRequest, SpendingReport2GetPeriodsResponse.class);
    }

    @Override
    public SpendingReport2GetPeriodsResponse getPeriodsSecondPage(SpendingReportPeriodsRequest spendingReportPeriodsRequest) {
        return wrapper.call(SpendingReport2Service.class, "getPeriodsSecondPage", spendingReportPeriodsRequest, SpendingReport2GetPeriodsResponse.class);
    }

    @Override
    public SpendingReportProducts getProducts() {
        return wrapper.call(SpendingReport2Service.class, "getProducts", null, SpendingReportProducts.class);
    }

    @Override
    public SpendingReportResponse getSpendingReport(SpendingReportRequest spendingReportRequest) {
        return wrapper.call(SpendingReport2Service.class, "getSpendingReport", spendingReportRequest, SpendingReportResponse.class);
    }

    @Override
    public SpendingModifyCategoryResponse modifyCategory(SpendingReportModifyCategoryRequest spendingReportModifyCategoryRequest) {
        return wrapper.call(SpendingReport2Service.class, "modifyCategory", spendingReportModifyCategoryRequest, SpendingModifyCategoryResponse.class);
    }

    @Override
    public void modifyMovement(SpendingModifyMovementRequest spendingModifyMovementRequest) {
        wrapper.call(SpendingReport2Service.class, "modifyMovement", spendingModifyMovementRequest, Void.class);
    }

    @Override
    public void modifyMovements(SpendingModifyMovementsRequest spendingModifyMovementsRequest) {
        wrapper.call(SpendingReport2Service.class, "modifyMovements", spendingModifyMovementsRequest, Void.class);
    }

    @Override
    public void modifySplitMovement(SpendingReportModifySplitMovementRequest request) {
        wrapper.call(SpendingReport2Service.class, "modifySplitMovement", request, Void.class);
    }

    @Override
    public void registerSpendingReportClick() {
        wrapper.call(SpendingReport2Service.class, "registerSpendingReportClick", null, Void.class);
    }

    @Override
    public void resetSpending(SpendingReportResetSpendingRequest spendingReportResetSpendingRequest) {
        wrapper.call(SpendingReport2Service.class, "resetSpending", spendingReportResetSpendingRequest, Void.class);
    }

    @Override
    public SpendingReportRevertCategoryResponse revertCategory(SpendingReportRevertCategoryRequest spendingReportRevertCategoryRequest) {
        return wrapper.call(SpendingReport2Service.class, "revertCategory", spendingReportRevertCategoryRequest, SpendingReportRevertCategoryResponse.class);
    }

    @Override
    public SetLimitResponse setLimit(SpendingSetLimitRequest spendingSetLimitRequest) {
        return wrapper.call(SpendingReport2Service.class, "setLimit", spendingSetLimitRequest, SetLimitResponse.class);
    }

    @Override
    public void setOwnDay(SpendingOwnDayRequest spendingOwnDayRequest) {
        wrapper.call(SpendingReport2Service.class, "setOwnDay", spendingOwnDayRequest, Void.class);
    }

    @Override
    public void setProducts(SpendingSetProductsRequest spendingSetProductsRequest) {
        wrapper.call(SpendingReport2Service.class, "setProducts", spendingSetProductsRequest, Void.class);
    }
}
