/*
 * Runs one query against a page loader. It stops if the load was cancelled and hands the whole
 * query over once a session exists. Otherwise it turns the query into a page number, or into a
 * first-page load plus the query.
 */
package app.loader;

public final class PageLoadTask implements Runnable {
    public final PageLoader.LoadListener owner;
    public final String query;

    public PageLoadTask(PageLoader.LoadListener listener, String query) {
        this.owner = listener;
        this.query = query;
    }

    @Override
    public final void run() {
        PageLoader loader = owner.loader;
        String query = this.query;
        if (loader.cancelled) return;
        loader.ensureSession();
        if (loader.session != null) {
            loader.loadQuery(query);
            return;
        }
        // A short numeric query selects a page; anything else loads the first page and is passed on as a query.
        String remainder = null;
        // "12" loads page 12 alone; "0" or "-3" parse but load nothing; "abc" fails parsing, so
        // page 1 loads before "abc" is queried.
        if (query.length() <= 6) {
            try {
                int page = Integer.parseInt(query);
                if (page > 0) loader.loadPage(page);
            } catch (NumberFormatException e) {
                remainder = query;
                loader.loadPage(1);
            }
        } else {
            remainder = query;
            loader.loadPage(1);
        }
        if (remainder != null) loader.loadQuery(remainder);
    }
}
