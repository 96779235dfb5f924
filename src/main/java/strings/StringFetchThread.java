/*
 * Thread that polls TokenSource up to ten times, sleeping one second after each miss, then
 * delivers the first non-null value or null.
 */
package strings;

class StringFetchThread extends Thread {
    public void run() {
        String value = null;
        for (int i = 0; i < 10; ++i) {
            if (TokenSource.status >= 0) {
                value = TokenSource.fetch();
                if (value != null) {
                    break;
                }
            }
            try {
                Thread.sleep(1000);
            } catch (Exception ex) {
            }
        }
        TokenSource.deliver(value);
    }
}
