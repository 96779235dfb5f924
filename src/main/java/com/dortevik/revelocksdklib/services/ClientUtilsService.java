package com.dortevik.revelocksdklib.services;

import com.dortevik.revelocksdklib.utils.di.Injectable;

/**
 * The SDK's helpers that the app may use without a session, created by the injector.
 */
@Injectable
public class ClientUtilsService {
}
