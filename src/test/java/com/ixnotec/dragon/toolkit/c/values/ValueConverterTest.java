package com.ixnotec.dragon.toolkit.c.values;

import static org.junit.Assert.assertEquals;

import com.ixnotec.asn1.types.DefaultAsnSequence;
import com.ixnotec.asn1.types.TlvContainer;
import com.ixnotec.dragon.toolkit.json.JsonValue.JsonObject2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ValueConverterTest {

    /** Strings of either kind, in a dictionary or in a list, come out as JSON strings. */
    @Test
    public void stringsOfADictionaryAndItsListBecomeJsonStrings() {
        DefaultAsnSequence words = new DefaultAsnSequence();
        words.addString("call");
        words.addText("stop");
        TlvContainer map = new TlvContainer();
        map.putSequence("words", words);
        map.putString("language", "sk");
        map.putText("product", "app");

        JsonObject2 json = ValueConverter.fromNativeMap(map);

        assertEquals("call", json.getArray("words").getString(0).value);
        assertEquals("stop", json.getArray("words").getString(1).value);
        assertEquals("sk", json.getString("language").value);
        assertEquals("app", json.getString("product").value);
    }
}
