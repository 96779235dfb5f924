package com.ixnotec.chat.persistence;

import java.util.HashMap;

/** What the chat keeps across its screens: the last data pass of a link, and whether a virtual assistant answers. */
public final class ChatData {
    private static HashMap<String, String> dataPass;
    private static boolean isVA;

    private ChatData() {
    }

    public static void setDataPass(HashMap<String, String> dataPass) {
        ChatData.dataPass = dataPass;
    }

    public static HashMap<String, String> getDataPass() {
        return dataPass;
    }

    public static boolean isIsVA() {
        return isVA;
    }

    public static void setIsVA(boolean isVA) {
        ChatData.isVA = isVA;
    }
}
