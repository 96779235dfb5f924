/*
 * Decides what the back button does in the agent web UI by matching the current URL's fragment
 * against nine precompiled regular expressions. Both methods return a pair of an EBackButtonAction
 * and a Uri. The Uri is set only for NAVIGATE_TO, with the fragment replaced, and is null for the
 * other actions. getBackAction and getBackActionFromModal differ only in the messages case and in
 * the fragment prefix used for the files case.
 */
package com.ralderel.sdk.core.internal.agent.webview;

import android.net.Uri;

import androidx.core.util.Pair;

import com.ralderel.sdk.core.internal.webview.EBackButtonAction;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import strings.NativeReporter;

public class AgentBackButtonHelper {

	/**
	 * Private constructor; the class is used only through its static methods.
	 */
	private AgentBackButtonHelper() {
		//
	}

	static {
		// This block sits above the pattern fields, so it runs before their decode calls, since
		// Java runs static initializers in source order.
		NativeReporter.register(AgentBackButtonHelper.class, 1401);
	}

	/**
	 * Compiled once at class load and reused. Each pattern is tested with matches(), so it must
	 * match the whole fragment, not just part of it.
	 */
	private static final Pattern OVERVIEW_PATTERN = Pattern.compile(NativeReporter.decode(7761));
	private static final Pattern MY_CONVERSATIONS_PATTERN = Pattern.compile(NativeReporter.decode(7762));
	private static final Pattern SECONDARY_CONVERSATIONS_PATTERN = Pattern.compile(NativeReporter.decode(7763));
	private static final Pattern CONVERSATION_MESSAGES_PATTERN = Pattern.compile(NativeReporter.decode(7764));
	/**
	 * Must define capture group 1, which both methods read as the conversation id.
	 */
	private static final Pattern CONVERSATION_FILES_PATTERN = Pattern.compile(NativeReporter.decode(7765));

	private static final Pattern INBOX_PATTERN = Pattern.compile(NativeReporter.decode(7766));
	private static final Pattern INBOX_MY_CONVERSATIONS_PATTERN = Pattern.compile(NativeReporter.decode(7767));
	private static final Pattern INBOX_SECONDARY_CONVERSATIONS_PATTERN = Pattern.compile(NativeReporter.decode(7768));
	private static final Pattern QUEUE_PATTERN = Pattern.compile(NativeReporter.decode(7769));



	/**
	 * Checks run in a fixed order: the seven landing patterns, then the messages pattern, then the
	 * files pattern. The first match wins, so a fragment that matches several patterns takes the
	 * earliest branch.
	 */
	public static Pair<EBackButtonAction, Uri> getBackAction(final Uri currentUrl) {
		// Android's Uri.getFragment returns the decoded fragment, or null when the URL has none.
		final String fragment = currentUrl.getFragment();
		if (null != fragment) {
			if (OVERVIEW_PATTERN.matcher(fragment).matches()
				|| MY_CONVERSATIONS_PATTERN.matcher(fragment).matches()
				|| SECONDARY_CONVERSATIONS_PATTERN.matcher(fragment).matches()
				|| INBOX_PATTERN.matcher(fragment).matches()
				|| INBOX_MY_CONVERSATIONS_PATTERN.matcher(fragment).matches()
				|| INBOX_SECONDARY_CONVERSATIONS_PATTERN.matcher(fragment).matches()
				|| QUEUE_PATTERN.matcher(fragment).matches()) {
				// user is on top-level landing page
				return new Pair<>(EBackButtonAction.NAVIGATE_STACK_EMPTY, null);
			} else if (CONVERSATION_MESSAGES_PATTERN.matcher(fragment).matches()) {
				// buildUpon keeps the scheme, authority, path and query and swaps only the
				// fragment; encodedFragment stores the given text as already encoded.
				return new Pair<>(
						EBackButtonAction.NAVIGATE_TO,
						currentUrl.buildUpon().encodedFragment(NativeReporter.decode(7770)).build());
			} else {
				final Matcher conversationFilesMatcher = CONVERSATION_FILES_PATTERN.matcher(fragment);
				if (conversationFilesMatcher.matches()) {
					// The captured id is appended to a fixed prefix to form the target fragment.
					final String conversationId = conversationFilesMatcher.group(1);
					return new Pair<>(
							EBackButtonAction.NAVIGATE_TO,
							currentUrl.buildUpon().encodedFragment(NativeReporter.decode(7771) + conversationId).build());
				} else {
					// A fragment that matches none of the patterns falls back to ordinary back
					// navigation with no target Uri.
					return new Pair<>(EBackButtonAction.NAVIGATE_BACK, null);
				}
			}
		}
		// A URL without a fragment is treated as an empty navigation stack.
		return new Pair<>(EBackButtonAction.NAVIGATE_STACK_EMPTY, null);
	}

	public static Pair<EBackButtonAction, Uri> getBackActionFromModal(final Uri currentUrl) {
		final String fragment = currentUrl.getFragment();
		if (null != fragment) {
			if (OVERVIEW_PATTERN.matcher(fragment).matches()
				|| MY_CONVERSATIONS_PATTERN.matcher(fragment).matches()
				|| SECONDARY_CONVERSATIONS_PATTERN.matcher(fragment).matches()
				|| INBOX_PATTERN.matcher(fragment).matches()
				|| INBOX_MY_CONVERSATIONS_PATTERN.matcher(fragment).matches()
				|| INBOX_SECONDARY_CONVERSATIONS_PATTERN.matcher(fragment).matches()
				|| QUEUE_PATTERN.matcher(fragment).matches()) {
				// user is on top-level landing page
				return new Pair<>(EBackButtonAction.NAVIGATE_STACK_EMPTY, null);
			} else if (CONVERSATION_MESSAGES_PATTERN.matcher(fragment).matches()) {
				// Unlike getBackAction, the messages view reports an empty stack here instead of
				// navigating to another fragment.
				return new Pair<>(EBackButtonAction.NAVIGATE_STACK_EMPTY, null);
			} else {
				final Matcher conversationFilesMatcher = CONVERSATION_FILES_PATTERN.matcher(fragment);
				if (conversationFilesMatcher.matches()) {
					final String conversationId = conversationFilesMatcher.group(1);
					return new Pair<>(
							EBackButtonAction.NAVIGATE_TO,
							currentUrl.buildUpon().encodedFragment(NativeReporter.decode(7772) + conversationId).build());
				} else {
					return new Pair<>(EBackButtonAction.NAVIGATE_BACK, null);
				}
			}
		}
		// A URL without a fragment is treated as an empty stack here as well.
		return new Pair<>(EBackButtonAction.NAVIGATE_STACK_EMPTY, null);
	}
}
