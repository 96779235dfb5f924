package sk.tb.mobapp.token.service;

/**
 * Tokens of deep links and app links. The app calls no operation of it yet.
 */
public interface TokenService {
}
