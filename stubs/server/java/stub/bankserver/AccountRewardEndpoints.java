package stub.bankserver;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.web.bind.annotation.RequestBody;

import sk.tb.mobapp.account.types.AccountBalance;
import sk.tb.mobapp.account.types.AccountBalanceBase;
import sk.tb.mobapp.account.types.AccountRewardDetailResponse;
import sk.tb.mobapp.account.types.AccountRewardInfo;
import sk.tb.mobapp.account.types.AccountRewardRequest;
import sk.tb.mobapp.account.types.AccountRewardWidgetResponse;
import sk.tb.mobapp.account.types.RewardActiveItem;
import sk.tb.mobapp.account.types.RewardCategory;
import sk.tb.mobapp.account.types.RewardItem;
import sk.tb.mobapp.card.types.detail.CardDetail;
import sk.tb.mobapp.card.types.detail.DebitAdditional;
import sk.tb.mobapp.types.common.movements.AccountMovement;
import sk.tb.mobapp.types.common.movements.AccountMovementCard;
import sk.tb.mobapp.types.common.movements.TBAccountId;
import sk.tb.mobapp.types.forms.FormattedText;
import sk.tb.mobapp.types.forms.actions.Action;
import sk.tb.mobapp.types.forms.actions.InvalidateCards;
import sk.tb.mobapp.types.forms.actions.ShowAlert;

/**
 * An account's reward program (sk.tb.mobapp AccountService getAccountRewardDetail, getRewardWidget):
 * the data file's "accountRewards" (by account id) gives its period and the share of card payments
 * that each spending category pays back; the reward is that share of the account's card payments in
 * the period, its level the number of categories paid in. Also a card for an account that has none
 * (issueMissingCard): a debit card on its way, inactive until it is activated. The rest of
 * AccountService is AccountMovementDetailEndpoints'.
 */
class AccountRewardEndpoints extends AccountMovementDetailEndpoints {

    /** A program: its period and categories of rates. */
    static class Program {
        Date validFrom;
        Date validUntil;
        List<Category> categories = new ArrayList<>();
    }

    static class Category {
        String header;
        List<Rate> items = new ArrayList<>();
    }

    /** The percent of card payments in a spending category that the program pays back. */
    static class Rate {
        String categoryId;
        String title;
        BigDecimal percent;
    }

    private static class Programs {
        Map<String, Program> accountRewards = new HashMap<>();
    }

    private final Bank bank;
    private final Map<String, Program> programs;

    AccountRewardEndpoints(Bank bank, List<Export> exports) throws IOException {
        super(bank, exports);
        this.bank = bank;
        try (InputStream in = Bank.class.getClassLoader().getResourceAsStream(Bank.DATA_FILE);
             Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            programs = Json.GSON.fromJson(reader, Programs.class).accountRewards;
        }
    }

    public AccountRewardWidgetResponse getRewardWidget(@RequestBody AccountRewardRequest request) {
        AccountRewardWidgetResponse response = new AccountRewardWidgetResponse();
        response.setInfo(info(request, new ArrayList<>()));
        return response;
    }

    public AccountRewardDetailResponse getAccountRewardDetail(@RequestBody AccountRewardRequest request) {
        List<RewardItem> active = new ArrayList<>();
        AccountRewardInfo info = info(request, active);
        List<RewardCategory> categories = new ArrayList<>();
        for (Category category : programs.get(request.getTbAccountId().getValue()).categories) {
            List<RewardItem> items = new ArrayList<>();
            for (Rate rate : category.items) {
                items.add(item(rate.title, rate.percent.stripTrailingZeros().toPlainString() + " % back"));
            }
            RewardCategory rewardCategory = new RewardCategory();
            rewardCategory.setHeader(category.header);
            rewardCategory.setAllItems(items);
            categories.add(rewardCategory);
        }
        RewardActiveItem activeItem = new RewardActiveItem();
        activeItem.setInfoText(info.getDiscountText());
        activeItem.setAllItems(active);
        AccountRewardDetailResponse response = new AccountRewardDetailResponse();
        response.setAccountRewardInfo(info);
        response.setInfoText(info.getDiscountText());
        response.setAllItems(categories);
        response.setActiveItem(activeItem);
        return response;
    }

