package stub.bankserver;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;

import org.springframework.web.bind.annotation.RequestBody;

import sk.tb.mobapp.card.types.ReplacementCardRequest;
import sk.tb.mobapp.card.types.detail.CardDetail;
import sk.tb.mobapp.card.types.detail.MyDoctorRequest;
import sk.tb.mobapp.card.types.detail.MyDoctorScreenType;
import sk.tb.mobapp.card.types.detail.MyDoctorWidgetFlags;
import sk.tb.mobapp.creditcard2.types.GooglePayData;
import sk.tb.mobapp.creditcard2.types.GooglePayRequest;
import sk.tb.mobapp.creditcard2.types.UserAddress;
import sk.tb.mobapp.types.cards.CardIdRequest;
import sk.tb.mobapp.types.forms.actions.Action;
import sk.tb.mobapp.types.forms.actions.InvalidateCards;
import sk.tb.mobapp.types.forms.actions.ShowAlert;
import sk.tb.mobapp.types.forms.actions.SubmitFormResponse;

/**
 * A card's services and its replacement (sk.tb.mobapp CardService), on top of CardClaimEndpoints:
 * <ul>
 * <li>getMyDoctorScreen: the screens of the health service that the data file's "myDoctor" gives the
 * cards that it names, as information screens; those cards' details allow the screens given;</li>
 * <li>startReplacementCardApplication: a new card of the same kind for the card, on its way and
 * inactive until it is activated; a card is replaced once, and a card on its way not at all;</li>
 * <li>getDataForGooglePay: the bank's data that adds an active card to the wallet and device asked
 * for: its opaque card (the card's number, holder and expiry with the wallet and device, in Base64)
 * and its holder's address (where the card goes); the wallet itself is the device's;</li>
 * <li>createSetDeliveryAddressAction: a form of the address that the card goes to, submitted to
 * setDeliveryAddress, which gives the card the address.</li>
 * </ul>
 */
class CardReplacementEndpoints extends CardClaimEndpoints {

    /** A screen of the health service: its title and lines. */
    static class Screen {
        String title;
        List<String> lines = new ArrayList<>();
    }

    static class MyDoctor {
        List<Long> cards = new ArrayList<>();
        Map<MyDoctorScreenType, Screen> screens = new HashMap<>();
    }

    private static class Data {
        MyDoctor myDoctor = new MyDoctor();
    }

    private final Bank bank;
    private final MyDoctor myDoctor = BankData.read(Data.class).myDoctor;
    private final Set<Long> replaced = ConcurrentHashMap.newKeySet();

    CardReplacementEndpoints(Bank bank) throws IOException {
        super(bank);
        this.bank = bank;
        MyDoctorWidgetFlags flags = new MyDoctorWidgetFlags();
        flags.setAidaDiagnosticsAllowed(myDoctor.screens.containsKey(MyDoctorScreenType.AIDA_DIAGNOSTICS));
        flags.setDoctorOnPhoneAllowed(myDoctor.screens.containsKey(MyDoctorScreenType.DOCTOR_ON_PHONE));
        flags.setCoachAllowed(myDoctor.screens.containsKey(MyDoctorScreenType.COACH));
        flags.setSecondDoctorAllowed(myDoctor.screens.containsKey(MyDoctorScreenType.SECOND_DOCTOR));
        flags.setAidaCoachAllowed(myDoctor.screens.containsKey(MyDoctorScreenType.AIDA_COACH));
        flags.setMriDiagnosticsAllowed(myDoctor.screens.containsKey(MyDoctorScreenType.MRI_DIAGNOSTICS));
        for (long id : myDoctor.cards) {
            bank.card(id).setMyDoctorWidgetFlags(flags);
        }
    }

    public Action getMyDoctorScreen(@RequestBody MyDoctorRequest request) {
        CardDetail card = bank.card(request == null ? 0 : request.getCardId());
        if (!myDoctor.cards.contains(card.getCardId())) {
            throw ServerError.invalid("cardId", "The card " + card.getMaskedCardNumber() + " carries no health service");
        }
        Screen screen = myDoctor.screens.get(request.getScreen());
        if (screen == null) {
            throw ServerError.invalid("screen", "The card's health service has no screen " + request.getScreen());
        }
        return Forms.info("my-doctor-" + request.getScreen(), screen.title, screen.lines);
    }

