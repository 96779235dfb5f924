package sk.tb.mobapp.safe2spend.service;

import jakarta.validation.Valid;

import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

import sk.tb.mobapp.annotations.Since;
import sk.tb.mobapp.safe2spend.types.Safe2SpendConsentRequest;
import sk.tb.mobapp.safe2spend.types.Safe2SpendConsentTranslationsResponse;
import sk.tb.mobapp.safe2spend.types.Safe2SpendRequest;
import sk.tb.mobapp.safe2spend.types.Safe2SpendResponse;
import sk.tb.mobapp.safe2spend.types.Safe2SpendStatusResponse;
import sk.tb.mobapp.safe2spend.types.Safe2SpendUpdateTransactionRequest;
import sk.tb.mobapp.safe2spend.types.Safe2SpendUpdateTransactionResponse;
import sk.tb.mobapp.safe2spend.types.Safe2SpendWidgetResponse;
import sk.tb.mobapp.spendingreport2.types.SpendingOwnDayRequest;

@Since("3.14")
public interface Safe2SpendService {

    /**
     * Udeli, alebo vypne suhlas na Safe2Spend.
     */
    @RequestMapping
    @ResponseBody
    void confirmConsent(@Valid @RequestBody Safe2SpendConsentRequest request);

    @RequestMapping
    @ResponseBody
    Safe2SpendResponse getSafe2Spend(@Valid @RequestBody Safe2SpendRequest request);

    /**
     * Vracia nastavenia widgetu Safe2Spend.
     *
     * @return Popis widgetu
     */
    @RequestMapping
    @ResponseBody
    Safe2SpendWidgetResponse getSafe2SpendWidget();

    /**
     * Vracia status suhlasu pre Safe2Spend.
     */
    @RequestMapping
    @ResponseBody
    Safe2SpendStatusResponse getStatus();

    /**
     * Vracia texty suhlasu pre Safe2Spend.
     *
     * @return Texty suhlasu
     */
    @RequestMapping
    @ResponseBody
    Safe2SpendConsentTranslationsResponse getTranslations();

    /**
     * Zrusi suhlas pre Safe2Spend.
     */
    @RequestMapping
    @ResponseBody
    void removeConsent();

    /**
     * Nastavi vlastny den zaciatku Safe2Spend obdobia.
     */
    @RequestMapping
    @ResponseBody
    void setOwnDay(@Valid @RequestBody SpendingOwnDayRequest request);

    /**
     * Aktualizacia transakcie pri predikovanych platbach SAFE2SPEND.
     *
     * @param request - poziadavka na zmenu transakcie
     * @return - odpoved o stave zmeny
     */
    @RequestMapping
    @ResponseBody
    Safe2SpendUpdateTransactionResponse updateTransaction(@Valid @RequestBody Safe2SpendUpdateTransactionRequest request);
}
