package stub.bankserver;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.imageio.ImageIO;

import org.springframework.web.bind.annotation.RequestBody;

import sk.tb.mobapp.spendingreport2.types.SetLimitResponse;
import sk.tb.mobapp.spendingreport2.types.SpendingAllowedTypeWrapper;
import sk.tb.mobapp.spendingreport2.types.SpendingAccount;
import sk.tb.mobapp.spendingreport2.types.SpendingCategoriesRequest;
import sk.tb.mobapp.spendingreport2.types.SpendingCategoriesResponse;
import sk.tb.mobapp.spendingreport2.types.SpendingCategoryDetailRequest;
import sk.tb.mobapp.spendingreport2.types.SpendingCategoryDetialResponse;
import sk.tb.mobapp.spendingreport2.types.SpendingCategoryType;
import sk.tb.mobapp.spendingreport2.types.SpendingIcon;
import sk.tb.mobapp.spendingreport2.types.SpendingIconsColorsRequest;
import sk.tb.mobapp.spendingreport2.types.SpendingIconsColorsResponse;
import sk.tb.mobapp.spendingreport2.types.SpendingModifyAllowedType;
import sk.tb.mobapp.spendingreport2.types.SpendingModifyMovementRequest;
import sk.tb.mobapp.spendingreport2.types.SpendingPeriod;
import sk.tb.mobapp.spendingreport2.types.SpendingReport;
import sk.tb.mobapp.spendingreport2.types.SpendingReport2GetPeriodsResponse;
import sk.tb.mobapp.spendingreport2.types.SpendingReport2MovementType;
import sk.tb.mobapp.spendingreport2.types.SpendingReportCalendar;
import sk.tb.mobapp.spendingreport2.types.SpendingReportCategory;
import sk.tb.mobapp.spendingreport2.types.SpendingReportMovementByIdRequest;
import sk.tb.mobapp.spendingreport2.types.SpendingReportMovementByIdResponse;
import sk.tb.mobapp.spendingreport2.types.SpendingReportMovementDetail;
import sk.tb.mobapp.spendingreport2.types.SpendingReportMovementsFilter;
import sk.tb.mobapp.spendingreport2.types.SpendingReportMovementsResponse;
import sk.tb.mobapp.spendingreport2.types.SpendingReportPeriod;
import sk.tb.mobapp.spendingreport2.types.SpendingReportPeriodsRequest;
import sk.tb.mobapp.spendingreport2.types.SpendingReportProducts;
import sk.tb.mobapp.spendingreport2.types.SpendingReportRequest;
import sk.tb.mobapp.spendingreport2.types.SpendingReportResetSpendingRequest;
import sk.tb.mobapp.spendingreport2.types.SpendingReportResponse;
import sk.tb.mobapp.spendingreport2.types.SpendingSetLimitRequest;
import sk.tb.mobapp.spendingreport2.types.SpendingSetProductsRequest;
import sk.tb.mobapp.types.common.movements.AccountMovement;
import sk.tb.mobapp.types.common.movements.SpendingCategory;
import sk.tb.mobapp.types.common.movements.TBAccountId;

/**
 * The spending report's periods, limits and changes (sk.tb.mobapp SpendingReport2Service):
 * <ul>
 * <li>getPeriods and its two pages: the calendar's periods (online, as the calendar now says), each with its spending and income (of
 * one category, when asked), the newest {@link #PAGE} on the first page and the older ones on the
 * second;</li>
 * <li>setLimit: a category's spending limit, which its later loads (report, categories, detail)
 * carry;</li>
 * <li>getIconsAndColors: the icons that the data file's "spendingIcons" names for the type, each an
 * image drawn here (a data address), and its colours;</li>
 * <li>modifyMovement: a movement moves to a category the report knows and takes its own
 * description (a MERCHANT rule, which card payments allow, moves the merchant's other movements too); getMovementById shows
 * it; resetSpending gives back the descriptions, the categories as booked, or drops the
 * splits;</li>
 * <li>setProducts: the accounts that the client picked, as getProducts then marks them;</li>
 * <li>registerSpendingReportClick, a report of a click: answered and dropped.</li>
 * </ul>
 */
class SpendingPeriodsEndpoints extends SpendingSplitEndpoints {

    /** How many periods the first page holds. */
    static final int PAGE = 6;

    private static class Data {
        Map<SpendingCategoryType, List<String>> spendingIcons = new HashMap<>();
        List<Long> spendingColors = new ArrayList<>();
    }

    private final Bank bank;
    private final Data data;
    private final Map<Long, BigDecimal> limits = new HashMap<>();
    private final Map<String, String> ownDescriptions = new HashMap<>();
    private final Map<String, SpendingModifyAllowedType> rules = new HashMap<>();
    private final Map<Long, SpendingCategory> booked = new HashMap<>();
    private Set<TBAccountId> products;

