package sk.tb.mobapp.viamo.service;

/**
 * Viamo payments. The app calls no operation of it yet.
 */
public interface ViamoService {
}
