package sk.tb.mobapp.account.service;

import java.util.List;

import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.ResponseStatus;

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
import sk.tb.mobapp.account.types.GetDashboardMovementsRequest;
import sk.tb.mobapp.account.types.GetDashboardMovementsResponse;
import sk.tb.mobapp.account.types.ExportFormat;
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
 * Accounts: balances, movements, daily balances, transaction tax movements and the processes that open or
 * switch an account.
 */
public interface AccountService {
    @RequestMapping
    @ResponseBody
    AccountMovementsResult getListOfMovements(@PathVariable TBAccountId accountId, @RequestBody AccountMovementFilter filter);

    /**
     * The latest movements of an account, as the lite dashboard lists them.
     */
    @RequestMapping
    @ResponseBody
    GetDashboardMovementsResponse getDashboardMovements(@RequestBody GetDashboardMovementsRequest request);

    @RequestMapping
    @ResponseStatus
    void exportMovements(@PathVariable TBAccountId accountId, @PathVariable ExportFormat format, @RequestBody AccountMovementFilter filter);

    @RequestMapping
    @ResponseBody
    List<DailyAccountBalance> getDailyBalances(@PathVariable TBAccountId accountId, @RequestBody DateInterval interval);

    @RequestMapping
    @ResponseBody
    TxnTaxMovementsResult getListOfTnxTaxMovements(@PathVariable TBAccountId accountId, @RequestBody TxnTaxMovementFilter filter);

    @RequestMapping
    @ResponseStatus
    void exportTxnTaxMovements(@PathVariable TBAccountId accountId, @PathVariable ExportFormat format, @RequestBody TxnTaxMovementFilter filter);

    @RequestMapping
    @ResponseBody
    Action startAccountOpenProcess();

    @RequestMapping
    @ResponseBody
    Action startAccountOpenProcessFromList();

    @RequestMapping
    @ResponseBody
    Action startSwitchingProcess(@PathVariable TBAccountId accountId);

    @RequestMapping
    @ResponseBody
    SimpleAccountInfoBeforeLoginResponse simpleAccountInfoBeforeLogin();

    @RequestMapping
    @ResponseBody
    AccountBalanceResult getAccountBalances();

    @RequestMapping
    @ResponseBody
    AccountStatementsResponse getAccountStatements(@PathVariable TBAccountId accountId);

    /** A movement's detail form. */
    @RequestMapping
    @ResponseBody
    SubmitFormResponse getMovement(@RequestBody GetMovementRequest request);

    /** A movement's document. */
    @RequestMapping
    @ResponseBody
    byte[] exportMovementDetail(@RequestBody MovementDetailExportRequest request);

    @RequestMapping
    @ResponseBody
    AccountRewardDetailResponse getAccountRewardDetail(@RequestBody AccountRewardRequest request);

    @RequestMapping
    @ResponseBody
    AccountRewardWidgetResponse getRewardWidget(@RequestBody AccountRewardRequest request);

    /** A card for an account that has none. */
    @RequestMapping
    @ResponseBody
    Action issueMissingCard(@PathVariable TBAccountId accountId);

    /**
     * Renames an account: the new name waits for its commit under the result's operation.
     */
    @RequestMapping
    @ResponseBody
    ChangeAccountNameInitResult changeAccountName(@RequestBody ChangeAccountNameRequest request);

    @RequestMapping
    @ResponseBody
    void changeAccountNameCommit(@RequestBody OperationId operationId);
}
