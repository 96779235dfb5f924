package stub.bankserver;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.springframework.web.bind.annotation.RequestBody;

import sk.tb.mobapp.info.types.WelcomeScreen;
import sk.tb.mobapp.info.types.WelcomeScreenRequest;
import sk.tb.mobapp.info.types.WelcomeScreens;

/**
 * The welcome screens (sk.tb.mobapp InfoService getWelcomeScreens), from the data file's
 * "welcomeScreens": the set whose tag is the request's (the untagged set for a request without
 * one); a tag that no set has gets no screens.
 */
class InfoEndpoints {

    private static class Tagged extends WelcomeScreens {
        String tag;
    }

    private static class Sets {
        List<Tagged> welcomeScreens = new ArrayList<>();
    }

    private final List<Tagged> sets;

    InfoEndpoints() throws IOException {
        try (InputStream in = Bank.class.getClassLoader().getResourceAsStream(Bank.DATA_FILE);
             Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            sets = Json.GSON.fromJson(reader, Sets.class).welcomeScreens;
        }
    }

    public WelcomeScreens getWelcomeScreens(@RequestBody WelcomeScreenRequest request) {
        String tag = request == null ? null : request.getTag();
        WelcomeScreens answer = new WelcomeScreens();
        answer.setScreens(new ArrayList<WelcomeScreen>());
        for (Tagged set : sets) {
            if (Objects.equals(set.tag, tag)) {
                answer.setScreens(set.getScreens());
                answer.setVersion(set.getVersion());
            }
        }
        return answer;
    }
}
