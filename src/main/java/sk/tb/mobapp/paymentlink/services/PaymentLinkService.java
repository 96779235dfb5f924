package sk.tb.mobapp.paymentlink.services;

import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

import sk.tb.mobapp.paymentlink.types.PaymentLinkProcessRequest;
import sk.tb.mobapp.paymentlink.types.ProcessPaymentLinkResponse;

/**
 * Payment links.
 */
public interface PaymentLinkService {
    @RequestMapping
    @ResponseBody
    ProcessPaymentLinkResponse processPaymentLink(@RequestBody PaymentLinkProcessRequest request);
}
