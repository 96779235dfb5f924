package stub.bankserver;

import java.io.IOException;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Supplier;

import sk.tb.mobapp.types.forms.actions.OpenUrl;

/**
 * The bank's application processes that a start call opens (a new loan, a pension saving, an
 * invoice or revenue based financing): each started application is kept under a new id, and its
 * page is a URL of this machine's stand-in, {@code <base>/<service>/application/<id>}, which
 * answers the application (the client, the product and its terms from the data file's
 * "processOffers") as a PDF; an unknown id is not found.
 */
class Applications {

    /** A product that a process applies for, and its terms. */
    static class Offer {
        String product;
        List<String> terms = new ArrayList<>();
    }

    private static class Data {
        Map<String, Offer> processOffers = new HashMap<>();
    }

    private final Bank bank;
    private final String service;
    private final Supplier<String> base;
    private final Map<String, Offer> offers;
    private final Map<String, List<String>> started = new ConcurrentHashMap<>();

    Applications(Bank bank, String service, Supplier<String> base) throws IOException {
        this.bank = bank;
        this.service = service;
        this.base = base;
        offers = BankData.read(Data.class).processOffers;
    }

    Offer offer(String kind) {
        Offer offer = offers.get(kind);
        if (offer == null) {
            throw ServerError.notFound("process", kind);
        }
        return offer;
    }

    /** Starts the client's application for the offer of that kind; answers its id. */
    String start(String kind) {
        Offer offer = offer(kind);
        String id = UUID.randomUUID().toString();
        List<String> lines = new ArrayList<>();
        lines.add("Application " + id + " for " + offer.product);
        synchronized (bank) {
            lines.add("Applicant " + bank.client.profile.getFirstName() + " " + bank.client.profile.getSurname());
        }
        lines.add("Started " + LocalDate.now());
        lines.addAll(offer.terms);
        started.put(id, lines);
        return id;
    }

    /** The action that opens the started application's page in the app. */
    OpenUrl open(String id, String kind) {
        OpenUrl open = new OpenUrl(id);
        open.setUrl(base.get() + "/" + service + "/application/" + id);
        open.setTitle(offer(kind).product);
        open.setInternal(true);
        return open;
    }

    byte[] page(String id) {
        List<String> lines = started.get(id);
        if (lines == null) {
            throw ServerError.notFound("application", id);
        }
        return Pdf.of(lines);
    }
}