    SpendingPeriodsEndpoints(Bank bank) throws IOException {
        super(bank);
        this.bank = bank;
        data = BankData.read(Data.class);
    }

    /** The calendar, its periods online: their sums come in pages (getPeriodsFirstPage, getPeriodsSecondPage). */
    @Override
    public SpendingReportCalendar getCalendar() {
        SpendingReportCalendar calendar = super.getCalendar();
        calendar.setPeriodsOnline(true);
        return calendar;
    }

    public SpendingReport2GetPeriodsResponse getPeriods() {
        return periods(null, 0, Integer.MAX_VALUE);
    }

    public SpendingReport2GetPeriodsResponse getPeriodsFirstPage(@RequestBody SpendingReportPeriodsRequest request) {
        return periods(request == null ? null : request.getCategoryId(), 0, PAGE);
    }

    public SpendingReport2GetPeriodsResponse getPeriodsSecondPage(@RequestBody SpendingReportPeriodsRequest request) {
        return periods(request == null ? null : request.getCategoryId(), PAGE, Integer.MAX_VALUE);
    }

    private SpendingReport2GetPeriodsResponse periods(Long categoryId, int from, int to) {
        List<SpendingPeriod> calendar = getCalendar().getPeriods();
        List<SpendingReportPeriod> periods = new ArrayList<>();
        for (SpendingPeriod p : calendar.subList(Math.min(from, calendar.size()), Math.min(to, calendar.size()))) {
            SpendingReportRequest asked = new SpendingReportRequest();
            asked.setDateFrom(p.getDateFrom());
            asked.setDateTo(p.getDateTo());
            SpendingReport report = super.getSpendingReport(asked).getSpendingReport();
            SpendingReportPeriod period = new SpendingReportPeriod();
            period.setPeriodID(p.getPeriodId());
            period.setYear((long) p.getYear());
            period.setMonth((long) p.getMonth());
            period.setDateFrom(p.getDateFrom());
            period.setDateTo(p.getDateTo());
            period.setDebetsSum(categoryId == null ? report.getDebetSum() : sum(report.getDebetCategories(), categoryId));
            period.setCreditsSum(categoryId == null ? report.getCreditSum() : sum(report.getCreditCategories(), categoryId));
            periods.add(period);
        }
        SpendingReport2GetPeriodsResponse response = new SpendingReport2GetPeriodsResponse();
        response.setPeriods(periods);
        return response;
    }

    private static BigDecimal sum(List<SpendingReportCategory> categories, long categoryId) {
        return categories.stream().filter(c -> c.getCategoryId() == categoryId).map(SpendingReportCategory::getSum)
                .findFirst().orElse(BigDecimal.ZERO);
    }

    public SetLimitResponse setLimit(@RequestBody SpendingSetLimitRequest request) {
        if (request.getSpendingLimit() == null || request.getSpendingLimit().signum() < 0) {
            throw ServerError.invalid("spendingLimit", "The limit can't be below zero");
        }
        SpendingCategoryDetailRequest asked = new SpendingCategoryDetailRequest();
        asked.setCategoryId(request.getCategoryId());
        SpendingReportCategory category = super.getCategoryDetail(asked).getCategory();
        synchronized (limits) {
            limits.put(request.getCategoryId(), request.getSpendingLimit());
        }
        SetLimitResponse response = new SetLimitResponse();
        response.setCategory(limited(category));
        return response;
    }

    @Override
    public SpendingReportResponse getSpendingReport(@RequestBody SpendingReportRequest request) {
        SpendingReportResponse response = super.getSpendingReport(request);
        response.getSpendingReport().getDebetCategories().forEach(this::limited);
        response.getSpendingReport().getCreditCategories().forEach(this::limited);
        return response;
    }

    @Override
    public SpendingCategoriesResponse getCategories(@RequestBody SpendingCategoriesRequest request) {
        SpendingCategoriesResponse response = super.getCategories(request);
        response.getCategories().forEach(this::limited);
        return response;
    }

    @Override
    public SpendingCategoryDetialResponse getCategoryDetail(@RequestBody SpendingCategoryDetailRequest request) {
        SpendingCategoryDetialResponse response = super.getCategoryDetail(request);
        limited(response.getCategory());
        return response;
    }

    private SpendingReportCategory limited(SpendingReportCategory category) {
        synchronized (limits) {
            if (limits.containsKey(category.getCategoryId())) {
                category.setSpendingLimit(limits.get(category.getCategoryId()));
            }
        }
        return category;
    }

    public SpendingIconsColorsResponse getIconsAndColors(@RequestBody SpendingIconsColorsRequest request) {
        List<SpendingIcon> icons = new ArrayList<>();
        for (String name : data.spendingIcons.getOrDefault(request.getCategoryType(), List.of())) {
            SpendingIcon icon = new SpendingIcon();
            icon.setName(name);
            icon.setUrl(drawn(name));
            icons.add(icon);
        }
        SpendingIconsColorsResponse response = new SpendingIconsColorsResponse();
        response.setIcons(icons);
        response.setColors(new ArrayList<>(data.spendingColors));
        return response;
    }

