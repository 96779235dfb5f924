package stub.bankserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.springframework.web.bind.annotation.RequestBody;

import sk.tb.mobapp.account.types.AccountBalanceBase;
import sk.tb.mobapp.card.types.detail.CardDetail;
import sk.tb.mobapp.payee.type.Payee;
import sk.tb.mobapp.productcatalog.types.ProductCatalogCategory;
import sk.tb.mobapp.productcatalog.types.ProductCatalogEntry;
import sk.tb.mobapp.productcatalog.types.ProductCatalogSegment;
import sk.tb.mobapp.search.types.SearchRequest;
import sk.tb.mobapp.search.types.SearchResponse;
import sk.tb.mobapp.search.types.SearchResponseCategory;
import sk.tb.mobapp.search.types.SearchResponseTerm;
import sk.tb.mobapp.types.forms.FormattedText;
import sk.tb.mobapp.types.forms.actions.Action;
import sk.tb.mobapp.types.forms.actions.ShowAccountDetail;
import sk.tb.mobapp.types.forms.actions.ShowCardDetail;
import sk.tb.mobapp.types.forms.actions.ShowProductCatalog;

/**
 * The bank's search (sk.tb.mobapp SearchService): the client's accounts, cards and payees and the
 * product catalogue's products whose texts hold the term (in any case), or all of a category whose
 * name holds it; each result opens its account, card or catalogue category. A blank term finds
 * nothing, and a category with no result is left out.
 */
class SearchEndpoints {

    private final Bank bank;

    SearchEndpoints(Bank bank) {
        this.bank = bank;
    }

    public SearchResponse search(@RequestBody SearchRequest request) {
        String term = request == null || request.getTerm() == null ? "" : request.getTerm().trim().toLowerCase(Locale.ROOT);
        List<SearchResponseCategory> categories = new ArrayList<>();
        if (!term.isEmpty()) {
            synchronized (bank) {
                SearchResponseCategory accounts = category("Accounts");
                for (AccountBalanceBase a : bank.accounts) {
                    ShowAccountDetail open = new ShowAccountDetail("search-account");
                    open.setAccountId(a.getAccountId());
                    add(accounts, term, "account", a.getAccountName(), a.getIban() == null ? a.getAccountNumber() : a.getIban().getValue(), open);
                }
                SearchResponseCategory cards = category("Cards");
                for (CardDetail c : bank.cards) {
                    ShowCardDetail open = new ShowCardDetail("search-card");
                    open.setCardId(c.getCardId());
                    add(cards, term, "card", c.getNickName() != null ? c.getNickName() : c.getCardTypeName(),
                            c.getCardTypeName() + " " + c.getMaskedCardNumber(), open);
                }
                SearchResponseCategory payees = category("Payees");
                for (Payee p : bank.payees) {
                    add(payees, term, "payee", p.getPayeeNickname(), p.getBeneficiaryName() + " " + p.getPayeeAccount(), null);
                }
                SearchResponseCategory products = category("Products");
                for (Map.Entry<String, List<ProductCatalogCategory>> segment : bank.products.entrySet()) {
                    for (ProductCatalogCategory catalogue : segment.getValue()) {
                        for (ProductCatalogEntry entry : catalogue.getEntries()) {
                            ShowProductCatalog open = new ShowProductCatalog("search-product");
                            open.setCategoryId(catalogue.getId());
                            open.setSegment(ProductCatalogSegment.valueOf(segment.getKey()));
                            add(products, term, entry.getIcon(), entry.getTitle().getValue(), entry.getDescription(), open);
                        }
                    }
                }
                for (SearchResponseCategory category : List.of(accounts, cards, payees, products)) {
                    if (!category.getTerms().isEmpty()) {
                        categories.add(category);
                    }
                }
            }
        }
        SearchResponse response = new SearchResponse();
        response.setCategories(categories);
        return response;
    }

    private static SearchResponseCategory category(String name) {
        SearchResponseCategory category = new SearchResponseCategory();
        category.setName(name);
        category.setTerms(new ArrayList<>());
        return category;
    }

    /** The result, when the term stands in its texts or in its category's name. */
    private static void add(SearchResponseCategory category, String term, String icon, String title, String text, Action open) {
        if (category.getName().toLowerCase(Locale.ROOT).contains(term) || contains(title, term) || contains(text, term)) {
            SearchResponseTerm result = new SearchResponseTerm();
            result.setTerm(title);
            result.setIcon(icon);
            result.setAdditionalText(text == null ? null : new FormattedText(text));
            result.setAction(open);
            category.getTerms().add(result);
        }
    }

    private static boolean contains(String text, String term) {
        return text != null && text.toLowerCase(Locale.ROOT).contains(term);
    }
}
