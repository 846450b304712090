// Stand-in for the support library's MediaSessionCompat (media session IPC): keeps its active flag.
package android.support.v4.media.session;

public class MediaSessionCompat {
    public boolean active;

    public void setActive(boolean active) {
        // Only records the flag; the library's session also passes it on to the platform media
        // session.
        this.active = active;
    }
}
