package sk.tb.mobapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import sk.tb.mobapp.payee.type.PayeeAccountId;
import sk.tb.mobapp.payment2.types.Payment2GetBicByIbanRequest;
import sk.tb.mobapp.payment2.types.Payment2GetBicByIbanResponse;
import sk.tb.mobapp.types.authorization.CVVAuthorizationResponse;
import sk.tb.mobapp.types.authorization.PINPlusCVVAuthorizationResponse;
import sk.tb.mobapp.types.common.movements.Iban;
import sk.tb.mobapp.types.common.movements.TBAccountId;
import sk.tb.mobapp.types.forms.controls.TextColor;
import sk.tb.mobapp.types.forms.lists.GenericListCellValue;
import sk.tb.mobapp.types.forms.values.PercentValue;
import sk.tb.mobapp.types.forms.values.StringValue;

/** Under Robolectric, whose runtime shadow answers the hidden strings that some of these types read. */
@RunWith(RobolectricTestRunner.class)
public class ApiTypesTest {

    private final Gson gson = new Gson();

    /** A required value that is missing is refused when the type is built, as JSON reading builds it. */
    @Test
    public void requiredValuesAreRefused() {
        assertThrows(NullPointerException.class,
                () -> new PINPlusCVVAuthorizationResponse(new byte[] {1}, new byte[] {2}, null));
        assertThrows(NullPointerException.class, () -> new TBAccountId(null));
    }

    /** A payee's own account id is written with one 'A' before the account id and read back without it. */
    @Test
    public void payeeAccountIdPrefix() {
        assertEquals(new TBAccountId("7"), new PayeeAccountId("A7").getId());
        assertEquals(new TBAccountId("7"), new PayeeAccountId("7").getId());
        assertEquals(new TBAccountId("A7"), new PayeeAccountId("AA7").getId());
        assertEquals("A7", new PayeeAccountId(new TBAccountId("7")).toString());
    }

    /** A request and its response (PaymentService2.getBicByIban) go through JSON and back unchanged. */
    @Test
    public void requestAndResponseThroughJson() {
        Payment2GetBicByIbanRequest request = new Payment2GetBicByIbanRequest();
        request.setIban(new Iban("SK3112000000198742637541"));
        request.setDate(midnight(2026, Calendar.DECEMBER, 14));
        request.setTbAccountId(new TBAccountId("1234"));
        String json = gson.toJson(request);
        assertTrue(json, json.contains("\"iban\":{\"value\":\"SK3112000000198742637541\"}"));
        assertEquals(request, gson.fromJson(json, Payment2GetBicByIbanRequest.class));

        Payment2GetBicByIbanResponse response = gson.fromJson(
                "{\"sepa\":true,\"instant\":false,\"swift\":\"TATRSKBX\",\"countryCode\":\"SK\"}",
                Payment2GetBicByIbanResponse.class);
        assertTrue(response.isSepa());
        assertEquals("TATRSKBX", response.getSwift());
        assertEquals(response, gson.fromJson(gson.toJson(response), Payment2GetBicByIbanResponse.class));
    }

    /** Two form values, or two CVV answers, built apart with the same content are equal and hash alike. */
    @Test
    public void sameContentIsEqual() {
        assertEquals(new StringValue("7"), new StringValue("7"));
        String percent = "{\"value\":1.5,\"precision\":1}";
        assertEquals(gson.fromJson(percent, PercentValue.class), gson.fromJson(percent, PercentValue.class));
        assertEquals(gson.fromJson(percent, PercentValue.class).hashCode(), gson.fromJson(percent, PercentValue.class).hashCode());
        String cvv = "{\"code\":\"123\"}";
        assertEquals(gson.fromJson(cvv, CVVAuthorizationResponse.class), gson.fromJson(cvv, CVVAuthorizationResponse.class));
    }

    /** A list cell's credit colour is read and written by its name. */
    @Test
    public void creditTextColorByName() {
        GenericListCellValue cell = gson.fromJson("{\"color\":\"CREDIT\"}", GenericListCellValue.class);
        assertEquals(TextColor.CREDIT, cell.getColor());
        assertTrue(gson.toJson(cell), gson.toJson(cell).contains("\"color\":\"CREDIT\""));
    }

    private static Date midnight(int year, int month, int day) {
        return new GregorianCalendar(year, month, day).getTime();
    }
}
