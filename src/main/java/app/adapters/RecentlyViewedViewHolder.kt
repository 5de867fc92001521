package app.adapters

/** The recent-manga list's name for the holder of custom_rec_recentlymanga. */
typealias RecentlyViewedViewHolder = adapters.RecentlyViewHolder
