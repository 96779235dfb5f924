package com.ixnotec.dragon.toolkit.edr.internal;

import java.util.concurrent.locks.ReentrantLock;

/** The lock that the dictation recognizer instances share. */
final class SharedLock extends ReentrantLock {
}
