package eu.inmite.android.fw.async.iterface;

/**
 * A piece of work that a dispatcher runs off the caller's thread; its result goes to the
 * callback's onDone.
 */
public interface ITask<T> {

    T run() throws Exception;
}
