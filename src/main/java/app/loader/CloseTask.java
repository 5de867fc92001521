/*
 * Ends a page load: sends a "closed" message if the loader's socket is open, then finishes the
 * loader either way.
 */
package app.loader;

public final class CloseTask implements Runnable {
    public final PageLoader.LoadListener owner;

    public CloseTask(PageLoader.LoadListener listener) {
        this.owner = listener;
    }

    @Override
    public final void run() {
        if (owner.loader.socket.isOpen()) owner.loader.socket.sendMessage("closed", null);
        PageLoader.finishLoad(owner.loader);
    }
}
