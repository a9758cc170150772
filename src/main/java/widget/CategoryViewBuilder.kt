package widget

/** Fills a container with one data-bound row per item; see [views.CategoryViewBuilder]. */
typealias CategoryViewBuilder = views.CategoryViewBuilder
