package sk.tb.mobapp.places.service;

import java.util.List;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

import sk.tb.mobapp.places.types.ContactPlace;
import sk.tb.mobapp.places.types.ContactPlaceCategory;

/**
 * Branches and ATMs on the map: the places, and the categories that filter them.
 */
public interface PlacesService {
    @RequestMapping
    @ResponseBody
    List<ContactPlace> getContactPlaces();

    @RequestMapping
    @ResponseBody
    List<ContactPlaceCategory> getContactPlaceCategories();
}
