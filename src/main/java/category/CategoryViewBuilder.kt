package category

/** Fills a container with data-bound rows, [views.CategoryViewBuilder]. */
typealias CategoryViewBuilder = views.CategoryViewBuilder
