package sk.tb.mobapp.standingorder.service;

/**
 * Standing orders. The app calls no operation of it yet.
 */
public interface StandingOrderService {
}