    /** The program's state now; active gets an item for each category paid in. */
    private AccountRewardInfo info(AccountRewardRequest request, List<RewardItem> active) {
        TBAccountId accountId = request == null ? null : request.getTbAccountId();
        AccountBalanceBase account = bank.account(accountId);
        Program program = programs.get(accountId.getValue());
        if (program == null) {
            throw ServerError.notFound("reward program of account", accountId.getValue());
        }
        Map<String, BigDecimal> paid = new HashMap<>();
        synchronized (bank) {
            for (AccountMovement m : bank.movements.getOrDefault(accountId.getValue(), List.of())) {
                if (m instanceof AccountMovementCard && m.getAmount().signum() < 0 && m.getSpendingCategory() != null
                        && !m.getPostingDate().before(program.validFrom) && !m.getPostingDate().after(program.validUntil)) {
                    paid.merge(m.getSpendingCategory().getId(), m.getAmount().negate(), BigDecimal::add);
                }
            }
        }
        BigDecimal total = BigDecimal.ZERO;
        for (Category category : program.categories) {
            for (Rate rate : category.items) {
                BigDecimal payments = paid.get(rate.categoryId);
                if (payments != null) {
                    BigDecimal reward = payments.multiply(rate.percent).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP);
                    total = total.add(reward);
                    active.add(item(rate.title, rate.percent.stripTrailingZeros().toPlainString() + " % of "
                            + payments + " " + account.getCurrency() + ": " + reward + " " + account.getCurrency()));
                }
            }
        }
        AccountRewardInfo info = new AccountRewardInfo();
        info.setRewardLevel(active.size());
        info.setRewardAmount(total);
        info.setRewardValidFrom(program.validFrom);
        info.setRewardValidUntil(program.validUntil);
        info.setDiscountText(new FormattedText(total + " " + account.getCurrency() + " back for card payments"));
        return info;
    }

    private static RewardItem item(String title, String description) {
        RewardItem item = new RewardItem();
        item.setTitle(new FormattedText(title));
        item.setDescription(description);
        return item;
    }

    /**
     * A debit card for a current account that has none (no card draws from its number): the card
     * is made, inactive, and the answer tells the client so and has the cards reloaded.
     */
    public Action issueMissingCard(TBAccountId accountId) {
        AccountBalanceBase account = bank.account(accountId);
        if (!(account instanceof AccountBalance)) {
            throw ServerError.invalid("accountId", "Cards are issued to current accounts only");
        }
        CardDetail card = new CardDetail();
        synchronized (bank) {
            long last = 0;
            for (CardDetail c : bank.cards) {
                if (c.getDebitAdditional() != null && account.getAccountNumber().equals(c.getDebitAdditional().getAccountNumber())) {
                    throw ServerError.invalid("accountId", "The account has the card " + c.getMaskedCardNumber());
                }
                last = Math.max(last, c.getCardId());
            }
            card.setCardId(last + 1);
            card.setNickName(account.getAccountName());
            card.setCardTypeName("Visa Debit");
            card.setMaskedCardNumber(String.format("4405 **** **** %04d", card.getCardId() % 10000));
            card.setBalanceCurrency(account.getCurrency());
            card.setState(CardEndpoints.INACTIVE);
            DebitAdditional debit = new DebitAdditional();
            debit.setAccountNumber(account.getAccountNumber());
            card.setDebitAdditional(debit);
            bank.cards.add(card);
        }
        ShowAlert alert = new ShowAlert("missing-card");
        alert.setDialogTitle(card.getCardTypeName());
        alert.setMessage("The card " + card.getMaskedCardNumber() + " of the account " + account.getAccountName()
                + " is on its way; activate it once it arrives");
        alert.setAction(new InvalidateCards("cards"));
        return alert;
    }
}
