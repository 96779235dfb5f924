/*
 * Serializable holder of one URL whose equality and hash depend only on that URL, null included.
 */
package sk.tb.mobapp.fatportal;

import java.io.Serializable;

public class GetFatPortalUrlCommitResult implements Serializable {

    private String url;

    protected boolean canEqual(Object other) {
        return other instanceof GetFatPortalUrlCommitResult;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof GetFatPortalUrlCommitResult)) return false;
        final GetFatPortalUrlCommitResult other = (GetFatPortalUrlCommitResult) o;
        // Calling canEqual on the other object lets a subclass that overrides it refuse equality,
        // keeping equals symmetric.
        if (!other.canEqual(this)) return false;
        final Object this$url = this.getUrl();
        final Object other$url = other.getUrl();
        if (this$url == null ? other$url != null : !this$url.equals(other$url)) return false;
        return true;
    }

    public String getUrl() {
        return this.url;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $url = this.getUrl();
        // A null URL contributes 43, giving 1*59+43 = 102; otherwise the result is 59 plus the
        // string hash, consistent with equals.
        result = result * PRIME + ($url == null ? 43 : $url.hashCode());
        return result;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