    /** A small white image with the name's initial, as a data address (PNG). */
    private static String drawn(String name) {
        BufferedImage image = new BufferedImage(24, 24, BufferedImage.TYPE_INT_ARGB);
        Graphics2D graphics = image.createGraphics();
        graphics.setColor(Color.WHITE);
        graphics.drawString(name.substring(0, 1).toUpperCase(), 8, 17);
        graphics.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", png);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return "data:image/png;base64," + Base64.getEncoder().encodeToString(png.toByteArray());
    }

    public void modifyMovement(@RequestBody SpendingModifyMovementRequest request) {
        SpendingCategoryDetailRequest asked = new SpendingCategoryDetailRequest();
        asked.setCategoryId(request.getCategoryId());
        SpendingReportCategory category = super.getCategoryDetail(asked).getCategory();
        String id = request.getMovement() == null ? null : request.getMovement().getMovementId();
        SpendingModifyAllowedType rule = request.getRule() == null ? null : request.getRule().getAllowedType();
        synchronized (bank) {
            AccountMovement movement = movement(id);
            for (List<AccountMovement> movements : bank.movements.values()) {
                for (AccountMovement m : movements) {
                    if (m == movement || rule == SpendingModifyAllowedType.MERCHANT && m.getListTitle().equals(movement.getListTitle())) {
                        booked.putIfAbsent(m.getMovementId(), m.getSpendingCategory());
                        SpendingCategory moved = new SpendingCategory();
                        moved.setId(String.valueOf(category.getCategoryId()));
                        moved.setName(category.getName());
                        m.setSpendingCategory(moved);
                    }
                }
            }
            if (request.getOwnDescription() != null) {
                ownDescriptions.put(id, request.getOwnDescription());
            }
            if (rule != null) {
                rules.put(id, rule);
            }
        }
    }

    public SpendingReportMovementByIdResponse getMovementById(@RequestBody SpendingReportMovementByIdRequest request) {
        SpendingReportMovementsFilter all = new SpendingReportMovementsFilter();
        for (SpendingReportMovementDetail detail : getMovements(all).getMovementDetails()) {
            if (detail.getMovementId().equals(request.getId())) {
                SpendingReportMovementByIdResponse response = new SpendingReportMovementByIdResponse();
                response.setMovementDetail(detail);
                return response;
            }
        }
        throw ServerError.notFound("movement", request.getId());
    }

    @Override
    public SpendingReportMovementsResponse getMovements(@RequestBody SpendingReportMovementsFilter filter) {
        SpendingReportMovementsResponse response = super.getMovements(filter);
        synchronized (bank) {
            for (SpendingReportMovementDetail detail : response.getMovementDetails()) {
                detail.setOwnDescription(ownDescriptions.get(detail.getMovementId()));
                if (rules.containsKey(detail.getMovementId())) {
                    detail.setCurrentRule(new SpendingAllowedTypeWrapper(rules.get(detail.getMovementId())));
                }
                detail.setManuallyAssigned(booked.containsKey(Long.valueOf(detail.getMovementId())));
                detail.setAllowedRuleTypes(detail.getMovementType() == SpendingReport2MovementType.ACCOUNT_CARD_MOVEMENT
                        ? List.of(new SpendingAllowedTypeWrapper(SpendingModifyAllowedType.MERCHANT)) : List.of());
            }
        }
        return response;
    }

    public void resetSpending(@RequestBody SpendingReportResetSpendingRequest request) {
        synchronized (bank) {
            if (request.isResetDescription()) {
                ownDescriptions.clear();
            }
            if (request.isResetRuleCategories()) {
                for (List<AccountMovement> movements : bank.movements.values()) {
                    for (AccountMovement m : movements) {
                        if (booked.containsKey(m.getMovementId())) {
                            m.setSpendingCategory(booked.remove(m.getMovementId()));
                        }
                    }
                }
                rules.clear();
            }
            if (request.isResetSplits()) {
                bank.spendingSplits.clear();
            }
        }
    }

    public void registerSpendingReportClick() {
    }

    public void setProducts(@RequestBody SpendingSetProductsRequest request) {
        Set<TBAccountId> picked = new HashSet<>(request.getAccounts() == null ? List.of() : request.getAccounts());
        for (TBAccountId id : picked) {
            bank.account(id);
        }
        synchronized (bank) {
            products = picked;
        }
    }

    @Override
    public SpendingReportProducts getProducts() {
        SpendingReportProducts response = super.getProducts();
        synchronized (bank) {
            if (products != null) {
                for (SpendingAccount account : response.getAccounts()) {
                    account.setChecked(products.contains(account.getAccountId()));
                }
            }
        }
        return response;
    }
}
