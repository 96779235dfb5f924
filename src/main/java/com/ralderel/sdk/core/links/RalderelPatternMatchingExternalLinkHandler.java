/*
 * Decides whether an external link may be opened. The URL, with its fragment replaced, is matched
 * in full against a list of regular expressions. Any full match yields OPEN, and no match yields
 * BLOCK.
 */
package com.ralderel.sdk.core.links;

import android.net.Uri;

import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

import strings.NativeReporter;

public class RalderelPatternMatchingExternalLinkHandler implements RalderelExternalLinkHandler {

    private final List<Pattern> patternList;


    public RalderelPatternMatchingExternalLinkHandler() {
        // Each default pattern puts Pattern.quote-escaped text between a shared prefix and suffix,
        // so the quoted part is matched as literal characters and not as regex syntax.
        this.patternList = Arrays.asList(
                Pattern.compile(NativeReporter.text(5131) + Pattern.quote(NativeReporter.text(5132)) + NativeReporter.text(5133)),
                Pattern.compile(NativeReporter.text(5131) + Pattern.quote(NativeReporter.text(5134)) + NativeReporter.text(5133)),
                Pattern.compile(NativeReporter.text(5131) + Pattern.quote(NativeReporter.text(5135)) + NativeReporter.text(5133))
        );
    }

    public RalderelPatternMatchingExternalLinkHandler(List<Pattern> patternList) {
        // The caller's list is stored by reference; an empty list makes every link BLOCK.
        this.patternList = patternList;
    }



    @Override
    public RalderelExternalLinkHandlingPolicy decidePolicy(Uri uri) {
        // The fragment is set to one fixed value before matching, so links that differ only in
        // their fragment get the same decision.
        String stringUrl = uri.buildUpon().fragment(NativeReporter.text(5136)).toString();

        for (Pattern pattern : this.patternList) {
            // matches() needs the whole URL string to fit the pattern, not only a part of it.
            if (pattern.matcher(stringUrl).matches()) {
                return RalderelExternalLinkHandlingPolicy.OPEN;
            }
        }

        return RalderelExternalLinkHandlingPolicy.BLOCK;
    }
}
