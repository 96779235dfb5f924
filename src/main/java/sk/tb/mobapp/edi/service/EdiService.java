package sk.tb.mobapp.edi.service;

/**
 * Electronic identity. The app calls no operation of it yet.
 */
public interface EdiService {
}
