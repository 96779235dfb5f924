/*
 * Empty abstract base type with no members of its own.
 */
package com.dortevik.revelocksdklib.services;

public abstract class BaseMonitor {
}