    public Action startReplacementCardApplication(@RequestBody ReplacementCardRequest request) {
        CardDetail old = bank.card(request == null ? 0 : request.getCardId());
        CardDetail card = new CardDetail();
        synchronized (bank) {
            if (CardEndpoints.INACTIVE.equals(old.getState())) {
                throw ServerError.invalid("cardId", "The card " + old.getMaskedCardNumber() + " is on its way; activate it first");
            }
            if (!replaced.add(old.getCardId())) {
                throw ServerError.invalid("cardId", "The card " + old.getMaskedCardNumber() + " is already being replaced");
            }
            long last = 0;
            for (CardDetail c : bank.cards) {
                last = Math.max(last, c.getCardId());
            }
            card.setCardId(last + 1);
            card.setNickName(old.getNickName());
            card.setHolderName(old.getHolderName());
            card.setOwnerName(old.getOwnerName());
            card.setCardTypeName(old.getCardTypeName());
            card.setMaskedCardNumber(old.getMaskedCardNumber().substring(0, old.getMaskedCardNumber().length() - 4)
                    + String.format("%04d", card.getCardId() % 10000));
            card.setBalanceCurrency(old.getBalanceCurrency());
            card.setDebitAdditional(old.getDebitAdditional());
            card.setDeliveryAddress(old.getDeliveryAddress());
            Calendar expiry = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
            expiry.add(Calendar.YEAR, 4);
            expiry.set(Calendar.DAY_OF_MONTH, expiry.getActualMaximum(Calendar.DAY_OF_MONTH));
            card.setExpiration(expiry.getTime());
            card.setState(CardEndpoints.INACTIVE);
            bank.cards.add(card);
        }
        ShowAlert alert = new ShowAlert("replacement-card");
        alert.setDialogTitle(card.getCardTypeName());
        alert.setMessage("The card " + card.getMaskedCardNumber() + " replaces " + old.getMaskedCardNumber()
                + " and is on its way; activate it once it arrives");
        alert.setAction(new InvalidateCards("cards"));
        return alert;
    }

    public GooglePayData getDataForGooglePay(@RequestBody GooglePayRequest request) {
        CardDetail card = bank.card(request == null ? 0 : request.getCardId());
        if (request.getWalletId() == null || request.getDeviceId() == null) {
            throw ServerError.invalid("walletId", "The wallet and the device are missing");
        }
        if (!CardEndpoints.ACTIVE.equals(card.getState())) {
            throw ServerError.invalid("cardId", "Only an active card goes into a wallet");
        }
        SimpleDateFormat month = new SimpleDateFormat("yyyy-MM");
        month.setTimeZone(TimeZone.getTimeZone("UTC"));
        String opaque = String.join("|", String.valueOf(card.getCardId()), card.getMaskedCardNumber(), card.getHolderName(),
                card.getExpiration() == null ? "" : month.format(card.getExpiration()), request.getWalletId(), request.getDeviceId());
        UserAddress address = new UserAddress();
        address.setName(card.getHolderName());
        address.setAddress1(card.getDeliveryAddress());
        GooglePayData data = new GooglePayData();
        data.setOpc(Base64.getEncoder().encodeToString(opaque.getBytes(StandardCharsets.UTF_8)));
        data.setUserAddress(address);
        return data;
    }

    public Action createSetDeliveryAddressAction(@RequestBody CardIdRequest request) {
        CardDetail card = bank.card(request == null ? 0 : request.getCardId());
        return Forms.form("delivery-address", "Where the card " + card.getMaskedCardNumber() + " goes", "Save",
                "CardService/setDeliveryAddress/" + card.getCardId(),
                Forms.field("address", "Delivery address", card.getDeliveryAddress()));
    }

    /** The delivery address form's submit: the card goes to the address. */
    public SubmitFormResponse setDeliveryAddress(long cardId, @RequestBody Map<String, String> params) {
        CardDetail card = bank.card(cardId);
        String address = params == null || params.get("address") == null ? "" : params.get("address").trim();
        if (address.isEmpty()) {
            throw ServerError.invalid("address", "The delivery address is missing");
        }
        synchronized (bank) {
            card.setDeliveryAddress(address);
        }
        ShowAlert alert = new ShowAlert("delivery-address-set");
        alert.setDialogTitle(card.getCardTypeName());
        alert.setMessage("The card " + card.getMaskedCardNumber() + " goes to " + address);
        alert.setAction(new InvalidateCards("cards"));
        SubmitFormResponse response = new SubmitFormResponse();
        response.setAction(alert);
        response.setFinished(true);
        return response;
    }
}
