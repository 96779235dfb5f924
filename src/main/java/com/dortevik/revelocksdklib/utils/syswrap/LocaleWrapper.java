/*
 * Locale contract, injected through the implementation class named in @Implementation, that
 * returns a non-null language and language tag.
 */
package com.dortevik.revelocksdklib.utils.syswrap;

import com.dortevik.revelocksdklib.utils.di.Implementation;
import com.dortevik.revelocksdklib.utils.di.Injectable;

import org.jetbrains.annotations.NotNull;

@Injectable
@Implementation(impl = "com.dortevik.revelocksdklib.utils.syswrap.LocaleWrapperImpl")
public interface LocaleWrapper {
    @NotNull
    String language();

    @NotNull
    String toLanguageTag();
}
