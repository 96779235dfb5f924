package stub.bankserver;

import java.io.IOException;
import java.util.Comparator;
import java.util.Date;

import sk.tb.mobapp.info.types.NewsItem;
import sk.tb.mobapp.info.types.NewsList;

/**
 * The bank's news (sk.tb.mobapp InfoService getNewsList), before login too: bank.json's
 * {@code news}, newest first.
 */
class NewsEndpoints extends InfoEndpoints {

    private final Bank bank;

    NewsEndpoints(Bank bank) throws IOException {
        this.bank = bank;
    }

    public NewsList getNewsList() {
        NewsList answer = new NewsList();
        synchronized (bank) {
            answer.setNews(bank.news.stream()
                    .sorted(Comparator.comparing(NewsItem::getDate, Comparator.nullsLast(Comparator.<Date>reverseOrder())))
                    .toList());
        }
        return answer;
    }
}
