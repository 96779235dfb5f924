package stub.bankserver;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import sk.tb.mobapp.account.types.AccountBalance;
import sk.tb.mobapp.account.types.AccountBalanceBase;
import sk.tb.mobapp.account.types.AccountBalanceSaving;
import sk.tb.mobapp.assetbalance.types.AssetBalanceCategory;
import sk.tb.mobapp.assetbalance.types.AssetBalanceSheet;
import sk.tb.mobapp.investment.types.InvestmentAccount;
import sk.tb.mobapp.loan.types.LoanDetail;

/**
 * The client's balance sheet (sk.tb.mobapp AssetBalanceService getAssetBalanceSheet): its own
 * current accounts, savings and investments as assets, its loans as a liability (a negative
 * total); a category without products is left out, and each category's percentage is its share
 * of its side.
 */
class AssetBalanceEndpoints {

    private final Bank bank;

    AssetBalanceEndpoints(Bank bank) {
        this.bank = bank;
    }

    public AssetBalanceSheet getAssetBalanceSheet() {
        BigDecimal current = null;
        BigDecimal savings = null;
        BigDecimal investments = null;
        BigDecimal loans = null;
        synchronized (bank) {
            for (AccountBalanceBase account : bank.accounts) {
                if (account.getChildId() == null && account instanceof AccountBalance) {
                    current = add(current, account.getAcctBalance());
                } else if (account.getChildId() == null && account instanceof AccountBalanceSaving) {
                    savings = add(savings, account.getAcctBalance());
                }
            }
            for (InvestmentAccount investment : bank.investments.accounts) {
                investments = add(investments, investment.getTotalAmount());
            }
            for (LoanDetail loan : bank.loans) {
                loans = add(loans, loan.getAmount().getValue().negate());
            }
        }
        List<AssetBalanceCategory> assets = new ArrayList<>();
        category(assets, "ACCOUNTS", "Current accounts", current, 0xFF1E88E5);
        category(assets, "SAVINGS", "Savings", savings, 0xFF43A047);
        category(assets, "INVESTMENTS", "Investments", investments, 0xFFFB8C00);
        List<AssetBalanceCategory> liabilities = new ArrayList<>();
        category(liabilities, "LOANS", "Loans", loans, 0xFFE53935);
        shares(assets);
        shares(liabilities);
        assets.addAll(liabilities);
        AssetBalanceSheet sheet = new AssetBalanceSheet();
        sheet.setAssetCategories(assets);
        return sheet;
    }

    private static BigDecimal add(BigDecimal sum, BigDecimal value) {
        return sum == null ? value : sum.add(value);
    }

    private static void category(List<AssetBalanceCategory> side, String id, String name, BigDecimal total, int color) {
        if (total != null) {
            AssetBalanceCategory category = new AssetBalanceCategory();
            category.setCategoryId(id);
            category.setName(name);
            category.setTotal(total);
            category.setColor(color);
            side.add(category);
        }
    }

    /** Each category's percentage of its side's sum, to one decimal. */
    private static void shares(List<AssetBalanceCategory> side) {
        BigDecimal sum = side.stream().map(AssetBalanceCategory::getTotal).reduce(BigDecimal.ZERO, BigDecimal::add);
        for (AssetBalanceCategory category : side) {
            category.setPercentage(sum.signum() == 0 ? 0 : category.getTotal().multiply(BigDecimal.valueOf(100))
                    .divide(sum, 1, RoundingMode.HALF_UP).doubleValue());
        }
    }
}
