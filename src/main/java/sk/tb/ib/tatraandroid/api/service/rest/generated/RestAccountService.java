package sk.tb.ib.tatraandroid.api.service.rest.generated;

import com.google.gson.reflect.TypeToken;

import sk.tb.ib.tatraandroid.api.service.rest.http.RestApiWrapper;
import java.util.List;
import sk.tb.mobapp.account.service.AccountService;
import sk.tb.mobapp.account.types.AccountBalanceResult;
import sk.tb.mobapp.account.types.AccountStatementsResponse;
import sk.tb.mobapp.account.types.AccountMovementFilter;
import sk.tb.mobapp.account.types.AccountMovementsResult;
import sk.tb.mobapp.account.types.AccountRewardDetailResponse;
import sk.tb.mobapp.account.types.AccountRewardRequest;
import sk.tb.mobapp.account.types.AccountRewardWidgetResponse;
import sk.tb.mobapp.account.types.GetMovementRequest;
import sk.tb.mobapp.account.types.MovementDetailExportRequest;
import sk.tb.mobapp.account.types.DailyAccountBalance;
import sk.tb.mobapp.account.types.ExportFormat;
import sk.tb.mobapp.account.types.GetDashboardMovementsRequest;
import sk.tb.mobapp.account.types.GetDashboardMovementsResponse;
import sk.tb.mobapp.account.types.SimpleAccountInfoBeforeLoginResponse;
import sk.tb.mobapp.account.types.TxnTaxMovementFilter;
import sk.tb.mobapp.account.types.TxnTaxMovementsResult;
import sk.tb.mobapp.types.DateInterval;
import sk.tb.mobapp.types.common.movements.TBAccountId;
import sk.tb.mobapp.types.forms.actions.Action;
import sk.tb.mobapp.types.forms.actions.SubmitFormResponse;
import sk.tb.mobapp.account.types.ChangeAccountNameInitResult;
import sk.tb.mobapp.account.types.ChangeAccountNameRequest;
import sk.tb.mobapp.types.OperationId;

/**
 * {@link AccountService} over HTTP: each call goes through {@link RestApiWrapper#call}.
 */
public class RestAccountService implements AccountService {

    private final RestApiWrapper wrapper;

    public RestAccountService(RestApiWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public void exportMovements(TBAccountId accountId, ExportFormat format, AccountMovementFilter filter) {
        wrapper.call(AccountService.class, "exportMovements", filter, Void.class, accountId, format);
    }

    @Override
    public void exportTxnTaxMovements(TBAccountId accountId, ExportFormat format, TxnTaxMovementFilter filter) {
        wrapper.call(AccountService.class, "exportTxnTaxMovements", filter, Void.class, accountId, format);
    }

    @Override
    public AccountBalanceResult getAccountBalances() {
        return wrapper.call(AccountService.class, "getAccountBalances", null, AccountBalanceResult.class);
    }

    @Override
    public List<DailyAccountBalance> getDailyBalances(TBAccountId accountId, DateInterval interval) {
        return wrapper.call(AccountService.class, "getDailyBalances", interval, new TypeToken<List<DailyAccountBalance>>() { }.getType(), accountId);
    }

    @Override
    public GetDashboardMovementsResponse getDashboardMovements(GetDashboardMovementsRequest request) {
        return wrapper.call(AccountService.class, "getDashboardMovements", request, GetDashboardMovementsResponse.class);
    }

    @Override
    public AccountMovementsResult getListOfMovements(TBAccountId accountId, AccountMovementFilter filter) {
        return wrapper.call(AccountService.class, "getListOfMovements", filter, AccountMovementsResult.class, accountId);
    }

    @Override
    public TxnTaxMovementsResult getListOfTnxTaxMovements(TBAccountId accountId, TxnTaxMovementFilter filter) {
        return wrapper.call(AccountService.class, "getListOfTnxTaxMovements", filter, TxnTaxMovementsResult.class, accountId);
    }

    @Override
    public Action startAccountOpenProcess() {
        return wrapper.call(AccountService.class, "startAccountOpenProcess", null, Action.class);
    }

    @Override
    public Action startAccountOpenProcessFromList() {
        return wrapper.call(AccountService.class, "startAccountOpenProcessFromList", null, Action.class);
    }

    @Override
    public Action startSwitchingProcess(TBAccountId accountId) {
        return wrapper.call(AccountService.class, "startSwitchingProcess", null, Action.class, accountId);
    }

    @Override
    public AccountStatementsResponse getAccountStatements(TBAccountId accountId) {
        return wrapper.call(AccountService.class, "getAccountStatements", null, AccountStatementsResponse.class, accountId);
    }

    @Override
    public SimpleAccountInfoBeforeLoginResponse simpleAccountInfoBeforeLogin() {
        return wrapper.call(AccountService.class, "simpleAccountInfoBeforeLogin", null, SimpleAccountInfoBeforeLoginResponse.class);
    }

    @Override
    public SubmitFormResponse getMovement(GetMovementRequest request) {
        return wrapper.call(AccountService.class, "getMovement", request, SubmitFormResponse.class);
    }

    @Override
    public byte[] exportMovementDetail(MovementDetailExportRequest request) {
        return wrapper.call(AccountService.class, "exportMovementDetail", request, byte[].class);
    }

    @Override
    public AccountRewardDetailResponse getAccountRewardDetail(AccountRewardRequest request) {
        return wrapper.call(AccountService.class, "getAccountRewardDetail", request, AccountRewardDetailResponse.class);
    }

    @Override
    public AccountRewardWidgetResponse getRewardWidget(AccountRewardRequest request) {
        return wrapper.call(AccountService.class, "getRewardWidget", request, AccountRewardWidgetResponse.class);
    }

    @Override
    public Action issueMissingCard(TBAccountId accountId) {
        return wrapper.call(AccountService.class, "issueMissingCard", null, Action.class, accountId);
    }

    @Override
    public ChangeAccountNameInitResult changeAccountName(ChangeAccountNameRequest request) {
        return wrapper.call(AccountService.class, "changeAccountName", request, ChangeAccountNameInitResult.class);
    }

    @Override
    public void changeAccountNameCommit(OperationId operationId) {
        wrapper.call(AccountService.class, "changeAccountNameCommit", operationId, Void.class);
    }
}
