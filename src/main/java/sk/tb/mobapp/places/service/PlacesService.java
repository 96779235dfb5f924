package sk.tb.mobapp.places.service;

/**
 * Branches and ATMs on the map. The app calls no operation of it yet.
 */
public interface PlacesService {
}
