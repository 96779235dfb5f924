package com.dortevik.revelocksdklib.utils;

import android.content.ClipData;
import android.content.ClipboardManager;

import com.dortevik.revelocksdklib.utils.di.Injectable;

/**
 * Tells what an edit changed in a text, and whether it came from the clipboard.
 */
@Injectable
public class TextDiffer {

    /**
     * The part of current that replaced something in previous: what is left once the common
     * beginning and end are taken off. Null or empty when nothing was added.
     */
    public String extractChanged(String previous, String current) {
        if (current == null) {
            return null;
        }
        if (previous == null) {
            return current;
        }
        int start = 0;
        int max = Math.min(previous.length(), current.length());
        while (start < max && previous.charAt(start) == current.charAt(start)) {
            start++;
        }
        int end = 0;
        while (end < max - start
                && previous.charAt(previous.length() - 1 - end) == current.charAt(current.length() - 1 - end)) {
            end++;
        }
        return current.substring(start, current.length() - end);
    }

    /** Whether the clipboard's first item holds the text. */
    public boolean clipboardContains(ClipboardManager clipboard, String text) {
        if (clipboard == null || text == null || text.isEmpty() || !clipboard.hasPrimaryClip()) {
            return false;
        }
        ClipData clip = clipboard.getPrimaryClip();
        if (clip == null || clip.getItemCount() == 0) {
            return false;
        }
        CharSequence item = clip.getItemAt(0).getText();
        return item != null && item.toString().contains(text);
    }
}
