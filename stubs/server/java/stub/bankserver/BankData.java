package stub.bankserver;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

/**
 * The keys of the data file (stub/bankserver/bank.json) that a stand-in file keeps for itself
 * rather than in {@link Bank}: the file read again as the given class, whose fields name the keys.
 */
final class BankData {

    private BankData() {
    }

    static <T> T read(Class<T> type) {
        try (InputStream in = Bank.class.getClassLoader().getResourceAsStream(Bank.DATA_FILE);
             Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return Json.GSON.fromJson(reader, type);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
