/*
 * Tests whether a string starts with any prefix from RemoteConfigManager.getQueryParamNames, read
 * once at construction; an empty prefix list always gives false.
 */
package com.dortevik.revelocksdklib.services;

import com.dortevik.revelocksdklib.utils.di.Injectable;
import com.dortevik.revelocksdklib.utils.di.Inject;

@Injectable
public class PrefixMatcher {
	public String[] prefixes;
	
	@Inject
	public PrefixMatcher() {
		 this.prefixes = RemoteConfigManager.getQueryParamNames();
	}
	
	public boolean matchesPrefix(String value) {
		boolean isOfPrefix = false;
		for (String prefix : prefixes) {
			if (value.startsWith(prefix)) {
				isOfPrefix = true;
				break;
			}
		}
		return isOfPrefix;
	}
}
