package sk.tb.mobapp.ecommerce.service;

import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.ResponseStatus;

import sk.tb.mobapp.annotations.VerifyUserState;
import sk.tb.mobapp.ecommerce.types.AuthorizeEcommerceTransactionRequest;
import sk.tb.mobapp.ecommerce.types.CancelECommerceRequest;
import sk.tb.mobapp.ecommerce.types.CommitECommerceResponse;
import sk.tb.mobapp.ecommerce.types.EcommerceTransactionList;
import sk.tb.mobapp.ecommerce.types.GetECommercePaymentRequest;
import sk.tb.mobapp.ecommerce.types.GetECommercePaymentResponse;
import sk.tb.mobapp.ecommerce.types.InitECommerceRequest;
import sk.tb.mobapp.ecommerce.types.InitECommerceResponse;
import sk.tb.mobapp.types.CommitRequest;

/**
 * E-commerce payments. Paying runs in two steps: an init call, then a commit call with a
 * CommitRequest.
 */
public interface ECommerceService {
    @RequestMapping
    @ResponseBody
    GetECommercePaymentResponse getECommercePayment(@RequestBody GetECommercePaymentRequest request);

    @RequestMapping
    @ResponseBody
    InitECommerceResponse initECommerce(@RequestBody InitECommerceRequest request);

    @VerifyUserState
    @RequestMapping
    @ResponseBody
    CommitECommerceResponse commitECommerce(@RequestBody CommitRequest request);

    @RequestMapping
    @ResponseStatus
    void cancelECommerce(@RequestBody CancelECommerceRequest request);

    /** The e-commerce (3-D Secure) transactions that wait for the client. */
    @RequestMapping
    @ResponseBody
    EcommerceTransactionList getEcommerceTransactionList();

    /** Approves or rejects an e-commerce (3-D Secure) transaction that waits. */
    @RequestMapping
    @ResponseStatus
    void authorizeEcommerceTransaction(@RequestBody AuthorizeEcommerceTransactionRequest request);
}
